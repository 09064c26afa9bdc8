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

    private final Coordinates distanceCalculator;

    public DistanceMatrixLoader(Coordinates distanceCalculator) {
        this.distanceCalculator = distanceCalculator;
    }

    /**
     *
     * @param requests      driver requests
     * @param pickupPoint   pickup point of a client
     * @return              driver's estimation status list (with distance)
     */
    public Single<List<Estimation>> loadDistances(List<Driver> requests, final GeoFix pickupPoint) {
        // An empty driver list gives an empty estimation list at once, without calling the
        // distance calculator.
        if (requests.isEmpty())
            return Single.just(Collections.<Estimation>emptyList());

        @SuppressWarnings("unchecked")
        List<Single<Estimation>> listObs = new ArrayList<>(requests.size());
        // One estimation stream per driver, in input order; ObjectArrayToListFunction then casts
        // the combined values back into a list.
        for (Driver request : requests)
            listObs.add(loadDistance(request, pickupPoint));

        //noinspection unchecked
        return Single.zip(listObs, ObjectArrayToListFunction.getInstance());
    }

    /**
     * Loads the distance from a driver's origin to the pickup point.
     *
     * Drivers without a distance result get an estimation without details.
     *
     * @param request       driver request
     * @param pickupPoint   pickup point of client
     * @return              observable(single) that evaluates estimation status for driver
     */
    private Single<Estimation> loadDistance(final Driver request, GeoFix pickupPoint) {
        final GeoFix driverOrigin = request.getOrigin();
        // The fallback Estimation holds only the driver id, the same shape DistanceResultMapper
        // builds for a null result.
        return SingleToObservable.toMaybe(distanceCalculator.calculateDistance(GeoUtils.toMapPoint(driverOrigin),
                GeoUtils.toMapPoint(pickupPoint)))
                            .map(DistanceResultMapper.create(this, request, driverOrigin))
                            .toSingle()
                            .onErrorResumeNext(Single.just(new Estimation(request.getId())));
    }
}
