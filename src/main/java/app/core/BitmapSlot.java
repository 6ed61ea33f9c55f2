/*
 * Decoder output buffer that holds one decoded Bitmap. Releasing it passes the buffer to the
 * owning ImageDecoder's recycle method instead of discarding it.
 */
package app.core;

import android.graphics.Bitmap;
import androidx.media3.decoder.DecoderOutputBuffer;

public final class BitmapSlot extends DecoderOutputBuffer {
    public Bitmap bitmap;
    public final ImageDecoder pool;

    public BitmapSlot(ImageDecoder imageDecoder) {
        this.pool = imageDecoder;
    }

    /**
     * Drops the bitmap reference and resets skip count, time and skip flag, so a reused slot keeps
     * nothing from its last frame.
     */
    @Override
    public final void clear() {
        this.bitmap = null;
        this.skippedOutputBufferCount = 0;
        this.timeUs = 0L;
        this.shouldBeSkipped = false;
    }

    @Override
    public final void release() {
        this.pool.recycle(this);
    }
}
