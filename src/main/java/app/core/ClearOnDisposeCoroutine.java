/*
 * Coroutine body that, when run, walks every tab in the group and either installs a new
 * ThunkInvoker as each tab state's dispose action or clears it, depending on the captured flag.
 * create copies the group and flag into a new instance bound to the given completion. invoke
 * builds that instance and runs its body at once.
 */
package app.core;
import kotlin.ResultKt;

import java.util.Iterator;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.Continuation;

public final class ClearOnDisposeCoroutine extends SuspendLambda implements Function2 {
   public final TabList group;
   public final boolean enabled;

   public ClearOnDisposeCoroutine(TabList group, Continuation completion, boolean enabled) {
      super(2, completion);
      this.group = group;
      this.enabled = enabled;
   }

   @Override
   public final Continuation create(Object value, Continuation completion) {
      return (Continuation) (new ClearOnDisposeCoroutine(this.group, completion, this.enabled));
   }

   @Override
   public final Object invoke(Object value, Object continuation) {
      return ((ClearOnDisposeCoroutine)this.create(value, (Continuation)continuation)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      // Rethrows if the coroutine was resumed with a failure, so no tab is touched in that case.
      ResultKt.throwOnFailure(result);
      Iterator iterator = ((Iterable)this.group.tabs).iterator();

      while(iterator.hasNext()) {
         IndexedState indexedState = (IndexedState)iterator.next();
         indexedState.state.disposeAction = this.enabled ? new ThunkInvoker(indexedState, 17) : null;
      }

      return Unit.INSTANCE;
   }
}
