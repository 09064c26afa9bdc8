package unnamed;

/**
 * Adds no members to ViewPresenter.
 */
public interface TariffListView extends ViewPresenter {
}
