/*
 * Builds once per process the list of supported regions from CountryCodes, keeping only those
 * libphonenumber gives a dial code, naming them in the default locale and sorting them by that
 * name. Lookups go through a map keyed by the upper-case two-letter code. The default region comes
 * from the SIM, the network and the locale, tried in turn. Parsing and formatting use
 * PhoneNumberUtil, and formatPhone builds the number by hand when the library cannot parse it.
 */
package unnamed;

import android.content.Context;
import android.telephony.TelephonyManager;

import com.google.i18n.phonenumbers.NumberParseException;
import com.google.i18n.phonenumbers.PhoneNumberUtil;
import com.google.i18n.phonenumbers.Phonenumber;

import java.text.Collator;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * The regions the app supports (CountryCodes), with their dial codes, and phone numbers parsed
 * into a region and a number and formatted back in the international form, "+447700900123".
 */
public class CountryCodeManager {

    private static final String FALLBACK_REGION = "US";
    /**
     * Made lazily by getInstance with the locale current at that moment; a later change of the
     * device's language does not rebuild the names or their order.
     */
    private static CountryCodeManager instance;

    private final PhoneNumberUtil phoneUtil = PhoneNumberUtil.getInstance();
    private final List<CountryCode> countryCodes = new ArrayList<>();
    private final Map<String, CountryCode> byCode = new HashMap<>();

    CountryCodeManager(Locale locale) {
        for (String code : CountryCodes.getCountryCodes()) {
            int dialCode = phoneUtil.getCountryCodeForRegion(code);
            // getCountryCodeForRegion returns 0 for a code the library does not know, so such a
            // code is left out of both the list and the map.
            if (dialCode != 0) {
                // Every region gets the same placeholder flag drawable.
                CountryCode country = new CountryCode(code, "+" + dialCode,
                        new Locale("", code).getDisplayCountry(locale), IconResources.ic_flag_placeholder);
                countryCodes.add(country);
                byCode.put(code, country);
            }
        }
        final Collator collator = Collator.getInstance(locale);
        // Collator compares by the locale's rules, so accented names sort next to their plain
        // letters rather than after all of them.
        Collections.sort(countryCodes, (a, b) -> collator.compare(a.getName(), b.getName()));
    }

    public static synchronized CountryCodeManager getInstance() {
        if (instance == null) {
            instance = new CountryCodeManager(Locale.getDefault());
        }
        return instance;
    }

    /**
     * The region of the SIM, else of the network, else of the device's language; a region the
     * app does not support gives the United States.
     */
    public static CountryCode getDefaultCountry(Context context) {
        CountryCodeManager manager = getInstance();
        TelephonyManager telephony = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        // TelephonyManager may be absent, which gives null candidates that are skipped; its ISO
        // codes come in lower case, hence the upper-casing below.
        String[] candidates = {
                telephony != null ? telephony.getSimCountryIso() : null,
                telephony != null ? telephony.getNetworkCountryIso() : null,
                context.getResources().getConfiguration().locale.getCountry() };
        for (String candidate : candidates) {
            // Upper-casing with Locale.US keeps the letters ASCII whatever the device's language.
            CountryCode country = candidate == null ? null : manager.findByCode(candidate.toUpperCase(Locale.US));
            if (country != null) {
                return country;
            }
        }
        // This is null too when "US" is not among the supported codes.
        return manager.findByCode(FALLBACK_REGION);
    }

    /**
     * @return the device's default region with no number
     */
    public static ParsedPhone getDefaultPhone(Context context) {
        // ParsedPhone gets a null region when getDefaultCountry finds none.
        return new ParsedPhone(getDefaultCountry(context), "");
    }

    /**
     * @return the supported regions, by name
     */
    public List<CountryCode> getCountryCodes() {
        // A read-only view: callers cannot change the manager's list.
        return Collections.unmodifiableList(countryCodes);
    }

    /**
     * @return the region of the two-letter code, or null when it is not supported
     */
    public CountryCode findByCode(String code) {
        // Codes must be upper case; "gb" finds nothing.
        return code == null ? null : byCode.get(code);
    }

    /**
     * Several regions can share a dial code (+1, +7, +44); this gives the main one.
     *
     * @return the region of the dial code ("+44" or "44"), or null when none has it
     */
    public CountryCode findByDialCode(String dialCode) {
        try {
            // Example: "+44" becomes 44. A null or non-numeric input throws and gives null; an
            // unsupported number is looked up as whatever region code the library returns for it.
            int code = Integer.parseInt(dialCode.replace("+", "").trim());
            return findByCode(phoneUtil.getRegionCodeForCountryCode(code));
        } catch (NumberFormatException | NullPointerException e) {
            return null;
        }
    }

    /**
     * @param phone a number in the international form
     * @return its region and national number, or null when it cannot be read or its region is
     * not supported
     */
    public ParsedPhone parsePhone(String phone) {
        try {
            // With no default region, parse accepts only numbers that start with a plus sign;
            // others throw and give null.
            Phonenumber.PhoneNumber number = phoneUtil.parse(phone, null);
            CountryCode country = findByCode(phoneUtil.getRegionCodeForNumber(number));
            if (country == null) {
                // A number the library cannot tie to one region, or whose region is not supported,
                // falls back to the main region of its dial code.
                country = findByDialCode(String.valueOf(number.getCountryCode()));
            }
            // Example: "+447700900123" gives the GB region, by its own region or by the +44
            // fallback, and the national number "7700900123".
            return country == null ? null : new ParsedPhone(country, phoneUtil.getNationalSignificantNumber(number));
        } catch (NumberParseException e) {
            return null;
        }
    }

    /**
     * Writes a number typed for the region in the international form. A number typed with its
     * own plus sign keeps its dial code.
     *
     * @return the number, or null when no digit was typed
     */
    public String formatPhone(CountryCode country, String phone) {
        // A null or digitless input is turned away before parsing, so an empty field never becomes
        // a bare dial code.
        if (phone == null || !phone.matches(".*\\d.*")) {
            return null;
        }
        try {
            // The region code applies only to numbers typed without a plus sign. Example: "07700
            // 900123" with GB gives "+447700900123".
            Phonenumber.PhoneNumber number = phoneUtil.parse(phone, country.getCode());
            return phoneUtil.format(number, PhoneNumberUtil.PhoneNumberFormat.E164);
        } catch (NumberParseException e) {
            // The digits are appended to the region's dial code as typed, any typed plus sign
            // being dropped with the other non-digits; for example, if "12-34" fails for a region
            // with "+44", the result is "+441234".
            return country.getDialCode() + phone.replaceAll("\\D", "");
        }
    }
}
