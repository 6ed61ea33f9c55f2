package app.core;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function1;
import androidx.compose.runtime.MutableFloatState;
import kotlin.math.MathKt;
import androidx.compose.ui.unit.IntSize;
import androidx.compose.ui.geometry.Offset;

/**
 * One function object whose behaviour is chosen by kind; every kind reads or writes the shared
 * float state, and all but kind 0 return Unit.INSTANCE.
 */
public final class FloatSetter implements Function1 {
    public final int kind;
    public final MutableFloatState state;

    public FloatSetter(MutableFloatState state, int kind) {
        this.kind = kind;
        this.state = state;
    }

    @Override
    public final Object invoke(Object p0) {
        Unit unit = Unit.INSTANCE;
        switch (this.kind) {
            case 0:
                Intrinsics.checkNotNullParameter((Controller2) p0, "$this$offset");
                float f = this.state.getFloatValue();
                // Rounded value goes into the upper 32 bits, the lower half stays zero.
                long packed = (long) MathKt.roundToInt(f) << 32 | 0 & 0xffffffffL;
                return OffsetRounding.boxIntOffset(packed);
            case 1:
                Offset holder = (Offset) p0;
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
                this.state.setFloatValue((int) (((IntSize) p0).getPackedValue() >> 32));
                return unit;
        }
    }
}
