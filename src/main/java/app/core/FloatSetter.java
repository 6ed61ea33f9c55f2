package app.core;

import app.core.AG0;
import app.core.FN;
import app.core.TF;
import app.core.jX;

/**
 * One function object whose behaviour is chosen by kind; every kind reads or writes the shared
 * float state, and all but kind 0 return AG0.a.
 */
public final class FloatSetter implements TF {
    public final int kind;
    public final FloatStateValue state;

    public FloatSetter(FloatStateValue state, int kind) {
        this.kind = kind;
        this.state = state;
    }

    @Override
    public final Object invoke(Object p0) {
        AG0 unit = AG0.a;
        switch (this.kind) {
            case 0:
                FN.u((Controller2) p0, "$this$offset");
                float f = this.state.getFloatValue();
                // Rounded value goes into the upper 32 bits, the lower half stays zero.
                long packed = (long) jX.Y(f) << 32 | 0 & 0xffffffffL;
                return new LongScalar(packed);
            case 1:
                DurationHolder holder = (DurationHolder) p0;
                PaintStyle paintStyle = BrowserHelpers.playerHost;
                // The holder argument is not read; this kind always resets the state to zero.
                this.state.setFloatValue(0.0f);
                return unit;
            case 2:
                this.state.setFloatValue(BoostSpeed.floatOf((Float) p0));
                return unit;
            case 3:
                this.state.setFloatValue(BoostSpeed.floatOf((Float) p0));
                return unit;
            default:
                // Keeps the upper 32 bits of the packed pair as an int, e.g. 0x0000000500000003
                // stores 5.0.
                this.state.setFloatValue((int) (((IntPair2) p0).packed >> 32));
                return unit;
        }
    }
}
