/*
 * Seven auto-focus states: unknown, inactive, scanning, and passive or locked focus outcomes.
 */
package app.core;

public enum AutoFocusState {
    UNKNOWN,
    INACTIVE,
    SCANNING,
    PASSIVE_FOCUSED,
    PASSIVE_NOT_FOCUSED,
    LOCKED_FOCUSED,
    LOCKED_NOT_FOCUSED;
}
