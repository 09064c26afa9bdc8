/*
 * Supplies the Traditional Chinese text for each BookingStrings method this class implements:
 * fixed labels and messages for booking, fares, payment, cancellation, coupons and invitations,
 * plus a few methods that splice caller-supplied strings into a sentence. No method keeps state,
 * so calls can come in any order. The Courier, Pro, Technician and Arrived Traditional variants
 * extend this class, override a handful of methods and inherit the rest. Editing a string here
 * therefore changes those variants too, unless they override it. Arguments are inserted by plain
 * concatenation, so the caller must already have applied currency, unit or number formatting.
 */
package unnamed;

class BookingStringsZhHant implements BookingStrings {

    @Override
    public String couponApplyFailed() {
        return "無法應用優惠券。請再試一次。";
    }

    @Override
    public String addPaymentMethodHint() {
       return "添加付款方式，以便更能夠獲得最佳交易";
    }

    @Override
    public String addPaymentMethod() {
        return "添加付款方式";
    }

    /**
     * Inserts time between the two fixed parts with no spaces, so "5分鐘" yields "約在5分鐘載客". A null
     * argument appears as the text null, as Java string concatenation does.
     */
    @Override
    public String pickupEtaMessage(String time) {
        return "約在" + time + "載客";
    }

    /**
     * The embedded \n splits the label over two lines in any view that honours newlines.
     */
    @Override
    public String creatingOrder() {
        return "正在創建\n訂單";
    }

    @Override
    public String daylightSavingNotice() {
        return "夏令時交替即將進行。請選擇正確的時間。";
    }

    @Override
    public String timeAfterAdjustment() {
        return "輪班後時間";
    }

    @Override
    public String timeBeforeAdjustment() {
        return "輪班前時間";
    }

    @Override
    public String confirmBookingTime() {
        return "驗證預訂時間";
    }

    @Override
    public String dropoffLocation() {
        return "下車位置";
    }

    @Override
    public String orderAddedMessage() {
        return "您的訂單已成功添加，請查看側邊菜單了解詳情。";
    }

    @Override
    public String success() {
        return "成功";
    }

    @Override
    public String noServiceAvailable() {
        return "糟糕，沒有可用的服務可響應您的請求。";
    }

    @Override
    public String changeBookingTime() {
        return "更改預訂時間";
    }

    @Override
    public String invalidBookingTimeError() {
        return "糟糕，您選擇了不存在的預訂時間。這可能是由於夏令時的交替。";
    }

    @Override
    public String bookingTimeNotFound() {
        return "預訂時間不存在";
    }

    /**
     * pickupLocation and pickUp are separate labels. The Pro and Technician variants replace both
     * with a booking-address label, while the Courier variant keeps these.
     */
    @Override
    public String pickupLocation() {
        return "上車位置";
    }

    @Override
    public String now() {
        return "現在";
    }

    /**
     * fare is appended right after the label with no separator, so "HK$80" gives "估計費用HK$80".
     */
    @Override
    public String estimatedFare(String fare) {
        return "估計費用" + fare;
    }

    /**
     * The trailing space in the prefix is the only separator, so "50" gives "Fixed cost 50".
     */
    @Override
    public String fixedFareText(String amount) {
        return "Fixed cost " + amount;
    }

    @Override
    public String driverNote() {
        return "備註";
    }

    @Override
    public String fixedFare() {
        return "固定費用";
    }

    /**
     * The Courier, Pro and Technician variants override this role name together with
     * driverArrived, cancelledByDriver, driverOnTheWay, onTheWay and requestingDriver. Wording
     * changed here only reaches classes without those overrides.
     */
    @Override
    public String driver() {
        return "司機";
    }

    /**
     * Returns the same text as enterPlaceNameHint, but the two are separate overrides, so either
     * can be changed alone.
     */
    @Override
    public String enterPlaceName() {
        return "輸入地名";

    }

    @Override
    public String enterPlaceNameHint() {
        return "輸入地名";
    }

    @Override
    public String home() {
        return "家庭";
    }

    @Override
    public String notFavorite() {
        return "不喜歡";
    }

    @Override
    public String setAsHome() {
        return "設為家庭";
    }

    @Override
    public String setAsWork() {
        return "設為工作";
    }

