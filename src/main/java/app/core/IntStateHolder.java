package app.core;

import androidx.compose.runtime.MutableIntState;

/**
 * Holds an int state whose value DisposableAction case 1 saves in IntValueCache when it is
 * disposed.
 */
public final class IntStateHolder {
    public final MutableIntState state;

    public IntStateHolder(MutableIntState state) {
        this.state = state;
    }

    /** The held state's current value. */
    public final int getIntValue() {
        return this.state.getIntValue();
    }
}
