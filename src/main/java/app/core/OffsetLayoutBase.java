/*
 * Base for a measured layout item. Measured size and constraints are kept as packed longs, with
 * width in the high 32 bits and height in the low 32. Changing either one recomputes the width and
 * height coerced into the constraints, and the offset that centers the measured size within them.
 */
package app.core;

import kotlin.jvm.functions.Function1;

public abstract class OffsetLayoutBase {

    public long bounds = LayoutDefaults.DEFAULT_CONSTRAINTS;
    public int centerX;
    public int centerY;

    public long offset;

    // Packed pair (0, 0).
    public long size = 0L;

    /**
     * Example: size (100, 50), width range 120..200, height range 0..40 gives centerX 120 and
     * centerY 40. The offset is (10, -5); the mask keeps the negative -5 from spilling into the
     * high half.
     */
    public final void updateMeasurement() {
        this.centerX = BrowserUtils.coerceInInt((int) (this.size >> 32), PackedConstraints.minWidth(this.bounds), PackedConstraints.maxWidth(this.bounds));
        this.centerY = BrowserUtils.coerceInInt((int) (this.size & 0xffffffffL), PackedConstraints.minHeight(this.bounds), PackedConstraints.maxHeight(this.bounds));
        // Half of each coerced-minus-measured difference, packed as (high, low).
        this.offset = (long) ((this.centerX - (int) (this.size >> 32)) / 2) << 32
                | 0xffffffffL & (this.centerY - (int) (this.size & 0xffffffffL)) / 2;
    }

    public final void setMeasuredSize(long j) {
        // Recomputing is skipped when the size is unchanged, and likewise for the constraints
        // below.
        if (!IntSizes.areEqual(this.size, j)) {
            this.size = j;
            updateMeasurement();
        }
    }

    public final void setMeasurementConstraints(long j) {
        if (!PackedConstraints.areEqual(this.bounds, j)) {
            this.bounds = j;
            updateMeasurement();
        }
    }

    public int getHeight() {
        return (int) (size & 0xffffffffL);
    }

    public Object getTag() {
        return null;
    }

    public int getWidth() {
        return (int) (size >> 32);
    }

    public abstract void measure(long position, float zIndex, Function1 layerBlock);
}
