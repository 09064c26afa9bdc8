/*
 * Supplies the Vietnamese wording for the BookingStrings interface. Each method either returns a
 * fixed literal or builds a sentence by concatenating its String arguments at fixed positions.
 * There are no fields or shared state, so each call stands alone and calls may come in any order.
 * Arguments are inserted verbatim, with no parsing, padding or localisation, so callers must pass
 * values that are already formatted. DeliveryBookingMessages extends this class, replaces a few of
 * the driver and trip-status labels, and inherits the rest.
 */
package unnamed;

/**
 * The class is neither final nor public, so subclasses in this package can override single
 * messages and inherit all the others.
 */
class BookingMessages implements BookingStrings {

    @Override public String couponApplyFailed() { return "Không thể áp dụng phiếu giảm giá. Vui lòng thử lại."; }
    @Override public String addPaymentMethodHint() { return "Thêm phương thức thanh toán để tăng cơ hội nhận được thỏa thuận tốt nhất"; }
    @Override public String addPaymentMethod() { return "Thêm phương thức thanh toán"; }
    /**
     * The time follows a single space exactly as passed, so pickupEtaMessage("10:30") gives "Đón
     * khách vào khoảng 10:30". A null argument becomes the text "null" through Java string
     * concatenation, and the same holds for every parameterised method here.
     */
    @Override public String pickupEtaMessage(String time) { return "Đón khách vào khoảng " + time; }
    /**
     * The embedded \n splits the label over two lines wherever the text is shown with line breaks
     * honoured.
     */
    @Override public String creatingOrder() { return "Đang tạo\nlệnh đặt xe"; }
    @Override public String daylightSavingNotice() { return "Sẽ có chuyển đổi về giờ tiết kiệm ánh sáng ban ngày. Xin hãy chọn giờ chuẩn xác."; }
    @Override public String timeAfterAdjustment() { return "Thời gian sau khi chuyển đổi"; }
    @Override public String timeBeforeAdjustment() { return "Thời gian trước khi chuyển đổi"; }
    @Override public String confirmBookingTime() { return "Xác nhận thời gian đặt xe"; }
    @Override public String dropoffLocation() { return "Địa điểm trả khách"; }
    @Override public String orderAddedMessage() { return "Đơn hàng của bạn đã được thêm thành công, kiểm tra trình đơn bên để biết chi tiết."; }
    @Override public String success() { return "Thành công"; }
    @Override public String noServiceAvailable() { return "Rất tiếc, không có dịch vụ cho yêu cầu của bạn."; }
    @Override public String changeBookingTime() { return "Thay đổi thời gian đặt xe"; }
    @Override public String invalidBookingTimeError() { return "Rất tiếc, bạn đã lựa chọn thời gian đặt xe không tồn tại. Điều này xảy ra có lẽ là do chuyển đổi về giờ tiết kiệm ánh sáng ban ngày."; }
    @Override public String bookingTimeNotFound() { return "Thời gian đặt xe không tồn tại"; }
    @Override public String pickupLocation() { return "Địa điểm đón khách"; }
    @Override public String now() { return "Bây giờ"; }
    /**
     * The amount is appended unchanged, so any currency sign and decimals must already be in it;
     * estimatedFare("12.50") gives "Giá ước tính 12.50".
     */
    @Override public String estimatedFare(String amount) { return "Giá ước tính " + amount; }
    /**
     * Uses the same words as fixedFare() followed by a space and the amount, so fixedFareText("5")
     * gives "Giá cố định 5".
     */
    @Override public String fixedFareText(String amount) { return "Giá cố định " + amount; }
    @Override public String driverNote() { return "Ghi chú"; }
    @Override public String fixedFare() { return "Giá cố định"; }
    @Override public String driver() { return "Tài xế"; }
    /**
     * enterPlaceName and enterPlaceNameHint return identical literals, but they are separate
     * methods, so editing one leaves the other as it was.
     */
    @Override public String enterPlaceName() { return "Nhập tên địa điểm"; }
    @Override public String enterPlaceNameHint() { return "Nhập tên địa điểm"; }
    @Override public String home() { return "Nhà"; }
    @Override public String notFavorite() { return "Không ưu tiên"; }
    @Override public String setAsHome() { return "Đặt làm địa chỉ nhà"; }
    @Override public String setAsWork() { return "Đặt làm địa chỉ nơi làm việc"; }
    @Override public String work() { return "Nơi làm việc"; }
    @Override public String nearbyPlaces() { return "Địa điểm gần đó"; }
    @Override public String addressNotFound() { return "Không tìm thấy địa chỉ"; }
    @Override public String noNearbyPlaces() { return "Không có địa điểm gần đó"; }
    @Override public String setLocationOnMap() { return "Set location on map"; }
    /**
     * Puts a spaced conjunction between two ready-made phrases: joinWithAnd("A", "B") gives "A và
     * B", and joinWithOr("A", "B") gives "A hoặc B". A third item needs a nested call;
     * joinWithAnd(joinWithAnd("A", "B"), "C") gives "A và B và C".
     */
    @Override public String joinWithAnd(String first, String second) { return first + " và " + second; }
    @Override public String joinWithOr(String first, String second) { return first + " hoặc " + second; }