    @Override
    public String work() {
        return "工作";
    }

    @Override
    public String nearbyPlaces() {
        return "附近地點";
    }

    @Override
    public String addressNotFound() {
        return "找不到地址";
    }

    @Override
    public String noNearbyPlaces() {
        return "沒有附件地點";
    }

    @Override
    public String setLocationOnMap() {
        return "Set location on map";
    }

    /**
     * Joins two already-formatted items with no spaces, so ("現金", "卡") gives "現金和卡". Longer lists
     * can be built by nesting calls.
     */
    @Override
    public String joinWithAnd(String first, String second) {
        return first + "和" + second;
    }

    /**
     * Same layout as joinWithAnd but with 或, so ("A", "B") gives "A或B".
     */
    @Override
    public String joinWithOr(String first, String second) {
        return first + "或" + second;
    }

    @Override
    public String perHour() {
        return "每小時";
    }

    @Override
    public String flagDiscountFare() {
        return "降低費用";
    }

    @Override
    public String maxFare() {
        return "最高車費";
    }

    @Override
    public String minFare() {
        return "最低車費";
    }

    @Override
    public String more() {
        return "更多";
    }

    @Override
    public String noFixedFare() {
        return "沒有固定費率";
    }

    /**
     * Arguments appear in parameter order with no spaces, so ("10", "20") gives "從10到20".
     */
    @Override
    public String rangeFromTo(String from, String to) {
        return "從" + from + "到" + to;
    }

    @Override
    public String cannotChangeOrderStatus() {
        return "無法更改訂單狀態";
    }

    @Override
    public String confirmCancelOrder() {
        return "您要取消訂單嗎？";
    }

    @Override
    public String cancelOrder() {
        return "取消訂單";
    }

    /**
     * Puts a space between time and 起, so "08:00" gives "08:00 起".
     */
    @Override
    public String fromText(String time) {
        return time + " 起";
    }

    /**
     * The \n puts the rebooking question on its own line.
     */
    @Override
    public String orderCancelledRebook() {
        return "您的訂單已取消 :(\n開始新訂單？";
    }

    /**
     * This returns the same text as orderCancelledRebook. The two are separate methods, so
     * editing one leaves the other unchanged.
     */
    @Override
    public String orderCancelledRetry() {
        return "您的訂單已取消 :(\n開始新訂單？";
    }

    @Override
    public String cancelledTechnicalIssue() {
        return "很不幸，預訂由於技術問題已被取消 :(";
    }

    @Override
    public String orderCancelledNoShow() {
        return "預訂已取消，因為您沒有出現。";
    }

    /**
     * As in the cancellation messages, \n moves the second sentence to a new line.
     */
    @Override
    public String noDriverAccepted() {
        return "似乎沒有人可以接受您的預訂 :(\n請稍後再試";

    }

    @Override
    public String orderCancelled() {
        return "訂單已取消";

    }

    @Override
    public String unluckyToday() {
        return "今天運氣不佳";
    }

    /**
     * cash, cashPayment and cashOption all return 現金 but are separate overrides, so each can be
     * retranslated without affecting the others.
     */
    @Override
    public String cash() {
        return "現金";
    }

    @Override
    public String card() {
        return "卡";
    }

    @Override
    public String terminal() {
        return "終端";
    }

    @Override
    public String promoCodeInvalid() {
        return "優惠代碼無效。";
    }

    /**
     * \n starts the retry advice on a second line; promoCodeExpired uses the same two-line layout.
     */
    @Override
    public String promoCodeLimitReached() {
        return "當前優惠代碼已達到使用限制。\n請嘗試其他代碼。";
    }

    @Override
    public String promoCodeAlreadyUsed() {
        return "您已使用此優惠代碼";
    }

    @Override
    public String promoCodeExpired() {
        return "當前優惠代碼已過期或超過使用限制。\n請嘗試其他代碼。";
    }

    @Override
    public String recentOrders() {
        return "最近預訂";
    }

    @Override
    public String plannedTrips() {
        return "提前預訂";
    }

    @Override
    public String driverArrived() {
        return "司機已到達";
    }

    @Override
    public String preBookings() {
        return "提前預定";
    }

    @Override
    public String cancelled() {
        return "已取消";
    }

