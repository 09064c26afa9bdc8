/*
 * Static helper that unions sets of state names into a fresh HashSet.
 */
package unnamed;

import java.util.HashSet;
import java.util.Set;

/**
 * Joins the state names of several sources.
 */
public final class StateSets {

    private StateSets() {
    }

    /**
     * @return a new set with the names of all
     */
    @SafeVarargs
    public static Set<String> merge(Set<String>... sets) {
        Set<String> result = new HashSet<>();
        for (Set<String> set : sets) {
            // A null set among the arguments throws here; the input sets are never modified.
            result.addAll(set);
        }
        return result;
    }
}
