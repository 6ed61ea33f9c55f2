/*
 * Continuation that carries fields across suspensions of AppUtils2.awaitPressTimeout and re-enters
 * that function when it is resumed.
 */
package app.core;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.core.Iy0;
import kotlin.coroutines.Continuation;

public final class SuspendContinuation3 extends ContinuationImpl2 {
    public SuspendState state;
    public SuspendContext context;
    public Iy0 coroutineScope;
    public Object result;
    public long offset;
    public int labelBits;

    /**
     * On resume the delivered result is saved and the sign bit of labelBits is set. Then
     * awaitPressTimeout is called again with null arguments and this object as its continuation.
     */
    @Override
    public final Object invokeSuspend(@NonNull Object result) {
        this.result = result;
        labelBits |= Integer.MIN_VALUE;
        return AppUtils2.awaitPressTimeout(null, null, null, 0, this);
    }

    public SuspendContinuation3(@Nullable Continuation continuation) {
        super(continuation);
    }
}
