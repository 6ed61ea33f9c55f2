/*
 * Holds ten long limbs plus an Allocator whose x, y and z arrays are combined with another
 * element's arrays through AppFlags.multiplyInto. The int constructor either allocates a blank
 * element or copies the shared reference, and the copy constructor starts blank and then runs
 * multiply.
 */
package app.core;
import androidx.media3.exoplayer.upstream.Allocator;

import java.util.Arrays;

public final class FieldElement {

    public final long[] limbs;
    public final Allocator value;

    public FieldElement(Allocator allocator, long[] limbs) {
        this.value = allocator;
        this.limbs = limbs;
    }

    /**
     * Four calls, each passing one of fieldElement's arrays first with two of fieldElement2's
     * arrays: x with other x and limbs, y with other y and z, z with other z and limbs, and limbs
     * with other x and y.
     */
    public static void multiply(FieldElement fieldElement, FieldElement fieldElement2) {
        long[] limbs = ((long[])fieldElement.value.x);
        long[] otherX = ((long[])fieldElement2.value.x);
        long[] otherLimbs = fieldElement2.limbs;
        AppFlags.multiplyInto(limbs, otherX, otherLimbs);
        AppFlags.multiplyInto((long[])fieldElement.value.y, (long[])fieldElement2.value.y, (long[])fieldElement2.value.z);
        AppFlags.multiplyInto((long[])fieldElement.value.z, (long[])fieldElement2.value.z, otherLimbs);
        long[] otherY = (long[])fieldElement2.value.y;
        AppFlags.multiplyInto(fieldElement.limbs, (long[])fieldElement2.value.x, otherY);
    }

    /**
     * Starts from the mode-1 blank element, then combines it with the given element through
     * multiply.
     */
    public FieldElement(FieldElement fieldElement) {
        this(1);
        multiply(this, fieldElement);
    }

    public FieldElement(int c) {
        switch (c) {
            case 1: {
                // Mode 1 creates a new Allocator(13, 0) and ten zeroed limbs.
                this.value = new Allocator(13, (byte)0);
                this.limbs = new long[10];
                break;
            }
            default: {
                FieldElement source = FieldDefaults.reference;
                this.value = new Allocator(source.value);
                // Any other mode copies the reference. Arrays.copyOf gives new limbs, so changing
                // them leaves FieldDefaults.reference untouched.
                this.limbs = Arrays.copyOf(source.limbs, 10);
                break;
            }
        }
    }
}
