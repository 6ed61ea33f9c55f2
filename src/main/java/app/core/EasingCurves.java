/*
 * Holds two shared cubic-bezier easing curves. They are created once in the static initializer and
 * read through public static final fields.
 */
package app.core;
import androidx.compose.animation.core.CubicBezierEasing;

public abstract class EasingCurves {
    public static final CubicBezierEasing easeOutCurve;
    public static final CubicBezierEasing easeInCurve;

    static {
        new CubicBezierEasing(0.2f, 0.0f, 0.0f, 1.0f);
        new CubicBezierEasing(0.3f, 0.0f, 0.8f, 0.15f);
        // Control points (0.05, 0.7) and (0.1, 1.0) rise steeply, so this curve moves fast at
        // first and settles slowly.
        easeOutCurve = new CubicBezierEasing(0.05f, 0.7f, 0.1f, 1.0f);
        new CubicBezierEasing(0.4f, 0.0f, 0.2f, 1.0f);
        new CubicBezierEasing(0.4f, 0.0f, 1.0f, 1.0f);
        new CubicBezierEasing(0.0f, 0.0f, 0.2f, 1.0f);
        new CubicBezierEasing(0.0f, 0.0f, 1.0f, 1.0f);
        // Control points (0.2, 0) and (0, 1) start gently, then decelerate strongly toward the
        // end.
        easeInCurve = new CubicBezierEasing(0.2f, 0.0f, 0.0f, 1.0f);
        new CubicBezierEasing(0.3f, 0.0f, 1.0f, 1.0f);
        new CubicBezierEasing(0.0f, 0.0f, 0.0f, 1.0f);
    }
}
