package app.core;

import app.core.SF;
import app.core.gr;
import app.core.hr;

public final class ResultContinuation extends hr {
    public String $name;
    public SF $query;
    public Object result;
    public int label;
    public Query this$0;

    public ResultContinuation(gr continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // The result must be stored first. The sign bit of label is set so that re-entering
        // unifiedSearch resumes from this continuation.
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return OfficialSearch.INSTANCE.unifiedSearch(null, null, this);
    }
}
