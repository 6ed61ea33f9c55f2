/*
 * Returns false and changes nothing while the view state holder reports visible; otherwise it
 * restores the playback speed after a hold gesture and returns true. If a reset is pending, the
 * flag is cleared and the animated float jumps straight to the target's current value.
 */
package app.core;

import androidx.compose.runtime.MutableState;
import kotlin.jvm.functions.Function0;
import androidx.compose.runtime.State;
import androidx.compose.runtime.MutableFloatState;

public final class ResetAnimationAction implements Function0 {
   public final ViewStateHolder stateController;
   public final LannoRoPlayer player;
   public final MutableState holdActive;
   public final MutableFloatState normalSpeed;
   public final MutableState holdIndicator;
   public final MutableFloatState holdSpeed;
   public final MutableFloatState gestureValue;
   public final MutableState gestureActive;
   public final MutableState resetPending;
   public final State targetValue;
   public final MutableFloatState animatedValue;

   public ResetAnimationAction(ViewStateHolder stateController, LannoRoPlayer player, MutableState holdActive, MutableFloatState normalSpeed, MutableState holdIndicator, MutableFloatState holdSpeed, MutableFloatState gestureValue, MutableState gestureActive, MutableState resetPending, State targetValue, MutableFloatState animatedValue) {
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
      if (this.stateController.getVisible()) {
         return false;
      }

      // restoreSpeedAfterHold receives the player and every hold and gesture state, so speed is
      // restored whether or not a reset is pending.
      PlayerLayerKt.restoreSpeedAfterHold(
         this.player, this.holdActive, this.normalSpeed, this.holdIndicator, this.holdSpeed, this.gestureValue, this.gestureActive
      );
      if ((Boolean)this.resetPending.getValue()) {
         // The flag is cleared before the value is set, so the reset applies once; for a target of
         // 1.0 the animated value becomes 1.0 at once, with no steps in between.
         this.resetPending.setValue(false);
         float target = ((Number)this.targetValue.getValue()).floatValue();
         this.animatedValue.setFloatValue(target);
      }

      return true;
   }
}
