package app.core;

import kotlin.jvm.functions.Function0;

/**
 * A click that runs the action it was built with. Kind 1 is the 用指纹解锁 action of the app lock
 * screen, which starts the fingerprint prompt.
 */
public final class InvokeAction implements Function0 {
    public final Function0 action;
    public final int kind;

    public InvokeAction(Function0 action, int kind) {
        this.action = action;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        this.action.invoke();
        return Unit.INSTANCE;
    }
}
