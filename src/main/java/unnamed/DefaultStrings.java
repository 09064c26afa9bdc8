/*
 * Supplies the Turkish user-facing texts for the BookingStrings interface. Each method either
 * returns a fixed literal or builds a sentence by joining its String arguments around fixed words.
 * The class keeps no state, so its methods can be called in any order and from any caller.
 * CourierStrings, TechnicianStrings and TripEndedStrings extend it and replace only the role name,
 * the pickup label or the trip status texts, inheriting everything else unchanged.
 */
package unnamed;

class DefaultStrings implements BookingStrings {
    @Override public String couponApplyFailed() {
        return "Kupon uygulaması başarısız oldu .Lütfen tekrar deneyin.";
    }

    @Override public String addPaymentMethodHint() {
        return "En iyi teklifi alabilmek için ödeme şekli giriniz";
    }

    @Override public String addPaymentMethod() {
        return "Ödeme yöntemi giriniz";
    }

    /**
     * The duration goes in unformatted between the two fixed parts, so the caller supplies the
     * unit: "5 dk" gives "Yaklaşık 5 dk içinde alınacak.". A null argument is printed as the word
     * null by string concatenation.
     */
    @Override public String pickupEtaMessage(String duration) {
        return "Yaklaşık " + duration + " içinde alınacak.";
    }

    /**
     * The \n breaks the label into two lines, with "Talebi" above "yaratıyor".
     */
    @Override public String creatingOrder() {
        return "Talebi\nyaratıyor";
    }

    @Override public String daylightSavingNotice() {
        return "Gün ışığı tasarruf uygulaması olacaktır.Lütfen doğru zamanı seçiniz";
    }

    @Override public String timeAfterAdjustment() {
        return "Ayarlamadan sonraki zaman";
    }

    @Override public String timeBeforeAdjustment() {
        return "Ayarlamadan önceki zaman";
    }

    @Override public String confirmBookingTime() {
        return "Talep saatini onayla";
    }

    @Override public String dropoffLocation() {
        return "Varış noktası";
    }

    @Override public String orderAddedMessage() {
        return "Talebiniz başarıyla eklendi, detaylar için menüyü kontrol ediniz.";
    }

    @Override public String success() {
        return "Başarılı";
    }

    @Override public String noServiceAvailable() {
        return "Talebiniz için uygun hizmet yoktur.";
    }

    @Override public String changeBookingTime() {
        return "Talep saatini değiştir";
    }

    @Override public String invalidBookingTimeError() {
        return "Var olmayan bir talep saati seçtiniz.Büyük ihtimalle gün ışığı ayarlamasından kaynaklanmıştır.";
    }

    @Override public String bookingTimeNotFound() {
        return "Var olmayan talep saati";
    }

    /**
     * TechnicianStrings returns its booking-address text here, while CourierStrings and
     * TripEndedStrings inherit this value.
     */
    @Override public String pickupLocation() {
        return "Başlangıç noktası";
    }

    @Override public String now() {
        return "Tarih&saat";
    }

    /**
     * The value is appended after a single space and is not formatted here, so any currency sign
     * comes from the caller: "40 ₺" gives "Tahmini ücret 40 ₺".
     */
    @Override public String estimatedFare(String value) {
        return "Tahmini ücret " + value;
    }

    /**
     * This has the same shape as estimatedFare, with only the prefix differing. The
     * fixedFare() method returns the bare prefix on its own.
     */
    @Override public String fixedFareText(String value) {
        return "Sabit ücret " + value;
    }

    @Override public String driverNote() {
        return "Sürücüye Not";
    }

    @Override public String fixedFare() {
        return "Sabit ücret";
    }

    /**
     * This is the role name that CourierStrings replaces with "Kurye" and TechnicianStrings
     * replaces with "Teknisyen"; the other status texts below are overridden alongside it.
     */
    @Override public String driver() {
        return "Sürücü";
    }

    @Override public String enterPlaceName() {
        return "Yer adı gir";
    }

    /**
     * This returns the same literal as enterPlaceName, but each method holds its own copy, so
     * changing one leaves the other as it is.
     */
    @Override public String enterPlaceNameHint() {
        return "Yer adı gir";
    }

    @Override public String home() {
        return "Ev";
    }

    @Override public String notFavorite() {
        return "Favori olmayan";
    }

    @Override public String setAsHome() {
        return "Ev olarak kaydet";
    }

