/*
 * Chooses string tables from the resolver's current locale. getMessages splits on Thai only, while
 * getBookingStrings first branches on the language (Vietnamese, Chinese or any other) and then on
 * the Role that the private enum maps a service kind to. Every call asks the resolver again and
 * returns a new table, so a locale change takes effect on the next call.
 */
package unnamed;

import java.util.Locale;

/**
 * Picks the string tables for the session's locale and the service kind. AppMessages come in German and Thai, German standing in for other languages.
 * BookingStrings come in Vietnamese, traditional and simplified Chinese, and the default (Turkish)
 * for other languages, each with the wording of the service kind's role: courier, technician,
 * expert, or a passenger ride that ends on arrival.
 */
public class LocalizationManager {
    /**
     * Source of the locale, consulted on every call rather than cached.
     */
    private final LocaleResolver localeResolver;

    public LocalizationManager(LocaleResolver localeResolver) {
        this.localeResolver = localeResolver;
    }

    /**
     * Asks the resolver each time, so the result follows locale changes.
     */
    public Locale getLocale() {
        return localeResolver.getLocale();
    }

    public AppMessages getMessages() {
        // Only the language code is checked: "th" gives Thai, and every other language, country or
        // script falls to GermanStrings.
        return "th".equals(getLocale().getLanguage()) ? new ThaiAppMessages() : new GermanStrings();
    }

    /**
     * Returns the booking texts for the service kind; a null kind gives the language's plain table.
     */
    public BookingStrings getBookingStrings(VehicleType serviceKind) {
        Locale locale = getLocale();
        // A null service kind maps to NONE, which gives the language's plain table below.
        Role role = Role.of(serviceKind);
        if ("vi".equals(locale.getLanguage())) {
            // Vietnamese only distinguishes couriers: RIDE, TECHNICIAN, EXPERT and NONE all get
            // BookingMessages.
            return role == Role.COURIER ? new DeliveryBookingMessages() : new BookingMessages();
        }
        if ("zh".equals(locale.getLanguage())) {
            // An explicit Hant script wins; without a script, Taiwan, Hong Kong or Macau means
            // traditional. For example zh-TW is traditional, while zh-Hans-TW and zh-CN are
            // simplified.
            boolean traditional = "Hant".equals(locale.getScript()) || (locale.getScript().isEmpty()
                    && ("TW".equals(locale.getCountry()) || "HK".equals(locale.getCountry())
                    || "MO".equals(locale.getCountry())));
            switch (role) {
                case COURIER:
                    return traditional ? new CourierStringsZhHant() : new CourierStringsZhHans();
                case TECHNICIAN:
                    return traditional ? new TechnicianStringsZhHant() : new TechnicianStringsZhHans();
                case EXPERT:
                    return traditional ? new ProStringsZhHant() : new ProStringsZhHans();
                case RIDE:
                    return traditional ? new ArrivedStringsZhHant() : new ArrivedStringsZhHans();
                // Reached only for NONE, the null service kind.
                default:
                    return traditional ? new BookingStringsZhHant() : new BookingStringsZhHans();
            }
        }
        // Every language other than Vietnamese and Chinese lands here, whatever its country.
        switch (role) {
            case COURIER:
                return new CourierStrings();
            case TECHNICIAN:
                return new TechnicianStrings();
            case EXPERT:
                return new ProStrings();
            case RIDE:
                return new TripEndedStrings();
            // Reached only for NONE, the null service kind.
            default:
                return new DefaultStrings();
        }
    }

    /** The role whose wording a service kind's booking texts use. */
    private enum Role {
        NONE, RIDE, COURIER, TECHNICIAN, EXPERT;

        /**
         * Groups service kinds: named courier, trade and professional kinds get their roles, and
         * every other kind, including any not listed, counts as RIDE.
         */
        static Role of(VehicleType serviceKind) {
            if (serviceKind == null) {
                return NONE;
            }
            switch (serviceKind) {
                case COURIER:
                case DELIVERY_TRUCK:
                    return COURIER;
                case HANDYMAN:
                case PLUMBER:
                case ELECTRICIAN:
                case LOCKSMITH:
                    return TECHNICIAN;
                case DOCTOR:
                case NURSE:
                case MAID:
                case BABYSITTER:
                case LAWYER:
                case INSURANCE_INSPECTOR:
                case CLAIMS_ADJUSTER:
                    return EXPERT;
                default:
                    return RIDE;
            }
        }
    }
}
