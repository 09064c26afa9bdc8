/*
 * Puts specialist wording into the driver-facing Simplified Chinese strings and inherits the rest,
 * completed included. onTheWay reports work in progress rather than travel. The eight overrides
 * match TechnicianStringsZhHans except for the role noun.
 */
package unnamed;

/**
 * Simplified Chinese specialist wording that mirrors ProStringsZhHant. pickupLocation and
 * pickUp both return the booking-address label.
 */
class ProStringsZhHans extends BookingStringsZhHans {
    @Override
    public String pickupLocation() {
        return "预订地址";
    }

    @Override
    public String driver() {
        return "专家";
    }

    @Override
    public String driverArrived() {
        return "专家已到达";
    }

    @Override
    public String cancelledByDriver() {
        return "已被专家取消";
    }

    @Override
    public String driverOnTheWay() {
        return "专家正在前往";
    }

    @Override
    public String onTheWay() {
        return "工作进行中";
    }

    @Override
    public String requestingDriver() {
        return "正在请求专家";
    }

    @Override
    public String pickUp() {
        return "预订地址";
    }
}
