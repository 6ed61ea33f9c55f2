package app.core;

import androidx.compose.runtime.MutableState;
import kotlin.jvm.functions.Function0;

/**
 * Reads a state that must hold a value by the time it is asked (kind 3): the text context menu
 * provider's anchor, the layout coordinates its box last reported (ComposeLambda3 kind 0, a copy
 * of the library's ProvideBasicTextContextMenu). Asked before the box was placed, it fails as the
 * library's precondition does.
 */
public final class StateActionLambda implements Function0 {
    public final MutableState state;
    public final int kind;

    public StateActionLambda(MutableState state, int kind) {
        this.state = state;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        Object value = this.state.getValue();
        if (value == null) {
            throw new IllegalStateException("Required value was null.");
        }
        return value;
    }
}
