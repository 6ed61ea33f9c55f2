/*
 * Growable byte buffer whose build result is a copy of only the first size bytes.
 */
package app.core;

import java.util.Arrays;
import kotlin.jvm.internal.Intrinsics;

public final class ByteArrayWriter extends BufferWriter {
    public byte[] bytes;
    public int size;

    @Override // app.core.BufferWriter
    public final Object build() {
        // The copy is trimmed to size, so spare capacity is never exposed and later writes do not
        // change an array already built.
        byte[] copyOf = Arrays.copyOf(this.bytes, this.size);
        Intrinsics.checkNotNullExpressionValue(copyOf, "copyOf(...)");
        return copyOf;
    }

    @Override // app.core.BufferWriter
    public final void ensureCapacity(int requiredCapacity) {
        if (this.bytes.length < requiredCapacity) {
            byte[] bArr = this.bytes;
            // Grows to the larger of double the current length and the requested capacity.
            // Example: length 16 with 20 requested grows to 32, while 40 requested grows to 40. A
            // zero-length array grows straight to the requested size.
            int length = bArr.length * 2;
            if (requiredCapacity < length) {
                requiredCapacity = length;
            }
            byte[] copyOf = Arrays.copyOf(bArr, requiredCapacity);
            Intrinsics.checkNotNullExpressionValue(copyOf, "copyOf(...)");
            this.bytes = copyOf;
        }
    }

    @Override // app.core.BufferWriter
    public final int length() {
        return this.size;
    }
}
