package app.core;

/**
 * The entry a HandlerState holds: the handler registered for it.
 */
public final class HandlerEntry {
    public final ScopeHandler handler;

    public HandlerEntry(ScopeHandler handler) {
        this.handler = handler;
    }
}
