/*
 * Takes a region but keeps nothing of it, so every instance behaves alike.
 */
package unnamed;

/**
 * How the pickup works in a region; every region works the same here.
 */
public class RegionConfig {

    public RegionConfig(RegionCode region) {
    }
}
