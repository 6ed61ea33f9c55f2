package app.core;

public abstract class Constants {
    /**
     * Always Preset.DEFAULT, assigned only after RuntimeState has been initialized.
     */
    public static final Preset defaultConfig;

    static {
        Preset preset = Preset.DEFAULT;
        // Reading the field forces its class to initialize.
        int i = RuntimeState.flag;
        defaultConfig = preset;
    }
}
