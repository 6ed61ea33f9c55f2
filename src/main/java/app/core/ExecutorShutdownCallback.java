package app.core;

import java.util.concurrent.ThreadPoolExecutor;

/**
 * Forwards one result to the delegate and then shuts the executor down, even if the delegate
 * throws. After shutdown the executor accepts no new tasks, though already queued ones still run.
 */
public final class ExecutorShutdownCallback extends ContentKt {
    public final ContentKt delegate;
    public final ThreadPoolExecutor executor;

    public ExecutorShutdownCallback(ContentKt delegate, ThreadPoolExecutor executor) {
        this.delegate = delegate;
        this.executor = executor;
    }

    @Override
    public final void onError(Throwable error) {
        ThreadPoolExecutor threadPoolExecutor = this.executor;
        try {
            this.delegate.onError(error);
        } finally {
            threadPoolExecutor.shutdown();
        }
    }

    @Override
    public final void onSuccess(LoadResult result) {
        ThreadPoolExecutor threadPoolExecutor = this.executor;
        try {
            this.delegate.onSuccess(result);
        } finally {
            threadPoolExecutor.shutdown();
        }
    }
}
