/*
 * Immutable path segment holding two float points, (x1, y1) and (x2, y2), passed up to PathSegment
 * with code 2. equals, hashCode and toString each cover exactly these four values in the same
 * order.
 */
package app.core;

public final class ReflectiveCurveSegment extends PathSegment {
    public final float x1;
    public final float y1;
    public final float x2;
    public final float y2;

    public ReflectiveCurveSegment(float f, float f2, float f3, float f4) {
        super(2);
        this.x1 = f;
        this.y1 = f2;
        this.x2 = f3;
        this.y2 = f4;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof ReflectiveCurveSegment)) return false;
        ReflectiveCurveSegment other = (ReflectiveCurveSegment) obj;
        // Float.compare treats NaN as equal to itself and separates 0.0 from -0.0. This matches
        // floatToIntBits in hashCode, so equal segments always hash alike.
        if (Float.compare(this.x1, other.x1) != 0) return false;
        if (Float.compare(this.y1, other.y1) != 0) return false;
        if (Float.compare(this.x2, other.x2) != 0) return false;
        if (Float.compare(this.y2, other.y2) != 0) return false;
        return true;
    }

    @Override
    public int hashCode() {
        int result = Float.floatToIntBits(this.x1);
        // Folds x1, then y1, then x2 with multiplier 31, and adds y2 last.
        return HashUtils.combine(this.x2, HashUtils.combine(this.y1, result * 31, 31), 31) + Float.floatToIntBits(this.y2);
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder("ReflectiveCurveTo(x1=");
        sb.append(this.x1);
        sb.append(", y1=");
        sb.append(this.y1);
        sb.append(", x2=");
        sb.append(this.x2);
        sb.append(", y2=");
        return StringFormat.appendValue(sb, this.y2, ')');
    }
}
