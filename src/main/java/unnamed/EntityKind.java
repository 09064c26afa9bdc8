/*
 * Single-value enum; EntityManager's constructor takes it but keeps nothing from it.
 */
package unnamed;

/**
 * How the server keeps the entities of a manager: as objects, each under its own id.
 */
public enum EntityKind {
    Object
}
