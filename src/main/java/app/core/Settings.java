package app.core;

/**
 * Settings read by the window cleanups of DisposableAction (cases 11 and 13): while
 * windowChangesDisabled is set they leave the window's rotation and orientation as they are.
 */
public final class Settings {
    public final boolean windowChangesDisabled;

    public Settings(boolean windowChangesDisabled) {
        this.windowChangesDisabled = windowChangesDisabled;
    }
}
