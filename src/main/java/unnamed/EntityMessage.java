package unnamed;

/**
 * Base of the messages that carry the state of one entity (a card, a preoffer...) pushed by the
 * server.
 */
public abstract class EntityMessage extends Message {
}
