package app.core;
import androidx.compose.animation.core.AnimationSpec;

import kotlin.jvm.internal.Intrinsics;

/**
 * Spring animation spec holding a damping ratio, a stiffness and an optional visibility threshold.
 * createVectorized converts the threshold through the context's toVector function and wraps all
 * three values in a ValueWrapper.
 */
public final class SpringSpec implements AnimationSpec {

    public final float dampingRatio;
    public final float stiffness;
    public final Object visibilityThreshold;

    @Override
    public final VectorizedState createVectorized(AnimationContext context) {
        AnimationValue threshold = null;
        // A null threshold stays null rather than being passed to the converter.
        if (visibilityThreshold != null) {
            threshold = (AnimationValue) context.toVector.invoke(visibilityThreshold);
        }
        return new ValueWrapper(dampingRatio, stiffness, threshold);
    }

    public SpringSpec(Object visibilityThreshold) {
        // Defaults to a damping ratio of 1.0 and a stiffness of 1500.
        this(1.0f, 1500.0f, visibilityThreshold);
    }

    public SpringSpec(float dampingRatio, float stiffness, Object visibilityThreshold) {
        this.dampingRatio = dampingRatio;
        this.stiffness = stiffness;
        this.visibilityThreshold = visibilityThreshold;
    }

    @Override
    public final boolean equals(Object other) {
        if (other instanceof SpringSpec) {
            SpringSpec spring = (SpringSpec) other;
            // Equal only when damping ratio, stiffness and threshold all match, with the threshold
            // compared through areEqual, so two nulls count as equal.
            return spring.dampingRatio == dampingRatio && spring.stiffness == stiffness
                    && Intrinsics.areEqual(spring.visibilityThreshold, visibilityThreshold);
        } else {
            return false;
        }
    }

    @Override
    public final int hashCode() {
        // Starts from the threshold's hash (0 if it is null), mixes in the damping ratio through
        // hashFloat with 31, and then adds the stiffness bits.
        int hash = visibilityThreshold != null ? visibilityThreshold.hashCode() : 0;
        hash = IntrinsicsHelper.hashFloat(dampingRatio, hash * 31, 31);
        return Float.floatToIntBits(stiffness) + hash;
    }
}
