/*
 * Composable row body that draws one chip per boost speed, in ascending order, and marks as
 * selected the chip equal to the current value. Each chip's click action is a FloatSelectAction
 * built from that chip's speed and onSelect. It is remembered in the composer and rebuilt only
 * when the speed or onSelect changes.
 */
package app.core;
import kotlin.comparisons.ComparisonsKt;

import java.util.Iterator;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import androidx.compose.runtime.Composer;
import androidx.compose.foundation.layout.RowScope;
import kotlin.jvm.functions.Function3;

public final class FloatOptionRow implements Function3 {

    public final float value;

    public final Function1 onSelect;

    public FloatOptionRow(float value, Function1 onSelect) {
        this.value = value;
        this.onSelect = onSelect;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        RowScope scope = (RowScope) obj;
        Composer composer = (Composer) obj2;
        int intValue = ((Integer) obj3).intValue();
        CommonUtils.checkNotNullParameter(scope, "$this$MoreRow");
        // The body runs unless the mask reports unchanged, skippable inputs ((mask & 17) == 16);
        // otherwise the composer skips to the group end.
        if (composer.shouldExecute((intValue & 17) != 16, intValue & 1)) {
            if (ComposeTraceKt.isTraceInProgress()) {
                ComposeTraceKt.traceEventStart(-120228793, intValue, -1, "com.lannoro.ui.player.PlayerMorePanel.<anonymous>.<anonymous> (PlayerLayer.kt:7797)");
            }
            // The options are sorted into a new list; for example, options 2.0, 1.0, 1.5 produce
            // chips for 1.0, 1.5 and 2.0 in that order.
            Iterator iterator = ListsKt.sortedWith(ComparisonsKt.naturalOrder(), BoostSpeed.options).iterator();
            while (iterator.hasNext()) {
                float floatValue = ((Number) iterator.next()).floatValue();
                String e = BoostSpeed.label(floatValue);
                boolean z = false;
                // Equality between floats is exact, so a value that matches no option leaves every
                // chip unselected.
                if (value == floatValue) {
                    z = true;
                }
                // The non-short-circuit | makes both changed calls run every time, so the composer
                // sees the same sequence of checks on each pass.
                boolean changed = composer.changed(onSelect) | composer.changed(floatValue);
                Object rememberedValue = composer.rememberedValue();
                // The remembered action is reused unless an input changed or nothing has been
                // stored yet in this slot.
                if (changed || rememberedValue == Composer.Companion.getEmpty()) {
                    rememberedValue = new FloatSelectAction(floatValue, 0, onSelect);
                    composer.updateRememberedValue(rememberedValue);
                }
                PlayerLayerKt.ChipCell(e, z, (Function0) rememberedValue, composer, 0);
            }
            if (ComposeTraceKt.isTraceInProgress()) {
                ComposeTraceKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
