/*
 * Holds the passenger's account type, fixed when the object is built.
 */
package unnamed;

/**
 * What the app knows of the passenger's account.
 */
public class AccountInfo {

    public final AccountType type;

    public AccountInfo(AccountType type) {
        this.type = type;
    }
}
