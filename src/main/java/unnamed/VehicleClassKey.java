/*
 * Orders vehicle classes first by vehicle type and then by service filter. equals and hashCode use
 * the same two fields, so the key works in both sorted and hashed collections.
 */
package unnamed;

@Deprecated
public class VehicleClassKey implements Comparable {

    @Override
    public int compareTo(Object object) {
        // Comparing with anything other than a VehicleClassKey throws ClassCastException.
        VehicleClassKey another = (VehicleClassKey) object;
        return compareKeys(another);
    }

    public final VehicleType vehicleType;
    public final ServiceFilter serviceFilter;

    public VehicleClassKey(VehicleType vehicle, ServiceFilter service) {
        this.vehicleType = vehicle;
        this.serviceFilter = service;
    }

    public int compareKeys(VehicleClassKey another) {
        // Both fields must be non-null, because this method and hashCode call methods on them.
        int value = vehicleType.compareTo(another.vehicleType);
        if (value == 0) {
            value = serviceFilter.compareTo(another.serviceFilter);
        }
        return value;
    }

    @Override
    public boolean equals(Object object) {
        boolean equals = object == this;
        if (!equals) {
            if (object instanceof VehicleClassKey) {
                VehicleClassKey another = (VehicleClassKey) object;
                // Fields are compared by reference rather than with equals.
                equals = another.vehicleType == vehicleType
                        && another.serviceFilter == serviceFilter;
            }
        }
        return equals;
    }

    @Override
    public int hashCode() {
        final int PRIME_NUMBER = 31;
        // Combines the fields as 31 times the vehicle type's hash plus the service filter's hash.
        int hash = vehicleType.hashCode() * PRIME_NUMBER;
        return hash + serviceFilter.hashCode();
    }

    @Override
    public String toString() {
        return vehicleType + "(" + serviceFilter + ")";
    }
}
