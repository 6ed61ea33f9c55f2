/*
 * Tracks a float offset animation and the coroutine job that drives it. The constructor and reset
 * both start the offset at zero, and reset first cancels any running job. drag cancels that job,
 * shifts the state by minus the delta and launches a DragAnimation. Its job is kept so the next
 * drag or reset can cancel it.
 */
package app.core;
import kotlinx.coroutines.Job;
import androidx.compose.animation.core.VectorConvertersKt;
import kotlin.jvm.internal.FloatCompanionObject;

import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.CoroutineScope;

public final class SwipeOffsetState {
   public Job job;
   public AnimState animState;

   public SwipeOffsetState() {
      AnimationConverter converter = VectorConvertersKt.getVectorConverter(FloatCompanionObject.INSTANCE);
      Float initial = 0.0F;
      this.animState = new AnimState(converter, initial, (AnimationValue)converter.toVector.invoke(initial), Long.MIN_VALUE, Long.MIN_VALUE, false);
   }

   public final void reset() {
      Job current = this.job;
      if (current != null) {
         current.cancel(null);
      }

      this.animState = new AnimState(VectorConvertersKt.getVectorConverter(FloatCompanionObject.INSTANCE), Float.valueOf(0.0F), (AnimationValue)null, 60);
   }

   public final void drag(float delta, Controller2 density, CoroutineScope scope) {
      // Deltas not above DragThresholds.minDelta in pixels return at once and leave the job and
      // state untouched.
      if (delta <= density.toPx(DragThresholds.minDelta)) {
         return;
      }

      SnapshotContext.Companion companion = SnapshotContext.Companion;
      SnapshotContext currentSnapshot = companion.getCurrentThreadSnapshot();
      Function1 readObserver;
      if (currentSnapshot != null) {
         readObserver = currentSnapshot.getReadObserver();
      } else {
         readObserver = null;
      }

      // The current value is read while read observation is suspended. The finally block restores
      // the previous snapshot and observer even if a step throws.
      SnapshotContext previous = companion.makeCurrentNonObservable(currentSnapshot);
      try {
         float current = ((Number)this.animState.valueState.getValue_2()).floatValue();
         Job running = this.job;
         if (running != null) {
            running.cancel(null);
         }

         AnimState state = this.animState;
         // A running state continues from its current value, so current 10 and delta 4 give 6.
         // Otherwise a new state starts at minus the delta, here -4.
         if (state.running) {
            this.animState = ColorUtils2.copy(state, current - delta, 0.0F, 30);
         } else {
            this.animState = new AnimState(VectorConvertersKt.getVectorConverter(FloatCompanionObject.INSTANCE), Float.valueOf(-delta), (AnimationValue)null, 60);
         }

         this.job = BuildersKt.launch(scope, null, new DragAnimation(this, null), 3);
      } finally {
         companion.restoreNonObservable(currentSnapshot, previous, readObserver);
      }
   }
}
