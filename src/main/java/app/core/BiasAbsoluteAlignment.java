/*
 * Places a child box inside a larger space using a horizontal bias, with the child pinned to the
 * top edge whatever the layout direction. Sizes and the result are packed longs: width or x in the
 * high 32 bits, height or y in the low 32 bits.
 */
package app.core;

import androidx.compose.ui.unit.LayoutDirection;

public final class BiasAbsoluteAlignment implements Aligner {
    public final float horizontalBias;

    public BiasAbsoluteAlignment(float horizontalBias) {
        this.horizontalBias = horizontalBias;
    }

    @Override // app.core.Aligner
    public final long align(long size, long space, LayoutDirection layoutDirection) {
        // Half of the free space on each axis. A negative value means the child is larger than the
        // space. For example, space width 100 and size width 40 give 30.
        float halfWidth = (float)((int)(space >> 32) - (int)(size >> 32)) / 2.0F;
        float halfHeight = (float)((int)(space & 4294967295L) - (int)(size & 4294967295L)) / 2.0F;
        float one = 1.0F;
        // Bias -1 gives 0, bias 0 gives the centre and bias 1 gives the far edge. With halfWidth
        // 30 and bias 0.5, x = round(1.5 * 30) = 45. layoutDirection is never read, so
        // right-to-left layouts are not mirrored.
        int x = Math.round((this.horizontalBias + one) * halfWidth);
        // the vertical bias is fixed at -1.0
        int y = Math.round((one + -1.0F) * halfHeight);
        long packedX = (long)x << 32;
        // Masking keeps a negative y from filling the high half with sign bits, which would
        // corrupt x.
        long packedY = (long)y & 4294967295L;
        return packedX | packedY;
    }

    @Override
    public boolean equals(Object that) {
        if (this != that) {
            return that instanceof BiasAbsoluteAlignment && Float.compare(this.horizontalBias, ((BiasAbsoluteAlignment)that).horizontalBias) == 0 && Float.compare(-1.0F, -1.0F) == 0;
        }

        return true;
    }

    @Override
    public int hashCode() {
        int result = Float.floatToIntBits(this.horizontalBias);
        result = result * 31 + Float.floatToIntBits(-1.0F);
        return result;
    }

    @Override
    public String toString() {
        StringBuilder sb = (new StringBuilder()).append("BiasAbsoluteAlignment(horizontalBias=");
        sb.append(this.horizontalBias);
        sb.append(", verticalBias=-1.0)");
        return sb.toString();
    }
}
