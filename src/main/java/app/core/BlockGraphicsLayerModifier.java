/*
 * Computes a shape and clip flag by running the stored block on a shared, reused graphics layer
 * scope, and writes that shape to a semantics receiver only when clip is on. Layout measures the
 * wrapped child once and reports its exact size, leaving placement to a B6 that holds this
 * modifier. Each intrinsic query forwards its arguments plus this modifier to ar, and every
 * boolean query answers false.
 */
package app.core;

import kotlin.collections.MapsKt;
import androidx.compose.ui.layout.MeasureScope;
import androidx.compose.ui.layout.Measurable;
import androidx.compose.ui.layout.IntrinsicMeasureScope;
import androidx.compose.ui.layout.IntrinsicMeasurable;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function1;
import androidx.compose.ui.semantics.SemanticsPropertyReceiver;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.ui.layout.Placeable;
import androidx.compose.ui.graphics.ReusableGraphicsLayerScope;

public final class BlockGraphicsLayerModifier extends N00 implements tP, Zq0 {
   public Function1 block;

   public BlockGraphicsLayerModifier(Function1 block) {
      this.block = block;
   }

   @Override
   public final void M(SemanticsPropertyReceiver target) {
      Z30 coordinator = FN.P(this, 2);
      Shape layerValue;
      boolean shouldApply;
      // When v0 is false the block is rerun to compute the shape and clip; otherwise the values
      // already held in t0 and u0 are used.
      if (!coordinator.v0) {
         // Reuse the shared scope, creating it on first use.
         ReusableGraphicsLayerScope cached = JW.h;
         if (cached == null) {
            JW.h = new ReusableGraphicsLayerScope();
         } else {
            // reset clears values a previous caller left in the shared scope, so the block starts
            // from defaults.
            cached.reset();
         }

         ReusableGraphicsLayerScope scope = JW.h;
         Intrinsics.checkNotNull(scope);
         // Density and e0 are set from the coordinator before the block runs so the block can read
         // them.
         scope.setGraphicsDensity$ui_release(coordinator.e0.o0);
         scope.e0 = ja.U(coordinator.S);
         hu0.a snapshots = hu0.Companion;
         hu0 currentThreadSnapshot = snapshots.getCurrentThreadSnapshot();
         Function1 readObserver;
         if (currentThreadSnapshot != null) {
            readObserver = currentThreadSnapshot.getReadObserver();
         } else {
            readObserver = null;
         }

         // The current snapshot is made non-observable so reads inside the block are not recorded;
         // its read observer is kept so it can be put back.
         hu0 previous = snapshots.makeCurrentNonObservable(currentThreadSnapshot);

         try {
            this.block.invoke(scope);
         } finally {
            snapshots.restoreNonObservable(currentThreadSnapshot, previous, readObserver);
         }

         layerValue = scope.getShape();
         shouldApply = scope.getClip();
      } else {
         layerValue = coordinator.t0;
         shouldApply = coordinator.u0;
      }

      // Without clip the receiver is left untouched, whatever shape was computed.
      if (!shouldApply) {
         return;
      }

      ir0.d(target, layerValue);
   }

   @Override
   public final AX a(MeasureScope scope, Measurable measurable, long constraints) {
      // The child is measured once and this node takes exactly its width and height, with no
      // alignment lines.
      Placeable placeable = PackedConstraints.measure(measurable, constraints);
      int width = placeable.getWidth();
      int height = placeable.getHeight();
      B6 placement = new B6(6, placeable, this);
      return scope.layout(width, height, MapsKt.emptyMap(), placement);
   }

   @Override
   public final int b(IntrinsicMeasureScope scope, IntrinsicMeasurable measurable, int size) {
      return ar.c(this, scope, measurable, size);
   }

   @Override
   public final int c(IntrinsicMeasureScope scope, IntrinsicMeasurable measurable, int size) {
      return ar.e(this, scope, measurable, size);
   }

   @Override
   public final boolean c0() {
      return false;
   }

   @Override
   public final boolean d0() {
      return false;
   }

   @Override
   public final int f(IntrinsicMeasureScope scope, IntrinsicMeasurable measurable, int size) {
      return ar.g(this, scope, measurable, size);
   }

   @Override
   public final int g(IntrinsicMeasureScope scope, IntrinsicMeasurable measurable, int size) {
      return ar.i(this, scope, measurable, size);
   }

   @Override
   public final boolean h() {
      return false;
   }

   @Override
   public final boolean q0() {
      return false;
   }

   @Override
   public final String toString() {
      return "BlockGraphicsLayerModifier(block=" + this.block + ')';
   }
}
