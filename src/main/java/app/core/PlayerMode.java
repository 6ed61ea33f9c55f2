package app.core;

/**
 * Where the native player is shown. FULLSCREEN fills the app's window, IN_APP_MINI is the small
 * movable window inside the app, and OVERLAY is the floating window drawn over other apps.
 */
public enum PlayerMode {
    FULLSCREEN,
    IN_APP_MINI,
    OVERLAY
}
