package app.core;

import androidx.compose.runtime.MutableState;
import kotlin.jvm.functions.Function1;

/**
 * Writes the value it is called with into a state. The browser screen hands it to the bottom dock
 * as the dock's expand and collapse callback (kind 15), so the dock's visible state follows the
 * dock's own swipes. The built-in pages hand it to their text inputs and choice rows, which write
 * what they are given the same way: the bookmark search (kind 22), the folder search (kind 23), the
 * history search text and day-bucket filter (kinds 24 and 25) and the password search (kind 27).
 */
public final class StateToggleFunction implements Function1 {
    public final MutableState state;
    public final int kind;

    public StateToggleFunction(MutableState state, int kind) {
        this.state = state;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object value) {
        this.state.setValue(value);
        return kotlin.Unit.INSTANCE;
    }
}
