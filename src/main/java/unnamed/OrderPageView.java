package unnamed;

/**
 * The screen of a page about one order; it shows the page's dialogs.
 */
public interface OrderPageView extends PageView, DialogHost {
}
