/*
 * Supplies the Simplified Chinese table behind BookingStrings: each method either returns a fixed
 * literal or joins its arguments into one. No state is kept, so calls may come in any order and
 * from any thread. Arguments are inserted as given, with no trimming, formatting or checking, and
 * a null argument turns into the text null. Several methods return identical wording through
 * separate literals, so each can be edited without touching the others.
 */
package unnamed;

/**
 * Simplified Chinese text for every BookingStrings entry. The role-specific subclasses below
 * override only a few methods, so any string changed here also changes for each subclass that does
 * not override it.
 */
class BookingStringsZhHans implements BookingStrings {

    @Override
    public String couponApplyFailed() {
        return "无法应用优惠券。请再试一次。";
    }

    @Override
    public String addPaymentMethodHint() {
       return "添加付款方式，以便更能够获得最佳交易";
    }

    @Override
    public String addPaymentMethod() {
        return "添加付款方式";
    }

    /**
     * The time is inserted unchanged with no spaces around it. For example, "10:30" gives
     * "约在10:30载客".
     */
    @Override
    public String pickupEtaMessage(String time) {
        return "约在" + time + "载客";
    }

    /**
     * The embedded newline splits this label over two lines wherever the text is shown.
     */
    @Override
    public String creatingOrder() {
        return "正在创建\n订单";
    }

    @Override
    public String daylightSavingNotice() {
        return "夏令时交替即将进行。请选择正确的时间。";
    }

    @Override
    public String timeAfterAdjustment() {
        // timeAfterAdjustment and timeBeforeAdjustment differ only by 后 and 前. Swapping the two
        // literals would quietly swap the labels of the two times without any other sign of the
        // change.
        return "轮班后时间";
    }

    @Override
    public String timeBeforeAdjustment() {
        return "轮班前时间";
    }

    @Override
    public String confirmBookingTime() {
        return "验证预订时间";
    }

    @Override
    public String dropoffLocation() {
        return "下车位置";
    }

    @Override
    public String orderAddedMessage() {
        return "您的订单已成功添加，请查看侧边菜单了解详情。";
    }

    @Override
    public String success() {
        return "成功";
    }

    @Override
    public String noServiceAvailable() {
        return "糟糕，没有可用的服务可响应您的请求。";
    }

    @Override
    public String changeBookingTime() {
        return "更改预订时间";
    }

    @Override
    public String invalidBookingTimeError() {
        // This text and daylightSavingNotice both name the daylight-saving change as 夏令时交替, so a
        // change to that term in one should be matched in the other.
        return "糟糕，您选择了不存在的预订时间。这可能是由于夏令时的交替。";
    }

    @Override
    public String bookingTimeNotFound() {
        return "预订时间不存在";
    }

    @Override
    public String pickupLocation() {
        return "上车位置";
    }

    @Override
    public String now() {
        return "现在";
    }

    /**
     * The fare is appended with no separator. For example, "$12" gives "估计费用$12".
     */
    @Override
    public String estimatedFare(String fare) {
        return "估计费用" + fare;
    }

    @Override
    public String fixedFareText(String amount) {
        return "Fixed cost " + amount;
    }

    @Override
    public String driverNote() {
        return "备注";
    }

    @Override
    public String fixedFare() {
        return "固定费用";
    }

    @Override
    public String driver() {
        return "司机";
    }

    @Override
    public String enterPlaceName() {
        // enterPlaceName and enterPlaceNameHint return the same words from separate literals, so a
        // field's label and its hint can be made to differ by editing only one of them.
        return "输入地名";

    }

    @Override
    public String enterPlaceNameHint() {
        return "输入地名";
    }

    @Override
    public String home() {
        return "家庭";
    }

    @Override
    public String notFavorite() {
        return "不喜欢";
    }

    @Override
    public String setAsHome() {
        // setAsHome reuses home's word 家庭, and setAsWork reuses work's word 工作. Editing a place
        // name without editing its setter makes the two labels disagree.
        return "设为家庭";
    }

    @Override
    public String setAsWork() {
        return "设为工作";
    }

