/*
 * Creates one CouponItem for each coupon entity the base manager tracks. On every change it sends
 * the coupon out through the session host's dispatch. Only PlacesListener instances hear about it,
 * and every other listener is skipped.
 */
package unnamed;

/**
 * Keeps the passenger's coupons in step with the server and tells each PlacesListener when one
 * comes (onCouponSelected, also on every update) or goes (onCouponDeselected).
 */
public class CouponsManager extends EntityManager<CouponItem> {

    private final SessionHost host;
    private final SequenceChecker clock;

    CouponsManager(SessionHost host, SequenceChecker clock) {
        super(EntityKind.Object);
        this.host = host;
        this.clock = clock;
    }

    @Override
    public String getName() {
        return "CouponsManager";
    }

    @Override
    protected CouponItem createEntity(EntityId id) {
        // Each item gets the host's context and the shared clock.
        return new CouponItem(host.getContext(), clock);
    }

    @Override
    protected void onEntityChanged(CouponItem coupon, EntityMessage oldMessage, EntityMessage newMessage) {
        // Dispatch reaches every listener, and the instanceof check filters for the ones that
        // handle coupons.
        host.dispatch(listener -> {
            if (listener instanceof PlacesListener) {
                // A null new message means the entity was removed, so listeners hear a
                // deselection; a first message and every later update are both reported as a
                // selection.
                if (newMessage != null) {
                    ((PlacesListener) listener).onCouponSelected(coupon);
                } else {
                    ((PlacesListener) listener).onCouponDeselected(coupon);
                }
            }
        });
    }
}
