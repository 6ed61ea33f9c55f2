/*
 * Holds a two-component float value behind the indexed AnimationValue interface: components 0 and
 * 1 map to v1 and v2, size() reports 2, and the value can be zeroed in place or copied as a fresh
 * zero instance.
 */
package app.core;


public final class AnimationVector2D extends AnimationValue
{
    public float v1;
    public float v2;
    
    public AnimationVector2D(final float v1, final float v2) {
        super();
        this.v1 = v1;
        this.v2 = v2;
    }
    
    @Override
    public float getComponent(final int n) {
        if (n == 0) {
            return this.v1;
        }
        // Any index other than 0 or 1 reads as 0 instead of throwing, so getComponent(2) or
        // getComponent(-1) returns 0.0f.
        if (n != 1) {
            return 0.0f;
        }
        return this.v2;
    }
    
    @Override
    public int size() {
        return 2;
    }
    
    @Override
    public AnimationValue newZero() {
        return new AnimationVector2D(0.0f, 0.0f);
    }
    
    @Override
    public void reset() {
        this.v1 = 0.0f;
        this.v2 = 0.0f;
    }
    
    @Override
    public void setComponent(final int n, final float v2) {
        // Indices other than 0 and 1 are ignored, so setComponent(5, 3f) leaves both fields
        // unchanged.
        if (n != 0) {
            if (n == 1) {
                this.v2 = v2;
            }
        }
        else {
            this.v1 = v2;
        }
    }
    
    public boolean equals(final Object o) {
        return o instanceof AnimationVector2D && ((AnimationVector2D)o).v1 == this.v1 && ((AnimationVector2D)o).v2 == this.v2;
    }
    
    @Override
    public int hashCode() {
        // Combines the raw bit patterns as bits(v1) * 31 + bits(v2), with int overflow wrapping
        // silently.
        return Float.floatToIntBits(this.v1) * 31 + Float.floatToIntBits(this.v2);
    }
    
    @Override
    public String toString() {
        return "AnimationVector2D: v1 = " + this.v1 + ", v2 = " + this.v2;
    }
}
