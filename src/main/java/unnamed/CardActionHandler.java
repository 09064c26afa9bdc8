package unnamed;

/**
 * Takes the controls of a referral card; a card bound without one only shows.
 */
public interface CardActionHandler {
}
