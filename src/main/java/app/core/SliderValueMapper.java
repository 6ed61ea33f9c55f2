/*
 * A two-argument function that forwards a draw scope and a numeric value to ColorCompat.mapValue,
 * together with the stored handles. Mode 0 passes true as the flag, and every other mode passes
 * false.
 */
package app.core;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class SliderValueMapper extends Lambda implements Function2 {
    public final int mode;

    public final SliderHandle[] handles;

    public SliderValueMapper(SliderHandle[] handles, int mode) {
        super(2);
        this.mode = mode;
        this.handles = handles;
    }

    @Override
    public final Object invoke(final Object o, final Object o2) {
        // The default label is listed first but is reached only for modes other than 0; the value
        // may be any Number and is narrowed to float.
        switch (mode) {
            default: {
                final DrawScope3 drawScope3 = (DrawScope3)o;
                return ColorCompat.mapValue(drawScope3, false, handles, ((Number)o2).floatValue());
            }
            case 0: {
                final DrawScope3 drawScope32 = (DrawScope3)o;
                return ColorCompat.mapValue(drawScope32, true, handles, ((Number)o2).floatValue());
            }
        }
    }
}
