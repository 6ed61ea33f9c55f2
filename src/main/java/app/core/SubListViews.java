/*
 * Takes an index range of an immutable list either through the list's own subList or by wrapping
 * the source in a SubRangeList.
 */
package app.core;

import androidx.compose.runtime.external.kotlinx.collections.immutable.ImmutableList;
import java.util.List;

public abstract class SubListViews {

    public static List subList(ImmutableList source, int fromIndex, int toIndex) {
        return source.subList(fromIndex, toIndex);
    }

    public static ImmutableList subView(ImmutableList source, int fromIndex, int toIndex) {
        return new SubRangeList(source, fromIndex, toIndex);
    }
}
