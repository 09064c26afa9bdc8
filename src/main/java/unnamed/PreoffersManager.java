/*
 * Entity manager for preoffers: the EntityManager base creates entities through createEntity,
 * which builds each Preoffer with the dispatcher's clock. It reports changes through
 * onEntityChanged, which casts the messages to PreofferState and forwards them to
 * onPreofferChanged.
 */
package unnamed;

class PreoffersManager extends EntityManager {

    final ApiClient dispatcher;

    @Override
    protected Entity createEntity(EntityId id) {
        return createPreoffer(id);
    }

    @Override
    protected void onEntityChanged(Entity preoffer, EntityMessage oldMessage,
            EntityMessage newMessage) {
        onPreofferChanged((Preoffer) preoffer, (PreofferState) oldMessage, (PreofferState) newMessage);
    }

    PreoffersManager(ApiClient dispatcher) {
        super(EntityKind.Object);
        this.dispatcher = dispatcher;
    }

    @Override
    public String getName() {
        return "PreoffersManager";
    }

    /**
     * The id argument is not used.
     */
    protected Preoffer createPreoffer(EntityId cardId) {
        return new Preoffer(dispatcher.getClock());
    }

    /**
     * Empty hook, so changes have no effect unless a subclass overrides it.
     */
    protected void onPreofferChanged(Preoffer preoffer, PreofferState oldMessage,
            PreofferState newMessage) {}

}
