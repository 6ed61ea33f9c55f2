/*
 * Immutable value holding five floats, named left, top, right, bottom and elevation, with value
 * equality and a matching hash.
 */
package app.core;

public final class FiveFloats {
    public final float left;
    public final float top;
    public final float right;
    public final float bottom;
    public final float elevation;

    public FiveFloats(float f, float f2, float f3, float f4, float f5) {
        this.left = f;
        this.top = f2;
        this.right = f3;
        this.bottom = f4;
        this.elevation = f5;
    }

    /**
     * Each field is compared with Float.compare. Any field added here must also be added to
     * hashCode, or equal objects could hash differently.
     */
    @Override
    public final boolean equals(Object obj) {
        // The same reference returns true at once. Unlike ==, Float.compare treats NaN as equal to
        // NaN and tells 0.0f apart from -0.0f.
        if (this != obj) {
            return (obj instanceof FiveFloats)
                    && Float.compare(this.left, ((FiveFloats) obj).left) == 0
                    && Float.compare(this.top, ((FiveFloats) obj).top) == 0
                    && Float.compare(this.right, ((FiveFloats) obj).right) == 0
                    && Float.compare(this.bottom, ((FiveFloats) obj).bottom) == 0
                    && Float.compare(this.elevation, ((FiveFloats) obj).elevation) == 0;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Starts from left's bits times 31, threads the result through mixHash for top, right and
        // bottom, then adds elevation's raw bits. Using bit patterns keeps objects that
        // Float.compare finds equal on equal hashes.
        return Float.floatToIntBits(this.elevation)
                + HashUtils.mixHash(
                        this.bottom,
                        HashUtils.mixHash(
                                this.right,
                                HashUtils.mixHash(
                                        this.top, Float.floatToIntBits(this.left) * 31, 31), 31), 31);
    }
}
