/*
 * Base of server-kept objects. It holds the id and the last pushed message, and both are set only
 * together through update.
 */
package unnamed;

/**
 * An object the server keeps and pushes changes of: its id and the message with its last state.
 *
 * @param <M> the message that carries its state
 */
public abstract class Entity<M extends EntityMessage> {

    private EntityId id;
    private M message;

    public EntityId getId() {
        return id;
    }

    /**
     * The last state pushed, or null before the first push.
     */
    public M getMessage() {
        return message;
    }

    /**
     * Package-private and final, so only this package, such as EntityManager.update, changes the
     * id and the message, always as a pair.
     */
    final void update(EntityId id, M message) {
        this.id = id;
        this.message = message;
    }
}
