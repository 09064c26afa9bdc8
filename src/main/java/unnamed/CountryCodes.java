/*
 * Supplies a set of two-letter country codes for membership checks.
 */
package unnamed;

import java.util.HashSet;
import java.util.Set;

/**
 * Set of two-letter country codes
 *
 */
public class CountryCodes {

    /**
     * Builds and returns a new mutable HashSet on every call, so callers may change their copy
     * without affecting others, and each call pays the full construction cost.
     */
    static Set<String> getCountryCodes() {
        // The initial capacity 318 is rounded up by HashMap to 512 buckets with a resize threshold
        // of 384. That is above the 239 codes added below, so the set never rehashes while it is
        // filled.
        Set<String> countriesSet = new HashSet<String>(318);
        // Every entry is exactly two uppercase letters. Lookups use String.equals, so they are
        // case-sensitive, and "us" is not found even though "US" is.
        countriesSet.add("AC");
        countriesSet.add("AD");
        countriesSet.add("AE");
        countriesSet.add("AF");
        countriesSet.add("AG");
        countriesSet.add("AI");
        countriesSet.add("AL");
        countriesSet.add("AM");
        countriesSet.add("AO");
        countriesSet.add("AR");
        countriesSet.add("AS");
        countriesSet.add("AT");
        countriesSet.add("AU");
        countriesSet.add("AW");
        countriesSet.add("AX");
        countriesSet.add("AZ");
        countriesSet.add("BA");
        countriesSet.add("BB");
        countriesSet.add("BD");
        countriesSet.add("BE");
        countriesSet.add("BF");
        countriesSet.add("BG");
        countriesSet.add("BH");
        countriesSet.add("BI");
        countriesSet.add("BJ");
        countriesSet.add("BL");
        countriesSet.add("BM");
        countriesSet.add("BN");
        countriesSet.add("BO");
        countriesSet.add("BQ");
        countriesSet.add("BR");
        countriesSet.add("BS");
        countriesSet.add("BT");
        countriesSet.add("BW");
        countriesSet.add("BY");
        countriesSet.add("BZ");
        countriesSet.add("CA");
        countriesSet.add("CC");
        countriesSet.add("CD");
        countriesSet.add("CF");
        countriesSet.add("CG");
        countriesSet.add("CH");
        countriesSet.add("CI");
        countriesSet.add("CK");
        countriesSet.add("CL");
        countriesSet.add("CM");
        countriesSet.add("CN");
        countriesSet.add("CO");
        countriesSet.add("CR");
        countriesSet.add("CU");
        countriesSet.add("CV");
        countriesSet.add("CW");
        countriesSet.add("CX");
        countriesSet.add("CY");
        countriesSet.add("CZ");
        countriesSet.add("DE");
        countriesSet.add("DJ");
        countriesSet.add("DK");
        countriesSet.add("DM");
        countriesSet.add("DO");
        countriesSet.add("DZ");
        countriesSet.add("EC");
        countriesSet.add("EE");
        countriesSet.add("EG");
        countriesSet.add("EH");
        countriesSet.add("ER");
        countriesSet.add("ES");
        countriesSet.add("ET");
        countriesSet.add("FI");
        countriesSet.add("FJ");
        countriesSet.add("FK");
        countriesSet.add("FM");
        countriesSet.add("FO");
        countriesSet.add("FR");
        countriesSet.add("GA");
        countriesSet.add("GB");
        countriesSet.add("GD");
        countriesSet.add("GE");
        countriesSet.add("GF");
        countriesSet.add("GG");
        countriesSet.add("GH");
        countriesSet.add("GI");
        countriesSet.add("GL");
        countriesSet.add("GM");
        countriesSet.add("GN");
        countriesSet.add("GP");
        countriesSet.add("GR");
        countriesSet.add("GT");
        countriesSet.add("GU");
        countriesSet.add("GW");
        countriesSet.add("GY");
        countriesSet.add("HK");
        countriesSet.add("HN");
        countriesSet.add("HR");
        countriesSet.add("HT");
        countriesSet.add("HU");
        countriesSet.add("ID");
        countriesSet.add("IE");
        countriesSet.add("IL");
        countriesSet.add("IM");
        countriesSet.add("IN");
        countriesSet.add("IQ");
        countriesSet.add("IR");
        countriesSet.add("IS");
        countriesSet.add("IT");
        countriesSet.add("JE");
        countriesSet.add("JM");
        countriesSet.add("JO");
        countriesSet.add("JP");
        countriesSet.add("KE");
        countriesSet.add("KG");
        countriesSet.add("KH");
        countriesSet.add("KI");
        countriesSet.add("KM");
        countriesSet.add("KN");
        countriesSet.add("KP");
        countriesSet.add("KR");
        countriesSet.add("KW");
        countriesSet.add("KY");
        countriesSet.add("KZ");
        countriesSet.add("LA");
        countriesSet.add("LB");
        countriesSet.add("LC");
        countriesSet.add("LI");
        countriesSet.add("LK");
        countriesSet.add("LR");
        countriesSet.add("LS");
        countriesSet.add("LT");
        countriesSet.add("LU");
        countriesSet.add("LV");
        countriesSet.add("LY");
        countriesSet.add("MA");
        countriesSet.add("MC");
        countriesSet.add("MD");
        countriesSet.add("ME");
        countriesSet.add("MF");
        countriesSet.add("MG");
        countriesSet.add("MH");
        countriesSet.add("MK");
        countriesSet.add("ML");
        countriesSet.add("MM");
        countriesSet.add("MN");
        countriesSet.add("MO");
        countriesSet.add("MP");
        countriesSet.add("MQ");
        countriesSet.add("MR");
        countriesSet.add("MS");
        countriesSet.add("MT");
        countriesSet.add("MU");
        countriesSet.add("MV");
        countriesSet.add("MW");
        countriesSet.add("MX");
        countriesSet.add("MY");
        countriesSet.add("MZ");
        countriesSet.add("NA");
        countriesSet.add("NC");
        countriesSet.add("NE");
        countriesSet.add("NF");
        countriesSet.add("NG");
        countriesSet.add("NI");
        countriesSet.add("NL");
        countriesSet.add("NO");
        countriesSet.add("NP");
        countriesSet.add("NR");
        countriesSet.add("NU");
        countriesSet.add("NZ");
        countriesSet.add("OM");
        countriesSet.add("PA");
        countriesSet.add("PE");
        countriesSet.add("PF");
        countriesSet.add("PG");
        countriesSet.add("PH");
        countriesSet.add("PK");
        countriesSet.add("PL");
        countriesSet.add("PM");
        // PS is added before PR; a HashSet keeps no insertion order, so the order of the add calls
        // has no effect on the result.
        countriesSet.add("PS");
        countriesSet.add("PR");
        countriesSet.add("PT");
        countriesSet.add("PW");
        countriesSet.add("PY");
        countriesSet.add("QA");
        countriesSet.add("RE");
        countriesSet.add("RO");
        countriesSet.add("RS");
        countriesSet.add("RU");
        countriesSet.add("RW");
        countriesSet.add("SA");
        countriesSet.add("SB");
        countriesSet.add("SC");
        countriesSet.add("SD");
        countriesSet.add("SE");
        countriesSet.add("SG");
        countriesSet.add("SH");
        countriesSet.add("SI");
        countriesSet.add("SJ");
        countriesSet.add("SK");
        countriesSet.add("SL");
        countriesSet.add("SM");
        countriesSet.add("SN");
        countriesSet.add("SO");
        countriesSet.add("SR");
        countriesSet.add("ST");
        countriesSet.add("SV");
        countriesSet.add("SX");
        countriesSet.add("SY");
        countriesSet.add("SZ");
        countriesSet.add("TC");
        countriesSet.add("TD");
        countriesSet.add("TG");
        countriesSet.add("TH");
        countriesSet.add("TJ");
        countriesSet.add("TL");
        countriesSet.add("TM");
        countriesSet.add("TN");
        countriesSet.add("TO");
        countriesSet.add("TR");
        countriesSet.add("TT");
        countriesSet.add("TV");
        countriesSet.add("TW");
        countriesSet.add("TZ");
        countriesSet.add("UA");
        countriesSet.add("UG");
        countriesSet.add("US");
        countriesSet.add("UY");
        countriesSet.add("UZ");
        countriesSet.add("VA");
        countriesSet.add("VC");
        countriesSet.add("VE");
        countriesSet.add("VG");
        countriesSet.add("VI");
        countriesSet.add("VN");
        countriesSet.add("VU");
        countriesSet.add("WF");
        countriesSet.add("WS");
        countriesSet.add("YE");
        countriesSet.add("YT");
        countriesSet.add("ZA");
        countriesSet.add("ZM");
        // Adding a duplicate would be a silent no-op, so the set's size equals the number of
        // distinct codes listed.
        countriesSet.add("ZW");
        // The returned set is a plain HashSet, and its iteration order is not alphabetical.
        return countriesSet;

    }

}
