/*
 * Overrides the same eight methods as ProStringsZhHans, with technician as the role noun. onTheWay
 * reports work in progress, and completed and every other string come unchanged from
 * BookingStringsZhHans.
 */
package unnamed;

/**
 * Simplified Chinese technician wording that mirrors TechnicianStringsZhHant. pickupLocation and
 * pickUp share one label.
 */
class TechnicianStringsZhHans extends BookingStringsZhHans {
    @Override
    public String pickupLocation() { return "预订地址"; }

    @Override
    public String driver() {
        return "技术人员";
    }

    @Override
    public String driverArrived() {
        return "技术人员已到达";
    }

    @Override
    public String cancelledByDriver() {
        return "已被技术人员取消";
    }

    @Override
    public String driverOnTheWay() {
        return "技术人员正在前往";
    }

    @Override
    public String onTheWay() {
        return "工作进行中";
    }

    @Override
    public String requestingDriver() {
        return "正在请求技术人员";
    }

    @Override
    public String pickUp() {
        return "预订地址";
    }
}
