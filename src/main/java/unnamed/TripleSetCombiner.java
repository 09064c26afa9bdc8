package unnamed;

import java.util.Set;

/**
 * Stateless shared instance that merges the left, center and right sets, in that order.
 */
final class TripleSetCombiner implements gnf {
   private static final TripleSetCombiner INSTANCE = new TripleSetCombiner();

   private TripleSetCombiner() {
   }

   public static gnf getInstance() {
      return INSTANCE;
   }

   @Override
   public Object a(Object left, Object center, Object right) {
      return StateSets.merge((Set)left, (Set)center, (Set)right);
   }
}
