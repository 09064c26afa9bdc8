/*
 * Keeps tokens in a KeyValueStore under "account." followed by the account type, so saveToken,
 * getToken and removeToken share one entry per type.
 */
package unnamed;

/**
 * The credentials the app keeps between starts, one token per kind of account: the server's
 * session ("session") and outside accounts such as Google ("com.google").
 */
public class AccountStore {

    public static final String SESSION = "session";

    private static final String PREFIX = "account.";

    private final KeyValueStore store;

    public AccountStore(KeyValueStore store) {
        this.store = store;
    }

    public void saveToken(String accountType, String token) {
        // For example, saveToken(SESSION, t) stores t under "account.session".
        store.put(PREFIX + accountType, token);
    }

    /**
     * @return the kept token, or null when there is none
     */
    public String getToken(String accountType) {
        return store.get(PREFIX + accountType);
    }

    public void removeToken(String accountType) {
        store.remove(PREFIX + accountType);
    }
}
