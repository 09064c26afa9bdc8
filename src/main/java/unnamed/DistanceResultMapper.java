/*
 * Turns one distance-calculator result for a driver into an Estimation keyed by the driver's id.
 * It fills the details with the result's duration and distance and the origin given at creation,
 * and logs through the loader's logger.
 */
package unnamed;

import io.reactivex.functions.Function;

final class DistanceResultMapper implements Function {

    private final DistanceMatrixLoader loader;
    private final Driver driver;
    private final GeoFix origin;

    private DistanceResultMapper(final DistanceMatrixLoader loader, final Driver driver, final GeoFix origin) {
        this.loader = loader;
        this.driver = driver;
        this.origin = origin;
    }

    public static Function create(final DistanceMatrixLoader loader, final Driver driver, final GeoFix origin) {
        return new DistanceResultMapper(loader, driver, origin);
    }

    @Override
    public Object apply(final Object o) {
        final EstimationData result = (EstimationData) o;
        final Estimation estimation = new Estimation(this.driver.getId());
        // A null result gives an Estimation without details, the same shape loadDistance falls
        // back to when the calculation fails.
        if (result != null) {
            estimation.details = new EstimationDetails();
            estimation.details.duration = result.duration;
            estimation.details.origin = origin;
            estimation.details.distance = result.distance;
            // The check skips building the log string when debug output is off.
            if (this.loader.log.isDebugEnabled()) {
                this.loader.log.debug("Distance calculator results distance="
                        + result.distance + " duration=" + result.duration);
            }
        } else {
            if (this.loader.log.isDebugEnabled()) {
                this.loader.log.debug("Distance calculator results distance = null");
            }
        }
        return estimation;
    }
}
