/*
 * Path segment holding one relative offset (dx, dy), with value equality. equals uses
 * Float.compare, so NaN equals NaN and 0.0f differs from -0.0f. That matches hashCode, which is
 * built from floatToIntBits as 31 times the bits of dx plus the bits of dy.
 */
package app.core;

public final class RelativeReflectiveQuadTo extends PathSegment {
    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof RelativeReflectiveQuadTo)) {
            return false;
        }
        RelativeReflectiveQuadTo relativeReflectiveQuadTo = (RelativeReflectiveQuadTo) other;
        return Float.compare(this.dx, relativeReflectiveQuadTo.dx) == 0 && Float.compare(this.dy, relativeReflectiveQuadTo.dy) == 0;
    }

    @Override
    public final int hashCode() {
        int i = Float.floatToIntBits(this.dx) * 31;
        return Float.floatToIntBits(this.dy) + i;
    }

    public final float dx;

    public final float dy;

    public RelativeReflectiveQuadTo(float dx, float dy) {
        super(1);
        this.dx = dx;
        this.dy = dy;
    }

    @Override
    public final String toString() {
        return "RelativeReflectiveQuadTo(dx=" + this.dx + ", dy=" + this.dy + ')';
    }
}
