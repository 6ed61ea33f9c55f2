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

    LibrarySort(String key) {
        this.key = key;
    }
}
