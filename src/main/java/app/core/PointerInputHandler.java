/*
 * A Compose pointer-input handler built from a reverse flag, a float threshold, a page-state
 * function and a mutable float state. Each invoke delegates the gesture work to ny.f, using
 * callbacks made from these fields.
 */
package app.core;

import androidx.compose.ui.input.pointer.PointerInputEventHandler;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.Continuation;
import androidx.compose.runtime.MutableFloatState;
import kotlin.jvm.functions.Function0;

public final class PointerInputHandler implements PointerInputEventHandler {
    /**
     * Read only by ThresholdAction.
     */
    public final Function0 pageState;
    /**
     * Passed to both ThresholdAction and DragHandlerLambda, so both see the same direction.
     */
    public final boolean reverse;
    /**
     * The same instance goes to ThresholdAction, PageSnapper and DragHandlerLambda.
     */
    public final MutableFloatState scrollableState;
    /**
     * Used only by ThresholdAction.
     */
    public final float threshold;

    public PointerInputHandler(final boolean reverse, final float threshold, final Function0 pageState, final MutableFloatState scrollableState) {
        this.reverse = reverse;
        this.threshold = threshold;
        this.pageState = pageState;
        this.scrollableState = scrollableState;
    }

    @Override
    public final Object invoke(final Oh0 pointerInputScope, final Continuation continuation) {
        // Hands ny.f four handlers that share scrollableState. A suspended result is passed back
        // so the caller suspends; otherwise Unit.INSTANCE is returned.
        final Object result = ny.f(pointerInputScope, new MapperFunction(17), new ThresholdAction(this.reverse, this.threshold, this.pageState, this.scrollableState), new PageSnapper(this.scrollableState, 1), new DragHandlerLambda(2, this.reverse, this.scrollableState), continuation);
        if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return result;
        }
        return Unit.INSTANCE;
    }
}