    @Override public String perHour() { return "Mỗi giờ"; }
    @Override public String flagDiscountFare() { return "Phí vẫy xe"; }
    @Override public String maxFare() { return "Giá tối đa"; }
    @Override public String minFare() { return "Giá tối thiểu"; }
    @Override public String more() { return "Thêm"; }
    @Override public String noFixedFare() { return "Không có tỷ giá cố định"; }

    /**
     * Starts in lowercase, unlike fromText, and wraps both bounds, so rangeFromTo("10", "20")
     * gives "từ 10 đến 20".
     */
    @Override public String rangeFromTo(String from, String to) { return "từ " + from + " đến " + to; }

    @Override public String cannotChangeOrderStatus() { return "Không thể thay đổi trạng thái đơn hàng"; }
    @Override public String confirmCancelOrder() { return "Bạn thực sự muốn hủy đơn hàng?"; }
    @Override public String cancelOrder() { return "Hủy đơn hàng"; }
    /**
     * Capitalised prefix before the address, so fromText("Ga Hà Nội") gives "Từ Ga Hà Nội".
     */
    @Override public String fromText(String address) { return "Từ " + address; }
    /**
     * orderCancelledRebook and orderCancelledRetry return the same two-line literal, with the
     * question placed after the \n.
     */
    @Override public String orderCancelledRebook() { return "Đơn hàng của bạn đã bị huỷ :(\nBạn có muốn đặt một lệnh mới?"; }
    @Override public String orderCancelledRetry() { return "Đơn hàng của bạn đã bị huỷ :(\nBạn có muốn đặt một lệnh mới?"; }
    @Override public String cancelledTechnicalIssue() { return "Thật không may đơn hàng đã bị hủy do các vấn đề kỹ thuật :("; }
    @Override public String orderCancelledNoShow() { return "Đơn hàng đã bị hủy vì bạn không có mặt."; }
    /**
     * The \n puts the request to try again later on its own line.
     */
    @Override public String noDriverAccepted() { return "Có vẻ như không có ai nhận đơn hàng của bạn:(\nVui lòng thử lại sau"; }
    @Override public String orderCancelled() { return "Đơn hàng đã bị hủy"; }
    @Override public String unluckyToday() { return "Không may mắn hôm nay!"; }

    // Payment method titles
    @Override public String cash() { return "Tiền mặt"; }
    @Override public String card() { return "Thẻ"; }
    @Override public String terminal() { return "Thiết bị đầu cuối"; }

    // Promo code verification messages
    @Override public String promoCodeInvalid() { return "Mã số khuyến mại không hợp lệ"; }
    /**
     * Like promoCodeExpired, this keeps the advice to try another code on a second line after the
     * \n.
     */
    @Override public String promoCodeLimitReached() { return "Mã số khuyến mại hiện tại đã chạm mức quá hạn sử dụng.\nVui lòng thử mã số khác."; }
    @Override public String promoCodeAlreadyUsed() { return "Bạn đã sử dụng mã số khuyến mại này"; }
    @Override public String promoCodeExpired() { return "Mã số khuyến mại hiện tại đã hết hạn hoặc quá hạn sử dụng.\nVui lòng thử mã số khác."; }

    @Override public String recentOrders() { return "Đơn hàng gần đây"; }
    /**
     * plannedTrips and preBookings return the same literal.
     */
    @Override public String plannedTrips() { return "Đặt chỗ trước"; }
    @Override public String driverArrived() { return "Tài xế đã đến"; }
    @Override public String preBookings() { return "Đặt chỗ trước"; }
    @Override public String cancelled() { return "Đã hủy"; }
    @Override public String cancelledByOperator() { return "Hủy bởi điều phối viên"; }
    @Override public String cancelledByDriver() { return "Hủy bởi tài xế"; }
    @Override public String completed() { return "Hoàn tất"; }
    @Override public String thankYou() { return "Cảm ơn bạn!"; }
    @Override public String payment() { return "Thanh toán"; }
    @Override public String driverOnTheWay() { return "Tài xế đang đến"; }
    @Override public String onTheWay() { return "Đang trên đường đi"; }

    // More payment-related strings
    @Override public String cashPayment() { return "Tiền mặt"; }
    /**
     * cashPayment returns the same literal as cash() and cashOption().
     */
    @Override public String creditCardTerminal() { return "Thẻ tín dụng theo quý"; }

