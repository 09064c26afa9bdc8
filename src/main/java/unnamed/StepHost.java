/*
 * Gives booking pages the host's controller, which exposes a resource provider, and an address
 * geocoder; the type parameters appear in no method here.
 */
package unnamed;

/**
 * What a booking page gets from its host: the controller with the summaries' texts and formatters,
 * and the geocoder of addresses.
 *
 * @param <TActor>     the actor as the page sees it
 * @param <TNavigator> the navigator as the page sees it
 */
public interface StepHost<TActor, TNavigator> {

    Controller getController();

    Geocoder<AddressInfo> getGeocoder();

    /**
     * The host's controller, as far as the pages read it.
     */
    interface Controller {

        ResourceProvider getResources();
    }
}
