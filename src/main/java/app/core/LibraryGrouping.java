package app.core;

/**
 * How the video library groups its videos, saved in Prefs "videoLibraryGroup" under its key.
 * ALL shows every video in one list; the default is "all". Grouping by date or by folder needs a
 * sort by time added or modified (ActionHandler2 cases 25 and 26 keep the two settings in step).
 * Only "all" is confirmed by the saved defaults; the other keys are the constant names in lower case.
 */
public enum LibraryGrouping {
    ALL("all"),
    DATE("date"),
    FOLDER("folder");

    public final String key;

    /**
     * The option's text on the video library toolbar's grouping chip. The texts are not in the
     * sources; ALL's follows the library's own toast (已切回全部视频), the others name the grouping.
     */
    public final String label = labelOf(name());

    LibraryGrouping(String key) {
        this.key = key;
    }

    private static String labelOf(String constant) {
        switch (constant) {
            case "ALL":
                return "全部视频";
            case "DATE":
                return "按日期";
            case "FOLDER":
                return "按文件夹";
            default:
                return constant;
        }
    }
}
