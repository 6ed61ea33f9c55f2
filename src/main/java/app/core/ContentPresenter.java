package app.core;

import androidx.compose.foundation.lazy.layout.LazyLayoutIntervalContent;
import androidx.compose.foundation.lazy.layout.NearestRangeKeyIndexMap;

/**
 * The item provider of a lazy list: its state, the latest item content and the key map built for
 * the items near the visible ones.
 */
public final class ContentPresenter {
    public final ViewerHost host;
    public final LazyLayoutIntervalContent content;
    public final NearestRangeKeyIndexMap keyIndexMap;

    public ContentPresenter(ViewerHost host, LazyLayoutIntervalContent content, NearestRangeKeyIndexMap keyIndexMap) {
        this.host = host;
        this.content = content;
        this.keyIndexMap = keyIndexMap;
    }
}
