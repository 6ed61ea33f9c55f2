package app.core;

import java.util.List;

public abstract class SubListViews {

    public static List subList(SubListSource source, int fromIndex, int toIndex) {
        return source.subListOf(fromIndex, toIndex);
    }

    /**
     * Returns a new SubRangeList over source with the given bounds.
     */
    public static SubListSource subView(SubListSource source, int fromIndex, int toIndex) {
        return new SubRangeList(source, fromIndex, toIndex);
    }
}
