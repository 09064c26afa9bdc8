package unnamed;

/** Gives up: a module that can not be loaded stays unloaded. */
public class DefaultFallbackLoader implements FallbackLoader {
}
