package unnamed;

/**
 * The signed-in user's own data, as the sign-in keeps it.
 */
public interface UserInfo {
}
