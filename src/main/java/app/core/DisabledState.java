/*
 * Implements Check so that isEnabled reports false on every call.
 */
package app.core;

public final class DisabledState implements Check {
    @Override
    public final boolean isEnabled() {
        return false;
    }
}
