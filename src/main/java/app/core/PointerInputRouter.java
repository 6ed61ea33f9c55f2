/*
 * Pointer-input handler that runs a ClickGestureScope when variant is 0, or a DragGestureScope for
 * any other value, through PreferenceKeys.runScoped. Each scope is built with the pointer scope
 * and the held TooltipState.
 */
package app.core;
import androidx.compose.material3.TooltipState;

import androidx.compose.ui.input.pointer.PointerInputEventHandler;
import androidx.compose.ui.input.pointer.PointerInputScope;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.Continuation;

public final class PointerInputRouter implements PointerInputEventHandler {
   /**
    * Fixed at construction, so a given instance always takes the same branch.
    */
   public final int variant;
   public final TooltipState block;

   public PointerInputRouter(TooltipState controller, int variant) {
      this.variant = variant;
      this.block = controller;
   }

   @Override
   public final Object invoke(PointerInputScope sessionListener, Continuation continuation3) {
      int i = this.variant;
      TooltipState controller = this.block;
      switch (i) {
         case 0:
            ClickGestureScope clickGestureScope = new ClickGestureScope(sessionListener, controller, null);
            Object clickResult = PreferenceKeys.runScoped(clickGestureScope, continuation3);
            // A suspended marker is returned as it is so the caller can resume later; any finished
            // result becomes Unit.
            return clickResult != CoroutineSingletons.COROUTINE_SUSPENDED
               ? Unit.INSTANCE
               : clickResult;
         default:
            DragGestureScope dragGestureScope = new DragGestureScope(sessionListener, controller, null);
            Object dragResult = PreferenceKeys.runScoped(dragGestureScope, continuation3);
            return dragResult != CoroutineSingletons.COROUTINE_SUSPENDED
               ? Unit.INSTANCE
               : dragResult;
      }
   }
}
