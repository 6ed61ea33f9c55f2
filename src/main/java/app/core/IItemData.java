package app.core;

/**
 * The data ItemBinder.bindItem binds to one item. It declares no members: nothing that is built
 * reads any.
 */
public interface IItemData {
}
