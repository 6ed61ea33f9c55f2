/*
 * Handles the end of a drag. It reads the accumulated offset, resets the offset to 0 and the
 * previous-offset flag to false, then fires at most one callback chosen by direction and
 * threshold. invoke builds a fresh instance with the given continuation, runs its body at once,
 * and ignores the first two arguments.
 */
package app.core;
import kotlin.ResultKt;

import androidx.compose.runtime.MutableState;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import androidx.compose.runtime.MutableFloatState;
import kotlin.jvm.functions.Function3;

public final class SwipeDismissAction extends SuspendLambda implements Function3<Object, Object, Object, Object> {
    public final MutableFloatState $offset;
    public final Function0 $onDismissEnd;
    public final Function0 $onDismissStart;
    public final Function1 $onDismissed;
    public final MutableState $previousOffset;
    public final float $startDismissThreshold;
    public final float $threshold;

    public SwipeDismissAction(MutableFloatState animatable, Function0 function0, float f, Function0 function02, float f2, Function1 function1, MutableState mutableState, Continuation continuation) {
        super(3, continuation);
        this.$offset = animatable;
        this.$onDismissStart = function0;
        this.$startDismissThreshold = f;
        this.$onDismissEnd = function02;
        this.$threshold = f2;
        this.$onDismissed = function1;
        this.$previousOffset = mutableState;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object continuation) {
        Continuation p3 = (Continuation) continuation;
        SwipeDismissAction action = new SwipeDismissAction(this.$offset, this.$onDismissStart, this.$startDismissThreshold, this.$onDismissEnd, this.$threshold, this.$onDismissed, this.$previousOffset, p3);
        action.invokeSuspend(Unit.INSTANCE);
        // Returns Unit in every case, because the body never suspends.
        return Unit.INSTANCE;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the value passed in is a Result failure, before any state is touched.
        ResultKt.throwOnFailure(obj);
        // The offset is captured before the reset, so the decision below uses the drag's final
        // value.
        float f = this.$offset.getFloatValue();
        this.$offset.setFloatValue(0.0f);
        this.$previousOffset.setValue(Boolean.FALSE);
        Function0 function0 = this.$onDismissStart;
        // The checks run in a fixed order, and the first match wins. With $startDismissThreshold
        // 100, an offset of -150 calls onDismissStart. onDismissEnd is tried only if
        // onDismissStart is null or was not reached, and only for offsets above $threshold.
        if (function0 != null && f < -this.$startDismissThreshold) {
            function0.invoke();
        } else {
            Function0 function02 = this.$onDismissEnd;
            if (function02 != null && f > this.$threshold) {
                function02.invoke();
            } else {
                // Fallback that reports direction. With $threshold 50, an offset of -80 passes
                // TRUE and 80 passes FALSE. Anything from -50 to 50 calls nothing.
                Function1 function1 = this.$onDismissed;
                if (function1 != null) {
                    if (f < -this.$threshold) {
                        function1.invoke(Boolean.TRUE);
                    } else if (f > this.$threshold) {
                        function1.invoke(Boolean.FALSE);
                    }
                }
            }
        }
        return Unit.INSTANCE;
    }
}
