package unnamed;

import java.util.Set;

/**
 * Each source exposes its values and, separately, the set of state names it reports.
 */
public interface DataSource<T> {

    glp<T> getDataStream();

    glp<Set<String>> getStateStream();
}
