package app.core;

import android.view.Choreographer;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.ContinuationInterceptor;
import androidx.compose.ui.platform.AndroidUiDispatcher;

/**
 * Context element that runs a callback on the next frame of the given choreographer.
 */
public final class FrameClockContext implements Y00 {
    public final Choreographer choreographer;
    public final AndroidUiDispatcher clock;

    public FrameClockContext(Choreographer choreographer, AndroidUiDispatcher clock) {
        this.choreographer = choreographer;
        this.clock = clock;
    }

    @Override
    public final Object fold(Object initial, Function2 operation) {
        return W00.fold(this, initial, operation);
    }

    @Override
    public final Kr get(Lr key) {
        return W00.get(this, key);
    }

    @Override
    public final Lr getKey() {
        return V00.a(this);
    }

    @Override
    public final CoroutineContext minusKey(Lr key) {
        return W00.minusKey(this, key);
    }

    @Override
    public final CoroutineContext plus(CoroutineContext context) {
        return W00.plus(this, context);
    }

    @Override
    public final Object withFrameNanos(Function1 callback, Continuation continuation) {
        AndroidUiDispatcher target = this.clock;
        // Without a clock of its own, it uses an AndroidUiDispatcher found under ContinuationInterceptor.Key in the caller's context, if
        // there is one.
        if (target == null) {
            Kr entry = continuation.getContext().get(ContinuationInterceptor.Key);
            if (entry instanceof AndroidUiDispatcher) {
                target = (AndroidUiDispatcher) entry;
            } else {
                target = null;
            }
        }
        Pj cancellable = new Pj(1, ed.r(continuation));
        cancellable.r();
        t7 frameCallback = new t7(cancellable, this, callback);
        // Batch through the dispatcher when it drives the same choreographer
        if (target != null && Intrinsics.areEqual(target.getChoreographer(), this.choreographer)) {
            // The dispatcher queues the callback and posts its own frame callback only when none
            // is pending yet, so queued callbacks share a single post.
            target.postFrameCallback$ui_release(frameCallback);
            cancellable.t(new B6(3, target, frameCallback));
        } else {
            // Otherwise the callback is posted straight to the choreographer.
            this.choreographer.postFrameCallback(frameCallback);
            cancellable.t(new B6(4, this, frameCallback));
        }
        Object result = cancellable.o();
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        return result;
    }
}
