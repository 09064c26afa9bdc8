/*
 * Turns each place, region and driver question into a Message sent over the connection, then maps
 * the reply into the type the caller's interface asks for. Every call goes through request(),
 * which completes the result on the main looper and ties cancelling the returned Maybe to
 * cancelling the sent one. The message classes are registered with MessageCodec once, when the
 * class loads. The blocking geocode(String, String) is the only method that waits; all others
 * return at once.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;

/**
 * The server's services of places: typed and nearby place search, the address at a point, a
 * place's full address, the region and time zone at a point, the drivers near a point, and the
 * user's saved places. Answers arrive on the main thread.
 */
public class PlaceService implements PlaceSearch, Geocoder<AddressInfo>, AddressService {

    /** How far from a point its address is looked for, in meters. */
    private static final int ADDRESS_RADIUS = 300;

    static {
        // Runs in the static initializer, so registration is done before the first instance
        // exists.
        MessageCodec.register(PlaceQuery.class);
        MessageCodec.register(PlacesReply.class);
        MessageCodec.register(SavePlaceMessage.class);
        MessageCodec.register(ServiceAreaQuery.class);
        MessageCodec.register(ServiceAreaReply.class);
        MessageCodec.register(DriversQuery.class);
        MessageCodec.register(DriversReply.class);
    }

    /**
     * Asked for on every request, so each call uses whatever connection the provider gives at that
     * moment.
     */
    private final ValueProvider<CommActor> connection;
    /**
     * Bound to the main looper; every reply is posted through it.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());

    /**
     * @param connection gives the connection to the server when a request is sent
     */
    public PlaceService(ValueProvider<CommActor> connection) {
        this.connection = connection;
    }

    @Override
    public Maybe<List<PlaceSuggestion>> searchPlaces(String query, SearchFilter filter, String areaId) {
        // Without a filter, the search is sent with no point and radius 0, which PlaceQuery
        // documents as no limit.
        PlaceQuery request = new PlaceQuery(PlaceQuery.Kind.SEARCH, filter != null ? filter.near : null,
                filter != null ? filter.radius : 0);
        request.text = query;
        request.areaId = areaId;
        return this.<PlacesReply>request(request).map(reply -> {
            List<PlaceSuggestion> suggestions = new ArrayList<>();
            for (AddressInfo place : reply.places) {
                PlaceSuggestion suggestion = new PlaceSuggestion();
                suggestion.id = place.id;
                suggestion.title = place.name;
                suggestion.subtitle = place.address;
                // Every suggestion is marked complete; picking it fetches the full address by its
                // id through a DETAILS query.
                suggestion.complete = true;
                suggestions.add(suggestion);
            }
            return suggestions;
        });
    }

    @Override
    public Maybe<AddressInfo> getAddress(PlaceSuggestion suggestion) {
        return details(suggestion.id);
    }

    /**
     * The address at the point: the nearest known place, or null when none is near.
     */
    @Override
    public Maybe<AddressInfo> geocode(MapPoint point) {
        // Takes the first entry of the reply; an empty reply ends successfully with null, not with
        // a failure.
        return this.<PlacesReply>request(new PlaceQuery(PlaceQuery.Kind.AT_POINT, point, ADDRESS_RADIUS))
                .map(reply -> reply.places.isEmpty() ? null : reply.places.get(0));
    }

    /**
     * Blocks until the server answers, so it must not be called on the main thread.
     *
     * @return the id asked for and the place, or a null place when the server knows none
     */
    @Override
    public Pair<String, Place> geocode(String id, String locale) {
        Maybe<AddressInfo> details = details(id);
        // The listener releases the latch whatever the outcome, success or failure.
        CountDownLatch done = new CountDownLatch(1);
        details.addListener(result -> done.countDown());
        try {
            done.await();
        } catch (InterruptedException e) {
            // On interrupt, the lookup is cancelled and the thread's interrupt flag is restored
            // for the caller.
            details.cancel();
            Thread.currentThread().interrupt();
        }
        AddressInfo info = details.getResult();
        return Pair.of(id, info != null ? new Place(info) : null);
    }

    /**
     * Reports each place found to the callback, or the failure; the locale, session and country
     * are not needed by this server.
     */
    @Override
    public void queryPlaces(String query, Integer radius, Integer limit, String locale, String sessionToken,
            String country, PlacesCallback callback) {
        // Only query, radius and limit are used; a null radius becomes 0, no limit.
        PlaceQuery request = new PlaceQuery(PlaceQuery.Kind.SEARCH, null, radius != null ? radius : 0);
        request.text = query;
        this.<PlacesReply>request(request).addListener(result -> {
            if (!result.isSuccess()) {
                // On failure only onError runs, with the error's string form, which is "null" for
                // a null error.
                callback.onError(String.valueOf(result.getError()));
                return;
            }
            List<AddressInfo> places = result.getResult().places;
            // limit caps how many places are reported: 5 places with limit 3 call onResult three
            // times, and a null limit reports all; no call marks the end.
            for (int i = 0; i < places.size() && (limit == null || i < limit); i++) {
                callback.onResult(new Place(places.get(i)), null);
            }
        });
    }

