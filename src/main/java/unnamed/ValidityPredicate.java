package unnamed;

/**
 * Shared stateless check. A request passes only with a pickup, a dropoff and at least one option.
 */
final class ValidityPredicate implements Condition {
   private static final ValidityPredicate INSTANCE = new ValidityPredicate();

   private ValidityPredicate() {
   }

   public static Condition getInstance() {
      return INSTANCE;
   }

   @Override
   public boolean test(Object searchRequest) {
      SearchRequest request = (SearchRequest)searchRequest;
      return request.pickup != null && request.dropoff != null && CollectionUtils.isNotEmpty(request.options);
   }
}
