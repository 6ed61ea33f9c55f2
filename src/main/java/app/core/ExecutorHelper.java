package app.core;

import java.util.concurrent.ExecutorService;

/**
 * Release of an executor kept as a resource.
 */
public final class ExecutorHelper {
    private ExecutorHelper() {
    }

    /** Shuts the executor down: tasks already submitted still run, new ones are refused. */
    public static void shutdown(ExecutorService executor) {
        executor.shutdown();
    }
}
