package app.core;

/**
 * The item data a MenuItemView presents. It declares no members: nothing that is built calls any.
 */
public interface MenuItemData {
}
