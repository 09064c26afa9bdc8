/*
 * User actions on the pickup screen, passed to whatever implements this interface.
 */
package unnamed;

/**
 * What the user does on the pickup screen.
 */
public interface PickupActions {

    void onPickupAddressClicked();

    void onSetPickupClicked();

    void onOnlyThirdPartyClicked();

    void onBackClicked();
}
