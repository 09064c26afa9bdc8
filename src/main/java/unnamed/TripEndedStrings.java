package unnamed;

/**
 * This class differs from DefaultStrings only in the text that completed() returns.
 */
class TripEndedStrings extends DefaultStrings {
    @Override public String completed() {
        return "Yolculuk bitti.";
    }
}
