/*
 * Stateless singleton mapping a PassengerSelectModel to its header items; any other model type
 * throws ClassCastException.
 */
package unnamed;

final class HeaderMapper implements ValueMapper {
    private static final HeaderMapper instance = new HeaderMapper();

    private HeaderMapper() {
    }

    @Override
    public Object apply(Object model) {
        return ((PassengerSelectModel) model).getHeaderItems();
    }

    public static ValueMapper getInstance() {
        return instance;
    }
}
