/*
 * Describes travel from (startX, startY) to (endX, endY) while a progress value runs from
 * startValue to endValue, either along a straight line or along a quarter ellipse at constant
 * speed along the path. The constructor picks the mode. For arcs it also builds a 101-entry table
 * that maps a fraction of arc length to a fraction of the quarter-turn angle. setProgress turns a
 * progress value into that angle and stores its sine and cosine. tangentX and tangentY read those
 * values, so setProgress must be called before them.
 */
package app.core;

import java.util.Arrays;

public final class SmoothArcInterpolator {
    public final float startValue;
    public final float endValue;
    public final float startX;
    public final float startY;
    public final float endX;
    public final float endY;
    public final float direction;
    public final float inverseRange;
    public final float[] lookupTable;
    public final float scaleX;
    public final float scaleY;
    public final float originX;
    public final float originY;
    public float cosValue;
    public float sinValue;
    public final float arcLength;
    public final float lengthScale;
    public final boolean linear;

    public SmoothArcInterpolator(int type, float startValue, float endValue, float startX, float startY, float endX, float endY) {
        super();
        this.startValue = startValue;
        this.endValue = endValue;
        this.startX = startX;
        this.startY = startY;
        this.endX = endX;
        this.endY = endY;
        float dx = endX - startX;
        float dy = endY - startY;
        // Whether the arc is traversed from its end point
        boolean b = type == 1 || (type == 4 ? dy > 0.0f : type == 5 && dy < 0.0f);
        // -1 makes setProgress measure from endValue and flips the sign of both tangent
        // components.
        this.direction = (b ? -1.0f : 1.0f);
        // A zero range, where startValue equals endValue, makes this Infinity in float arithmetic.
        this.inverseRange = 1.0f / (endValue - startValue);
        this.lookupTable = new float[101];
        // Straight-line mode applies for type 3 or when either axis moves less than 0.001, where
        // the ellipse would collapse toward a line; for example dy = 0.0005 selects it.
        final boolean linear = (type == 3 || Math.abs(dx) < 0.001f || Math.abs(dy) < 0.001f);
        if (!linear) {
            this.scaleX = dx * this.direction;
            this.scaleY = -dy * this.direction;
            // The ellipse is centred on the corner that pairs one endpoint's x with the other's y,
            // chosen by the traversal direction.
            this.originX = (b ? endX : startX);
            this.originY = (b ? startY : endY);
            float startOffsetX = endX - startX;
            float startOffsetY = startY - endY;
            // Entries 1 to 90 of this shared static array are overwritten on every arc
            // construction, while entry 0 is left as found.
            final float[] cache = DrawBackdropEffectKt.arcTable;
            final int steps = 90;
            float totalLength = 0.0f;
            float prevX = 0.0f;
            // The walk starts at the angle-0 point (0, startOffsetY), so the first segment is
            // measured from there.
            float prevY = startOffsetY;
            // Cumulative length of the quarter ellipse, one entry per degree
            for (int i = 1; i <= steps; ++i) {
                // Step i is i degrees in radians when steps is 90; for example i = 45 gives about
                // 0.785.
                final double angle = (float) (i * 90.0 / steps * 0.017453292519943295);
                final float x = (float) Math.sin(angle) * startOffsetX;
                final float y = (float) Math.cos(angle) * startOffsetY;
                final float dist = (float) Math
                        .hypot((double) (x - prevX), (double) (y - prevY));
                totalLength += dist;
                prevX = x;
                prevY = y;
                cache[i] = totalLength;
            }
            final float arcLength = totalLength;
            // Dividing by the total makes cache[90] exactly 1, so the table runs from the start of
            // the arc to its end as 0 to 1.
            for (int j = 1; j <= steps; ++j) {
                cache[j] /= arcLength;
            }
            final float[] array = this.lookupTable;
            for (int k = 0, size = array.length; k < size; ++k) {
                final float value = k / 100.0f;
                // Finds the angle step at which k percent of the arc length is reached. A negative
                // result encodes the insertion point as -(insertion) - 1.
                final int index = Arrays.binarySearch(cache, 0, steps + 1, value);
                if (index >= 0) {
                    array[k] = index / (float) steps;
                } else {
                    // -1 means the value lies below cache[0], which maps to angle fraction 0.
                    if (index == -1) {
                        array[k] = 0.0f;
                    } else {
                        // With nextIndex = insertion + 1, the bracketing entries are
                        // cache[insertion - 1] and cache[insertion]. For example, with insertion
                        // 37, neighbours 0.40 and 0.42 and value 0.41, t is 0.5 and the entry is
                        // 36.5 / 90 ≈ 0.4056.
                        final int nextIndex = -index;
                        final float before = cache[nextIndex - 2];
                        final float after = cache[nextIndex - 1];
                        final float t = (value - before) / (after - before);
                        array[k] = (nextIndex - 2 + t) / steps;
                    }
                }
            }
            this.arcLength = arcLength;
            // Path length per unit of progress, which is the speed that the tangent vectors are
            // scaled to.
            this.lengthScale = arcLength * this.inverseRange;
        } else {
            // hypot takes dy first; the order does not change the length.
            this.arcLength = (float) Math.hypot((double) dy, (double) dx);
            // In linear mode scaleX and scaleY are NaN, so tangentX and tangentY return NaN there;
            // the per-unit-progress offsets are held in originX and originY instead.
            this.scaleY = (this.scaleX = Float.NaN);
            // Offset per unit of progress; for example dx = 200 over a range of 0 to 2 gives 100.
            this.originX = dx * this.inverseRange;
            this.originY = dy * this.inverseRange;
            this.lengthScale = this.arcLength * this.inverseRange;
        }
        this.linear = linear;
    }

    /**
     * The derivative of the ellipse point is (scaleX·cos, -scaleY·sin), normalised and then scaled
     * to lengthScale, so the vector's length equals the path speed. If both cached values are
     * still 0, the length is 0 and the division yields a non-finite result.
     */
    public final float tangentX() {
        float x = this.scaleX * this.cosValue;
        float y = -this.scaleY * this.sinValue;
        final float length = (float) Math.hypot(x, y);
        final float k = this.lengthScale / length;
        x *= this.direction;
        x *= k;
        return x;
    }

    /**
     * Uses the same normalisation as tangentX, returning the y component.
     */
    public final float tangentY() {
        float x = this.scaleX * this.cosValue;
        float y = -this.scaleY * this.sinValue;
        final float length = (float) Math.hypot(x, y);
        final float k = this.lengthScale / length;
        y *= this.direction;
        y *= k;
        return y;
    }

    /**
     * Progress is first turned into a 0 to 1 fraction of the range, then into a fraction of the
     * quarter turn by linear interpolation in lookupTable. For example, p = 0.255 lands halfway
     * between entries 25 and 26. The result times π/2 is the angle whose sine and cosine are
     * cached for the tangent methods.
     */
    public final void setProgress(final float progress) {
        float p = (this.direction == -1.0f) ? (this.endValue - progress) : (progress - this.startValue);
        p *= this.inverseRange;
        // Values at or outside the range clamp to 0 or 1 before any table lookup.
        final float percent = (p <= 0.0f) ? 0.0f : ((p >= 1.0f) ? 1.0f : (this.lookupTable[(int)(p * 100)]+(this.lookupTable[(int)(p * 100)+1]-this.lookupTable[(int)(p * 100)])*(p*100-(int)(p*100))));
        this.sinValue = (float) Math.sin(percent * 1.5707964f);
        this.cosValue = (float) Math.cos(percent * 1.5707964f);
    }
}
