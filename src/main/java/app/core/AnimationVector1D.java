package app.core;

/**
 * A vector with exactly one component, stored in value; b always reports size 1.
 */
public final class AnimationVector1D extends t8 {

    public float value;

    public AnimationVector1D(float f) {
        this.value = f;
    }

    @Override
    public final float a(int i) {
        // Only index 0 holds data; every other index reads as 0.
        return i == 0 ? this.value : 0.0f;
    }

    @Override
    public final int b() {
        return 1;
    }

    @Override
    public final t8 c() {
        return new AnimationVector1D(0.0f);
    }

    @Override
    public final void d() {
        this.value = 0.0f;
    }

    @Override
    public final void e(int i, float f) {
        // Writes to any index other than 0 are ignored.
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
