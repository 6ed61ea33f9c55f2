package app.core;

import androidx.compose.foundation.lazy.layout.LazyLayoutIntervalContent;
import kotlin.jvm.functions.Function1;

/**
 * The one interval of a KeyedItemNode: the page key function and the composable page content. The
 * key function may be null, in which case the lazy layout uses its default key for the index.
 */
public final class ContentHolder2 implements LazyLayoutIntervalContent.Interval {
    public final Function1 key;
    public final QuadFunction item;

    public ContentHolder2(Function1 key, QuadFunction item) {
        this.key = key;
        this.item = item;
    }

    @Override
    public final Function1 getKey() {
        return this.key;
    }
}
