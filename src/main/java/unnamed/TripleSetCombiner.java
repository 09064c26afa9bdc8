/*
 * Merges the state sets of the three TipsStateLoader sources into one set through StateSets.merge,
 * serving as the combiner of combineLatest over their state streams.
 */
package unnamed;

import java.util.Set;
import io.reactivex.functions.Function3;

final class TripleSetCombiner implements Function3 {
   private static final TripleSetCombiner INSTANCE = new TripleSetCombiner();

   private TripleSetCombiner() {
   }

   public static Function3 getInstance() {
      return INSTANCE;
   }

   @Override
   public Object apply(Object left, Object center, Object right) {
      return StateSets.merge((Set)left, (Set)center, (Set)right);
   }
}
