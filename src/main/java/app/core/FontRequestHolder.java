/*
 * Holds three fields (source, weight, flags) whose meaning depends on which method is called. The
 * same fields serve as a size pair, a typeface key, a wrapper around another FontSource that
 * adjusts advances, and a callback that hands a Typeface to a weakly referenced handler. Each
 * method casts source to the type it needs, so an instance only works for the methods that match
 * the source it was built with; any other call throws ClassCastException. Static byte templates
 * and a helper that writes a fixed-layout page header into a ByteBuffer sit alongside.
 */
package app.core;

import com.google.common.primitives.UnsignedBytes;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.nio.ByteBuffer;

import app.core.dA;

public final class FontRequestHolder implements SizeProvider, Wrapper, FontSource {
    public Object source;
    public int weight;
    public int flags;
    public static final byte[] firstPageTemplate = {79, 103, 103, 83, 0, 2, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 28, -43,
            -59, -9, 1, 19, 79, 112, 117, 115, 72, 101, 97, 100, 1, 2, 56, 1, -128, -69, 0, 0, 0, 0, 0};
    public static final byte[] secondPageTemplate = {79, 103, 103, 83, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 1, 0, 0, 0, 11, -103,
            87, 83, 1, 16, 79, 112, 117, 115, 84, 97, 103, 115, 0, 0, 0, 0, 0, 0, 0, 0};

    public FontRequestHolder() {
    }

    /**
     * Writes 27 bytes at the buffer's position in its current byte order. The layout is four fixed
     * bytes, a zero byte, then 2 when z is true or 0 otherwise, the long j, a zero int, i, another
     * zero int, and finally i2 as one unsigned byte.
     */
    public static void writeOggPageHeader(ByteBuffer byteBuffer, long j, int i, int i2, boolean z) {
        byteBuffer.put((byte) 79);
        byteBuffer.put((byte) 103);
        byteBuffer.put((byte) 103);
        byteBuffer.put((byte) 83);
        byteBuffer.put((byte) 0);
        byteBuffer.put(z ? (byte) 2 : (byte) 0);
        byteBuffer.putLong(j);
        byteBuffer.putInt(0);
        byteBuffer.putInt(i);
        byteBuffer.putInt(0);
        // UnsignedBytes.checkedCast throws IllegalArgumentException when i2 lies outside 0 to 255.
        byteBuffer.put(UnsignedBytes.checkedCast(i2));
    }

    @Override // app.core.SizeProvider
    public int getWidth() {
        return this.weight;
    }

    @Override // app.core.SizeProvider
    public int getHeight() {
        return this.flags;
    }

    @Override // app.core.SizeProvider
    public int getOffset() {
        // A weight of -1 makes the offset come from the ParsableByteArray source, read as an
        // unsigned int; otherwise weight itself is returned.
        if (this.weight == -1) {
            return ((ParsableByteArray) this.source).readUnsignedIntToInt();
        }
        return this.weight;
    }

    public void postResult(int i) {
        // The TaskRunnable, built with this holder, i and tag 6, runs later on the main thread,
        // not within this call.
        Handler handler = new Handler(Looper.getMainLooper());
        handler.post(new TaskRunnable(this, i, 6));
    }

    @Override // app.core.Wrapper
    public TypefaceKey toTypefaceKey() {
        return new TypefaceKeyImpl(this.weight, this.flags, (dA) this.source);
    }

    public void onFontError(int i) {
    }

    public void applyTypeface(Typeface typeface) {
        // source must be a WeakReference to a HandlerHolder; once it has been cleared, the
        // typeface is dropped silently.
        Reference weakReference = (WeakReference) this.source;
        HandlerHolder handlerHolder2 = (HandlerHolder) weakReference.get();
        if (handlerHolder2 == null) {
            return;
        }
        // From API 28 on, a weight other than -1 derives a new Typeface with that weight and with
        // italic taken from bit 2 of flags; flags 3 gives italic. Below API 28 the typeface passes
        // through unchanged.
        if (Build.VERSION.SDK_INT >= 28) {
            typeface = this.weight != -1 ? Typeface.create(typeface, this.weight, (this.flags & 2) != 0) : typeface;
        }
        ResultMessage resultMessage = new ResultMessage(2, weakReference, typeface);
        handlerHolder2.handler.post(resultMessage);
    }

    @Override // app.core.FontSource
    public int adjustAdvanceRight(int i) {
        int i_ = ((FontSource) this.source).adjustAdvanceRight(i);
        // The wrapped source computes the result; AdvanceClamp.adjustRight is called only for i
        // within 0 to flags, with weight as its second argument.
        if (i >= 0 && i <= this.flags) {
            AdvanceClamp.adjustRight(i_, this.weight, i);
        }
        return i_;
    }

    @Override // app.core.FontSource
    public int adjustAdvanceLeft(int i) {
        int i_ = ((FontSource) this.source).adjustAdvanceLeft(i);
        // Mirrors the right side with the roles swapped: i must lie within 0 to weight, and flags
        // is passed instead.
        if (i >= 0 && i <= this.weight) {
            AdvanceClamp.adjustLeft(i_, this.flags, i);
        }
        return i_;
    }

    public FontRequestHolder(int i, int i2, Object obj) {
        this.weight = i;
        this.flags = i2;
        this.source = obj;
    }

    public FontRequestHolder(FontSource fontSource, int i, int i2) {
        this.source = fontSource;
        this.weight = i;
        this.flags = i2;
    }
}
