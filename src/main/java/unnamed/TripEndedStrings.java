package unnamed;

/**
 * This class differs from DefaultStrings only in the text that finished() returns.
 */
class TripEndedStrings extends DefaultStrings {
    @Override public String finished() {
        return "Yolculuk bitti.";
    }
}
