/*
 * Joins the latest tariffs reply with the latest chosen coupon ids into a DriverOrderState. It
 * also merges the two sources' state sets in the same way.
 */
package unnamed;

import java.util.Collections;
import java.util.List;
import java.util.Set;

import io.reactivex.Observable;

/**
 * The order a booking is about to create, as it follows from the tariffs at the pickup and the
 * coupon chosen.
 */
class DriverOrderStateSource implements DataSource<DriverOrderState> {

    private final DataSource<OptionalValue<BookingProtocol.TariffsReply>> tariffs;
    private final DataSource<Pair<EntityId, EntityId>> coupon;

    DriverOrderStateSource(DataSource<OptionalValue<BookingProtocol.TariffsReply>> tariffs, DataSource<Pair<EntityId, EntityId>> coupon) {
        this.tariffs = tariffs;
        this.coupon = coupon;
    }

    @Override
    public Observable<DriverOrderState> getDataStream() {
        // combineLatest gives nothing until both sources have given a value, and then gives a new
        // state each time either of them changes.
        return Observable.combineLatest(tariffs.getDataStream(), coupon.getDataStream(), (reply, chosen) -> {
            // An absent reply, or one whose candidates are null, gives an empty list, so consumers
            // always get a non-null list.
            List<DriverCandidate> candidates = reply.isPresent() && reply.get().candidates != null
                    ? reply.get().candidates : Collections.<DriverCandidate>emptyList();
            // The key and the value of the chosen pair become the Promotion's two ids, in that
            // order.
            return new DriverOrderState(candidates, new Promotion(chosen.getKey(), chosen.getValue()));
        });
    }

    @Override
    public Observable<Set<String>> getStateStream() {
        // The state sets follow the same combineLatest timing as the data.
        return Observable.combineLatest(tariffs.getStateStream(), coupon.getStateStream(), StateSets::merge);
    }
}
