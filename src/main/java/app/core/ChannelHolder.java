/*
 * Pairs a ChannelSource with a rendezvous channel of Unit signals; close() passes one Unit to that
 * channel through ChannelSends.trySend instead of releasing anything itself.
 */
package app.core;
import kotlin.collections.ArraysKt;
import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.channels.Channel;
import kotlinx.coroutines.channels.ChannelKt;
import androidx.compose.foundation.text.contextmenu.data.TextContextMenuSession;

public final class ChannelHolder implements TextContextMenuSession {
    public final Channel channel;
    public final ChannelSource source;

    public ChannelHolder(ChannelSource source) {
        this.source = source;
        // Capacity 0 means an element is handed over only when a receiver meets the send.
        this.channel = ChannelKt.Channel(0, BufferOverflow.SUSPEND, null);
    }

    @Override // app.core.ResourceHandle
    public final void close() {
        ChannelSends.trySend(this.channel, kotlin.Unit.INSTANCE);
    }
}
