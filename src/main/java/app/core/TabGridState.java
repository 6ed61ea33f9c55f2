package app.core;

/**
 * How the video library lays out its videos, saved in Prefs "videoLibraryView" under its key.
 * GRID shows cards in two columns, LIST one video per row. The saved default is "grid2" (Prefs),
 * which is GRID's key; LIST's key follows LibraryGrouping's lower-case pattern.
 */
public enum TabGridState {
    GRID("grid2"),
    LIST("list");

    public final String key;

    /** Every option in declaration order, as the toolbar's menu lists them (DropdownMenuContent). */
    public static final java.util.List<TabGridState> ENTRIES = java.util.Collections.unmodifiableList(java.util.Arrays.asList(values()));

    /**
     * The option's text in the video library toolbar's view menu (SwitchFunction2 kind 10). The
     * menu texts are not in the sources; these name the two layouts.
     */
    public final String label = labelOf(name());

    TabGridState(String key) {
        this.key = key;
    }

    private static String labelOf(String constant) {
        switch (constant) {
            case "GRID":
                return "网格";
            case "LIST":
                return "列表";
            default:
                return constant;
        }
    }
}