    /**
     * service fills the first sentence and providerName fills the disclaimer after the \n. Both
     * are Strings, so swapping them still compiles but puts each name in the other's sentence.
     */
    @Override public String noServiceInAreaWithThirdParty(String service, String providerName) {
        return service + " không phủ sóng dịch vụ tại khu vực đó. Tuy nhiên có sẵn dịch vụ của bên thứ 3.\n" + providerName + " không liên kết với dịch vụ của bên thứ 3, cũng không chịu bất cứ trách nhiệm nào cho dịch vụ được cung cấp.";
    }

    /**
     * The service name goes last after a space, so noServiceCoverage("Taxi") gives "Không phủ sóng
     * dịch vụ Taxi".
     */
    @Override public String noServiceCoverage(String service) { return "Không phủ sóng dịch vụ " + service; }
    /**
     * The name is appended after a space, so bookingFor("Lan") gives "Đặt xe cho Lan".
     */
    @Override public String bookingFor(String forName) { return "Đặt xe cho " + forName; }
    /**
     * The city name goes at the end after a space, so localTimeAt("Huế") gives "Giờ địa phương ở
     * Huế".
     */
    @Override public String localTimeAt(String city) { return "Giờ địa phương ở " + city; }
    @Override public String noCoupons() { return "Không có phiếu giảm giá"; }
    @Override public String promotion() { return "Khuyến mại"; }
    @Override public String changedMind() { return "Đã thay đổi quyết định"; }
    @Override public String noShow() { return "Không hiển thị"; }
    @Override public String tryAgain() { return "Thử lại"; }
    @Override public String requestingDriver() { return "Đang yêu cầu tài xế"; }
    @Override public String arrivingSoon() { return "Đang đến…"; }
    /**
     * The amount follows a single space unchanged, so tipsText("20000") gives "Tips 20000".
     */
    @Override public String tipsText(String amount) { return "Tips " + amount; }
    @Override public String addTips() { return "Add tips"; }
    @Override public String advanceOnly() { return "Chỉ có thể đặt trước"; }
    @Override public String advanceOrderUnavailable() { return "Đơn hàng đặt trước không sẵn có"; }
    /**
     * The rate is expected to be formatted already. perHourRate("50") gives "50 / giờ".
     */
    @Override public String perHourRate(String rate) { return rate + " / giờ"; }
    /**
     * The code sits between escaped double quotes, so invalidReferralCode("AB12") puts "AB12" in
     * quotation marks inside the sentence. It is the only argument, and the rest of the text is
     * fixed.
     */
    @Override public String invalidReferralCode(String code) {
        return "Rất tiếc. Mã số giới thiệu của bạn \"" + code + "\" không hợp lệ. Nhưng bạn có thể thử nhập lại nó sau vào trình đơn bên.";
    }
    @Override public String tipsChangeFailed() { return "Failed to change tips. Please, try again."; }
    @Override public String useCoupon() { return "Sử dụng phiếu giảm giá"; }
    /**
     * The count comes before the unit, so seatCount("3") gives "3 chỗ".
     */
    @Override public String seatCount(String count) { return count + " chỗ"; }
    @Override public String cvvRequired() { return "Phải có số CVV để thanh toán."; }
    @Override public String enterCvv() { return "Nhập số CVV"; }
    @Override public String discountCoupon() { return "Phiếu giảm giá"; }
    @Override public String payDirectlyToDriver() { return "Pay directly to driver"; }
    @Override public String orPayDirectlyToDriver() { return "or pay directly to driver"; }
    @Override public String cardPayment() { return "Thanh toán bằng thẻ"; }
    @Override public String addCard() { return "Thêm thẻ"; }
    @Override public String tryAnotherCard() { return "Thử thẻ khác"; }
    @Override public String rateTrip() { return "Đánh giá lượt đi của tôi"; }
    @Override public String receipt() { return "Biên lai"; }
    @Override public String paymentDeclined() { return "Thanh toán bị từ chối. Thử phương thức thanh toán khác."; }
    @Override public String service() { return "Dịch vụ"; }
    @Override public String addPromoCode() { return "Thêm mã số khuyến mại"; }
    @Override public String chooseValidMethod() { return "Chọn phương thức hợp lệ"; }
    /**
     * The day count is passed as text and placed before "ngày" with no singular or plural choice,
     * so expiresInDays("3") gives "Hết hạn trong 3 ngày".
     */
    @Override public String expiresInDays(String days) { return "Hết hạn trong " + days + " ngày"; }
    /**
     * The count follows a colon and a space, so remainingTrips("2") gives "Số đơn hàng còn lại:
     * 2".
     */
    @Override public String remainingTrips(String count) { return "Số đơn hàng còn lại: " + count; }
    @Override public String noCreditCard() { return "Không có thẻ tín dụng"; }
    /**
     * The same opening sentence as inviteTryApp, but without the trailing clause that adds an
     * invite code.
     */
    @Override public String inviteToTryApp(String appName, String downloadUrl) {
        return "Này! Tôi mời bạn dùng thử ứng dụng " + appName + ". Tải ứng dụng tại đây " + downloadUrl;
    }

