package app.core;

import app.core.AG0;
import app.core.Cy0;
import app.core.QQ;
import app.core.TF;
import app.core.Xr;
import app.core.jB0;

/**
 * Coroutine body that sets the held state's flag B to false. It finishes in one step and never
 * suspends.
 */
public final class SuspendClearFlag extends Cy0 implements TF {
    public final jB0 state;

    public SuspendClearFlag(jB0 selectionManager, Continuation3 continuation3) {
        super(1, continuation3);
        this.state = selectionManager;
    }

    @Override
    public final Continuation3 create(Continuation3 continuation3) {
        return new SuspendClearFlag(this.state, continuation3);
    }

    @Override
    public final Object invoke(Object obj) {
        // Each call builds a fresh instance around the given continuation, so separate runs do not
        // share continuation state.
        return ((SuspendClearFlag) create((Continuation3) obj)).invokeSuspend(AG0.a);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Xr coroutineSingletons = Xr.COROUTINE_SUSPENDED;
        QQ.w(obj);
        this.state.B = false;
        return AG0.a;
    }
}
