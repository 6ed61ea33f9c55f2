package app.core;

import kotlin.ranges.RangesKt;

/**
 * Mode 0 applies RangesKt.coerceIn after spec.k. Every other mode applies it before spec.n. Both use spec.e and
 * spec.f.
 */
public final class ClampedCurveFunction implements dx {
    public final int mode;
    public final xm0 spec;

    public ClampedCurveFunction(xm0 spec, int mode) {
        this.mode = mode;
        this.spec = spec;
    }

    @Override
    public final double b(double d) {
        switch (this.mode) {
            case 0:
                {
                    // Clamp the result of the forward transfer
                    xm0 spec = this.spec;
                    return RangesKt.coerceIn(spec.k.b(d), spec.e, spec.f);
                }
            default:
                {
                    // Clamp the input before the inverse transfer
                    xm0 spec = this.spec;
                    return spec.n.b(RangesKt.coerceIn(d, spec.e, spec.f));
                }
        }
    }
}
