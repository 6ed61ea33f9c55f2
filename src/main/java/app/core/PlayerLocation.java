package app.core;

/**
 * Where the player session is shown. IN_APP is inside the browser's own window (fullscreen or the
 * mini window); OVERLAY is the floating window over other apps.
 */
public enum PlayerLocation {
    IN_APP,
    OVERLAY
}
