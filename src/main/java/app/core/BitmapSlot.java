package app.core;

import android.graphics.Bitmap;

public final class BitmapSlot extends PoolableItem {
    public Bitmap bitmap;
    public final ImageDecoder pool;

    public BitmapSlot(ImageDecoder imageDecoder) {
        this.pool = imageDecoder;
    }

    /**
     * Clears the bitmap reference and the bookkeeping fields so the slot can be handed out again.
     */
    @Override
    public final void reset() {
        this.bitmap = null;
        this.index = 0;
        this.timestamp = 0L;
        this.inUse = false;
    }

    /**
     * Returns this slot to the decoder that created it.
     */
    @Override
    public final void recycle() {
        this.pool.recycle(this);
    }
}
