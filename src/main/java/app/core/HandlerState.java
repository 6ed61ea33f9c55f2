package app.core;

import androidx.compose.runtime.MutableState;

/**
 * Holds the current HandlerEntry, or null, in a state; DisposableAction case 18 removes the
 * handler of the entry held at disposal.
 */
public final class HandlerState {
    public final MutableState current;

    public HandlerState(MutableState current) {
        this.current = current;
    }
}
