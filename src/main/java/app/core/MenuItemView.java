/*
 * Contract for views that are bound to menu item data and can report it.
 */
package app.core;

public interface MenuItemView {
    MenuItemData getItemData();

    void initialize(MenuItemData itemData);
}
