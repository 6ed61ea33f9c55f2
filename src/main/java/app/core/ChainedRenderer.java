/*
 * Passes media-format callbacks on to a delegate and holds a link to a next instance, forming a
 * chain. Both the delegate and the next link are installed only through player messages in
 * handleMessage. Until a delegate arrives, onMediaFormat does nothing.
 */
package app.core;
import androidx.media3.exoplayer.PlayerMessage;

import android.media.MediaFormat;

public final class ChainedRenderer implements MediaFormatCallback, PlayerMessage.Target {
    public MediaFormatCallback delegate;
    public ChainedRenderer next;

    @Override
    public final void onMediaFormat(long j, long j2, Format2 format2, MediaFormat mediaFormat) {
        MediaFormatCallback mediaFormatCallback = this.delegate;
        if (mediaFormatCallback != null) {
            mediaFormatCallback.onMediaFormat(j, j2, format2, mediaFormat);
        }
    }

    @Override
    public final void handleMessage(int i, Object obj) {
        // Message type 7 installs the delegate and type 8 the next link, each cast from the
        // payload. Type 10000 with a non-null payload throws, and any other type is ignored.
        if (i != 7) {
            if (i != 8) {
                if (i == 10000 && obj != null) {
                    throw new ClassCastException();
                }
                return;
            }
            this.next = (ChainedRenderer) obj;
            return;
        }
        this.delegate = (MediaFormatCallback) obj;
    }

    /**
     * Only walks the chain recursively through next; no instance does work of its own here.
     */
    public final void releaseChain() {
        ChainedRenderer chainedRenderer = this.next;
        if (chainedRenderer != null) {
            chainedRenderer.releaseChain();
        }
    }

    public final void stopChain() {
        ChainedRenderer chainedRenderer = this.next;
        if (chainedRenderer != null) {
            chainedRenderer.stopChain();
        }
    }
}