    @Override
    public String work() {
        return "工作";
    }

    @Override
    public String nearbyPlaces() {
        return "附近地点";
    }

    @Override
    public String addressNotFound() {
        return "找不到地址";
    }

    @Override
    public String noNearbyPlaces() {
        return "没有附件地点";
    }

    @Override
    public String setLocationOnMap() {
        return "Set location on map";
    }

    /**
     * No spaces are added around the joining character. For example, "A" and "B" give "A和B". A
     * null argument is concatenated as the text "null".
     */
    @Override
    public String joinWithAnd(String first, String second) {
        return first + "和" + second;
    }

    /**
     * This builds the same way as joinWithAnd. For example, "A" and "B" give "A或B".
     */
    @Override
    public String joinWithOr(String first, String second) {
        return first + "或" + second;
    }

    @Override
    public String perHour() {
        return "每小时";
    }

    @Override
    public String flagDiscountFare() {
        return "降低费用";
    }

    @Override
    public String maxFare() {
        return "最高车费";
    }

    @Override
    public String minFare() {
        return "最低车费";
    }

    @Override
    public String more() {
        return "更多";
    }

    @Override
    public String noFixedFare() {
        return "没有固定费率";
    }

    /**
     * For example, "A" and "B" give "从A到B". A null argument is concatenated as the text "null".
     */
    @Override
    public String rangeFromTo(String from, String to) {
        return "从" + from + "到" + to;
    }

    @Override
    public String cannotChangeOrderStatus() {
        return "无法更改订单状态";
    }

    @Override
    public String confirmCancelOrder() {
        return "您要取消订单吗？";
    }

    @Override
    public String cancelOrder() {
        return "取消订单";
    }

    /**
     * The time comes first, followed by a space. For example, "09:00" gives "09:00 起".
     */
    @Override
    public String fromText(String time) {
        return time + " 起";
    }

    @Override
    public String orderCancelledRebook() {
        return "您的订单已取消 :(\n开始新订单？";
    }

    /**
     * This returns the same text as orderCancelledRebook. The two are separate methods, so
     * editing one leaves the other unchanged.
     */
    @Override
    public String orderCancelledRetry() {
        return "您的订单已取消 :(\n开始新订单？";
    }

    @Override
    public String cancelledTechnicalIssue() {
        return "很不幸，预订由于技术问题已被取消 :(";
    }

    @Override
    public String orderCancelledNoShow() {
        return "预订已取消，因为您没有出现。";
    }

    @Override
    public String noDriverAccepted() {
        // The newline puts 请稍后再试 on a line of its own, and the sad face stays at the end of the
        // first line.
        return "似乎没有人可以接受您的预订 :(\n请稍后再试";

    }

    @Override
    public String orderCancelled() {
        return "订单已取消";

    }

    @Override
    public String unluckyToday() {
        return "今天运气不佳";
    }

    /**
     * cash, cashPayment and cashOption each return "现金" independently. Changing one does not
     * change the others.
     */
    @Override
    public String cash() {
        return "现金";
    }

    @Override
    public String card() {
        return "卡";
    }

    @Override
    public String terminal() {
        return "终端";
    }

    @Override
    public String promoCodeInvalid() {
        return "优惠代码无效。";
    }

    @Override
    public String promoCodeLimitReached() {
        // The newline places 请尝试其他代码 on its own second line, which is the same second line that
        // promoCodeExpired uses.
        return "当前优惠代码已达到使用限制。\n请尝试其他代码。";
    }

    @Override
    public String promoCodeAlreadyUsed() {
        return "您已使用此优惠代码";
    }

    @Override
    public String promoCodeExpired() {
        return "当前优惠代码已过期或超过使用限制。\n请尝试其他代码。";
    }

    @Override
    public String recentOrders() {
        return "最近预订";
    }

    @Override
    public String plannedTrips() {
        return "提前预订";
    }

    @Override
    public String driverArrived() {
        return "司机已到达";
    }

    @Override
    public String preBookings() {
        return "提前预定";
    }

