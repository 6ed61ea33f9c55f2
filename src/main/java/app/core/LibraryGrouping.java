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

    LibraryGrouping(String key) {
        this.key = key;
    }
}
