package app.core;

import androidx.compose.runtime.MutableState;

/**
 * Holds, in state, the channel holder of the session currently open, or null while none is.
 */
public final class ChannelStateHolder {
    public final MutableState state;

    public ChannelStateHolder(MutableState state) {
        this.state = state;
    }
}
