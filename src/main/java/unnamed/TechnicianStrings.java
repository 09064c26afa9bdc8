package unnamed;

/**
 * Replaces the role name and status texts with technician wording. It sets startPoint and
 * startLabel to the same booking-address text, so the two should change together.
 */
class TechnicianStrings extends DefaultStrings {
    @Override public String startPoint() {
        return "Rezervasyon adresi";
    }

    @Override public String driver() {
        return "Teknisyen";
    }

    @Override public String vehicleArrived() {
        return "Teknisyen vardı";
    }

    @Override public String cancelledByDriver() {
        return "Teknisyen tarafından iptal edildi";
    }

    @Override public String vehicleComing() {
        return "Teknisyen yolda";
    }

    @Override public String onTheWay() {
        return "İş devam ediyor";
    }

    @Override public String callingVehicle() {
        return "Teknisyen istemek";
    }

    @Override public String startLabel() {
        return "Rezervasyon adresi";
    }
}