    @Override public String setAsWork() {
        return "İş olarak kaydet";
    }

    @Override public String work() {
        return "İş";
    }

    @Override public String nearbyPlaces() {
        return "Yakın yerler";
    }

    @Override public String addressNotFound() {
        return "Adres Bulunamadı";
    }

    @Override public String noNearbyPlaces() {
        return "Yakında mekanlar mevcut değil";
    }

    @Override public String setLocationOnMap() {
        return "Set location on map";
    }

    /**
     * The two parts are joined with " ve ": ("Ev", "İş") gives "Ev ve İş". joinWithOr uses the
     * same pattern with " yada ".
     */
    @Override public String joinWithAnd(String first, String second) {
        return first + " ve " + second;
    }

    @Override public String joinWithOr(String first, String second) {
        return first + " yada " + second;
    }

    @Override public String perHour() {
        return "Her saat";
    }

    @Override public String flagDiscountFare() {
        return "Bayrak indirim ücreti";
    }

    @Override public String maxFare() {
        return "Maksimum ücret";
    }

    @Override public String minFare() {
        return "Minimum ücret";
    }

    @Override public String more() {
        return "Daha";
    }

    @Override public String noFixedFare() {
        return "Sabit ücret yok";
    }

    /**
     * The first argument sits between the opening word and "kadar", and the second comes last:
     * ("10", "20") gives "Baslangıc 10 kadar 20".
     */
    @Override public String rangeFromTo(String first, String second) {
        return "Baslangıc " + first + " kadar " + second;
    }

    @Override public String cannotChangeOrderStatus() {
        return "Talep durum değişikliği onaylanmadı.";
    }

    @Override public String confirmCancelOrder() {
        return "Talebi gerçekten iptal etmek istiyormusunuz?";
    }

    @Override public String cancelOrder() {
        return "Talebi iptal et";
    }

    @Override public String fromText(String value) {
        return "From " + value;
    }

    /**
     * The \n puts the second sentence on its own line. orderCancelledRetry follows the same
     * layout.
     */
    @Override public String orderCancelledRebook() {
        // The second sentence of this text matches orderCancelledRetry and noDriverAccepted word
        // for word, and each is a separate literal.
        return "Talep iptal edildi :(\nYeni talep oluşturunuz.";
    }

    @Override public String orderCancelledRetry() {
        return "Talepiniz iptal edildi:(\nYeni talep oluşturunuz.";
    }

    @Override public String cancelledTechnicalIssue() {
        return "Teknik problemlerden dolayı talebiniz alınamadı.";
    }

    @Override public String orderCancelledNoShow() {
        return "Gelmediğiniz için talebiniz iptal edildi";
    }

    /**
     * Like the other multi-line messages, this one puts the retry request on a second line by
     * using \n.
     */
    @Override public String noDriverAccepted() {
        return "Tüm araçlarımız meşgul :(\nLütfen daha sonra tekrar deneyiniz";
    }

    @Override public String orderCancelled() {
        return "Talep iptal edildi.";
    }

    @Override public String unluckyToday() {
        return "Üzgünüz";
    }

    /**
     * This text also appears in cashPayment and cashOption. Each one returns its own literal, so
     * all three need editing to keep them in step.
     */
    @Override public String cash() {
        return "Nakit";
    }

    @Override public String card() {
        return "Kart";
    }

    @Override public String terminal() {
        return "Pos";
    }

    @Override public String promoCodeInvalid() {
        return "Promosyon kodu gecersiz";
    }

    @Override public String promoCodeLimitReached() {
        // promoCodeExpired ends with the same "\nLütfen başka bir kod deneyin" line, so both
        // messages are laid out the same way.
        return "Geçerli promosyon kodu kullanım sınırına ulaştı.\nLütfen başka bir kod deneyin";
    }

    @Override public String promoCodeAlreadyUsed() {
        return "Bu promosyon kodunu zaten kullandınız";
    }

    @Override public String promoCodeExpired() {
        return "Geçerli promosyon kodunun kullanım süresi doldu veya kullanım limiti aşıldı.\nLütfen başka bir kod deneyin";
    }

    @Override public String recentOrders() {
        return "Geçmiş Yolculuklar";
    }

    @Override public String plannedTrips() {
        return "Planlanmış Yolculuklar";
    }

    /**
     * CourierStrings and TechnicianStrings replace this status with their own wording.
     * TripEndedStrings keeps it.
     */
    @Override public String driverArrived() {
        return "Araç geldi";
    }

