package app.core;

import app.core.AG0;
import app.core.SF;
import app.core.TF;

/**
 * Defers calling action with the fixed int, boxed, until invoked.
 */
public final class IntArgThunk implements SF {
    public final TF action;
    public final int arg;

    public IntArgThunk(int arg, TF action) {
        this.action = action;
        this.arg = arg;
    }

    @Override
    public final Object invoke() {
        Integer value = this.arg;
        this.action.invoke(value);
        return AG0.a;
    }
}
