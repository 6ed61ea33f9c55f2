/*
 * Exposes a DelegateFuture as a ListenableFuture and holds its FutureCompleter owner only through
 * a WeakReference, so this future does not keep the owner reachable. Waiting, listeners,
 * completion checks and toString go straight to the delegate. cancel also clears the owner's
 * links.
 */
package app.core;

import java.lang.ref.WeakReference;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

public final class WeakListenableFuture implements ListenableFuture {
    /**
     * The delegate is created with this wrapper passed in.
     */
    public final DelegateFuture delegate = new DelegateFuture(this);
    public final WeakReference ownerRef;

    public WeakListenableFuture(FutureCompleter owner) {
        this.ownerRef = new WeakReference(owner);
    }

    @Override // app.core.ListenableFuture
    public final void addListener(Runnable listener, Executor executor) {
        this.delegate.addListener(listener, executor);
    }

    @Override // java.util.concurrent.Future
    public final boolean cancel(boolean mayInterruptIfRunning) {
        FutureCompleter owner = (FutureCompleter) this.ownerRef.get();
        // The owner is fetched before cancelling; its fields are cleared only if the delegate
        // reports a successful cancel and the owner has not been collected.
        boolean cancel = this.delegate.cancel(mayInterruptIfRunning);
        if (cancel && owner != null) {
            owner.tag = null;
            owner.future = null;
            owner.cancellationFuture.set(null);
        }
        return cancel;
    }

    @Override // java.util.concurrent.Future
    public final Object get() throws InterruptedException, ExecutionException {
        return this.delegate.get();
    }

    @Override // java.util.concurrent.Future
    public final boolean isCancelled() {
        // Reads the delegate's stored value directly: the future counts as cancelled when that
        // value is a CancelledState.
        return this.delegate.value instanceof CancelledState;
    }

    @Override // java.util.concurrent.Future
    public final boolean isDone() {
        return this.delegate.isDone();
    }

    @Override
    public final String toString() {
        return this.delegate.toString();
    }

    @Override // java.util.concurrent.Future
    public final Object get(long timeout, TimeUnit unit) throws InterruptedException, ExecutionException, TimeoutException {
        return this.delegate.get(timeout, unit);
    }
}
