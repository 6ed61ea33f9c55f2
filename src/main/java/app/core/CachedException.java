/*
 * Hands out one shared stackless exception, unless StacklessException.forceNewInstance asks for a
 * fresh instance on each call.
 */
package app.core;

public final class CachedException extends StacklessException {
    public static final CachedException shared = new CachedException();

    public static CachedException getInstance() {
        if (StacklessException.forceNewInstance) {
            return new CachedException();
        }
        return shared;
    }

    static {
        // Sets the shared instance's stack to the empty stack once, when the class loads.
        CachedException cachedException = shared;
        cachedException.setStackTrace(StacklessException.EMPTY_STACK);
    }
}
