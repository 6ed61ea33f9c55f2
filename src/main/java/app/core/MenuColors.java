package app.core;

/**
 * The colours a context menu draws with, as packed Color values. The library's own class is
 * internal to it, so the menu code here carries its colours in this one.
 */
public final class MenuColors {
    /** The menu's background colour; the separator between items is drawn in it too. */
    public final long backgroundColor;

    public MenuColors(long backgroundColor) {
        this.backgroundColor = backgroundColor;
    }
}
