/*
 * Inherits the Traditional Chinese booking text and replaces only completed with an arrival
 * message.
 */
package unnamed;

class ArrivedStringsZhHant extends BookingStringsZhHant {
    @Override
    public String completed() {
        return "您已到達";
    }
}
