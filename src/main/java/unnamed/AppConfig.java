/*
 * Immutable holder: the public flag is final and set only by the constructor.
 */
package unnamed;

/**
 * How the app is set up for the passenger: whether it shows the prices of the service classes.
 */
public class AppConfig {

    public final boolean showPrices;

    public AppConfig(boolean showPrices) {
        this.showPrices = showPrices;
    }
}
