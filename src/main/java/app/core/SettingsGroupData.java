package app.core;

/**
 * A built-in page opened through ActionDispatcher selector 6, from the password vault page. It is
 * stateless, so the one shared INSTANCE serves every use.
 */
public final class SettingsGroupData extends BackEntry {
    public static final SettingsGroupData INSTANCE = new SettingsGroupData();
}
