/*
 * Stateless singleton mapping a PassengerSelectModel to its key; any other model type throws
 * ClassCastException.
 */
package unnamed;

final class SessionMapper implements ValueMapper {
    private static final SessionMapper instance = new SessionMapper();

    private SessionMapper() {
    }

    @Override
    public Object apply(Object model) {
        return ((PassengerSelectModel) model).getKey();
    }

    public static ValueMapper getInstance() {
        return instance;
    }
}
