/*
 * Stateless singleton mapping a PassengerSelectModel to its item list; any other model type throws
 * ClassCastException.
 */
package unnamed;

final class ItemMapper implements ValueMapper {
    private static final ItemMapper instance = new ItemMapper();

    private ItemMapper() {
    }

    @Override
    public Object apply(Object model) {
        return ((PassengerSelectModel) model).getItems();
    }

    public static ValueMapper getInstance() {
        return instance;
    }
}
