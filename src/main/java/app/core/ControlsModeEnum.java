package app.core;

/**
 * What the player's control layer shows. HIDDEN shows no controls, CENTER_ONLY only the centre
 * buttons, and FULL every control. SLIDING_VOLUME and SLIDING_BRIGHT show the volume or brightness
 * level while a swipe changes it; the mode from before the swipe is restored afterwards.
 */
public enum ControlsModeEnum {
    HIDDEN,
    CENTER_ONLY,
    FULL,
    SLIDING_VOLUME,
    SLIDING_BRIGHT
}