    @Override
    public String cancelledByOperator() {
        return "已被操作員取消";
    }

    @Override
    public String cancelledByDriver() {
        return "已被司機取消";
    }

    /**
     * completed is overridden by both the Arrived and Courier variants, while the Pro and
     * Technician variants inherit this text.
     */
    @Override
    public String completed() {
        return "已完成";
    }

    @Override
    public String thankYou() {
        return "謝謝！";
    }

    @Override
    public String payment() {
        return "付款";
    }

    @Override
    public String driverOnTheWay() {
        return "司機已在路上";
    }

    /**
     * This status is separate from driverOnTheWay; the service variants override both with
     * different wording.
     */
    @Override
    public String onTheWay() {
        return "乘車";
    }

    @Override
    public String cashPayment() {
        return "現金";
    }

    @Override
    public String creditCardTerminal() {
        return "信用卡終端";
    }

    /**
     * Builds a two-line message in which service opens the first line and providerName opens the
     * second, each inserted without spaces. Swapping the two arguments puts the wrong name in each
     * sentence.
     */
    @Override
    public String noServiceInAreaWithThirdParty(String service, String providerName) {
        return service + "在該地區沒有可用的服務覆蓋。但是，有可用的第三方服務。\n"
                + providerName + "不隸屬於第三方服務，也不對提供的服務承擔任何責任。";
    }

    /**
     * service sits between 沒有 and 服務覆蓋, so "快車" gives "沒有快車服務覆蓋".
     */
    @Override
    public String noServiceCoverage(String service) {
        return "沒有" + service + "服務覆蓋";
    }

    /**
     * No space or symbol separates the id, so "123" gives "預訂123".
     */
    @Override
    public String bookingFor(String id) {
        return "預訂" + id;
    }

    /**
     * The city comes first, so "台北" gives "台北的當地時間".
     */
    @Override
    public String localTimeAt(String city) {
        return city + "的當地時間";
    }

    @Override
    public String noCoupons() {
        return "沒有優惠券";
    }

    @Override
    public String promotion() {
        return "優惠/禮品碼";
    }

    @Override
    public String changedMind() {
        return "已改變主意";
    }

    @Override
    public String noShow() {
        return "沒有出現";
    }

    @Override
    public String tryAgain() {
        return "再試一次";
    }

    @Override
    public String requestingDriver() {
        return "正在請求司機";
    }

    @Override
    public String arrivingSoon() {
        return "即將到達…";
    }

    @Override
    public String tipsText(String amount) {
        return "Tips " + amount;
    }

    @Override
    public String addTips() {
        return "Add tips";
    }

    @Override
    public String advanceOnly() {
        return "僅預訂";
    }

    @Override
    public String advanceOrderUnavailable() {
        return "預訂不可用";
    }

    /**
     * amount is followed by a space and /小時, so "40" gives "40 /小時".
     */
    @Override
    public String perHourRate(String amount) {
        return amount + " /小時";
    }

    /**
     * code is wrapped in curly quotation marks inside the sentence, so "ABC" yields a message
     * containing “ABC”.
     */
    @Override
    public String invalidReferralCode(String code) {
        return "糟糕。您的推薦代碼“" + code + "”無效。但您可以嘗試在側邊菜單中輸入它。";
    }

    @Override
    public String tipsChangeFailed() {
        return "Failed to change tips. Please, try again.";
    }

    @Override
    public String useCoupon() {
        return "使用優惠券";
    }

    /**
     * count is a String, so number formatting is up to the caller; "4" gives "4個座位".
     */
    @Override
    public String seatCount(String count) {
        return count + "個座位";
    }

    @Override
    public String cvvRequired() {
        return "必須提供CVV才能付款。";
    }

    @Override
    public String enterCvv() {
        return "輸入CVV";
    }

    @Override
    public String discountCoupon() {
        return "優惠券折扣";
    }

    @Override
    public String payDirectlyToDriver() {
        return "Pay directly to driver";
    }

    @Override
    public String orPayDirectlyToDriver() {
        return "or pay directly to driver";
    }

    @Override
    public String cardPayment() {
        return "銀行卡付款";
    }

    @Override
    public String addCard() {
        return "添加卡";
    }

