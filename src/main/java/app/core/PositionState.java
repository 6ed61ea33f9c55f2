package app.core;

import app.core.N00;
import app.core.TF;

public final class PositionState extends N00 implements OffsetListener {

    public TF onSizeAvailable;

    public long onPlayPause;

    @Override
    public final boolean isSeekable() {
        return true;
    }

    @Override
    public final void onPosition(long j) {
        // Reports a position only when it differs from the last one reported, then records it.
        if (!IntPair2.b(this.onPlayPause, j)) {
            this.onSizeAvailable.invoke(new IntPair2(j));
            this.onPlayPause = j;
        }
    }
}