    /**
     * The places within the radius of a point; with none there, the address of the point itself.
     */
    public AddressSearchSource nearbyPlaces() {
        // NEARBY keeps the caller's radius; addressesAt's AT_POINT always uses ADDRESS_RADIUS, as
        // searchAll shows.
        return new NearbySource(PlaceQuery.Kind.NEARBY, SourceType.PLACES);
    }

    public AddressSearchSource addressesAt() {
        return new NearbySource(PlaceQuery.Kind.AT_POINT, SourceType.ADDRESSES);
    }

    /**
     * The region at a point, and whether the service is offered there.
     */
    public Maybe<RegionInfoContainer> getRegionInfo(MapPoint point) {
        // The reply's info and resolved flag are wrapped as they come.
        return this.<ServiceAreaReply>request(new ServiceAreaQuery(point))
                .map(reply -> new RegionInfoContainer(reply.info, reply.resolved));
    }

    public Maybe<List<DriverPosition>> findDrivers(MapPoint point, int radius) {
        return this.<DriversReply>request(new DriversQuery(point, radius)).map(reply -> reply.drivers);
    }

    public Maybe<List<AddressInfo>> getSavedPlaces(String userId) {
        PlaceQuery request = new PlaceQuery(PlaceQuery.Kind.SAVED, null, 0);
        request.userId = userId;
        return this.<PlacesReply>request(request).map(reply -> reply.places);
    }

    /**
     * @return the user's saved places after the change
     */
    public Maybe<List<AddressInfo>> savePlace(String userId, AddressInfo place, boolean remove) {
        // Saving and removing share one message, with remove choosing which; the reply carries the
        // whole saved list, not only the changed place.
        return this.<PlacesReply>request(new SavePlaceMessage(userId, place, remove)).map(reply -> reply.places);
    }

    private Maybe<AddressInfo> details(String id) {
        PlaceQuery request = new PlaceQuery(PlaceQuery.Kind.DETAILS, null, 0);
        request.placeId = id;
        // No match gives null rather than a failure.
        return this.<PlacesReply>request(request).map(reply -> reply.places.isEmpty() ? null : reply.places.get(0));
    }

    /**
     * Sends the request and ends the result on the main thread; cancelling the result drops the
     * request if it is still queued.
     */
    private <T extends Message> Maybe<T> request(Message message) {
        final SettableMaybe<T> result = new SettableMaybe<>(true);
        final Maybe<T> sent = connection.get().sendRequest(message);
        // Whatever thread the reply arrives on, result is completed or failed on the main looper.
        sent.addListener(reply -> handler.post(() -> {
            if (reply.isSuccess()) {
                result.complete(reply.getResult());
            } else {
                result.fail(reply.getError());
            }
        }));
        // Only cancellation is passed on: cancelling the returned Maybe cancels the sent request
        // too.
        result.addListener(done -> {
            if (done.isCancelled()) {
                sent.cancel();
            }
        });
        return result;
    }

    /**
     * Places near a point, of one kind of query.
     */
    private final class NearbySource implements AddressSearchSource {
        /**
         * kind picks the query sent; source is only reported back through getSource.
         */
        private final PlaceQuery.Kind kind;
        private final SourceType source;

        NearbySource(PlaceQuery.Kind kind, SourceType source) {
            this.kind = kind;
            this.source = source;
        }

        @Override
        public Maybe<List<SearchResult>> searchAll(MapPoint location, Float radius) {
            // The address at a point is looked for as far as the geocoder looks, whatever the radius.
            int meters = radius != null && kind == PlaceQuery.Kind.NEARBY ? Math.round(radius) : ADDRESS_RADIUS;
            // Each found place becomes one SearchResult, in reply order.
            return PlaceService.this.<PlacesReply>request(new PlaceQuery(kind, location, meters)).map(reply -> {
                List<SearchResult> results = new ArrayList<>();
                for (AddressInfo place : reply.places) {
                    results.add(new SearchResult(place));
                }
                return results;
            });
        }

        @Override
        public Maybe<AddressInfo> getAddress(SearchResult result) {
            // A result already carries its full address, so no second request is made and the
            // answer is ready at once.
            return new PresentMaybe<>(result.getAddress());
        }

        @Override
        public SourceType getSource() {
            return source;
        }
    }
}
