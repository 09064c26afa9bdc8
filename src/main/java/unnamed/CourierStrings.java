package unnamed;

/**
 * Courier wording replaces only the role name and trip status texts. Every other string, including
 * pickupLocation and pickUp, comes from DefaultStrings.
 */
class CourierStrings extends DefaultStrings {
    @Override public String driver() {
        return "Kurye";
    }

    @Override public String driverArrived() {
        return "Alınış için varıldı";
    }

    @Override public String cancelledByDriver() {
        return "Kurye tarafından iptal edildi";
    }

    @Override public String completed() {
        return "Mal teslim edildi";
    }

    @Override public String driverOnTheWay() {
        return "Yoldan alınış";
    }

    @Override public String onTheWay() {
        return "Yolda indirmek";
    }

    @Override public String requestingDriver() {
        return "Kurye istemek";
    }
}