    @Override
    public String tryAnotherCard() {
        return "嘗試另一張卡";
    }

    @Override
    public String rateTrip() {
        return "給予評價";
    }

    @Override
    public String receipt() {
        return "收據";
    }

    @Override
    public String paymentDeclined() {
        return "付款被拒。嘗試其他付款方式。";
    }

    @Override
    public String service() {
        return "服務";
    }

    @Override
    public String addPromoCode() {
        return "添加促銷代碼";
    }

    @Override
    public String chooseValidMethod() {
        return "選擇有效的方法";
    }

    /**
     * days is padded by a space on each side, so "3" gives "將於 3 天后到期".
     */
    @Override
    public String expiresInDays(String days) {
        return "將於 " + days + " 天后到期";
    }

    /**
     * count follows a full-width colon, so "2" gives "剩餘預訂：2".
     */
    @Override
    public String remainingTrips(String count) {
        return "剩餘預訂：" + count;
    }

    @Override
    public String noCreditCard() {
        return "沒有信用卡";
    }

    /**
     * url follows 在此下載 directly with no space, and appName sits between 試用 and 應用.
     */
    @Override
    public String inviteToTryApp(String appName, String url) {
        return "嘿! 我邀請您試用" + appName + "應用。在此下載" + url;
    }

    /**
     * count is enclosed by the fixed words, so "5" gives "剩餘5次邀請".
     */
    @Override
    public String remainingInvites(String count) {
        return "剩餘" + count + "次邀請";
    }

    /**
     * Argument order matters: immediateReward fills the first sentence, about the friend, and
     * bookingReward fills the second, about what the sender gets once the friend books.
     */
    @Override
    public String inviteFriendBothReward(String immediateReward, String bookingReward) {
        return "邀請好友，他們將獲得" + immediateReward + "優惠券。當他們預訂時，您還會獲得" + bookingReward + "優惠券。";
    }

    @Override
    public String inviteFriendOnBooking(String reward) {
        return "邀請好友，當他們預訂，您還會獲得" + reward + "優惠券。";
    }

    @Override
    public String inviteFriendGet(String discount) {
        return "邀請好友，他們將獲得" + discount + "優惠券。";
    }

    @Override
    public String shareAppWithFriends() {
        return "與好友分享應用";
    }

    @Override
    public String share() {
        return "分享";
    }

    /**
     * The arguments appear in the text in the order code, service, discount, link, not in
     * parameter order. link ends the message with no space before it.
     */
    @Override
    public String inviteFreeRideMessage(String code, String discount, String service, String link) {
        return "嘿! 使用我的邀請代碼" + code + "，並使用" + service
                + "在預定時免費獲得高達" + discount + "優惠。立即下載應用" + link;
    }

    /**
     * Same layout as inviteFreeRideMessage, with reward in place of discount: code, service,
     * reward, link.
     */
    @Override
    public String inviteDiscountMessage(String code, String reward, String service, String link) {
        return "嘿! 使用我的邀請代碼" + code + "，並使用" + service
                + "獲得" + reward + "折扣。立即下載應用" + link;
    }

    /**
     * Inserts appName, store and code in parameter order, so code ends the message.
     */
    @Override
    public String inviteTryApp(String appName, String store, String code) {
        return "嘿! 我邀請您試用" + appName + "應用。請在" + store + "下載並使用我的邀請代碼" + code;
    }

    @Override
    public String cashOption() {
        return "現金";
    }

    @Override
    public String creditOrDebitCard() {
        return "信用卡或銀行卡";
    }

    /**
     * Returns the brand name without translation.
     */
    @Override
    public String paypal() {
        return "Paypal";
    }

    @Override
    public String terminalPayment() {
        return "終端付款";
    }

    @Override
    public String myWallet() {
        return "我的錢包";
    }

    @Override
    public String dropOff() {
        return "下車";
    }

    @Override
    public String pickUp() {
        return "上車";
    }

    // Titles of the fares page's rows.

    @Override
    public String getDurationTitle() {
        return "時長";
    }

    @Override
    public String getMileageSummaryTitle() {
        return "每公里";
    }

    @Override
    public String getTimeSummaryTitle() {
        return "每分鐘";
    }

    @Override
    public String getSummaryTitle() {
        return "沒有司機";
    }
}
