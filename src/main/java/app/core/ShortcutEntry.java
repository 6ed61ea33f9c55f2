package app.core;

/**
 * A row of the shortcut list, carrying the shortcut it shows.
 */
public final class ShortcutEntry {
    public final Shortcut shortcut;

    public ShortcutEntry(Shortcut shortcut) {
        this.shortcut = shortcut;
    }
}
