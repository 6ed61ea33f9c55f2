package app.core;

import app.core.Ap;
import app.core.YF;
import app.core.gG;
import app.core.jG;
import app.core.rS;

/**
 * Equality and hashing go through a jG built for the delegate's scheduleFrameEndCallback, so
 * equals and hashCode agree.
 */
public final class FrameCallbackAdapter implements rS, gG {
   public final Ap delegate;

   public FrameCallbackAdapter(Ap delegate) {
      this.delegate = delegate;
   }

   @Override
   public final boolean equals(Object other) {
      // The other object must implement both rS and gG; anything else is unequal.
      if (other instanceof rS && other instanceof gG) {
         return this.getFunctionDelegate().equals(((gG)other).getFunctionDelegate());
      }

      return false;
   }

   @Override
   public final YF getFunctionDelegate() {
      return new jG(1, 0, Ap.class, this.delegate, "scheduleFrameEndCallback", "scheduleFrameEndCallback(Lkotlin/jvm/functions/Function0;)Landroidx/compose/runtime/CancellationHandle;");
   }

   @Override
   public final int hashCode() {
      return this.getFunctionDelegate().hashCode();
   }
}
