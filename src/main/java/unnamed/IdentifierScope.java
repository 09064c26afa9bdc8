/*
 * Field initialisers capture the constructing thread and its name before the constructor renames
 * it. close restores that name on that same thread, so try-with-resources undoes the rename even
 * on exceptions.
 */
package unnamed;

import java.util.List;

/**
 * Names the current thread after the given identifiers until closed, so that what is logged in
 * between shows whose work it is.
 */
public final class IdentifierScope implements AutoCloseable {
    private final Thread thread = Thread.currentThread();
    private final String name = thread.getName();

    public IdentifierScope(List<String> identifiers) {
        thread.setName(name + " " + identifiers);
    }

    @Override
    public void close() {
        thread.setName(name);
    }
}
