/*
 * close() offers Unit to the held channel through ChannelSends.trySend, so whoever reads channel
 * is told of each close.
 */
package app.core;

import kotlin.Unit;
import app.core.jX;
import kotlinx.coroutines.channels.Channel;

public final class ChannelCloseable implements ResourceHandle {
    public final Channel channel = jX.b(0, 7, null);

    @Override // app.core.ResourceHandle
    public final void close() {
        ChannelSends.trySend(this.channel, Unit.INSTANCE);
    }
}
