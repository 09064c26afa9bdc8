/*
 * A mutable holder of the invite link and its text; both fields are null until they are set.
 */
package unnamed;

/**
 * How the passenger invites friends to the app: the link to the app and the text sent with it,
 * as the server sets them.
 */
public class ShareConfig {

    public String shareUrl;
    public String shareText;
}
