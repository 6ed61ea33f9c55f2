package app.core;

import androidx.compose.runtime.State;

/**
 * Holds the state of the index range near the visible items and reads it as its value.
 */
public final class SizeStateHolder {
    public final State state;

    public SizeStateHolder(State state) {
        this.state = state;
    }

    public final Object getValue() {
        return this.state.getValue();
    }
}
