package app.core;

import androidx.compose.ui.input.pointer.PointerInputEventHandler;

public final class PointerInputHandler implements PointerInputEventHandler {
    public final SF pageState;
    public final boolean reverse;
    public final FloatStateValue scrollableState;
    public final float threshold;

    public PointerInputHandler(final boolean reverse, final float threshold, final SF pageState, final FloatStateValue scrollableState) {
        this.reverse = reverse;
        this.threshold = threshold;
        this.pageState = pageState;
        this.scrollableState = scrollableState;
    }

    @Override
    public final Object invoke(final Oh0 pointerInputScope, final gr continuation) {
        // Hands ny.f four handlers that share scrollableState. A suspended result is passed back
        // so the caller suspends; otherwise AG0.a is returned.
        final Object result = ny.f(pointerInputScope, new MapperFunction(17), new ThresholdAction(this.reverse, this.threshold, this.pageState, this.scrollableState), new PageSnapper(this.scrollableState, 1), new DragHandlerLambda(2, this.reverse, this.scrollableState), continuation);
        if (result == Xr.COROUTINE_SUSPENDED) {
            return result;
        }
        return AG0.a;
    }
}
