/*
 * Holds the state of a suspended OfficialSearch.refreshDatasetVersion call: result keeps the value
 * it resumed with and label its resume point, both read back when invokeSuspend re-enters the
 * function with this object.
 */
package app.core;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ProcessContinuation extends ContinuationImpl {
    public int label;
    public Object result;
    public final OfficialSearch officialSearch;

    public ProcessContinuation(OfficialSearch officialSearch, ContinuationImpl continuation) {
        super(continuation);
        this.officialSearch = officialSearch;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // mark the continuation as resumed before re-entering the suspend function
        label |= 0x80000000;
        return officialSearch.refreshDatasetVersion(null, this);
    }
}
