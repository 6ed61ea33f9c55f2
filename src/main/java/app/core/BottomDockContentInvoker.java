/*
 * Restart lambda that calls speedCustomSlider again with its captured three paddings and two
 * callbacks, so Compose can recompose that scope on its own.
 */
package app.core;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;

public final class BottomDockContentInvoker implements Function2 {
    public final float paddingStart;
    public final float paddingMiddle;
    public final float paddingEnd;
    public final Function1 onBack;
    public final Function1 onHome;
    public final int changedFlags;

    public BottomDockContentInvoker(float f, float f2, float f3, Function1 function1, Function1 function12, int i) {
        this.paddingStart = f;
        this.paddingMiddle = f2;
        this.paddingEnd = f3;
        this.onBack = function1;
        this.onHome = function12;
        this.changedFlags = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // The incoming int is ignored. The captured flags, with the low bit forced on, go through
        // updateChangedFlags and are passed to the call.
        int updatedFlags = ChangedFlagsUtil.updateChangedFlags(this.changedFlags | 1);
        PlayerLayerKt.speedCustomSlider(
                this.paddingStart, this.paddingMiddle, this.paddingEnd, this.onBack, this.onHome, composer, updatedFlags);
        return Unit.INSTANCE;
    }
}
