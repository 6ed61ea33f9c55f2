/*
 * Forwards each new position value to onSizeAvailable as an IntSize, skipping repeats of the last
 * value, and always reports itself as seekable.
 */
package app.core;

import app.core.N00;
import kotlin.jvm.functions.Function1;
import androidx.compose.ui.unit.IntSize;

public final class PositionState extends N00 implements OffsetListener {

    public Function1 onSizeAvailable;

    public long onPlayPause;

    @Override
    public final boolean isSeekable() {
        return true;
    }

    @Override
    public final void onPosition(long j) {
        // onPlayPause starts at 0, so an initial 0 is never forwarded; onSizeAvailable must be set
        // before the first different value arrives.
        if (this.onPlayPause != j) {
            this.onSizeAvailable.invoke(IntSizes.intSizeOf(j));
            this.onPlayPause = j;
        }
    }
}
