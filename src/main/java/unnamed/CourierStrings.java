package unnamed;

/**
 * Courier wording replaces only the role name and trip status texts. Every other string, including
 * startPoint and startLabel, comes from DefaultStrings.
 */
class CourierStrings extends DefaultStrings {
    @Override public String driver() {
        return "Kurye";
    }

    @Override public String vehicleArrived() {
        return "Alınış için varıldı";
    }

    @Override public String cancelledByDriver() {
        return "Kurye tarafından iptal edildi";
    }

    @Override public String finished() {
        return "Mal teslim edildi";
    }

    @Override public String vehicleComing() {
        return "Yoldan alınış";
    }

    @Override public String onTheWay() {
        return "Yolda indirmek";
    }

    @Override public String callingVehicle() {
        return "Kurye istemek";
    }
}
