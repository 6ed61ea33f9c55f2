package app.core;

/**
 * The orientation the fullscreen player asks for. AUTO follows the device, PORTRAIT and LANDSCAPE
 * hold the screen that way. OrientationCoroutine derives it from the orientation setting and the
 * video's size; PlayerController2 keeps the session's current mode until reset.
 */
public enum OrientationMode {
    AUTO,
    PORTRAIT,
    LANDSCAPE
}
