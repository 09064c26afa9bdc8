package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import io.reactivex.Single;

/**
 * Builds one Estimation per driver, carrying the distance and duration from that driver's origin
 * to the client's pickup point.
 */
public class DistanceMatrixLoader {

    final TagLogger log = LoggerFactory.getLogger(this);

    private final DirectionsService distanceCalculator;

    public DistanceMatrixLoader(DirectionsService distanceCalculator) {
        this.distanceCalculator = distanceCalculator;
    }

    /**
     *
     * @param drivers       the drivers found
     * @param pickupPoint   pickup point of a client
     * @return              driver's estimation status list (with distance)
     */
    public Single<List<Estimation>> loadDistances(List<Driver> drivers, final GeoFix pickupPoint) {
        // An empty driver list gives an empty estimation list at once, without calling the
        // distance calculator.
        if (drivers.isEmpty())
            return Single.just(Collections.<Estimation>emptyList());

        @SuppressWarnings("unchecked")
        List<Single<Estimation>> estimations = new ArrayList<>(drivers.size());
        // One estimation stream per driver, in input order; ObjectArrayToListFunction then casts
        // the combined values back into a list.
        for (Driver driver : drivers)
            estimations.add(loadDistance(driver, pickupPoint));

        //noinspection unchecked
        return Single.zip(estimations, ObjectArrayToListFunction.getInstance());
    }

    /**
     * Loads the distance from a driver's origin to the pickup point.
     *
     * Drivers without a distance result get an estimation without details.
     *
     * @param driver        the driver
     * @param pickupPoint   pickup point of client
     * @return              observable(single) that evaluates estimation status for driver
     */
    private Single<Estimation> loadDistance(final Driver driver, GeoFix pickupPoint) {
        final GeoFix driverOrigin = driver.getOrigin();
        // The fallback Estimation holds only the driver id, the same shape DistanceResultMapper
        // builds for a null result.
        return SingleToObservable.toMaybe(distanceCalculator.calculateDistance(GeoUtils.toMapPoint(driverOrigin),
                GeoUtils.toMapPoint(pickupPoint)))
                            .map(DistanceResultMapper.create(this, driver, driverOrigin))
                            .toSingle()
                            .onErrorResumeNext(Single.just(new Estimation(driver.getId())));
    }
}
