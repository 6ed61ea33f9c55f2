package app.core;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

// Runs one of the target's hooks and then the action: kind 0 uses the primary hook, any other kind the secondary one.
public final class SequentialAction implements Function0 {
    public final int kind;
    public final ActionHooks target;
    public final Function0 action;

    public SequentialAction(ActionHooks target, Function0 action, int kind) {
        this.kind = kind;
        this.target = target;
        this.action = action;
    }

    public Object invoke() {
        switch (this.kind) {
            case 0:
                // The hook always runs before the action, so if the hook throws, the action never
                // runs.
                target.primaryHook.invoke();
                action.invoke();
                return Unit.INSTANCE;
            // Any kind other than 0, negative values included, selects the secondary hook.
            default:
                target.secondaryHook.invoke();
                action.invoke();
                return Unit.INSTANCE;
        }
    }
}
