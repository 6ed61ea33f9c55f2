package app.core;

import kotlin.jvm.functions.Function0;

/**
 * The two hooks a SequentialAction runs before its action: kind 0 runs primaryHook, every other
 * kind secondaryHook.
 */
public final class ActionHooks {
    public final Function0 primaryHook;
    public final Function0 secondaryHook;

    public ActionHooks(Function0 primaryHook, Function0 secondaryHook) {
        this.primaryHook = primaryHook;
        this.secondaryHook = secondaryHook;
    }
}
