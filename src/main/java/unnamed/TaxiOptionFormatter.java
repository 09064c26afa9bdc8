/*
 * Turns TaxiOption values into localized text through getString. The inherited joinItems then
 * joins them, so CHILD_SEAT and PETS_ALLOWED give their two strings separated by a comma and a
 * space.
 */
package unnamed;

import android.content.res.Resources;

public class TaxiOptionFormatter extends ItemListFormatter<TaxiOption> {

    public TaxiOptionFormatter(Resources resources) {
        super(resources);
    }

    @Override
    public String formatItem(TaxiOption value) {
        // A null value throws NullPointerException at the switch, even though joinItems accepts a
        // null list.
        switch (value) {
            case BIKE_MOUNT:
                return getString(StringResourceIds.TaxiOption_BikeMount);
            case PETS_ALLOWED:
                return getString(StringResourceIds.TaxiOption_PetsAllowed);
            case DISABLED_PEOPLE:
                return getString(StringResourceIds.TaxiOption_DisabledPeople);
            case CHILD_SEAT:
                return getString(StringResourceIds.TaxiOption_ChildSeat);
            case EXTRA_LUGGAGE_SPACE:
                return getString(StringResourceIds.TaxiOption_ExtraLuggageSpace);
            case SMOKING_ALLOWED:
                return getString(StringResourceIds.TaxiOption_SmokingAllowed);
            case NON_SMOKING:
                return getString(StringResourceIds.TaxiOption_NonSmoking);
            case AIR_CONDITION:
                return getString(StringResourceIds.TaxiOption_AirCondition);
            case ACCEPT_CREDIT_CARDS:
                return getString(StringResourceIds.TaxiOption_AcceptCreditCards);
            default:
                // Options without a case fall back to their toString text instead of a resource
                // string.
                return value.toString();
        }
    }

}
