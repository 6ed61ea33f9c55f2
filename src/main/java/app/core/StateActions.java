package app.core;

import androidx.compose.runtime.MutableState;

/**
 * Setters the browser screen's gesture handlers call on its Boolean states.
 */
public final class StateActions {
    private StateActions() {
    }

    /**
     * Turns the flag on: a drag the screen took for itself (ComposeLambda3 kind 2) while no other
     * layer holds the gesture sets the state it guards to true.
     */
    public static void update(MutableState state) {
        state.setValue(Boolean.TRUE);
    }
}
