/*
 * Coroutine body that keeps a visibility holder in step with the session's lock state. When the
 * session is locked and the holder is hidden, the body shows it and sets its mode to HIDDEN; when
 * the session is unlocked and the holder is visible, the body hides it. create builds a fresh copy
 * per launch, and invoke runs that copy straight through, because the body has no suspension
 * points.
 */
package app.core;

import kotlin.jvm.functions.Function2;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import androidx.compose.runtime.State;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;

public final class VisibilityUpdater extends SuspendLambda implements Function2 {
   public final ViewStateHolder visibilityState;
   public final State stateFlow;

   public VisibilityUpdater(ViewStateHolder visibilityState, State stateFlow, Continuation continuation) {
      super(2, continuation);
      this.visibilityState = visibilityState;
      this.stateFlow = stateFlow;
   }

   @Override
   public final Continuation create(Object value, Continuation continuation) {
      return new VisibilityUpdater(visibilityState, stateFlow, continuation);
   }

   @Override
   public final Object invoke(Object scope, Object continuation) {
      VisibilityUpdater updater = (VisibilityUpdater)this.create((CoroutineScope)scope, (Continuation)continuation);
      Unit unit = Unit.INSTANCE;
      updater.invokeSuspend(unit);
      return unit;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      // A failure carried in the resumed result is rethrown before any state changes.
      ResultChecks.throwOnFailure(result);
      ScopeAction2 cornerShape = PlayerLayerKt.cornerShapeSmall;
      State state = this.stateFlow;
      // The two branches need opposite lock values, so one run applies at most one of them: locked
      // with visible false shows the holder and sets mode HIDDEN, and unlocked with visible true
      // hides it.
      if(((PlayerSessionState)state.getValue()).locked && !this.visibilityState.getVisible()) {
         this.visibilityState.visible.setValue(true);
         ViewStateHolder holder = this.visibilityState;
         // lastMode and the observable mode are both set to HIDDEN so they agree.
         holder.lastMode = ControlsModeEnum.HIDDEN;
         holder.mode.setValue(ControlsModeEnum.HIDDEN);
      }

      if(!((PlayerSessionState)state.getValue()).locked && this.visibilityState.getVisible()) {
         this.visibilityState.visible.setValue(false);
      }

      return Unit.INSTANCE;
   }
}
