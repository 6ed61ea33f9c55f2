package app.core;

import androidx.compose.runtime.MutableState;
import kotlin.jvm.functions.Function1;

/**
 * The value-change callback of the app lock screen's password field (kind 2): the typed text
 * becomes the value of the first state, and the error line in the second state is cleared, so a
 * message about a wrong password goes away as soon as the user types again.
 */
public final class StateUpdater implements Function1 {
    public final MutableState value;
    public final MutableState error;
    public final int kind;

    public StateUpdater(MutableState value, MutableState error, int kind) {
        this.value = value;
        this.error = error;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object text) {
        this.value.setValue((String) text);
        this.error.setValue("");
        return Unit.INSTANCE;
    }
}
