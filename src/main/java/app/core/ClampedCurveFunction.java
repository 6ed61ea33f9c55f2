package app.core;

import androidx.compose.ui.graphics.colorspace.DoubleFunction;
import androidx.compose.ui.graphics.colorspace.Rgb;
import kotlin.ranges.RangesKt;

/**
 * Mode 0 applies RangesKt.coerceIn after spec's original OETF. Every other mode applies it before spec's original
 * EOTF. Both clamp to spec's minimum and maximum value.
 */
public final class ClampedCurveFunction implements DoubleFunction {
    public final int mode;
    public final Rgb spec;

    public ClampedCurveFunction(Rgb spec, int mode) {
        this.mode = mode;
        this.spec = spec;
    }

    @Override
    public final double invoke(double d) {
        switch (this.mode) {
            case 0:
                {
                    // Clamp the result of the forward transfer
                    Rgb spec = this.spec;
                    return RangesKt.coerceIn(spec.getOetfOrig$ui_graphics_release().invoke(d), spec.getMinValue(0), spec.getMaxValue(0));
                }
            default:
                {
                    // Clamp the input before the inverse transfer
                    Rgb spec = this.spec;
                    return spec.getEotfOrig$ui_graphics_release().invoke(RangesKt.coerceIn(d, spec.getMinValue(0), spec.getMaxValue(0)));
                }
        }
    }
}
