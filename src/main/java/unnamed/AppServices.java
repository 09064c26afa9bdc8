/*
 * One accessor, the account store, for screens to read directly.
 */
package unnamed;

/**
 * The app's services a screen may use without its processor.
 */
public interface AppServices {

    AccountStore getAccountStore();
}
