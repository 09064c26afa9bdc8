/*
 * Throwable subclass that carries the given error as its cause.
 */
package unnamed;

public class WrappedException extends Throwable {

    public WrappedException(Throwable sourceError) {
        super(sourceError);
    }
}
