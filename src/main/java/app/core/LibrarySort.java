package app.core;

/**
 * The field the video library sorts by, saved in Prefs "videoLibrarySort" under its key; the
 * default is "added". Only ADDED and MODIFIED go with a grouping other than ALL (ActionHandler2
 * cases 25 and 26). Only "added" is confirmed by the saved defaults; the other keys are the
 * constant names in lower case.
 */
public enum LibrarySort {
    ADDED("added"),
    MODIFIED("modified"),
    SIZE("size"),
    DURATION("duration"),
    NAME("name");

    public final String key;

    /** Every option in declaration order, as the toolbar's menu lists them (DropdownMenuContent). */
    public static final java.util.List<LibrarySort> ENTRIES = java.util.Collections.unmodifiableList(java.util.Arrays.asList(values()));

    /**
     * The option's text in the video library toolbar's sort menu (SwitchFunction2 kind 11). The
     * menu texts are not in the sources; these name each field as the video library's own toasts do
     * (按大小、时长或名称排序, 时间排序).
     */
    public final String label = labelOf(name());

    LibrarySort(String key) {
        this.key = key;
    }

    private static String labelOf(String constant) {
        switch (constant) {
            case "ADDED":
                return "添加时间";
            case "MODIFIED":
                return "修改时间";
            case "SIZE":
                return "大小";
            case "DURATION":
                return "时长";
            case "NAME":
                return "名称";
            default:
                return constant;
        }
    }
}
