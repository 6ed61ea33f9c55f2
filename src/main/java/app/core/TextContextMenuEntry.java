package app.core;

/**
 * One entry of a text context menu. The key identifies the entry; well-known keys such as cut or
 * copy are mapped to the platform menu ids when the menu is built, other keys are compared as plain
 * objects.
 */
public abstract class TextContextMenuEntry {
    public final Object key;

    public TextContextMenuEntry(Object key) {
        this.key = key;
    }
}
