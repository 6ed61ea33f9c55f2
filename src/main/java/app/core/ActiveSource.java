package app.core;

/**
 * Something that holds the player paused while it lasts (PlayerController2.setActiveSource).
 * SCREEN_OFF lasts from the screen turning off until the user unlocks the device again.
 */
public enum ActiveSource {
    SCREEN_OFF
}
