package app.core;

/**
 * A built-in page opened through ActionDispatcher selectors 5 and 13; selector 5 is the action the
 * downloads page is given. It is stateless, so the one shared instance serves every use.
 */
public final class SettingsDetailHolder extends BackEntry {
    public static final SettingsDetailHolder instance = new SettingsDetailHolder();
}
