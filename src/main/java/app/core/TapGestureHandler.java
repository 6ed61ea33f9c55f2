/*
 * Pointer input handler that acts only when enabled was true at construction. When enabled, it
 * passes the pointer scope, a Function2Task built from that scope and the pressed and dragged
 * states, and the continuation to Iz0.e. A suspension marker from that call is passed back to the
 * caller; any other result is dropped and Unit is returned. When disabled, it returns Unit at
 * once.
 */
package app.core;

import androidx.compose.ui.input.pointer.PointerInputEventHandler;

import app.core.Iz0;
import app.core.Oh0;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.Continuation;
import androidx.compose.runtime.State;

public final class TapGestureHandler implements PointerInputEventHandler {
    /**
     * Fixed for the life of the instance; a new handler is needed to switch it.
     */
    public final boolean enabled;
    public final State pressedState;
    public final State draggedState;
    public TapGestureHandler(boolean enabled, State pressed, State dragged) {
        this.enabled = enabled;
        pressedState = pressed;
        draggedState = dragged;
    }
    @Override
    public final Object invoke(Oh0 pointerinputscope, Continuation continuation) {
        Oh0 pointerinputscope2 = pointerinputscope;
        Unit unit = Unit.INSTANCE;
        if (enabled) {
            Object obj = Iz0.e(pointerinputscope2, null, new Function2Task(pointerinputscope2, pressedState, draggedState, 3), continuation, 7);
            // Returning the marker lets the caller's continuation resume when Iz0.e finishes.
            if (obj == CoroutineSingletons.COROUTINE_SUSPENDED) {
                return obj;
            }
        }
        return unit;
    }
}
