/*
 * Swaps courier wording into seven Simplified Chinese booking strings: role name, arrival,
 * cancellation, both travel statuses, request status, and completed, which reports delivery. All
 * other strings, pickup labels included, are inherited from BookingStringsZhHans.
 */
package unnamed;

class CourierStringsZhHans extends BookingStringsZhHans {

    @Override
    public String driver() {
        return "快递员";
    }

    @Override
    public String driverArrived() {
        return "已到达上车位置";
    }

    @Override
    public String cancelledByDriver() {
        return "已被快递员取消";
    }

    @Override
    public String completed() {
        return "商品已交付";
    }

    @Override
    public String driverOnTheWay() {
        return "前往载客的路上";
    }

    @Override
    public String onTheWay() {
        return "前往下车位置的路上";
    }

    @Override
    public String requestingDriver() {
        return "正在请求快递员";
    }
}
