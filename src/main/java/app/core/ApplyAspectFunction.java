/*
 * Adapts a two-argument call into a call of PlayerLayerKt.applyVideoAspect, putting the four
 * captured holders in front of the call's own two values. Each invoke casts its first argument to
 * AspectMode, reads the second as a float and forwards all six values.
 */
package app.core;
import kotlin.jvm.internal.FunctionReferenceImpl;

import androidx.compose.runtime.MutableState;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.MutableFloatState;

public final class ApplyAspectFunction extends FunctionReferenceImpl implements Function2 {
    public final Function2 wsPath;
    public final MutableFloatState deviceState;
    public final MutableState orientation;
    public final MutableState onOrientationChange;

    public ApplyAspectFunction(Function2 wsPath, MutableFloatState deviceState, MutableState orientation,
            MutableState onOrientationChange) {
        // Arity 2, owner, name and signature describe the referenced function to Kotlin's
        // reference base class for equality and naming; invoke itself never reads them.
        super(2, Delays.class, "applyAspect",
                "PlayerLayer$applyAspect(Lkotlin/jvm/functions/Function2;Landroidx/compose/runtime/MutableFloatState;Landroidx/compose/runtime/MutableState;Landroidx/compose/runtime/MutableState;Lcom/lannoro/ui/player/PlayerAspectRatio$Mode;F)V",
                0);
        this.wsPath = wsPath;
        this.deviceState = deviceState;
        this.orientation = orientation;
        this.onOrientationChange = onOrientationChange;
    }

    @Override
    public final Object invoke(Object modeObject, Object ratioObject) {
        AspectMode aspectMode = (AspectMode) modeObject;
        // A null or non-Number ratio throws here, before anything is forwarded; an Integer 2, for
        // example, becomes 2.0f.
        float floatValue = ((Number) ratioObject).floatValue();
        CommonUtils.checkNotNullParameter(aspectMode, "p0");
        MutableState orientation = this.orientation;
        MutableState onOrientationChange = this.onOrientationChange;
        PlayerLayerKt.applyVideoAspect(wsPath, deviceState, orientation, onOrientationChange, aspectMode, floatValue);
        return Unit.INSTANCE;
    }
}
