package unnamed;

/**
 * Presents a block of details on a tariff card.
 */
public class DetailsPresenter {
}
