/*
 * Runs after the primary source's search in AddressSearchManager.search and decides which source's
 * answer the manager keeps. It writes that choice into activeSource, so later address lookups go
 * to the matching source.
 */
package unnamed;

import java.util.List;

final class FallbackSearchMapper implements MaybeMapper {
    private final AddressSearchManager owner;
    private final Float radius;

    private FallbackSearchMapper(AddressSearchManager owner, Float radius) {
        this.owner = owner;
        this.radius = radius;
    }

    public static MaybeMapper create(AddressSearchManager owner, Float radius) {
        return new FallbackSearchMapper(owner, radius);
    }

    // Switches to the fallback source when the primary search failed or found nothing.
    @Override
    public Maybe apply(Maybe primaryResults) {
        Maybe<List<SearchResult>> maybeResults = primaryResults;
        // Example: with a fallback present, an empty primary list or a failed search makes
        // activeSource the fallback, and a new search runs at lastLocation with the same radius.
        // Without a fallback, the primary answer passes through unchanged.
        if (owner.fallbackSource != null && (!maybeResults.isSuccess() || ((List) maybeResults.getResult()).isEmpty())) {
            owner.activeSource = owner.fallbackSource;
            maybeResults = owner.fallbackSource.searchAll(owner.lastLocation, radius);
        } else owner.activeSource = owner.primarySource;
        return maybeResults;
    }
}
