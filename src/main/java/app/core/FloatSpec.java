package app.core;

import androidx.compose.animation.core.SpringSpec;
import androidx.compose.foundation.gestures.BringIntoViewSpec;

/**
 * The default bring-into-view spec that MotionDefaults holds (compose foundation's default
 * BringIntoViewSpec object): it animates with the shared default spring and scrolls by the
 * library's default distance, which is zero when the item already fits in the container or
 * overflows it on both sides, and otherwise the smaller move that aligns one of its edges. Kind 0
 * is the only kind the code builds.
 */
public final class FloatSpec implements Interpolator {
    public final int kind;

    public FloatSpec(int kind) {
        this.kind = kind;
    }

    @Override
    public SpringSpec getTimeline() {
        return MotionDefaults.DEFAULT_SPRING;
    }

    /** value is the item's offset along the axis, start its size and end the container's size. */
    @Override
    public float interpolate(float value, float start, float end) {
        return BringIntoViewSpec.Companion.defaultCalculateScrollDistance$foundation_release(value, start, end);
    }
}
