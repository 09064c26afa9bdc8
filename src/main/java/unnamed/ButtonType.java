/*
 * Has ten constants; reordering them changes each one's ordinal.
 */
package unnamed;

/**
 * The buttons the sign-in status screen can offer.
 */
public enum ButtonType {
    TRY_AGAIN,
    RECONNECT_NOW,
    DOWNLOAD,
    SKIP,
    EXIT,
    SWITCH_ACCOUNT,
    OK,
    REGISTER,
    LOGIN,
    APP_UPDATE
}
