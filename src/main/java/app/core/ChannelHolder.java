package app.core;
import kotlin.collections.ArraysKt;

public final class ChannelHolder implements ResourceHandle {
    public final MessageChannel channel;
    public final ChannelSource source;

    public ChannelHolder(ChannelSource source) {
        this.source = source;
        this.channel = ArraysKt.newChannel(0, 7, null);
    }

    @Override // app.core.ResourceHandle
    public final void close() {
        // close does not wait; it offers one Unit signal through trySend and ignores the result.
        this.channel.trySend(Unit.INSTANCE);
    }
}
