package app.core;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * The text slot lambda of material3's dropdown menu item body (DropdownItemContent): composes the
 * item's text in the row's remaining width through MenuItemParts.textSlot. kind is the case number
 * the body passes for this slot (2); it is kept and does not change what invoke does.
 */
public final class MenuItemTextLambda implements Function2 {
    public final Function2 text;
    public final int kind;

    public MenuItemTextLambda(Function2 text, int kind) {
        this.text = text;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int changed = ((Number) obj2).intValue();
        // Runs the slot unless the low two flag bits equal 2 and the composer permits skipping.
        if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
            MenuItemParts.textSlot(this.text, composer, 0);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
