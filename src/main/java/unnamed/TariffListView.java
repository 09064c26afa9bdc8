package unnamed;

/**
 * Adds no members to PresenterView.
 */
public interface TariffListView extends PresenterView {
}
