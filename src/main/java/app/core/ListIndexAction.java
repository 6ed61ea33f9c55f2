/*
 * Wraps a list as a Function1 that takes an index.
 */
package app.core;

import java.util.List;
import kotlin.jvm.functions.Function1;

public final class ListIndexAction implements Function1 {
    public final int variant;
    public final List $bookmarks;

    public ListIndexAction(List list, int i) {
        this.variant = i;
        this.$bookmarks = list;
    }

    @Override
    public final Object invoke(Object obj) {
        // Both variants unbox the argument to an int, call get on the list, discard the element
        // and return null. An out-of-range index makes get throw.
        switch (this.variant) {
            case 0:
                int iIntValue = ((Number) obj).intValue();
                this.$bookmarks.get(iIntValue);
                return null;
            default:
                int iIntValue2 = ((Number) obj).intValue();
                this.$bookmarks.get(iIntValue2);
                return null;
        }
    }
}
