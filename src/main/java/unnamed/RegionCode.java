/*
 * Wraps a region code string so that codes compare, hash and print by their value; two codes whose
 * values are both null are equal.
 */
package unnamed;

/**
 * The code of a region the service is organised in.
 */
public class RegionCode {

    public String value;

    @Override
    public boolean equals(Object o) {
        return o instanceof RegionCode && java.util.Objects.equals(value, ((RegionCode) o).value);
    }

    @Override
    public int hashCode() {
        return java.util.Objects.hashCode(value);
    }

    @Override
    public String toString() {
        return value;
    }
}
