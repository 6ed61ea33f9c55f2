package app.core;
import androidx.compose.ui.node.Owner;

public final class SuspendState extends ContinuationImpl2 {
    public int label;
    public Object result;
    public final Owner this$0;

    public SuspendState(Owner owner, ContinuationImpl2 continuationImpl2) {
        super(continuationImpl2);
        this.this$0 = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit marks the following process call as a resumption of this
        // continuation.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.process(0L, 0L, this);
    }
}
