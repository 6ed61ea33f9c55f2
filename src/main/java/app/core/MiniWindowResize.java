/*
 * Immutable value of four floats, width, height, left and top, compared field by field.
 */
package app.core;

public final class MiniWindowResize {
    public final float width;
    public final float height;
    public final float left;
    public final float top;

    public MiniWindowResize(float width, float height, float left, float top) {
        this.width = width;
        this.height = height;
        this.left = left;
        this.top = top;
    }


    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof MiniWindowResize)) return false;
        MiniWindowResize that = (MiniWindowResize) other;
        // Float.compare treats NaN as equal to NaN and tells 0.0f apart from -0.0f, which matches
        // the floatToIntBits values used in hashCode.
        if (Float.compare(width, that.width) != 0) return false;
        if (Float.compare(height, that.height) != 0) return false;
        if (Float.compare(left, that.left) != 0) return false;
        return Float.compare(top, that.top) == 0;

    }


    @Override
    public int hashCode() {
        // Uses the same fields and order as equals, so equal instances always get equal hashes.
        int result = Float.floatToIntBits(width);
        result = 31 * result + Float.floatToIntBits(height);
        result = 31 * result + Float.floatToIntBits(left);
        result = 31 * result + Float.floatToIntBits(top);
        return result;
    }


    @Override
    public String toString() {
        return "MiniWindowResize(width=" + width + ", height=" + height + ", left=" + left + ", top=" + top + ")";

    }

}
