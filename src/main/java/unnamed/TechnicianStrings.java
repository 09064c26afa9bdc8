package unnamed;

/**
 * Replaces the role name and status texts with technician wording. It sets pickupLocation and
 * pickUp to the same booking-address text, so the two should change together.
 */
class TechnicianStrings extends DefaultStrings {
    @Override public String pickupLocation() {
        return "Rezervasyon adresi";
    }

    @Override public String driver() {
        return "Teknisyen";
    }

    @Override public String driverArrived() {
        return "Teknisyen vardı";
    }

    @Override public String cancelledByDriver() {
        return "Teknisyen tarafından iptal edildi";
    }

    @Override public String driverOnTheWay() {
        return "Teknisyen yolda";
    }

    @Override public String onTheWay() {
        return "İş devam ediyor";
    }

    @Override public String requestingDriver() {
        return "Teknisyen istemek";
    }

    @Override public String pickUp() {
        return "Rezervasyon adresi";
    }
}
