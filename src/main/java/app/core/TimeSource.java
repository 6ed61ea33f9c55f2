/*
 * Implements TimeProvider by passing the selection manager and the enabled flag to
 * TimeProviderKt.handlePosition on every read, with nothing cached between reads.
 */
package app.core;

import androidx.compose.foundation.text.selection.TextFieldSelectionManager;

public final class TimeSource implements TimeProvider {
    public final boolean enabled;
    public final TextFieldSelectionManager clock;

    public TimeSource(TextFieldSelectionManager clock, boolean enabled) {
        this.clock = clock;
        this.enabled = enabled;
    }

    @Override
    public final long read() {
        return TimeProviderKt.handlePosition(clock, this.enabled);
    }
}
