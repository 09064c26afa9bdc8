package unnamed;

import io.reactivex.functions.Function;

/**
 * Maps one distance result to the driver's Estimation; the loader is kept only to reach its
 * logger.
 */
final class DistanceResultMapper implements Function {

    private final DistanceMatrixLoader loader;
    private final Driver request;
    private final GeoFix origin;

    private DistanceResultMapper(final DistanceMatrixLoader loader, final Driver request, final GeoFix origin) {
        this.loader = loader;
        this.request = request;
        this.origin = origin;
    }

    public static Function create(final DistanceMatrixLoader loader, final Driver request, final GeoFix origin) {
        return new DistanceResultMapper(loader, request, origin);
    }

    @Override
    public Object apply(final Object o) {
        final EstimationData r = (EstimationData) o;
        final Estimation status = new Estimation(this.request.getId());
        // A null result leaves details unset, so the estimation carries only the driver id.
        if (r != null) {
            status.details = new EstimationDetails();
            status.details.duration = r.duration;
            status.details.origin = origin;
            status.details.distance = r.distance;
            // The check avoids building the message string when logging is off.
            if (this.loader.log.isDebugEnabled()) {
                this.loader.log.debug("Distance calculator results distance="
                        + r.distance + " duration=" + r.duration);
            }
        } else {
            if (this.loader.log.isDebugEnabled()) {
                this.loader.log.debug("Distance calculator results distance = null");
            }
        }
        return status;
    }
}
