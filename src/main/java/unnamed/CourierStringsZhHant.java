/*
 * Overrides the same seven methods as CourierStringsZhHans with Traditional Chinese text over
 * BookingStringsZhHant. driverOnTheWay and onTheWay name the pickup and drop-off legs, and every
 * other string is inherited.
 */
package unnamed;

class CourierStringsZhHant extends BookingStringsZhHant {

    @Override
    public String driver() {
        return "快遞員";
    }

    @Override
    public String driverArrived() {
        return "已到達上車位置";
    }

    @Override
    public String cancelledByDriver() {
        return "已被快遞員取消";
    }

    @Override
    public String completed() {
        return "商品已交付";
    }

    @Override
    public String driverOnTheWay() {
        return "前往載客的路上";
    }

    @Override
    public String onTheWay() {
        return "前往下車位置的路上";
    }

    @Override
    public String requestingDriver() {
        return "正在請求快遞員";
    }
}
