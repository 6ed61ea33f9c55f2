package app.core;

import androidx.compose.foundation.lazy.layout.NearestRangeKeyIndexMap;

/**
 * The item provider of a lazy item layout: its state, the latest item content and the key map
 * built for the items near the visible ones.
 */
public final class ItemPresenter {
    public final RetryPolicy policy;
    public final KeyedItemNode item;
    public final NearestRangeKeyIndexMap keyIndexMap;

    public ItemPresenter(RetryPolicy policy, KeyedItemNode item, NearestRangeKeyIndexMap keyIndexMap) {
        this.policy = policy;
        this.item = item;
        this.keyIndexMap = keyIndexMap;
    }
}
