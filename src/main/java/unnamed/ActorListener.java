package unnamed;

/**
 * A listener of the actor. Each kind of event has its own sub-interface; the actor hands an event
 * to the listeners that implement it.
 */
public interface ActorListener {
}
