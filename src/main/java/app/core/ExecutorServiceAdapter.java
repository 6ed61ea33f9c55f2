/*
 * Exposes an ExecutorService through the plain Executor interface: each execute call goes straight
 * to the wrapped service, which decides threading, queuing and rejection.
 */
package app.core;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;

public final class ExecutorServiceAdapter implements Executor {
    public final ExecutorService executorService;
    public final ExecutorHook hook;

    public ExecutorServiceAdapter(ExecutorService executorService, ExecutorHook executorHook) {
        this.executorService = executorService;
        this.hook = executorHook;
    }

    @Override
    public final void execute(Runnable runnable) {
        executorService.execute(runnable);
    }
}
