package app.core;
import androidx.compose.ui.input.nestedscroll.NestedScrollDispatcher;

public final class SuspendState extends ContinuationImpl2 {
    public int label;
    public Object result;
    public final NestedScrollDispatcher this$0;

    public SuspendState(NestedScrollDispatcher owner, ContinuationImpl2 continuationImpl2) {
        super(continuationImpl2);
        this.this$0 = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit marks the following dispatchPostFling call as a resumption of this
        // continuation.
        this.label |= Integer.MIN_VALUE;
        return NestedScrolls.dispatchPostFling(this.this$0, 0L, 0L, this);
    }
}
