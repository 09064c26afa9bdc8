/*
 * Reuses the BookingMessages texts but overrides seven role and status labels so that they refer
 * to a delivery service instead of a driver. Every other call falls through to the parent
 * unchanged.
 */
package unnamed;

class DeliveryBookingMessages extends BookingMessages {

    @Override
    public String driver() { return "Dịch vụ chuyển phát"; }

    @Override
    public String driverArrived() { return "Đã đến điểm đón khách"; }

    @Override
    public String cancelledByDriver() { return "Đã bị hủy bởi dịch vụ chuyển phát"; }

    @Override
    public String completed() { return "Hàng đã được giao"; }

    @Override
    public String driverOnTheWay() { return "Đang trên đường đón khách"; }

    @Override
    public String onTheWay() { return "Đang trên đường trả khách"; }

    @Override
    public String requestingDriver() { return "Yêu cầu dịch vụ chuyển phát"; }
}
