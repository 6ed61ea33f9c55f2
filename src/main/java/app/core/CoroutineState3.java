package app.core;

import kotlin.coroutines.Continuation;

/**
 * Saved state for resuming DelayHelper.awaitDelay; invokeSuspend stores the resumed value and
 * re-enters it.
 */
public final class CoroutineState3 extends ContinuationImpl2 {
    public Object result;
    public int label;
    public PressScope transferDownAsCancel;

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Flag the resumption so the suspend function continues from its saved state.
        this.label |= Integer.MIN_VALUE;
        return DelayHelper.awaitDelay(null, this);
    }

    public CoroutineState3(Continuation continuation) {
        super(continuation);
    }
}
