/*
 * Pointer-input entry point that hands every captured state and setting to a new OverlayAnimator
 * and runs it with the pointer scope through CoroutineHelpers.runInScope. The handler itself only
 * copies and forwards. OverlayAnimator receives the twenty-three values in the same order as this
 * constructor.
 */
package app.core;

import android.view.View;

import androidx.compose.ui.input.pointer.PointerInputEventHandler;
import androidx.compose.runtime.MutableState;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import androidx.compose.runtime.MutableFloatState;
import androidx.compose.runtime.State;
import kotlin.coroutines.Continuation;
import androidx.compose.ui.input.pointer.PointerInputScope;

public final class GestureHandler implements PointerInputEventHandler {
   /**
    * The State fields are read-only here; the MutableState and MutableFloatState fields can be
    * written by whoever receives them.
    */
   public final State listState;
   public final State dragState;
   public final Controller2 density;
   public final State pinState;
   public final State zoomState;
   public final MutableState onDragStart;
   public final MutableState onDragEnd;
   public final MutableState onTap;
   public final View hostView;
   public final MutableState onLongPress;
   public final MutableFloatState onFling;
   public final MutableState onPinch;
   public final MutableState onRotate;
   public final MutableFloatState onScroll;
   /**
    * Passed through untouched; the handler applies no unit conversion or bounds check to it.
    */
   public final long timeoutMillis;
   public final MutableState onDown;
   public final MutableState onUp;
   public final MutableFloatState onCancel;
   public final MutableFloatState onMove;
   public final MutableFloatState onEnter;
   public final MutableFloatState onExit;
   public final MutableFloatState onHover;
   public final MutableFloatState onLeave;

   /**
    * Parameter order matches OverlayAnimator's constructor exactly. Since many parameters share a
    * type, swapping two would still compile but would wire the wrong state.
    */
   public GestureHandler(
      State listState,
      State dragState,
      Controller2 density,
      State pinState,
      State zoomState,
      MutableState onDragStart,
      MutableState onDragEnd,
      MutableState onTap,
      View hostView,
      MutableState onLongPress,
      MutableFloatState onFling,
      MutableState onPinch,
      MutableState onRotate,
      MutableFloatState onScroll,
      long timeoutMillis,
      MutableState onDown,
      MutableState onUp,
      MutableFloatState onCancel,
      MutableFloatState onMove,
      MutableFloatState onEnter,
      MutableFloatState onExit,
      MutableFloatState onHover,
      MutableFloatState onLeave
   ) {
      this.listState = listState;
      this.dragState = dragState;
      this.density = density;
      this.pinState = pinState;
      this.zoomState = zoomState;
      this.onDragStart = onDragStart;
      this.onDragEnd = onDragEnd;
      this.onTap = onTap;
      this.hostView = hostView;
      this.onLongPress = onLongPress;
      this.onFling = onFling;
      this.onPinch = onPinch;
      this.onRotate = onRotate;
      this.onScroll = onScroll;
      this.timeoutMillis = timeoutMillis;
      this.onDown = onDown;
      this.onUp = onUp;
      this.onCancel = onCancel;
      this.onMove = onMove;
      this.onEnter = onEnter;
      this.onExit = onExit;
      this.onHover = onHover;
      this.onLeave = onLeave;
   }

   @Override
   public final Object invoke(PointerInputScope scope, Continuation continuation) {
      // Fields are copied into locals before construction; every field is final, so the copies
      // hold the same values.
      Controller2 density = this.density;
      MutableState onTap = this.onTap;
      MutableState onLongPress = this.onLongPress;
      MutableState onPinch = this.onPinch;
      MutableState onRotate = this.onRotate;
      MutableState onDown = this.onDown;
      MutableState onUp = this.onUp;
      MutableFloatState onMove = this.onMove;
      MutableFloatState onExit = this.onExit;
      MutableFloatState onHover = this.onHover;
      State listState = this.listState;
      State dragState = this.dragState;
      State pinState = this.pinState;
      State zoomState = this.zoomState;
      MutableState onDragStart = this.onDragStart;
      MutableState onDragEnd = this.onDragEnd;
      View hostView = this.hostView;
      MutableFloatState onFling = this.onFling;
      MutableFloatState onScroll = this.onScroll;
      long timeoutMillis = this.timeoutMillis;
      MutableFloatState onCancel = this.onCancel;
      MutableFloatState onEnter = this.onEnter;
      MutableFloatState onLeave = this.onLeave;
      // A fresh animator is built on each invocation, so nothing carries over from one
      // pointer-input run to the next through this handler.
      OverlayAnimator animator = new OverlayAnimator(
         listState,
         dragState,
         density,
         pinState,
         zoomState,
         onDragStart,
         onDragEnd,
         onTap,
         hostView,
         onLongPress,
         onFling,
         onPinch,
         onRotate,
         onScroll,
         timeoutMillis,
         onDown,
         onUp,
         onCancel,
         onMove,
         onEnter,
         onExit,
         onHover,
         onLeave
      );
      // COROUTINE_SUSPENDED must be handed back unchanged so the caller waits for resumption; any
      // completed result is replaced with Unit.
      Object result = CoroutineHelpers.runInScope(scope, animator, continuation);
      return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
   }
}
