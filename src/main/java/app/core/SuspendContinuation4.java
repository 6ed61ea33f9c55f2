/*
 * Continuation for suspending calls to evaluateScript on OfficialSearch. On resume it stores the
 * result, sets the top bit of cachedBits, and re-enters evaluateScript with this continuation,
 * passing null for the other two arguments.
 */
package app.core;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SuspendContinuation4 extends ContinuationImpl {
    public int cachedBits;
    public Object result;
    public final OfficialSearch this$0;

    public SuspendContinuation4(OfficialSearch officialSearch, ContinuationImpl continuationImpl2) {
        super(continuationImpl2);
        this.this$0 = officialSearch;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.cachedBits |= Integer.MIN_VALUE;
        return this.this$0.evaluateScript(null, null, this);
    }
}
