/*
 * Immutable value holding a fling's starting velocity, travel distance and duration, with
 * equality, hashing and a readable string based on all three fields.
 */
package app.core;

public final class FlingInfo {
    public final float initialVelocity;
    public final long duration;
    public final float distance;

    /**
     * The constructor takes distance before duration, which differs from the field declaration
     * order, so call sites must follow this order.
     */
    public FlingInfo(float initialVelocity, float distance, long duration) {
        this.initialVelocity = initialVelocity;
        this.distance = distance;
        this.duration = duration;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof FlingInfo)) {
            return false;
        }
        FlingInfo flingInfo = (FlingInfo) obj;
        // Float.compare makes NaN equal to NaN and tells 0.0f from -0.0f, which keeps equals
        // consistent with Float.hashCode.
        return Float.compare(this.initialVelocity, flingInfo.initialVelocity) == 0 && Float.compare(this.distance, flingInfo.distance) == 0 && this.duration == flingInfo.duration;
    }

    public final int hashCode() {
        return Long.hashCode(this.duration) + HashUtils.addFloat(this.distance, Float.hashCode(this.initialVelocity) * 31, 31);
    }

    public final String toString() {
        return "FlingInfo(initialVelocity=" + this.initialVelocity + ", distance=" + this.distance + ", duration=" + this.duration + ')';
    }
}