    @Override public String preBookings() {
        return "Ön rezervasyonlar";
    }

    @Override public String cancelled() {
        return "İptal edildi";
    }

    @Override public String cancelledByOperator() {
        return "Operatör tarafından iptal edildi";
    }

    @Override public String cancelledByDriver() {
        return "Sürücü tarafından iptal edildi";
    }

    /**
     * CourierStrings and TripEndedStrings each return their own text here. TechnicianStrings is
     * the only subclass shown that keeps this value.
     */
    @Override public String completed() {
        return "Bitti";
    }

    @Override public String thankYou() {
        return "Teşekkür ederiz";
    }

    @Override public String payment() {
        return "Ödeme";
    }

    @Override public String driverOnTheWay() {
        return "Araç geliyor";
    }

    /**
     * This text is distinct from driverOnTheWay. CourierStrings and TechnicianStrings override
     * both methods.
     */
    @Override public String onTheWay() {
        return "Yoldayız";
    }

    @Override public String cashPayment() {
        return "Nakit";
    }

    @Override public String creditCardTerminal() {
        return "Kredi kartı pos";
    }

    /**
     * The first argument follows the first period with no space, and the second argument starts
     * the line after \n. So ("X", "Y") gives "O bölge hizmet dışıdır.X Ancak ..." followed by a
     * new line that begins "Y üçüncü ...".
     */
    @Override public String noServiceInAreaWithThirdParty(String first, String second) {
        return "O bölge hizmet dışıdır." + first + " Ancak üçüncü şahıslara ait servisler uygundur.\n" + second + " üçüncü şahıslara ait servislerle bağlı değildir ve bu servisler için herhangi bir sorumluluk almaz.";
    }

    @Override public String noServiceCoverage(String value) {
        return "Servis dışı " + value;
    }

    /**
     * Here the value comes first: "Ali" gives "Ali için talep gönder.".
     */
    @Override public String bookingFor(String value) {
        return value + " için talep gönder.";
    }

    @Override public String localTimeAt(String value) {
        return "yerel zaman " + value;
    }

    @Override public String noCoupons() {
        return "Kupon yok";
    }

    @Override public String promotion() {
        return "Promosyon";
    }

    @Override public String changedMind() {
        return "Fikrimi değiştirdim";
    }

    @Override public String noShow() {
        return "Gelmeyen müşteri";
    }

    @Override public String tryAgain() {
        return "Tekrar";
    }

    /**
     * This is the search status that CourierStrings and TechnicianStrings reword to name their own
     * role.
     */
    @Override public String requestingDriver() {
        return "Araç aranıyor";
    }

    @Override public String arrivingSoon() {
        return "Yakında";
    }

    @Override public String tipsText(String value) {
        return "Tips " + value;
    }

    @Override public String addTips() {
        return "Add tips";
    }

    @Override public String advanceOnly() {
        return "Sadece ön talep";
    }

    @Override public String advanceOrderUnavailable() {
        return "Ön talep mevcut değil";
    }

    /**
     * The value is placed before the unit: "50 ₺" gives "50 ₺ / saat".
     */
    @Override public String perHourRate(String value) {
        return value + " / saat";
    }

    /**
     * The code is wrapped in escaped double quotes: "ABC" gives ..."ABC" gecerli... in the text.
     */
    @Override public String invalidReferralCode(String value) {
        return "Üzgünüz başvuru \"" + value + "\" gecerli değil.Ancak daha sonra menüden terar deneyebilirsiniz.";
    }

    @Override public String tipsChangeFailed() {
        return "Failed to change tips. Please, try again.";
    }

    @Override public String useCoupon() {
        return "Kupon kullan";
    }

    @Override public String seatCount(String value) {
        return "Koltuklar " + value;
    }

    @Override public String cvvRequired() {
        return "Ödeme için güvenlik kodunu giriniz";
    }

    @Override public String enterCvv() {
        return "Güvenlik kodu";
    }

    @Override public String discountCoupon() {
        return "İndirim kuponu";
    }

    @Override public String payDirectlyToDriver() {
        return "Pay directly to driver";
    }

    @Override public String orPayDirectlyToDriver() {
        return "or pay directly to driver";
    }

    @Override public String cardPayment() {
        return "Kart ile ödeme";
    }

    @Override public String addCard() {
        return "Kart ekle";
    }

    @Override public String tryAnotherCard() {
        return "Başka bir kart deneyin.";
    }

