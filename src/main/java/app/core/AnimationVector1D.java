/*
 * Holds one float as an animation value of size one. Index 0 reads and writes value, while any
 * other index reads as 0 and ignores writes: getComponent(3) returns 0 and setComponent(3, 5f)
 * changes nothing.
 */
package app.core;

/**
 * A vector with exactly one component, stored in value; size always reports 1.
 */
public final class AnimationVector1D extends AnimationValue {

    public float value;

    public AnimationVector1D(float f) {
        this.value = f;
    }

    @Override
    public final float getComponent(int i) {
        return i == 0 ? this.value : 0.0f;
    }

    @Override
    public final int size() {
        return 1;
    }

    @Override
    public final AnimationValue newZero() {
        // Returns a fresh instance, unlike reset, so this vector keeps its value; a vector holding
        // 3.5 still holds 3.5 afterwards.
        return new AnimationVector1D(0.0f);
    }

    @Override
    public final void reset() {
        this.value = 0.0f;
    }

    @Override
    public final void setComponent(int i, float f) {
        if (i == 0) {
            this.value = f;
        }
    }

    public final boolean equals(Object obj) {
        return (obj instanceof AnimationVector1D) && ((AnimationVector1D) obj).value == this.value;
    }

    public final int hashCode() {
        return Float.floatToIntBits(this.value);
    }

    public final String toString() {
        return "AnimationVector1D: value = " + this.value;
    }
}
