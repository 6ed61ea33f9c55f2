package app.core;

public final class VisibilityUpdater extends SuspendLambda implements Function2 {
   public final ViewStateHolder visibilityState;
   public final StateFlowValue stateFlow;

   public VisibilityUpdater(ViewStateHolder visibilityState, StateFlowValue stateFlow, Continuation3 continuation) {
      super(2, continuation);
      this.visibilityState = visibilityState;
      this.stateFlow = stateFlow;
   }

   @Override
   public final Continuation3 create(Object value, Continuation3 continuation) {
      return new VisibilityUpdater(visibilityState, stateFlow, continuation);
   }

   @Override
   public final Object invoke(Object scope, Object continuation) {
      VisibilityUpdater updater = (VisibilityUpdater)this.create((CoroutineScope2)scope, (Continuation3)continuation);
      Unit unit = Unit.INSTANCE;
      // Runs the body directly and always returns Unit, whatever invokeSuspend returns.
      updater.invokeSuspend(unit);
      return unit;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      ResultChecks.throwOnFailure(result);
      ScopeAction2 cornerShape = PlayerLayerKt.cornerShapeSmall;
      StateFlowValue state = this.stateFlow;
      // While locked and hidden, the view is made visible and mode is forced to HIDDEN. lastMode
      // is set first so both agree.
      if(((PlayerSessionState)state.getValue()).locked && !this.visibilityState.getVisible()) {
         this.visibilityState.visible.setValue(true);
         ViewStateHolder holder = this.visibilityState;
         holder.lastMode = ControlsModeEnum.HIDDEN;
         holder.mode.setValue(ControlsModeEnum.HIDDEN);
      }

      // State is read again, not reused from the first check. When unlocked but visible, only
      // visibility is cleared and mode is left as is.
      if(!((PlayerSessionState)state.getValue()).locked && this.visibilityState.getVisible()) {
         this.visibilityState.visible.setValue(false);
      }

      return Unit.INSTANCE;
   }
}
