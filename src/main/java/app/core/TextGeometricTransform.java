/*
 * An immutable horizontal scale and skew applied to text. IDENTITY has scale 1 and skew 0.
 * Equality, hashing and toString all use both fields.
 */
package app.core;

public final class TextGeometricTransform {
    public static final TextGeometricTransform IDENTITY = new TextGeometricTransform(1.0f, 0.0f);
    public final float scaleX;
    public final float skewX;

    public TextGeometricTransform(float f, float f2) {
        this.scaleX = f;
        this.skewX = f2;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof TextGeometricTransform)) {
            return false;
        }
        TextGeometricTransform textGeometricTransform = (TextGeometricTransform) obj;
        // The comparison uses float ==, so a NaN component makes two transforms unequal unless
        // they are the same instance.
        return this.scaleX == textGeometricTransform.scaleX && this.skewX == textGeometricTransform.skewX;
    }

    @Override
    public final int hashCode() {
        // The scale bits are multiplied by 31 before the skew bits are added, so swapping the two
        // values normally changes the hash. For IDENTITY this is floatToIntBits(1.0f) * 31 +
        // floatToIntBits(0.0f).
        return Float.floatToIntBits(this.skewX) + (Float.floatToIntBits(this.scaleX) * 31);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("TextGeometricTransform(scaleX=");
        sb.append(this.scaleX);
        sb.append(", skewX=");
        // appendFloatSuffix writes skewX and the closing parenthesis, producing text such as
        // TextGeometricTransform(scaleX=1.0, skewX=0.0) for IDENTITY.
        return StringFormat.appendFloatSuffix(sb, this.skewX, ')');
    }
}
