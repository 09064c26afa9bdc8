package unnamed;

/** What DynamiteModule does when the chosen module version can not be loaded. */
public interface FallbackLoader {
}
