/*
 * Maps a ride status to its display string from BookingStrings, with several statuses sharing one
 * string. Statuses not listed fall back to rideStatus.toString().
 */
package unnamed;

public class RideStatusText {
    public static String getStatusText(OrderStatus rideStatus, BookingStrings bookingStrings)
    {
        String s;
        // A null status throws NullPointerException at the switch.
        switch(rideStatus) {
            case ASSIGNED:      s = bookingStrings.driverOnTheWay();       break;
            case ARRIVED:       s = bookingStrings.driverArrived();        break;
            case STARTED:       s = bookingStrings.onTheWay();        break;
            // STARTED and TRANSFERRING share the on-the-way text, which differs from the
            // driver-on-the-way text shown while ASSIGNED.
            case TRANSFERRING:  s = bookingStrings.onTheWay();   break;
            case FINISHED_PAID:
            case REVIEW_SUMMARY:
                                s = bookingStrings.completed();       break;
            // FINISHED_UNPAID shows the same payment text as PAYMENT.
            case FINISHED_UNPAID:
                                s = bookingStrings.payment(); break;
            case PAYMENT:       s = bookingStrings.payment();        break;
            case CANCELLED_DECIDED_NOT_TO_GO:
            case CANCELLED_NO_TAXI:
            case CANCELLED_DRIVER_OFFLINE:
            case CANCELLED_SEARCH_EXCEEDED:
                                s = bookingStrings.cancelled();break;
            // A no-passenger cancellation is reported as a cancellation by the driver.
            case CANCELLED_NO_PASSENGER:
            case CANCELLED_BY_DRIVER:
                                s = bookingStrings.cancelledByDriver(); break;
            case CANCELLED_BY_DISPATCHER:
                                s = bookingStrings.cancelledByOperator(); break;
            default:            s = rideStatus.toString();              break;
        }
        return s;
    }
}
