/*
 * A function from a model or view object to an object.
 */
package unnamed;

/**
 * Picks from a model or view the part that a presenter or section fills.
 */
public interface ValueMapper {

    Object apply(Object model);
}
