/*
 * Declares every booking and ride text that one language table must supply, from ride states and
 * place labels to fares, coupons, payment methods and invitation messages. Texts that embed a
 * value, such as a time, a fare, a city or a promo code, take it as a String the caller has
 * already formatted and return the finished sentence. Four getters supply the titles of the fares
 * page's rows. One default method, formatOptionPrice, turns a price in minor units into text, so
 * every table shares it unless that table overrides it.
 */
package unnamed;

/**
 * Booking and ride texts of one language and service kind: ride states, places, fares,
 * coupons, payment and invitations. LocalizationManager picks the table.
 */
public interface BookingStrings {
    String couponApplyFailed();
    String addPaymentMethodHint();
    String addPaymentMethod();
    /**
     * In the shown table, arguments are concatenated exactly as passed, so callers must format
     * times, amounts and counts before calling.
     */
    String pickupEtaMessage(String time);
    String creatingOrder();
    String daylightSavingNotice();
    String timeAfterAdjustment();
    String timeBeforeAdjustment();
    String confirmBookingTime();
    String dropoffLocation();
    String orderAddedMessage();
    String success();
    String noServiceAvailable();
    String changeBookingTime();
    String invalidBookingTimeError();
    String bookingTimeNotFound();
    String pickupLocation();
    String now();
    String estimatedFare(String fare);
    String fixedFareText(String amount);
    String driverNote();
    String fixedFare();
    String driver();
    String enterPlaceName();
    String enterPlaceNameHint();
    String home();
    String notFavorite();
    String setAsHome();
    String setAsWork();
    String work();
    String nearbyPlaces();
    String addressNotFound();
    String noNearbyPlaces();
    String setLocationOnMap();
    String joinWithAnd(String first, String second);
    String joinWithOr(String first, String second);
    String perHour();
    String flagDiscountFare();
    String maxFare();
    String minFare();
    String more();
    String noFixedFare();
    String rangeFromTo(String from, String to);
    String cannotChangeOrderStatus();
    String confirmCancelOrder();
    String cancelOrder();
    String fromText(String time);
    String orderCancelledRebook();
    String orderCancelledRetry();
    String cancelledTechnicalIssue();
    String orderCancelledNoShow();
    String noDriverAccepted();
    String orderCancelled();
    String unluckyToday();
    String cash();
    String card();
    String terminal();
    String promoCodeInvalid();
    String promoCodeLimitReached();
    String promoCodeAlreadyUsed();
    String promoCodeExpired();
    String recentOrders();
    String plannedTrips();
    String driverArrived();
    String preBookings();
    String cancelled();
    String cancelledByOperator();
    String cancelledByDriver();
    String completed();
    String thankYou();
    String payment();
    String driverOnTheWay();
    String onTheWay();
    String cashPayment();
    String creditCardTerminal();
    String noServiceInAreaWithThirdParty(String service, String providerName);
    String noServiceCoverage(String service);
    String bookingFor(String id);
    String localTimeAt(String city);
    String noCoupons();
    String promotion();
    String changedMind();
    String noShow();
    String tryAgain();
    String requestingDriver();
    String arrivingSoon();
    String tipsText(String amount);
    String addTips();
    String advanceOnly();
    String advanceOrderUnavailable();
    String perHourRate(String amount);
    String invalidReferralCode(String code);
    String tipsChangeFailed();
    String useCoupon();
    String seatCount(String count);
    String cvvRequired();
    String enterCvv();
    String discountCoupon();
    String payDirectlyToDriver();
    String orPayDirectlyToDriver();
    String cardPayment();
    String addCard();
    String tryAnotherCard();
    String rateTrip();
    String receipt();
    String paymentDeclined();
    String service();
    String addPromoCode();
    String chooseValidMethod();
    String expiresInDays(String days);
    String remainingTrips(String count);
    String noCreditCard();
    /**
     * The invite texts carry a link, store name or code that must reach the recipient intact, so a
     * table must insert these arguments unchanged.
     */
    String inviteToTryApp(String appName, String url);
    String remainingInvites(String count);
    String inviteFriendBothReward(String immediateReward, String bookingReward);
    String inviteFriendOnBooking(String reward);
    String inviteFriendGet(String discount);
    String shareAppWithFriends();
    String share();
    String inviteFreeRideMessage(String code, String discount, String service, String link);
    String inviteDiscountMessage(String code, String reward, String service, String link);
    String inviteTryApp(String appName, String store, String code);
    String cashOption();
    String creditOrDebitCard();
    String paypal();
    String terminalPayment();
    String myWallet();
    String dropOff();
    String pickUp();

    /** The title of a tariff's fee for the time of the ride. */
    String getDurationTitle();

    /** The title of a tariff's fee per distance. */
    String getMileageSummaryTitle();

    /** The title of a tariff's fee per minute. */
    String getTimeSummaryTitle();

    /** The row shown when no driver of a tariff is found. */
    String getSummaryTitle();

    /**
     * The price of an option per its unit, such as "5.00 / hour"; the price is in minor units.
     */
    default String formatOptionPrice(long price, String unit) {
        // valueOf(price, 2) reads price as an unscaled number with two decimal places, so 500
        // becomes 5.00, 7 becomes 0.07, 0 becomes 0.00 and -150 becomes -1.50. toPlainString then
        // writes those digits out, and no rounding ever happens.
        String amount = java.math.BigDecimal.valueOf(price, 2).toPlainString();
        // A null unit leaves the bare amount, so 1250 with no unit gives 12.50. Any other unit is
        // appended after a slash with a space on each side, so 1250 with "km" gives 12.50 / km.
        return unit == null ? amount : amount + " / " + unit;
    }
}