    @Override public String rateTrip() {
        return "Yolculuğu puanla";
    }

    @Override public String receipt() {
        return "Dekont";
    }

    @Override public String paymentDeclined() {
        return "Ödeme onaylanmadı Lütfen farklı bir ödeme yöntemi seçiniz.";
    }

    @Override public String service() {
        return "Hizmet";
    }

    @Override public String addPromoCode() {
        return "Promosyon kodu gir";
    }

    @Override public String chooseValidMethod() {
        return "Geçerli yöntemi seç";
    }

    /**
     * The day count goes in front of the fixed wording, so "3" gives "3 gün sonra sona eriyor".
     */
    @Override public String expiresInDays(String value) {
        return value + " gün sonra sona eriyor";
    }

    @Override public String remainingTrips(String value) {
        return "Kalan yolculuklar " + value;
    }

    @Override public String noCreditCard() {
        return "Kredi kartı yok";
    }

    /**
     * The second argument is appended right after "Şimdi indir." with no space. Any separator has
     * to come from the value itself.
     */
    @Override public String inviteToTryApp(String first, String second) {
        return "Selam:) Seni uygulamayı denemeye davet ediyorum " + first + " Şimdi indir." + second;
    }

    @Override public String remainingInvites(String value) {
        return value + " davet et";
    }

    /**
     * The first argument comes before the friends' coupon wording and the second comes before the
     * sender's reward. Callers must pass them in that order.
     */
    @Override public String inviteFriendBothReward(String first, String second) {
        return "Arkadaşlarınızı davet edin " + first + " indirim kuponu kazansınlar.Talep oluşturduklarında " + second + " siz de indirim kazanacaksınız.";
    }

    @Override public String inviteFriendOnBooking(String value) {
        return "Arkadaşlarınızı davet edin " + value + " sız de indirim kuponu kazanın";
    }

    @Override public String inviteFriendGet(String value) {
        return "Arkadaşlarınızı davet edin " + value + " indirim kuponu kazansınlar.";
    }

    @Override public String shareAppWithFriends() {
        return "Uygulamayı arkadaşlarınla paylaş";
    }

    @Override public String share() {
        return "Paylaş";
    }

    /**
     * The four arguments fill fixed slots in this order: the first is placed before "ile", the
     * second before "indirim kazan", the third before "Şimdi indir." and the fourth at the very
     * end.
     */
    @Override public String inviteFreeRideMessage(String first, String second, String third, String fourth) {
        return "Selam:) benim davet kodumu kullanarak " + first + " ile ücretsiz yolculuk veya " + second + " indirim kazan " + third + " Şimdi indir. " + fourth;
    }

    /**
     * The first and second arguments are joined by " ve " before "al". The third is placed before
     * the download request, and the fourth is appended after it with no space.
     */
    @Override public String inviteDiscountMessage(String first, String second, String third, String fourth) {
        return "Selam:) Benim davet kodumu kullan " + first + " ve " + second + " al " + third + " Uygulamayı şimdi indir." + fourth;
    }

    /**
     * The third argument ends the sentence, directly after "benim davet kodumu kullan ".
     */
    @Override public String inviteTryApp(String first, String second, String third) {
        return "Selam:) Seni uygulamayı kullanmaya davet ediyorum " + first + " Şimdi indir ve " + second + " benim davet kodumu kullan " + third;
    }

    @Override public String cashOption() {
        return "Nakit";
    }

    @Override public String creditOrDebitCard() {
        return "Kredi kartı veya banka kartı";
    }

    @Override public String paypal() {
        return "paypal";
    }

    @Override public String terminalPayment() {
        return "pos ile öde";
    }

    /**
     * This returns the same word as payment(), but as its own separate literal.
     */
    @Override public String myWallet() {
        return "Ödeme";
    }

    @Override public String dropOff() {
        return "Varış";
    }

    /**
     * The Chauffeur and Technician subclasses override both this method and pickupLocation with the
     * same booking-address text.
     */
    @Override public String pickUp() {
        return "Başlangıç";
    }

    // Titles of the fares page's rows.

    @Override public String getDurationTitle() {
        return "Süre";
    }

    @Override public String getMileageSummaryTitle() {
        return "Kilometre başına";
    }

    @Override public String getTimeSummaryTitle() {
        return "Dakika başına";
    }

    @Override public String getSummaryTitle() {
        return "Sürücü yok";
    }
}
