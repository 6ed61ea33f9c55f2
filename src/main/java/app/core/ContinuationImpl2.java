package app.core;

import app.core.FN;
import app.core.Kr;
import app.core.Mr;
import app.core.ir;
import app.core.pd;
import app.core.vn;

public abstract class ContinuationImpl2 extends pd {
    private transient Continuation3 intercepted;
    private final Mr _context;

    public ContinuationImpl2(Continuation3 completion, Mr context) {
        super(completion);
        this._context = context;
    }

    @Override
    public Mr getContext() {
        Mr context = this._context;
        FN.r(context);
        return context;
    }

    /**
     * The interceptor is resolved once and the result cached. With no interceptor, or a null
     * result, this continuation stands in for itself.
     */
    public final Continuation3 intercepted() {
        Continuation3 intercepted = this.intercepted;
        if (intercepted == null) {
            ir interceptor = (ir) getContext().get(MediaDisplayUtil.MODE_8);
            if (interceptor == null || (intercepted = interceptor.interceptContinuation(this)) == null) {
                intercepted = this;
            }
            this.intercepted = intercepted;
        }
        return intercepted;
    }

    @Override
    public void releaseIntercepted() {
        Continuation3 intercepted = this.intercepted;
        // Only a wrapper made by the interceptor is handed back to it; this object itself never
        // is.
        if (intercepted != null && intercepted != this) {
            Kr element = getContext().get(MediaDisplayUtil.MODE_8);
            FN.r(element);
            ((ir) element).releaseInterceptedContinuation(intercepted);
        }
        // The field is set to vn.e, not null. intercepted() recomputes only while the field is
        // null.
        this.intercepted = vn.e;
    }

    public ContinuationImpl2(Continuation3 completion) {
        // The context is taken from completion, so a null completion yields a null context.
        this(completion, completion != null ? completion.getContext() : null);
    }
}
