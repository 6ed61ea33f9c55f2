package app.core;

import kotlin.jvm.functions.Function0;

/**
 * One row of an action list: a title, an optional hint shown at the row's end and an optional
 * description under it. A danger item draws its title in a fixed colour instead of the theme one. Tapping the row runs
 * the list's select callback first and then the item's action.
 */
public final class ActionItem {
    public final String title;
    public final String hint;
    public final String description;
    public final boolean danger;
    public final Function0 action;

    public ActionItem(String title, String hint, String description, boolean danger, Function0 action) {
        this.title = title;
        this.hint = hint;
        this.description = description;
        this.danger = danger;
        this.action = action;
    }
}
