/*
 * Accepts a search request only when both its first and second points are set and its legs are not
 * empty. PassengerTipsPresenter hands the shared instance to DriverSearch.
 */
package unnamed;

import io.reactivex.functions.Predicate;

final class ValidityPredicate implements Predicate {
   private static final ValidityPredicate INSTANCE = new ValidityPredicate();

   private ValidityPredicate() {
   }

   public static Predicate getInstance() {
      return INSTANCE;
   }

   @Override
   public boolean test(Object searchRequest) {
      SearchRequest request = (SearchRequest)searchRequest;
      return request.getPoint(0) != null && request.getPoint(1) != null && CollectionUtils.isNotEmpty(request.legs);
   }
}
