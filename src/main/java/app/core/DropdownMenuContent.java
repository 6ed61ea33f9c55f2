/*
 * Column content for two dropdown menus, chosen by kind. Kind 0 lists every LibrarySort entry; any
 * other kind lists every TabGridState entry. Each entry becomes a menu item with a remembered
 * composable label and a remembered click handler that holds the shared callback, the entry and
 * the selection state. When Compose reports nothing to run, the whole body is skipped and the
 * previous items stay.
 */
package app.core;
import kotlin.jvm.internal.Intrinsics;
import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import java.util.Iterator;
import androidx.compose.runtime.internal.ComposableLambda;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import androidx.compose.runtime.MutableState;

public final class DropdownMenuContent implements Function3 {
    public final int kind;
    public final Function1 onItemClick;
    /**
     * Handed to every click handler together with the entry and the callback.
     */
    public final MutableState onItemSelected;

    public DropdownMenuContent(Function1 actionCallback, MutableState list, int i) {
        this.kind = i;
        onItemClick = actionCallback;
        onItemSelected = list;
    }

    @Override
    public final Object invoke(Object p1, Object p2, Object p3) {
        ColumnScope scope = (ColumnScope) p1;
        Composer composer = (Composer) p2;
        int intValue = ((Integer) p3).intValue();
        switch (this.kind) {
            case 0:
                Intrinsics.checkNotNullParameter(scope, "$this$DropdownMenu");
                // The first argument is false only when the flags masked with 17 equal 16, as with
                // 16 or 48; 17 or 0 give true. The second argument passes bit 0 as the force flag.
                if (composer.shouldExecute((intValue & 17) != 16, intValue & 1)) {
                    if (ComposerKt2.isTraceInProgress()) {
                        ComposerKt2.traceEventStart(-172036810, intValue, -1, "com.lannoro.ui.VideoLibraryToolbar.<anonymous>.<anonymous>.<anonymous>.<anonymous> (PageLocalVideos.kt:571)");
                    }
                    Iterator iterator = ((Iterable) LibrarySort.ENTRIES).iterator();
                    while (iterator.hasNext()) {
                        LibrarySort option = (LibrarySort) iterator.next();
                        // Label composable, remembered under a fixed key in each iteration,
                        // holding the entry it displays.
                        ComposableLambda qn = ComposableLambdaKt.rememberComposableLambda(-1859640487, true, new SwitchFunction2(option, 11), composer, 54);
                        Function1 callback = onItemClick;
                        // The non-short-circuit | makes both changed calls run, since each one
                        // uses up a remembered slot; with || a true first result would shift every
                        // later slot.
                        boolean changed = composer.changed(callback) | composer.changed(option.ordinal());
                        Object rememberedValue = composer.rememberedValue();
                        // The handler is rebuilt when the callback or the entry's ordinal changes,
                        // or on first composition when the slot is empty; otherwise the stored
                        // instance is reused.
                        if (changed || rememberedValue == Composer.Companion.getEmpty()) {
                            rememberedValue = new NavigationHandler(callback, option, onItemSelected, 27);
                            composer.updateRememberedValue(rememberedValue);
                        }
                        // Remembered values are matched by position, so each iteration reuses the
                        // slots of the same iteration in the previous composition, as long as the
                        // entry list keeps its order.
                        MenuBridges.dropdownMenuItem(qn, (Function0) rememberedValue, null, false, null, null, composer, 6);
                    }
                    if (ComposerKt2.isTraceInProgress()) {
                        ComposerKt2.traceEventEnd();
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                return kotlin.Unit.INSTANCE;
            default:
                Intrinsics.checkNotNullParameter(scope, "$this$DropdownMenu");
                if (composer.shouldExecute((intValue & 17) != 16, intValue & 1)) {
                    if (ComposerKt2.isTraceInProgress()) {
                        ComposerKt2.traceEventStart(-418294931, intValue, -1, "com.lannoro.ui.VideoLibraryToolbar.<anonymous>.<anonymous>.<anonymous>.<anonymous> (PageLocalVideos.kt:592)");
                    }
                    // Same flow as kind 0, with its own trace key and a different handler variant.
                    Iterator iterator = ((Iterable) TabGridState.ENTRIES).iterator();
                    while (iterator.hasNext()) {
                        TabGridState option = (TabGridState) iterator.next();
                        ComposableLambda qn = ComposableLambdaKt.rememberComposableLambda(-832632599, true, new SwitchFunction2(option, 10), composer, 54);
                        Function1 callback = onItemClick;
                        boolean changed = composer.changed(callback) | composer.changed(option.ordinal());
                        Object rememberedValue = composer.rememberedValue();
                        if (changed || rememberedValue == Composer.Companion.getEmpty()) {
                            rememberedValue = new NavigationHandler(callback, option, onItemSelected, 26);
                            composer.updateRememberedValue(rememberedValue);
                        }
                        MenuBridges.dropdownMenuItem(qn, (Function0) rememberedValue, null, false, null, null, composer, 6);
                    }
                    if (ComposerKt2.isTraceInProgress()) {
                        ComposerKt2.traceEventEnd();
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                return kotlin.Unit.INSTANCE;
        }
    }
}
