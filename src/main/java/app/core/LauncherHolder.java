package app.core;

/**
 * Holds the launcher that a result-launcher effect registers, so the effect's dispose can
 * unregister it. The launcher stays null until the effect has registered it.
 */
public final class LauncherHolder {
    public RegisteredLauncher launcher;
}
