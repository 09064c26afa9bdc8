/*
 * One accessor for the model that properties are read from.
 */
package unnamed;

/**
 * Gives the model its properties are read from.
 */
public interface ModelProvider<M> {

    M getModel();
}
