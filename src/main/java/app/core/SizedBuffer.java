/*
 * Decoder input buffer of a given initial capacity, with an extra mutable timestamp.
 */
package app.core;
import androidx.media3.decoder.DecoderInputBuffer;

public final class SizedBuffer extends DecoderInputBuffer {

    /**
     * Not set by the constructor, so it reads 0 until a caller assigns it.
     */
    public long timestamp;

    public SizedBuffer(int initialCapacity) {
        super(initialCapacity);
    }

}
