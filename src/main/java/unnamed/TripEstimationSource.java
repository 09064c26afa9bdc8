/*
 * Common contract for the estimation strategies TripEstimationManager chooses between.
 */
package unnamed;

import io.reactivex.Observable;

interface TripEstimationSource {
    Observable<Estimations> getEstimations();
}
