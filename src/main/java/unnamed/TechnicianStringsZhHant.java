/*
 * Overrides the same eight methods as ProStringsZhHant, with technician as the role noun. onTheWay
 * reports work in progress, and completed and all remaining strings come from
 * BookingStringsZhHant.
 */
package unnamed;

/**
 * Technician wording. pickupLocation and pickUp both return the booking-address label. All
 * other strings are inherited.
 */
class TechnicianStringsZhHant extends BookingStringsZhHant {
    @Override
    public String pickupLocation() { return "預訂地址"; }
    @Override
    public String driver() {
        return "技術人員";
    }

    @Override
    public String driverArrived() {
        return "技術人員已到達";
    }

    @Override
    public String cancelledByDriver() {
        return "已被技術人員取消";
    }

    @Override
    public String driverOnTheWay() {
        return "技術人員正在前往";
    }

    @Override
    public String onTheWay() {
        return "工作進行中";
    }

    @Override
    public String requestingDriver() {
        return "正在請求技術人員";
    }

    @Override
    public String pickUp() {
        return "預訂地址";
    }
}
