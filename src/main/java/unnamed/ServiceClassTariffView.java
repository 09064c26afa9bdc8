/*
 * Row view for one vehicle class, filled by initVehicleClassView. The controller passes null for
 * the fare summary and booking mode when it has no text for them.
 */
package unnamed;

import java.util.List;

public interface ServiceClassTariffView {

    void setVehicleType(VehicleType type);
    void setMinSeats(int min);
    void setPriceRange(String min, String max);
    void setFareSummary(String fareSummary);
    void setPaymentTypes(List<PaymentType> paymentTypes);
    void setCardInfo(boolean applied, String discount, String code);
    void setBookingMode(String bookingMode);
}
