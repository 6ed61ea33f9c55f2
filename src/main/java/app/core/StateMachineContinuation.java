/*
 * Continuation object for OfficialSearch.requestWithRetry that carries a map, page key, page
 * entry, counters and a callback between resumptions. When resumed, it stores the result, marks
 * resumeState and calls requestWithRetry again with itself.
 */
package app.core;

import java.util.Map;
import kotlin.jvm.functions.Function0;

public final class StateMachineContinuation extends ContinuationImpl2 {
   /**
    * These fields are left for requestWithRetry to fill and read; within this class only result
    * and resumeState are written after construction.
    */
   public Map entries;
   public String pageKey;
   public PageEntry pageEntry;
   public int index;
   public int count;
   public int offset;
   public int limit;
   public Object result;
   public int resumeState;
   public Function0 callback;
   public final OfficialSearch owner;

   public StateMachineContinuation(OfficialSearch owner, ContinuationImpl2 completion) {
      super(completion);
      this.owner = owner;
   }

   /**
    * Stores the incoming result, sets the sign bit of resumeState (state 1 becomes -2147483647),
    * and re-enters requestWithRetry with null arguments and this continuation.
    */
   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      this.resumeState |= Integer.MIN_VALUE;
      return this.owner.requestWithRetry(null, null, null, this);
   }
}
