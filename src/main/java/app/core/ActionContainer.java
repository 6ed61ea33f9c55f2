package app.core;

import kotlin.jvm.functions.Function8;

/**
 * The scope a context menu's items are added to. button is the composable that draws one item row;
 * each item's body (ComposeLambda5 case 1) calls it with the row's modifier, its label, whether it
 * is enabled, the menu colours, the leading icon, the click action, the composer and the change
 * flags, in that order.
 */
public final class ActionContainer {
    public final Function8 button;

    public ActionContainer(Function8 button) {
        this.button = button;
    }
}
