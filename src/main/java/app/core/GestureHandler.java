package app.core;

import android.view.View;

import androidx.compose.ui.input.pointer.PointerInputEventHandler;

/**
 * Pointer-input handler that passes all its captured states to a new OverlayAnimator and runs it
 * in the pointer scope.
 */
public final class GestureHandler implements PointerInputEventHandler {
   public final StateFlowValue listState;
   public final StateFlowValue dragState;
   public final Controller2 density;
   public final StateFlowValue pinState;
   public final StateFlowValue zoomState;
   public final MutableState onDragStart;
   public final MutableState onDragEnd;
   public final MutableState onTap;
   public final View hostView;
   public final MutableState onLongPress;
   public final FloatStateValue onFling;
   public final MutableState onPinch;
   public final MutableState onRotate;
   public final FloatStateValue onScroll;
   /**
    * The timeout is passed through unchanged to the animator.
    */
   public final long timeoutMillis;
   public final MutableState onDown;
   public final MutableState onUp;
   public final FloatStateValue onCancel;
   public final FloatStateValue onMove;
   public final FloatStateValue onEnter;
   public final FloatStateValue onExit;
   public final FloatStateValue onHover;
   public final FloatStateValue onLeave;

   public GestureHandler(
      StateFlowValue listState,
      StateFlowValue dragState,
      Controller2 density,
      StateFlowValue pinState,
      StateFlowValue zoomState,
      MutableState onDragStart,
      MutableState onDragEnd,
      MutableState onTap,
      View hostView,
      MutableState onLongPress,
      FloatStateValue onFling,
      MutableState onPinch,
      MutableState onRotate,
      FloatStateValue onScroll,
      long timeoutMillis,
      MutableState onDown,
      MutableState onUp,
      FloatStateValue onCancel,
      FloatStateValue onMove,
      FloatStateValue onEnter,
      FloatStateValue onExit,
      FloatStateValue onHover,
      FloatStateValue onLeave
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
   public final Object invoke(SessionListener scope, Continuation3 continuation) {
      Controller2 density = this.density;
      MutableState onTap = this.onTap;
      MutableState onLongPress = this.onLongPress;
      MutableState onPinch = this.onPinch;
      MutableState onRotate = this.onRotate;
      MutableState onDown = this.onDown;
      MutableState onUp = this.onUp;
      FloatStateValue onMove = this.onMove;
      FloatStateValue onExit = this.onExit;
      FloatStateValue onHover = this.onHover;
      StateFlowValue listState = this.listState;
      StateFlowValue dragState = this.dragState;
      StateFlowValue pinState = this.pinState;
      StateFlowValue zoomState = this.zoomState;
      MutableState onDragStart = this.onDragStart;
      MutableState onDragEnd = this.onDragEnd;
      View hostView = this.hostView;
      FloatStateValue onFling = this.onFling;
      FloatStateValue onScroll = this.onScroll;
      long timeoutMillis = this.timeoutMillis;
      FloatStateValue onCancel = this.onCancel;
      FloatStateValue onEnter = this.onEnter;
      FloatStateValue onLeave = this.onLeave;
      // The argument order must match OverlayAnimator's constructor exactly. Many neighbouring
      // parameters share a type, so a swapped pair would still compile but wire the wrong
      // callback.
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
         onLeave,
         null
      );
      // A fresh animator is built on each invocation, so gesture state inside it does not carry
      // over between runs.
      Object result = CoroutineHelpers.runInScope(scope, animator, continuation);
      // The suspended marker is passed back so the caller can resume. A completed run yields Unit.
      return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
   }
}
