/*
 * The view side of the location prompt: it shows the failing settings, reports whether location is
 * required, and offers the two actions the dialog leads to.
 */
package unnamed;

import java.util.List;

/**
 * The dialog that asks the user to turn location services on.
 */
public interface LocationServicesView {

    /**
     * Shows the dialog for the settings that fail, the most important first.
     */
    void showLocationDialog(List<LocationSetting> serviceStates);

    /**
     * Whether the screen cannot work without the own position.
     */
    boolean isLocationRequired();

    /**
     * Sends the user to the system location settings.
     */
    void openLocationSettings();

    /**
     * Turns location on from within the dialog's flow.
     */
    void enableLocation();
}