    @Override
    public String cancelled() {
        return "已取消";
    }

    @Override
    public String cancelledByOperator() {
        // cancelledByOperator and cancelledByDriver share the 已被…取消 frame, and cancelled is that
        // same frame's ending without an actor, so the three read as one family.
        return "已被操作员取消";
    }

    @Override
    public String cancelledByDriver() {
        return "已被司机取消";
    }

    @Override
    public String completed() {
        return "已完成";
    }

    @Override
    public String thankYou() {
        return "谢谢！";
    }

    @Override
    public String payment() {
        return "付款";
    }

    @Override
    public String driverOnTheWay() {
        return "司机已在路上";
    }

    @Override
    public String onTheWay() {
        return "乘车";
    }

    @Override
    public String cashPayment() {
        return "现金";
    }

    @Override
    public String creditCardTerminal() {
        return "信用卡终端";
    }

    /**
     * The service name opens the first line. The provider name opens the second line, after the
     * embedded newline.
     */
    @Override
    public String noServiceInAreaWithThirdParty(String service, String providerName) {
        return service + "在该地区没有可用的服务覆盖。但是，有可用的第三方服务。\n"
                + providerName + "不隶属于第三方服务，也不对提供的服务承担任何责任。";
    }

    @Override
    public String noServiceCoverage(String service) {
        // The service name sits between 没有 and 服务 with no spaces, so "Eco" gives 没有Eco服务覆盖.
        return "没有" + service + "服务覆盖";
    }

    @Override
    public String bookingFor(String id) {
        // The id directly follows 预订, so "A1" gives 预订A1.
        return "预订" + id;
    }

    @Override
    public String localTimeAt(String city) {
        // The city comes first, so 上海 gives 上海的当地时间.
        return city + "的当地时间";
    }

    @Override
    public String noCoupons() {
        return "没有优惠券";
    }

    @Override
    public String promotion() {
        return "优惠/礼品码";
    }

    @Override
    public String changedMind() {
        return "已改变主意";
    }

    @Override
    public String noShow() {
        return "没有出现";
    }

    @Override
    public String tryAgain() {
        return "再试一次";
    }

    @Override
    public String requestingDriver() {
        return "正在请求司机";
    }

    @Override
    public String arrivingSoon() {
        // The ending is a single ellipsis character rather than three separate dots.
        return "即将到达…";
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
        return "仅预订";
    }

    @Override
    public String advanceOrderUnavailable() {
        return "预订不可用";
    }

    /**
     * The amount comes first, followed by a space before the unit. For example, "15" gives "15
     * /小时".
     */
    @Override
    public String perHourRate(String amount) {
        return amount + " /小时";
    }

    @Override
    public String invalidReferralCode(String code) {
        // The code is wrapped in full-width quotes. For example, "ABC" gives …推荐代码“ABC”无效…
        return "糟糕。您的推荐代码“" + code + "”无效。但您可以尝试在侧边菜单中输入它。";
    }

    @Override
    public String tipsChangeFailed() {
        return "Failed to change tips. Please, try again.";
    }

    @Override
    public String useCoupon() {
        return "使用优惠券";
    }

    /**
     * The count is inserted as given, with no plural handling. For example, "4" gives "4个座位".
     */
    @Override
    public String seatCount(String count) {
        return count + "个座位";
    }

    @Override
    public String cvvRequired() {
        return "必须提供CVV才能付款。";
    }

    @Override
    public String enterCvv() {
        return "输入CVV";
    }

    @Override
    public String discountCoupon() {
        return "优惠券折扣";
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
        return "银行卡付款";
    }

    @Override
    public String addCard() {
        return "添加卡";
    }

    @Override
    public String tryAnotherCard() {
        return "尝试另一张卡";
    }

    @Override
    public String rateTrip() {
        return "给予评价";
    }

    @Override
    public String receipt() {
        return "收据";
    }

    @Override
    public String paymentDeclined() {
        return "付款被拒。尝试其他付款方式。";
    }

    @Override
    public String service() {
        return "服务";
    }

    @Override
    public String addPromoCode() {
        return "添加促销代码";
    }

