/*
 * A value type for a currency: two instances are equal exactly when their codes are equal, and the
 * hash comes from the code as well.
 */
package unnamed;

/**
 * A currency by its ISO 4217 code, for example "USD".
 */
public class Currency {

    private final String code;

    /**
     * For the message codec, which sets the fields.
     */
    private Currency() {
        code = null;
    }

    public Currency(String code) {
        this.code = code;
    }

    public String getCode() {
        return code;
    }

    @Override
    public boolean equals(Object o) {
        // code must not be null here or in hashCode, or a NullPointerException follows; an
        // instance from the private constructor is only usable once the codec has set the code.
        return o instanceof Currency && code.equals(((Currency) o).code);
    }

    @Override
    public int hashCode() {
        return code.hashCode();
    }
}
