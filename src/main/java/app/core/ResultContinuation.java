/*
 * Holds the suspended state of OfficialSearch.unifiedSearch between coroutine resumptions. Its
 * fields keep the captured arguments and the resume value.
 */
package app.core;

import kotlin.jvm.functions.Function0;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ResultContinuation extends ContinuationImpl {
    public String $name;
    public Function0 $query;
    public Object result;
    public int label;
    public Query this$0;

    public ResultContinuation(Continuation continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit of label is set before re-entering unifiedSearch with null arguments and
        // this object.
        this.label |= Integer.MIN_VALUE;
        return OfficialSearch.INSTANCE.unifiedSearch(null, null, this);
    }
}
