package app.core;

import kotlin.jvm.functions.Function1;

public final class KeyedItemNode extends IntervalContent {
    public final ContentMap contentMap;

    /**
     * Registers a single interval, added with i, at construction. getIntervals always returns this
     * same map.
     */
    public KeyedItemNode(QuadFunction quadFunction, Function1 function1, int i) {
        ContentMap contentMap = new ContentMap(7, (byte) 0);
        contentMap.add(i, new ContentHolder2(function1, quadFunction));
        this.contentMap = contentMap;
    }

    @Override // app.core.IntervalContent
    public final ContentMap getIntervals() {
        return this.contentMap;
    }
}
