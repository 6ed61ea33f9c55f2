/*
 * Decodes compressed image bytes into bitmaps inside the SimpleDecoder pipeline, which here has
 * one input buffer and one output buffer. decode works out a size limit from the display size
 * scaled by the tile grid, then passes the input bytes and that limit to Delays.decodeBitmap. It
 * stores the result, with the input timestamp, in a BitmapSlot. Errors are returned as
 * ImageDecoderException values instead of thrown, and recycle hands slots back to the pool.
 */
package app.core;
import androidx.media3.common.util.Assertions;
import androidx.media3.common.Format;
import androidx.media3.common.util.Util;
import androidx.media3.decoder.DecoderOutputBuffer;
import androidx.media3.exoplayer.image.ImageDecoderException;
import androidx.media3.decoder.DecoderException;
import androidx.media3.decoder.DecoderInputBuffer;
import androidx.media3.decoder.SimpleDecoder;

import android.content.Context;
import android.graphics.Point;

import java.io.IOException;
import java.nio.ByteBuffer;

public final class ImageDecoder extends SimpleDecoder {
    public final Context context;

    public final int maxOutputSize;

    public ImageDecoder(Context context) {
        super(new DecoderInputBuffer[1], new BitmapSlot[1]);
        this.context = context;

        // This field is only ever -1, so decode always works out the limit itself.
        this.maxOutputSize = -1;
    }

    @Override
    public final DecoderInputBuffer createInputBuffer() {
        return new DecoderInputBuffer(1);
    }

    @Override
    public final DecoderOutputBuffer createOutputBuffer() {
        return new BitmapSlot(this);
    }

    @Override
    public final DecoderException createUnexpectedDecodeException(Throwable th) {
        return new ImageDecoderException("Unexpected decode error", th);
    }

    @Override
    public final DecoderException decode(DecoderInputBuffer inputBuffer, DecoderOutputBuffer outputBuffer, boolean z) {
        ImageDecoderException exception;
        BitmapSlot bitmapSlot = (BitmapSlot) outputBuffer;
        ByteBuffer byteBuffer = inputBuffer.data;
        byteBuffer.getClass();
        // The backing array is read from index 0 for remaining() bytes, hence the checks for an
        // array-backed buffer with zero offset.
        Assertions.checkState(byteBuffer.hasArray());
        Assertions.checkArgument(byteBuffer.arrayOffset() == 0);
        try {
            int targetSize = this.maxOutputSize;
            if (targetSize == -1) {
                Context context = this.context;
                if (context != null) {
                    Point displaySize = Util.getCurrentDisplayModeSize(context);
                    int width = displaySize.x;
                    int height = displaySize.y;
                    Format format = inputBuffer.format;
                    if (format != null) {
                        int columns = format.tileCountHorizontal;
                        // -1 means the tile count is unset, so that dimension stays at the display
                        // size.
                        if (columns != -1) {
                            width *= columns;
                        }
                        int rows = format.tileCountVertical;
                        if (rows != -1) {
                            height *= rows;
                        }
                    }
                    // Example: a 1920x1080 display with a 4x2 tile grid gives 7680x2160, so the
                    // limit is 2 * 7680 - 1 = 15359.
                    targetSize = (Math.max(width, height) * 2) - 1;
                } else {
                    // Without a context there is no display to measure, so a fixed 4096 is used.
                    targetSize = 4096;
                }
            }
            bitmapSlot.bitmap = Delays.decodeBitmap(byteBuffer.array(), byteBuffer.remaining(), targetSize);
            bitmapSlot.timeUs = inputBuffer.timeUs;
            // SimpleDecoder treats a null return as success and a returned exception as the decode
            // error.
            return null;
        } catch (ParserException e) {
            exception = new ImageDecoderException("Could not decode image data with BitmapFactory.", e);
            return exception;
        } catch (IOException e2) {
            exception = new ImageDecoderException(e2);
            return exception;
        }
    }

    @Override
    public final String getName() {
        return "BitmapFactoryImageDecoder";
    }

    /** Hands a used slot back to this decoder's pool of output buffers. */
    public final void recycle(BitmapSlot slot) {
        releaseOutputBuffer(slot);
    }
}
