package app.core;

/**
 * The state of one lazy list, with the registry that tracks its item contents.
 */
public final class ItemHolder {
    public final ItemRegistry registry;

    public ItemHolder(ItemRegistry registry) {
        this.registry = registry;
    }
}
