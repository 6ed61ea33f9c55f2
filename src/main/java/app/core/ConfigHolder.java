package app.core;

/**
 * Holds one config, fixed at construction.
 */
public final class ConfigHolder {
    public final ConfigBase config;

    public ConfigHolder(ConfigBase configBase) {
        ConfigMode mode = ConfigMode.Default;
        this.config = configBase;
    }
}
