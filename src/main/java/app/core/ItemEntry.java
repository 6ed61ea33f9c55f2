package app.core;

/**
 * The home-page shortcut being dragged: data is the shortcut, whose key identifies it among the
 * tiles.
 */
public final class ItemEntry {
    public final Shortcut data;

    public ItemEntry(Shortcut data) {
        this.data = data;
    }
}
