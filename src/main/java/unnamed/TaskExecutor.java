/*
 * Shares one fixed pool of two daemon threads among all callers; any tasks beyond two wait in the
 * pool's unbounded queue.
 */
package unnamed;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Runs short background work, such as loading images, on a few shared threads.
 */
public final class TaskExecutor {

    private static final ExecutorService EXECUTOR = Executors.newFixedThreadPool(2, runnable -> {
        Thread thread = new Thread(runnable, "TaskExecutor");
        // Daemon threads don't keep the JVM alive just for queued work.
        thread.setDaemon(true);
        return thread;
    });

    private TaskExecutor() {
    }

    public static void execute(Runnable task) {
        EXECUTOR.execute(task);
    }
}
