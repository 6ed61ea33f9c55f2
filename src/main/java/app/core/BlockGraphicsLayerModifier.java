package app.core;

public final class BlockGraphicsLayerModifier extends N00 implements tP, Zq0 {
   public TF block;

   public BlockGraphicsLayerModifier(TF block) {
      this.block = block;
   }

   @Override
   public final void M(kr0 target) {
      Z30 coordinator = FN.P(this, 2);
      vs0 layerValue;
      boolean shouldApply;
      // When v0 is set, the stored t0/u0 are used and block is not run at all.
      if (!coordinator.v0) {
         // Reuse the shared scope, creating it on first use.
         om0 cached = JW.h;
         if (cached == null) {
            JW.h = new om0();
         } else {
            cached.a();
         }

         om0 scope = JW.h;
         FN.r(scope);
         scope.f0 = coordinator.e0.o0;
         scope.e0 = ja.U(coordinator.S);
         hu0.a snapshots = hu0.Companion;
         // The current read observer is captured so it can be reinstated after the block runs
         // outside observation.
         hu0 currentThreadSnapshot = snapshots.getCurrentThreadSnapshot();
         TF readObserver;
         if (currentThreadSnapshot != null) {
            readObserver = currentThreadSnapshot.getReadObserver();
         } else {
            readObserver = null;
         }

         hu0 previous = snapshots.makeCurrentNonObservable(currentThreadSnapshot);

         // The restore is in finally so an exception from block does not leave the thread
         // non-observable.
         try {
            this.block.invoke(scope);
         } finally {
            snapshots.restoreNonObservable(currentThreadSnapshot, previous, readObserver);
         }

         layerValue = scope.c0;
         shouldApply = scope.d0;
      } else {
         layerValue = coordinator.t0;
         shouldApply = coordinator.u0;
      }

      // If the scope or coordinator says not to apply, target is left untouched.
      if (!shouldApply) {
         return;
      }

      ir0.d(target, layerValue);
   }

   @Override
   public final AX a(BX scope, tX measurable, long constraints) {
      // The child is measured with the incoming constraints unchanged, and this node reports
      // exactly the child's size.
      Zc0 placeable = measurable.b(constraints);
      int width = placeable.e;
      int height = placeable.R;
      B6 placement = new B6(6, placeable, this);
      // Placement is deferred to B6, which receives this modifier along with the placeable.
      return scope.E(width, height, FA.e, placement);
   }

   @Override
   public final int b(UU scope, tX measurable, int size) {
      return ar.c(this, scope, measurable, size);
   }

   @Override
   public final int c(UU scope, tX measurable, int size) {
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
   public final int f(UU scope, tX measurable, int size) {
      return ar.g(this, scope, measurable, size);
   }

   @Override
   public final int g(UU scope, tX measurable, int size) {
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
