/*
 * Wraps an Ap so it can be passed where rS and gG are expected. Its identity is defined by a
 * function reference to the delegate's scheduleFrameEndCallback.
 */
package app.core;

import app.core.Ap;
import app.core.YF;
import app.core.gG;
import kotlin.jvm.internal.FunctionReferenceImpl;
import app.core.rS;
import kotlin.jvm.functions.Function0;

/**
 * Equality and hashing go through a FunctionReferenceImpl built for the delegate's scheduleFrameEndCallback, so
 * equals and hashCode agree.
 */
public final class FrameCallbackAdapter implements rS, gG {
   public final Ap delegate;

   public FrameCallbackAdapter(Ap delegate) {
      this.delegate = delegate;
   }

   @Override
   public final boolean equals(Object other) {
      // Any object implementing both interfaces can compare equal, not only this class, as long as
      // its function delegate matches.
      if (other instanceof rS && other instanceof gG) {
         return this.getFunctionDelegate().equals(((gG)other).getFunctionDelegate());
      }

      return false;
   }

   @Override
   public final YF getFunctionDelegate() {
      // A new reference is built on each call, so equals and hashCode rely on the reference's
      // value equality (owner, name, signature and bound receiver), not on object identity.
      return new FunctionReferenceImpl(1, this.delegate, Ap.class, "scheduleFrameEndCallback", "scheduleFrameEndCallback(Lkotlin/jvm/functions/Function0;)Landroidx/compose/runtime/CancellationHandle;", 0);
   }

   @Override
   public final int hashCode() {
      return this.getFunctionDelegate().hashCode();
   }
}
