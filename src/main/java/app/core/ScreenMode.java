package app.core;

/**
 * How the in-app player session is laid out. FULLSCREEN fills the window, MINI_HALF is the small
 * movable 16:9 window, and MINI_FULL is the same window at full width.
 */
public enum ScreenMode {
    FULLSCREEN,
    MINI_HALF,
    MINI_FULL
}
