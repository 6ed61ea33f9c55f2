package app.core;

/**
 * Ignores every state update, for places that need a StateListener2 but no reaction.
 */
public final class NoOpListener implements StateListener2 {
    @Override
    public final void handleStateUpdate(StateChange stateChange) {
    }
}
