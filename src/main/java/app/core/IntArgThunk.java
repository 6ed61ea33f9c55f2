/*
 * Deferred call that holds an int and a one-argument action. Each invoke passes the boxed int to
 * the action and returns Unit.INSTANCE, dropping the action's own result.
 */
package app.core;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class IntArgThunk implements Function0 {
    public final Function1 action;
    public final int arg;

    public IntArgThunk(int arg, Function1 action) {
        this.action = action;
        this.arg = arg;
    }

    @Override
    public final Object invoke() {
        Integer value = this.arg;
        this.action.invoke(value);
        return Unit.INSTANCE;
    }
}
