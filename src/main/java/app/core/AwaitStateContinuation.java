/*
 * Continuation for a press-gesture wait: invokeSuspend stores the resumed value in result, sets
 * the sign bit of suspendState, and calls tryAwaitRelease on the held source again, passing
 * itself.
 */
package app.core;

import androidx.compose.foundation.gestures.PressGestureScopeImpl;

public final class AwaitStateContinuation extends ContinuationImpl2 {
    public Object result;
    public int suspendState;
    public final PressGestureScopeImpl source;

    public AwaitStateContinuation(PressGestureScopeImpl booleanSource, ContinuationImpl2 completion) {
        super(completion);
        this.source = booleanSource;
    }

    @Override
    public final Object invokeSuspend(Object arg) {
        this.result = arg;
        this.suspendState |= Integer.MIN_VALUE;
        return this.source.tryAwaitRelease(this);
    }
}
