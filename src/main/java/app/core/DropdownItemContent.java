/*
 * Composable body for a menu item's text. It picks the enabled or disabled text colour from
 * MenuItemColors, provides it as the local content colour, and runs the wrapped text lambda inside
 * that scope. The composer and the change flags arrive as the two invoke arguments.
 */
package app.core;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.runtime.CompositionLocalKt;
import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.compose.runtime.ProvidedValue;
import androidx.compose.material3.ContentColorKt;
import androidx.compose.material3.MenuItemColors;

import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambda;

public final class DropdownItemContent implements Function2 {
    public final MenuItemColors $colors;
    public final boolean $enabled;
    public final ComposableLambda $text;

    public DropdownItemContent(MenuItemColors dropdownColors, boolean z, ComposableLambda contentFunction) {
        this.$colors = dropdownColors;
        this.$enabled = z;
        this.$text = contentFunction;
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int intValue = ((Number) obj2).intValue();
        // When the low two bits of the flags equal 2, nothing has changed, so the composer may
        // skip this body and skipToGroupEnd keeps the previous output.
        if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
            // The trace start and end are guarded by the same check, so they stay paired.
            if (ComposeTraceKt.isTraceInProgress()) {
                ComposeTraceKt.traceEventStart(865999929, intValue, -1, "androidx.compose.material3.DropdownMenuItemContent.<anonymous>.<anonymous> (Menu.kt:450)");
            }
            // These empty replace groups must stay balanced, start with end, so group keys keep
            // lining up with the composer's slot table.
            composer.startReplaceGroup(-864293207);
            composer.endReplaceGroup();
            final ProvidableCompositionLocal providableCompositionLocal = ContentColorKt.getLocalContentColor();
            long j = this.$enabled ? MenuItemParts.textColor(this.$colors) : MenuItemParts.disabledTextColor(this.$colors);
            // rememberComposableLambda caches the MenuItemTextLambda wrapper across recompositions
            // under its key. The text therefore renders with the colour provided here without a
            // new lambda being allocated each time.
            CompositionLocalKt.CompositionLocalProvider(providableCompositionLocal.provides(PackedColors.boxColor(j)), (Function2) ComposableLambdaKt.rememberComposableLambda(-893579015, true, new MenuItemTextLambda(this.$text, 2), composer, 54), composer, ProvidedValue.$stable | 48);
            composer.startReplaceGroup(-863072055);
            composer.endReplaceGroup();
            if (ComposeTraceKt.isTraceInProgress()) {
                ComposeTraceKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
