/*
 * Inherits all Simplified Chinese booking text and replaces only completed with an arrival
 * message.
 */
package unnamed;

class ArrivedStringsZhHans extends BookingStringsZhHans {
    @Override
    public String completed() {
        return "您已到达";
    }
}
