package app.core;

/**
 * The item provider of one lazy list: its state, the current item state, the scope items are
 * composed in, and the content map built from them. A new one is made whenever the item state
 * changes.
 */
public final class LazyItemNode {
    public final ItemHolder holder;
    public final ItemState itemState;
    public final androidx.compose.foundation.lazy.LazyItemScope itemScope;
    public final ContentMap contentMap;

    public LazyItemNode(ItemHolder holder, ItemState itemState, androidx.compose.foundation.lazy.LazyItemScope itemScope, ContentMap contentMap) {
        this.holder = holder;
        this.itemState = itemState;
        this.itemScope = itemScope;
        this.contentMap = contentMap;
    }
}
