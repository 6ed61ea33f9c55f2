/*
 * Multi-purpose holder whose kind code decides what the untyped target holds: a window-insets
 * helper chosen by SDK level, velocity clamp metadata, spline specs, a spline animation, a
 * SparseArray or an AtomicInteger. Each method casts target to the type one particular constructor
 * creates, so callers must pair each method with a wrapper of the matching kind.
 */
package app.core;

import android.os.Build;
import android.util.SparseArray;
import android.view.View;
import android.view.Window;

import java.util.concurrent.atomic.AtomicInteger;

public final class ValueWrapper implements AnimationSource, VectorizedState {
    /**
     * Fixed per constructor: 12 for window helpers, 9 for the counter, 8 for clamp metadata, 7 for
     * a spline animation, 4 for a spec array and 5 for a single spec; the remaining constructors
     * take it from the caller.
     */
    public final int kind;
    public Object target;

    /**
     * Picks the helper by SDK level: 35 and up, 30 to 34, 26 to 29, then older. For example, SDK
     * 33 gets the AnimateUtils variant constructed with 1.
     */
    public ValueWrapper(Window window, View view) {
        this.kind = 12;
        DelegatingAdapter decorViewAdapter = new DelegatingAdapter(view);
        int i = Build.VERSION.SDK_INT;
        if (i >= 35) {
            this.target = new WindowInsetsHider(window, decorViewAdapter, 1);
        } else if (i >= 30) {
            this.target = new AnimateUtils(window, decorViewAdapter, 1);
        } else if (i >= 26) {
            this.target = new LegacyWindowInsetsHider(window, decorViewAdapter, 0);
        } else {
            this.target = new AnimateUtils(window, decorViewAdapter, 0);
        }
    }

    /**
     * Requires target to be the clamp metadata built for kind 8. Either component that is not
     * strictly positive, including NaN, triggers a report, for example (0, 5); each component is
     * then clamped by its own axis and the two are packed back into one long.
     */
    public long coerceVelocity(long j) {
        CaptureMetadata captureMetadata = (CaptureMetadata) this.target;
        captureMetadata.getClass();
        if (!(VelocityUtils.unpackX(j) > 0.0f) || !(VelocityUtils.unpackY(j) > 0.0f)) {
            ErrorReporter.report("maximumVelocity should be a positive value. You specified=" + VelocityUtils.describe(j));
        }
        return BrowserUtils.packFloatPair(((VelocityAxis) captureMetadata.xAxis).clamp(VelocityUtils.unpackX(j)), ((VelocityAxis) captureMetadata.frameInfo).clamp(VelocityUtils.unpackY(j)));
    }

    /**
     * Kind 4 indexes the spec array, so i must be below the vector size; kind 5 returns its single
     * spec for any index; any other kind treats target itself as the animation.
     */
    public FloatAnimation getAnimationAt(int i) {
        switch (this.kind) {
            case 4:
                return ((SplineSpec[]) this.target)[i];
            case 5:
                return (SplineSpec) this.target;
            default:
                return (FloatAnimation) this.target;
        }
    }

    @Override
    public final long getDuration(AnimationValue animationValue, AnimationValue animationValue2, AnimationValue animationValue3) {
        return ((SplineAnimation) this.target).getDuration(animationValue, animationValue2, animationValue3);
    }

    @Override
    public final AnimationValue getFlingTarget(long j, AnimationValue animationValue, AnimationValue animationValue2, AnimationValue animationValue3) {
        return ((SplineAnimation) this.target).getFlingTarget(j, animationValue, animationValue2, animationValue3);
    }

    @Override
    public final AnimationValue getSplineTarget(long j, AnimationValue animationValue, AnimationValue animationValue2, AnimationValue animationValue3) {
        return ((SplineAnimation) this.target).getSplineTarget(j, animationValue, animationValue2, animationValue3);
    }

    @Override
    public final AnimationValue getValueAtTime(AnimationValue animationValue, AnimationValue animationValue2, AnimationValue animationValue3) {
        return ((SplineAnimation) this.target).getValueAtTime(animationValue, animationValue2, animationValue3);
    }

    /**
     * Always reports unfinished; the getClass call only forces a null check on target.
     */
    @Override
    public final boolean isFinished() {
        ((SplineAnimation) this.target).getClass();
        return false;
    }

    /**
     * Sets only the kind; target stays null until it is assigned elsewhere.
     */
    public ValueWrapper(int i, boolean z) {
        this.kind = i;
    }

    /**
     * Kind 9 holds a counter that starts at zero.
     */
    public ValueWrapper(SourceHandle sourceHandle) {
        this.kind = 9;
        this.target = new AtomicInteger(0);
    }

    public ValueWrapper(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    /**
     * Kind 8 gets the clamp metadata that coerceVelocity reads; every other kind passed here gets
     * an empty SparseArray.
     */
    public ValueWrapper(int i) {
        this.kind = i;
        if (i != 8) {
            this.target = new SparseArray();
        } else {
            this.target = new CaptureMetadata(1);
        }
    }

    /**
     * Kind 7 wraps a spline animation over a per-component spec array when a template vector is
     * given, or over a single scalar spec when it is null.
     */
    public ValueWrapper(float f, float f2, AnimationValue animationValue) {
        this.kind = 7;
        int[] values = VectorDefaults.values;
        ValueWrapper splineBasedDecay = animationValue != null ? new ValueWrapper(animationValue, f, f2) : new ValueWrapper(f, f2);
        this.target = new SplineAnimation(splineBasedDecay);
    }

    /**
     * Builds one spec per vector component from the two floats plus that component's value, so a
     * two-component vector yields two specs.
     */
    public ValueWrapper(AnimationValue animationValue, float f, float f2) {
        this.kind = 4;
        int size = animationValue.getSize();
        SplineSpec[] splineSpecArr = new SplineSpec[size];
        for (int i = 0; i < size; i++) {
            splineSpecArr[i] = new SplineSpec(f, f2, animationValue.get(i));
        }
        this.target = splineSpecArr;
    }

    /**
     * Single scalar spec built with a fixed third argument of 0.01f.
     */
    public ValueWrapper(float f, float f2) {
        this.kind = 5;
        this.target = new SplineSpec(f, f2, 0.01f);
    }
}
