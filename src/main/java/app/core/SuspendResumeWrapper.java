/*
 * Continuation frame for a suspending dispatch call on a HandlerDispatcher: when resumed, it saves
 * the result, flags resultFlags and calls owner.dispatch again with itself.
 */
package app.core;
import kotlinx.coroutines.android.HandlerDispatcher;

import androidx.compose.ui.geometry.Rect;

public final class SuspendResumeWrapper extends ContinuationImpl2 {
    public int savedIndex;
    public int savedLabel;
    public Object[] savedLocals;
    public Object savedResult;
    public final HandlerDispatcher owner;
    public int resultFlags;
    public Rect continuation;

    public SuspendResumeWrapper(HandlerDispatcher handlerDispatcher, ContinuationImpl2 continuation) {
        super(continuation);
        this.owner = handlerDispatcher;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.savedResult = result;
        // Only the sign bit is set; other flag bits are kept.
        this.resultFlags |= Integer.MIN_VALUE;
        return this.owner.dispatch(null, this);
    }
}
