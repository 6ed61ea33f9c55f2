package app.core;

import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * A text field's value-change callback: the new text becomes the value of state. kind is the case
 * the caller picked (9).
 */
public final class QueryUpdateLambda implements Function1 {
    public final MutableState state;
    public final int kind;

    public QueryUpdateLambda(MutableState state, int kind) {
        this.state = state;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object text) {
        this.state.setValue((String) text);
        return Unit.INSTANCE;
    }
}
