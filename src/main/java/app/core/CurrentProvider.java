/*
 * Single-method contract for handing callers the current ModifierLocalScope.
 */
package app.core;

public interface CurrentProvider {
    ModifierLocalScope getCurrent();
}
