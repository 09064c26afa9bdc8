package unnamed;

/**
 * Presents one section of a ride's card: the part of the attached view that the mapper picks.
 *
 * @param <T> the view the sections are parts of
 */
public class SectionPresenter<T> extends DetailsPresenter {

    private final ViewAdapter<T> views;
    private final ValueMapper mapper;

    /**
     * @param index     the section's place on the card, from 0
     * @param navigator opens the pages of the ride; the sections open none of their own
     */
    public SectionPresenter(ViewAdapter<T> views, ValueMapper mapper, Order order, int index,
            Navigator<RouteController, RouteState> navigator) {
        this.views = views;
        this.mapper = mapper;
    }

    /**
     * The part of the attached view this section fills, or null while no view is attached.
     */
    public Object getBoundView() {
        T view = views.getView();
        return view == null ? null : mapper.apply(view);
    }
}
