/*
 * Orders service classes by vehicle type, then by filter, and bases equals and hashCode on the
 * same two fields, so a class works as a map key and in sorted sets alike.
 */
package unnamed;

/**
 * A service class: a vehicle type with a service filter. Service classes sort by vehicle type,
 * then by filter; equal ones are the same class.
 */
public class RequestParams implements Comparable<RequestParams> {

    public VehicleType vehicleType;
    public ServiceFilter serviceFilter;

    RequestParams() {
    }

    public RequestParams(VehicleType vehicleType, ServiceFilter serviceFilter) {
        this.vehicleType = vehicleType;
        this.serviceFilter = serviceFilter;
    }

    @Override
    public int compareTo(RequestParams other) {
        // Only when the vehicle types compare equal does the order fall through to the filters.
        int byType = vehicleType.compareTo(other.vehicleType);
        return byType != 0 ? byType : serviceFilter.compareTo(other.serviceFilter);
    }

    @Override
    public boolean equals(Object o) {
        // Compares by identity; two classes with the same type and filter are equal, and compareTo
        // gives 0 for them.
        return o instanceof RequestParams && vehicleType == ((RequestParams) o).vehicleType
                && serviceFilter == ((RequestParams) o).serviceFilter;
    }

    @Override
    public int hashCode() {
        return java.util.Objects.hash(vehicleType, serviceFilter);
    }

    @Override
    public String toString() {
        // e.g. prints the type, a slash and the filter, each by its own toString.
        return vehicleType + "/" + serviceFilter;
    }
}
