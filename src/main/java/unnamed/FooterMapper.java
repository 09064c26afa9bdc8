/*
 * Stateless singleton mapping a PassengerSelectModel to its footer items; any other model type
 * throws ClassCastException.
 */
package unnamed;

final class FooterMapper implements ValueMapper {
    private static final FooterMapper instance = new FooterMapper();

    private FooterMapper() {
    }

    @Override
    public Object apply(Object model) {
        return ((PassengerSelectModel) model).getFooterItems();
    }

    public static ValueMapper getInstance() {
        return instance;
    }
}
