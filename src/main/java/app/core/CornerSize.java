/*
 * Describes a corner as a percentage of a size, checked at construction to lie between 0 and 100
 * and turned into pixels on request; equality and hashing agree on the float's bits, so 0.0 and
 * -0.0 differ.
 */
package app.core;

import androidx.compose.foundation.internal.InlineClassHelperKt;

public final class CornerSize implements CornerSpec {
    public final float percent;

    public CornerSize(float percent) {
        this.percent = percent;
        // Values outside 0..100 are rejected.
        if (percent < 0.0f || percent > 100.0f) {
            InlineClassHelperKt.throwIllegalArgumentException("The percent should be in the range of [0, 100]");
        }
    }

    @Override // app.core.CornerSpec
    public final float resolvePixels(long size, Controller2 controller) {
        // The controller is not used; for percent 25 and an extent of 200 this yields 50 pixels.
        return (this.percent / 100.0f) * PackedPair.extent(size);
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof CornerSize)) {
            return false;
        }
        return Float.compare(this.percent, ((CornerSize) other).percent) == 0;
    }

    @Override
    public final int hashCode() {
        return Float.floatToIntBits(this.percent);
    }

    @Override
    public final String toString() {
        return "CornerSize(size = " + this.percent + "%)";
    }
}
