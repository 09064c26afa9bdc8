/*
 * Overrides eight Traditional Chinese strings from BookingStringsZhHant with specialist wording,
 * and completed is not among them. onTheWay reports work in progress instead of a journey, and the
 * overrides match TechnicianStringsZhHant apart from the role noun.
 */
package unnamed;

/**
 * Specialist wording. pickupLocation and pickUp both return the booking-address label. All
 * other strings are inherited.
 */
class ProStringsZhHant extends BookingStringsZhHant {
    @Override
    public String pickupLocation() {
        return "預訂地址";
    }

    @Override
    public String driver() {
        return "專家";
    }

    @Override
    public String driverArrived() {
        return "專家已到達";
    }

    @Override
    public String cancelledByDriver() {
        return "已被專家取消";
    }

    @Override
    public String driverOnTheWay() {
        return "專家正在前往";
    }

    @Override
    public String onTheWay() {
        return "工作進行中";
    }

    @Override
    public String requestingDriver() {
        return "正在請求專家";
    }

    @Override
    public String pickUp() {
        return "預訂地址";
    }

}
