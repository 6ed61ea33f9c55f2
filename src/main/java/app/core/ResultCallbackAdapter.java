package app.core;

import androidx.compose.runtime.State;
import kotlin.jvm.functions.Function1;

/**
 * Result callback that forwards each result to the function the state holds at delivery time, so
 * a recomposed caller's newest callback receives it. kind is the lambda's case number; kind 0 is
 * the only one.
 */
public final class ResultCallbackAdapter {
    public final State currentCallback;
    public final int kind;

    public ResultCallbackAdapter(State currentCallback, int kind) {
        this.currentCallback = currentCallback;
        this.kind = kind;
    }

    public final void onResult(Object result) {
        ((Function1) this.currentCallback.getValue()).invoke(result);
    }
}
