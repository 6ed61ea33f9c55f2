package app.core;

import kotlin.Unit;
import app.core.jX;
import app.core.vg;

public final class ChannelCloseable implements ResourceHandle {
    public final vg channel = jX.b(0, 7, null);

    @Override // app.core.ResourceHandle
    public final void close() {
        // Closing only sends a Unit signal through the channel.
        this.channel.i(Unit.INSTANCE);
    }
}
