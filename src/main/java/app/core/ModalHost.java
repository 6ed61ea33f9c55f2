package app.core;

/**
 * Runs actions for a modal surface.
 */
public final class ModalHost {
    /**
     * Runs the action and returns its result.
     */
    public static Object runAction(ModalHost host, kotlin.jvm.functions.Function0 action) {
        return action.invoke();
    }
}
