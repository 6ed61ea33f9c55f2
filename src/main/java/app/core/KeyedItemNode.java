/*
 * Lazy layout content with a single interval: the constructor registers a ContentHolder2, wrapping
 * the given function and QuadFunction, that covers i items, and getIntervals returns that list.
 */
package app.core;

import kotlin.jvm.functions.Function1;
import androidx.compose.foundation.lazy.layout.MutableIntervalList;
import androidx.compose.foundation.lazy.layout.LazyLayoutIntervalContent;

public final class KeyedItemNode extends LazyLayoutIntervalContent {
    public final MutableIntervalList contentMap;

    public KeyedItemNode(QuadFunction quadFunction, Function1 function1, int i) {
        MutableIntervalList contentMap = new MutableIntervalList();
        contentMap.addInterval(i, new ContentHolder2(function1, quadFunction));
        this.contentMap = contentMap;
    }

    @Override // app.core.IntervalContent
    public final MutableIntervalList getIntervals() {
        return this.contentMap;
    }
}
