package unnamed;

/**
 * Presents one section of a ride's card.
 *
 * @param <T> the view the sections are parts of
 */
public class SectionPresenter<T> extends DetailsPresenter {

    /**
     * @param index     the section's place on the card, from 0
     * @param navigator opens the pages of the ride; the sections open none of their own
     */
    public SectionPresenter(ViewAdapter<T> views, ValueMapper mapper, Order order, int index,
            Navigator<RouteController, RouteState> navigator) {
    }
}