    /**
     * Unlike remainingTrips, the count sits mid-sentence, so remainingInvites("5") gives "Còn lại
     * 5 giấy mời".
     */
    @Override public String remainingInvites(String count) { return "Còn lại " + count + " giấy mời"; }
    /**
     * coupon fills the sentence about what the invited friend receives, and myCoupon fills the
     * sentence about what the sender receives once the friend books. inviteFriendOnBooking keeps
     * only the sender sentence, and inviteFriendGet keeps only the friend sentence.
     */
    @Override public String inviteFriendBothReward(String coupon, String myCoupon) {
        return "Mời bạn của bạn tham gia và họ sẽ nhận được phiếu giảm giá " + coupon + ". Khi họ đặt xe, bạn cũng sẽ nhận được phiếu giảm giá " + myCoupon + ".";
    }

    /**
     * The single coupon argument is the sender's reward, inserted just before the closing full
     * stop.
     */
    @Override public String inviteFriendOnBooking(String coupon) {
        return "Mời bạn của bạn tham gia và khi họ đặt xe, bạn sẽ nhận được phiếu giảm giá " + coupon + ".";
    }

    /**
     * The single coupon argument is the friend's reward, inserted just before the closing full
     * stop.
     */
    @Override public String inviteFriendGet(String coupon) {
        return "Mời bạn của bạn tham gia và họ sẽ nhận được phiếu giảm giá " + coupon + ".";
    }

    @Override public String shareAppWithFriends() { return "Chia sẻ ứng dụng với bạn bè"; }
    @Override public String share() { return "Chia sẻ"; }
    /**
     * The four arguments fill their slots in signature order: code, discount, service,
     * link. All are Strings, so passing them in another order compiles and silently puts
     * them in the wrong places.
     */
    @Override
    public String inviteFreeRideMessage(String code, String discount, String service, String link) {
        // The discount follows "lên đến" directly, so it must already carry its amount and
        // currency, as in "50.000đ".
        return "Này! Hãy sử dụng mã số mời tham gia của tôi, " + code + ", và nhận đặt xe miễn phí lên đến " + discount + " với " + service + ". Tải ngay ứng dụng " + link;
    }

    /**
     * Here the last argument, link, closes the message after "Tải ngay ứng dụng ". It is the
     * only argument that follows that phrase.
     */
    @Override
    public String inviteDiscountMessage(String code, String reward, String service, String link) {
        return "Này! Hãy sử dụng mã số mời tham gia của tôi, " + code + ", và nhận giảm giá " + reward + " với " + service + ". Tải ngay ứng dụng " + link;
    }

    /**
     * code is last in the signature and is also inserted last, after the link and before
     * "của tôi".
     */
    @Override
    public String inviteTryApp(String appName, String downloadUrl, String code) {
        return "Này! Tôi mời bạn dùng thử ứng dụng " + appName + ". Tải ứng dụng tại đây " + downloadUrl + " và sử dụng mã số mời tham gia " + code + " của tôi";
    }

    // Payment method names
    @Override
    public String cashOption() { return "Tiền mặt"; }
    /**
     * This and the neighbouring payment-name methods take no arguments and return fixed literals.
     */
    @Override
    public String creditOrDebitCard() { return "Thẻ tín dụng hoặc thẻ ghi nợ"; }
    /**
     * The PayPal brand name is returned as is, without translation.
     */
    @Override
    public String paypal() { return "PayPal"; }
    @Override
    public String terminalPayment() { return "Thanh toán qua thiết bị đầu cuối"; }
    @Override
    public String myWallet() { return "Ví tiền"; }

    /**
     * dropOff and pickUp are the shorter forms of dropoffLocation and pickupLocation, without the
     * leading "Địa điểm".
     */
    @Override
    public String dropOff() { return "Trả khách"; }

    @Override
    public String pickUp() { return "Đón khách"; }

    // Titles of the fares page's rows.

    @Override public String getDurationTitle() { return "Thời gian"; }

    /**
     * getMileageSummaryTitle and getTimeSummaryTitle give per-unit row titles, per kilometre and
     * per minute, with no value attached. The rate is shown elsewhere.
     */
    @Override public String getMileageSummaryTitle() { return "Mỗi km"; }

    @Override public String getTimeSummaryTitle() { return "Mỗi phút"; }

    @Override public String getSummaryTitle() { return "Không có tài xế"; }
}
