package app.core;

/**
 * Pairs the lazy list's current content source with the item state it was built for.
 */
public final class ContentMap {
    public final ContentFactory factory;
    public final ItemState itemState;

    public ContentMap(ContentFactory factory, ItemState itemState) {
        this.factory = factory;
        this.itemState = itemState;
    }
}
