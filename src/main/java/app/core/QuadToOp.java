/*
 * Quad-to path step holding two points, (x1, y1) and (x2, y2), and compared, hashed and printed by
 * those four coordinates.
 */
package app.core;
import androidx.compose.ui.graphics.PathOperation;

public final class QuadToOp extends PathOperation {
    public final float x1;
    public final float x2;
    public final float y1;
    public final float y2;

    public QuadToOp(float x1, float y1, float x2, float y2) {
        super(1);
        this.x1 = x1;
        this.y1 = y1;
        this.x2 = x2;
        this.y2 = y2;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof QuadToOp)) {
            return false;
        }
        QuadToOp quadToOp = (QuadToOp) obj;
        // Float.compare makes NaN coordinates equal and keeps 0.0 unequal to -0.0, in line with
        // the floatToIntBits-based hash.
        return Float.compare(this.x1, quadToOp.x1) == 0 && Float.compare(this.y1, quadToOp.y1) == 0 && Float.compare(this.x2, quadToOp.x2) == 0 && Float.compare(this.y2, quadToOp.y2) == 0;
    }

    @Override
    public final int hashCode() {
        // Combines x1, y1, x2 and y2 in that order with 31 as the multiplier, using the same
        // fields that equals compares.
        return Float.floatToIntBits(this.y2) + HashUtils.combine(this.x2, HashUtils.combine(this.y1, Float.floatToIntBits(this.x1) * 31, 31), 31);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("QuadTo(x1=");
        sb.append(this.x1);
        sb.append(", y1=");
        sb.append(this.y1);
        sb.append(", x2=");
        sb.append(this.x2);
        sb.append(", y2=");
        return StringFormat.appendFloatAndClose(sb, this.y2, ')');
    }
}
