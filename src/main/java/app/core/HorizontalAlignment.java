/*
 * Horizontal alignment that turns a bias into a pixel offset, with -1 at the start, 0 centred and
 * 1 at the end; the layout direction is ignored, so nothing is mirrored for right-to-left.
 */
package app.core;

import androidx.compose.ui.Alignment;
import androidx.compose.ui.unit.LayoutDirection;

public final class HorizontalAlignment implements Alignment.Horizontal {
    public final float bias;

    public HorizontalAlignment(float bias) {
        this.bias = bias;
    }

    @Override // app.core.AlignmentStrategy
    public final int align(int size, int space, LayoutDirection layoutDirection) {
        // The offset is half the free space times (1 + bias), rounded. Example: size 40 in space
        // 100 gives 30 for bias 0, 0 for bias -1 and 60 for bias 1.
        return Math.round(((space - size) / 2.0f) * (1 + this.bias));
    }

    @Override
    public final boolean equals(Object obj) {
        // Float.compare treats NaN biases as equal and 0.0 and -0.0 as different, which matches
        // the floatToIntBits hash.
        return this == obj || ((obj instanceof HorizontalAlignment) && Float.compare(this.bias, ((HorizontalAlignment) obj).bias) == 0);
    }

    @Override
    public final int hashCode() {
        return Float.floatToIntBits(this.bias);
    }

    @Override
    public final String toString() {
        return StringFormat.appendFloatSuffix(new StringBuilder("Horizontal(bias="), this.bias, ')');
    }
}
