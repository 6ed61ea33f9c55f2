package app.core;

import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * The click of the player layer's 知道了 buttons. Kinds 1 (the gesture help) and 2 (the
 * floating-window tip) both close their dialog by writing false to the Boolean state that shows
 * it.
 */
public final class PlayerAction implements Function0 {
    public final MutableState state;
    public final int kind;

    public PlayerAction(MutableState state, int kind) {
        this.state = state;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        this.state.setValue(Boolean.FALSE);
        return Unit.INSTANCE;
    }
}
