package app.core;

import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * A click that flips a Boolean state. Kind 24 is the password field's 显示/隐藏 switch, which shows
 * the password while the state is true. The state must hold a Boolean, or the cast fails.
 */
public final class CancelFactory implements Function0 {
    public final MutableState state;
    public final int kind;

    public CancelFactory(MutableState state, int kind) {
        this.state = state;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        this.state.setValue(Boolean.valueOf(!((Boolean) this.state.getValue()).booleanValue()));
        return Unit.INSTANCE;
    }
}
