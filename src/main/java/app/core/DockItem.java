package app.core;

/**
 * One dock button as DockRegistry registers it: its icon, its id, its label and whether it is a
 * toggle. Toggle items (translate, adblock, dark, noimg, incognito) draw a status dot under their
 * pill. The registry keeps one shared instance per id, and an item with an empty id is the "add"
 * placeholder slot.
 */
public final class DockItem {
    /** The drawable resource of the icon, or 0 for the placeholder. */
    public final int icon;
    /** The dock id, for example "back" or "translate"; empty for the placeholder. */
    public final String id;
    /** The label shown under the icon. */
    public final String label;
    /** True for toggle items, which show a status dot. */
    public final boolean showDot;

    public DockItem(int icon, String id, String label, boolean showDot) {
        this.icon = icon;
        this.id = id;
        this.label = label;
        this.showDot = showDot;
    }
}
