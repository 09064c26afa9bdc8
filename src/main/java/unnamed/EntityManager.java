/*
 * Manager keyed by EntityId. update is the single entry point for pushed states, and every real
 * change ends in onEntityChanged with the old and new messages. Subclasses supply the name, how to
 * create an entity and what to do on a change. The manager holds only the map; reset empties it
 * without calling the listener.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Keeps the entities of one kind in step with the server: each pushed state creates the entity of
 * its id or updates it, a null state removes it, and the manager hears every change.
 *
 * @param <T> the entities it keeps
 */
public abstract class EntityManager<T extends Entity> implements Iterable<T> {

    /**
     * LinkedHashMap keeps insertion order, which the iterator follows. An id that is removed and
     * then pushed again moves to the end.
     */
    private final Map<EntityId, T> entities = new LinkedHashMap<>();

    protected EntityManager(EntityKind kind) {
    }

    public abstract String getName();

    protected abstract T createEntity(EntityId id);

    /**
     * @param oldMessage the entity's state before, null for a new entity
     * @param newMessage its state now, null when it was removed
     */
    protected abstract void onEntityChanged(T entity, EntityMessage oldMessage, EntityMessage newMessage);

    /**
     * Applies a state the server pushed for the entity with the id; null removes the entity.
     */
    @SuppressWarnings("unchecked")
    public void update(EntityId id, EntityMessage message) {
        // Four cases: an unknown id with null is ignored and nothing is heard. An unknown id with
        // a state is created and stored. A known id with null is removed but still updated and
        // reported, with the old state and null. A known id with a state is updated in place.
        T entity = entities.get(id);
        if (entity == null) {
            if (message == null) {
                return;
            }
            entity = createEntity(id);
            entities.put(id, entity);
        } else if (message == null) {
            entities.remove(id);
        }
        // Read before the update, so the listener gets both the state before and the state after.
        EntityMessage old = entity.getMessage();
        entity.update(id, message);
        onEntityChanged(entity, old, message);
    }

    /**
     * @return the entity with the id, or null when none is kept
     */
    public T get(EntityId id) {
        return entities.get(id);
    }

    /**
     * Forgets every entity, as after the session was reset.
     */
    public void reset() {
        entities.clear();
    }

    /**
     * The entities in the order they came; removing through it is not supported.
     */
    @Override
    public Iterator<T> iterator() {
        // Iterates a copy of the values, so update or reset during the loop does not throw
        // ConcurrentModificationException. The loop sees the entities as they were when it began.
        return new ArrayList<>(entities.values()).iterator();
    }
}
