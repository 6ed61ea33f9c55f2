/*
 * Interface reporting whether something is enabled and whether it is visible.
 */
package app.core;

public interface StateFlags {
    boolean isEnabled();

    boolean isVisible();
}
