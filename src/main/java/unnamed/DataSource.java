/*
 * Contract for a node: a value stream plus a stream of state-name sets.
 */
package unnamed;

import java.util.Set;
import io.reactivex.Observable;

public interface DataSource<T> {

    Observable<T> getDataStream();

    Observable<Set<String>> getStateStream();
}