    @Override
    public String chooseValidMethod() {
        return "选择有效的方法";
    }

    /**
     * The day count has a space on each side. For example, "3" gives "将于 3 天后到期".
     */
    @Override
    public String expiresInDays(String days) {
        return "将于 " + days + " 天后到期";
    }

    @Override
    public String remainingTrips(String count) {
        // A full-width colon with no space separates label and count, so "2" gives 剩余预订：2.
        return "剩余预订：" + count;
    }

    @Override
    public String noCreditCard() {
        return "没有信用卡";
    }

    @Override
    public String inviteToTryApp(String appName, String url) {
        // The url is appended directly after 下载 with no space, so it always ends the message.
        return "嘿! 我邀请您试用" + appName + "应用。在此下载" + url;
    }

    @Override
    public String remainingInvites(String count) {
        // The count sits between 剩余 and 次邀请, so "5" gives 剩余5次邀请.
        return "剩余" + count + "次邀请";
    }

    @Override
    public String inviteFriendBothReward(String immediateReward, String bookingReward) {
        // immediateReward fills the first sentence and bookingReward fills the second.
        return "邀请好友，他们将获得" + immediateReward + "优惠券。当他们预订时，您还会获得" + bookingReward + "优惠券。";
    }

    @Override
    public String inviteFriendOnBooking(String reward) {
        // The reward goes directly before 优惠券, so "¥10" gives …您还会获得¥10优惠券。
        return "邀请好友，当他们预订，您还会获得" + reward + "优惠券。";
    }

    @Override
    public String inviteFriendGet(String discount) {
        // The same placement as inviteFriendOnBooking applies here, so "¥5" gives …他们将获得¥5优惠券。
        return "邀请好友，他们将获得" + discount + "优惠券。";
    }

    @Override
    public String shareAppWithFriends() {
        return "与好友分享应用";
    }

    @Override
    public String share() {
        return "分享";
    }

    /**
     * The parameter order (code, discount, service, link) differs from the order in the text,
     * which is code, service, discount, link.
     */
    @Override
    public String inviteFreeRideMessage(String code, String discount, String service, String link) {
        return "嘿! 使用我的邀请代码" + code + "，并使用" + service
                + "在预定时免费获得高达" + discount + "优惠。立即下载应用" + link;
    }

    @Override
    public String inviteDiscountMessage(String code, String reward, String service, String link) {
        // The text order is code, service, reward and then link, not the parameter order. The link
        // directly follows 立即下载应用 with no space, so it always ends the message.
        return "嘿! 使用我的邀请代码" + code + "，并使用" + service
                + "获得" + reward + "折扣。立即下载应用" + link;
    }

    @Override
    public String inviteTryApp(String appName, String store, String code) {
        // The store name sits mid-sentence and the code always ends the message.
        return "嘿! 我邀请您试用" + appName + "应用。请在" + store + "下载并使用我的邀请代码" + code;
    }

    @Override
    public String cashOption() {
        return "现金";
    }

    @Override
    public String creditOrDebitCard() {
        return "信用卡或银行卡";
    }

    @Override
    public String paypal() {
        return "Paypal";
    }

    @Override
    public String terminalPayment() {
        return "终端付款";
    }

    @Override
    public String myWallet() {
        return "我的钱包";
    }

    @Override
    public String dropOff() {
        // dropOff and pickUp are the bare terms that dropoffLocation and pickupLocation extend
        // with 位置, so change each pair together.
        return "下车";
    }

    @Override
    public String pickUp() {
        return "上车";
    }

    // Titles of the fares page's rows.

    @Override
    public String getDurationTitle() {
        return "时长";
    }

    @Override
    public String getMileageSummaryTitle() {
        // 每公里 and 每分钟 share the 每 prefix that perHour's 每小时 also uses, so rate titles stay in one
        // pattern.
        return "每公里";
    }

    @Override
    public String getTimeSummaryTitle() {
        return "每分钟";
    }

    @Override
    public String getSummaryTitle() {
        return "没有司机";
    }
}
