package app.core;

/**
 * Restores normal speed after a hold and applies any pending reset, unless the controller is
 * visible.
 */
public final class ResetAnimationAction implements SF {
   public final StateController stateController;
   public final VideoPlayer player;
   public final J20 holdActive;
   public final c20 normalSpeed;
   public final J20 holdIndicator;
   public final c20 holdSpeed;
   public final c20 gestureValue;
   public final J20 gestureActive;
   public final J20 resetPending;
   public final gw0 targetValue;
   public final c20 animatedValue;

   public ResetAnimationAction(StateController stateController, VideoPlayer player, J20 holdActive, c20 normalSpeed, J20 holdIndicator, c20 holdSpeed, c20 gestureValue, J20 gestureActive, J20 resetPending, gw0 targetValue, c20 animatedValue) {
      this.stateController = stateController;
      this.player = player;
      this.holdActive = holdActive;
      this.normalSpeed = normalSpeed;
      this.holdIndicator = holdIndicator;
      this.holdSpeed = holdSpeed;
      this.gestureValue = gestureValue;
      this.gestureActive = gestureActive;
      this.resetPending = resetPending;
      this.targetValue = targetValue;
      this.animatedValue = animatedValue;
   }

   @Override
   public final Object invoke() {
      // Returning false here skips every step below, including the speed restore.
      if (this.stateController.getVisible()) {
         return false;
      }

      PlayerLayerKt.restoreSpeedAfterHold(
         this.player, this.holdActive, this.normalSpeed, this.holdIndicator, this.holdSpeed, this.gestureValue, this.gestureActive
      );
      // The flag is cleared before animatedValue is set, so each pending request applies the
      // target once.
      if ((Boolean)this.resetPending.getValue_2()) {
         this.resetPending.setValue(false);
         float target = ((Number)this.targetValue.getValue_2()).floatValue();
         this.animatedValue.setFloatValue(target);
      }

      // True only after the speed was restored.
      return true;
   }
}
