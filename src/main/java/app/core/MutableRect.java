/*
 * Keeps four float edges that serve two uses, chosen by kind. Kind 0 is a rectangle that can be
 * offset, intersected and tested for emptiness. Kind 1, from the two-float constructor, keeps a
 * ratio range in top and right, and normalizeZoom fills the other two edges from it. Only kind 0
 * gets the formatted toString.
 */
package app.core;

import androidx.compose.ui.geometry.GeometryUtilsKt;

public final class MutableRect {
    public final int kind;
    public float bottom;
    public float left;
    public float right;
    public float top;

    /**
     * This creates a zero-size rectangle, which isEmpty reports as empty.
     */
    public MutableRect() {
        this.kind = 0;
        this.left = 0.0f;
        this.top = 0.0f;
        this.right = 0.0f;
        this.bottom = 0.0f;
    }

    public float getBottom() {
        return this.bottom;
    }

    public float getLeft() {
        return this.left;
    }

    public float getRight() {
        return this.right;
    }

    public float getTop() {
        return this.top;
    }

    /**
     * If there is no overlap, the edges can end up inverted, with left above right. They are not
     * clamped, and isEmpty still reports true for them.
     */
    public void intersect(float f, float f2, float f3, float f4) {
        this.left = Math.max(f, this.left);
        this.top = Math.max(f2, this.top);
        this.right = Math.min(f3, this.right);
        this.bottom = Math.min(f4, this.bottom);
    }

    public boolean isEmpty() {
        // The non-short-circuit | evaluates both comparisons. Zero or negative width or height
        // counts as empty.
        return this.left >= this.right | this.top >= this.bottom;
    }

    // Uses top as the maximum and right as the minimum ratio; sets left to 1.0
    // and bottom to the matching linear position within that range.
    public void normalizeZoom() {
        float f = this.top;
        float f2 = this.right;
        float f3 = 1.0f;
        // The method throws unless right ≤ 1.0 ≤ top. A NaN edge also fails this check and throws.
        if (1.0f > f || 1.0f < f2) {
            StringBuilder sb = new StringBuilder("Requested zoomRatio ");
            sb.append(1.0f);
            sb.append(" is not within valid range [");
            sb.append(f2);
            sb.append(" , ");
            sb.append(f);
            sb.append(']');
            throw new IllegalArgumentException(sb.toString());
        }
        this.left = 1.0f;
        if (f != f2) {
            if (1.0f != f) {
                f3 = 0.0f;
                if (1.0f != f2) {
                    float f4 = 1.0f / f2;
                    // The result is linear in 1/ratio. For example, top 4 and right 0.5 give (1 -
                    // 2) / (0.25 - 2) ≈ 0.571. When top is 1.0 it stays 1.0, and when right is 1.0
                    // it is 0.
                    f3 = (1.0f - f4) / ((1.0f / f) - f4);
                }
            }
        } else {
            // A range with equal ends has no span, so the position is 0.
            f3 = 0.0f;
        }
        this.bottom = f3;
    }

    /**
     * The high 32 bits carry the x shift as float bits and the low 32 bits carry the y shift. The
     * same shift is added to both edges on each axis, so the size does not change.
     */
    public void offset(long j) {
        float intBitsToFloat = Float.intBitsToFloat((int) (j >> 32));
        float intBitsToFloat2 = Float.intBitsToFloat((int) (j & 4294967295L));
        this.left += intBitsToFloat;
        this.top += intBitsToFloat2;
        this.right += intBitsToFloat;
        this.bottom += intBitsToFloat2;
    }

    public String toString() {
        switch (this.kind) {
            case 0:
                return "MutableRect(" + GeometryUtilsKt.toStringAsFixed(this.left, 1) + ", " + GeometryUtilsKt.toStringAsFixed(this.top, 1) + ", " + GeometryUtilsKt.toStringAsFixed(this.right, 1) + ", " + GeometryUtilsKt.toStringAsFixed(this.bottom, 1) + ")";
            default:
                return super.toString();
        }
    }

    /**
     * Only top and right are set here, and left and bottom start at 0 until normalizeZoom is
     * called.
     */
    public MutableRect(float f, float f2) {
        this.kind = 1;
        this.top = f;
        this.right = f2;
    }
}
