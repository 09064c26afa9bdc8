/*
 * Replaces some DefaultStrings texts with fixed Turkish literals; every text not overridden here
 * comes from DefaultStrings unchanged.
 */
package unnamed;

/**
 * Overrides the role name and statuses. It also sets pickupLocation and pickUp to the same
 * booking-address text, so those two must be edited together.
 */
class ProStrings extends DefaultStrings {
    @Override public String pickupLocation() {
        return "Rezervasyon adresi";
    }

    /**
     * driver and the three driver statuses repeat the same role word, so changing it means
     * changing each of these methods.
     */
    @Override public String driver() {
        return "Bilirkişi";
    }

    @Override public String driverArrived() {
        return "Bilirkişi vardı";
    }

    @Override public String cancelledByDriver() {
        return "Bilirkişi iptal edildi";
    }

    @Override public String driverOnTheWay() {
        return "Bilirkişi yolda";
    }

    @Override public String onTheWay() {
        return "devam ediyor";
    }

    @Override public String requestingDriver() {
        return "Bilirkişi istemek";
    }

    @Override public String pickUp() {
        return "Rezervasyon adresi";
    }
}
