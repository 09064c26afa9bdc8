package unnamed;

/**
 * Overrides the role name and statuses. It also sets startPoint and startLabel to the same
 * booking-address text, so those two must be edited together.
 */
class ChauffeurStrings extends DefaultStrings {
    @Override public String startPoint() {
        return "Rezervasyon adresi";
    }

    @Override public String driver() {
        return "Bilirkişi";
    }

    @Override public String vehicleArrived() {
        return "Bilirkişi vardı";
    }

    @Override public String cancelledByDriver() {
        return "Bilirkişi iptal edildi";
    }

    @Override public String vehicleComing() {
        return "Bilirkişi yolda";
    }

    @Override public String onTheWay() {
        return "devam ediyor";
    }

    @Override public String callingVehicle() {
        return "Bilirkişi istemek";
    }

    @Override public String startLabel() {
        return "Rezervasyon adresi";
    }
}
