/*
 * Adapts a FutureSource to a CallbackToFutureAdapter completer, with the mode choosing how the
 * source's outcome reaches the completer, and returns a label naming the source.
 */
package app.core;
import java.util.concurrent.Executor;
import com.google.common.util.concurrent.MoreExecutors;
import androidx.media3.decoder.Decoder;
import androidx.media3.exoplayer.scheduler.Scheduler;

import androidx.concurrent.futures.CallbackToFutureAdapter;

/**
 * With mode 0 it calls BindingCollector.propagate with false. Any other mode adds a DiscoveryTask listener
 * on the scheduler.
 */
public final class FutureWrapper implements Decoder {
    public final int mode;
    public final FutureSource future;

    public FutureWrapper(FutureSource futureSource, int mode) {
        this.mode = mode;
        this.future = futureSource;
    }

    @Override
    public final Object decode(CallbackToFutureAdapter.Completer completionCallback) {
        switch (this.mode) {
            case 0:
                // With directExecutor, listeners run on the thread that completes the source, or
                // immediately if it is already done, with no hop to another thread.
                Executor scheduler = MoreExecutors.directExecutor();
                FutureSource futureSource = this.future;
                BindingCollector.propagate(false, futureSource, completionCallback, scheduler);
                // Both returned labels embed the source's toString and differ only in their
                // prefix.
                return "nonCancellationPropagating[" + futureSource + ']';
            default:
                DiscoveryTask discoveryTask = new DiscoveryTask(completionCallback, 6);
                FutureSource futureSource2 = this.future;
                futureSource2.addListener(discoveryTask, MoreExecutors.directExecutor());
                return "transformVoidFuture [" + futureSource2 + ']';
        }
    }
}
