package unnamed;

public class RideStatusText {
    /**
     * rideStatus must not be null, since switching on a null enum throws NullPointerException.
     * Statuses not listed fall back to the enum constant's name.
     */
    public static String getStatusText(RideStatus rideStatus, BookingStrings bookingStrings)
    {
        String s;
        switch(rideStatus) {
            case ASSIGNED:      s = bookingStrings.getAssigned();       break;
            case ARRIVED:       s = bookingStrings.getArrived();        break;
            case STARTED:       s = bookingStrings.getStarted();        break;
            case TRANSFERRING:  s = bookingStrings.getTransferring();   break;
            case FINISHED_PAID:
            // The review summary shows the same text as a paid, finished ride.
            case REVIEW_SUMMARY:
                                s = bookingStrings.getFinished();       break;
            case FINISHED_UNPAID:
                                s = bookingStrings.getFinishedUnpaid(); break;
            case PAYMENT:       s = bookingStrings.getPayment();        break;
            case CANCELLED_DECIDED_NOT_TO_GO:
            case CANCELLED_NO_TAXI:
            case CANCELLED_DRIVER_OFFLINE:
            case CANCELLED_SEARCH_EXCEEDED:
                                s = bookingStrings.getCancelledStatus();break;
            case CANCELLED_NO_PASSENGER:
            case CANCELLED_BY_DRIVER:
                                s = bookingStrings.getCancelledByDriver(); break;
            case CANCELLED_BY_DISPATCHER:
                                s = bookingStrings.getCancelledByDispatcher(); break;
            default:            s = rideStatus.toString();              break;
        }
        return s;
    }
}
