package app.core;

import androidx.compose.ui.input.pointer.PointerInputEventHandler;

import app.core.AG0;
import app.core.Iz0;
import app.core.Oh0;
import app.core.Xr;
import app.core.gr;
import app.core.gw0;

/**
 * Installs tap handling only when enabled. A disabled handler returns at once without reading
 * pointer input.
 */
public final class TapGestureHandler implements PointerInputEventHandler {
    public final boolean enabled;
    public final gw0 pressedState;
    public final gw0 draggedState;
    public TapGestureHandler(boolean enabled, gw0 pressed, gw0 dragged) {
        this.enabled = enabled;
        pressedState = pressed;
        draggedState = dragged;
    }
    @Override
    public final Object invoke(Oh0 pointerinputscope, gr continuation) {
        Oh0 pointerinputscope2 = pointerinputscope;
        AG0 unit = AG0.a;
        if (enabled) {
            Object obj = Iz0.e(pointerinputscope2, null, new Function2Task(pointerinputscope2, pressedState, draggedState, 3), continuation, 7);
            // COROUTINE_SUSPENDED is passed straight up so the pointer-input coroutine can suspend
            // and resume here.
            if (obj == Xr.COROUTINE_SUSPENDED) {
                return obj;
            }
        }
        return unit;
    }
}
