package app.core;

/**
 * The default orientation of a video opened full screen, as the video settings store it under the
 * "videoOrientationDefault" preference. SMART turns landscape videos to landscape and keeps the
 * others upright, PORTRAIT always keeps the screen upright, and SYSTEM follows the system
 * rotation. The ordinal order is the one the settings cycle and the player read.
 */
public enum SettingsMode {
    SMART("smart"),
    PORTRAIT("portrait"),
    SYSTEM("system");

    /** The preference value this mode is saved as. */
    public final String key;

    SettingsMode(String key) {
        this.key = key;
    }
}
