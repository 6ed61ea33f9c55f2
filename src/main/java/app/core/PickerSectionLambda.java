/*
 * Composable body for picker sections in which one option is marked as current, chosen by the kind
 * field. Kind 0 draws one setting row per entry of SearchEngines.SEARCH_ENGINES, badging the row
 * whose name equals selected. Kind 1 places a kind-0 instance in a group card followed by a foot
 * note. Kinds 2, 3 and any other value draw chip cells from fixed code-label pairs, highlighting
 * the chip whose code equals selected. Every option's callback is a StringInvokeThunk holding that
 * option's code and onPick, remembered per slot and rebuilt when either changes.
 */
package app.core;

import kotlin.collections.CollectionsKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import java.util.Iterator;
import java.util.List;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;

public final class PickerSectionLambda implements Function3 {
    /**
     * Values other than 0 to 3 fall to the default branch, which draws the white, yellow and cyan
     * chips.
     */
    public final int kind;
    /**
     * Code of the current option, compared by null-safe equality; a value matching no option marks
     * nothing.
     */
    public final String selected;
    public final Function1 onPick;

    public PickerSectionLambda(int i, String str, Function1 function1) {
        this.kind = i;
        this.selected = str;
        this.onPick = function1;
    }

    @Override
    public final Object invoke(Object p1, Object p2, Object p3) {
        // Shared result returned after every branch, including a skipped one.
        Unit unit = Unit.INSTANCE;
        Function1 onPick = this.onPick;
        String selected = this.selected;
        Composer composer = (Composer) p2;
        int flags = (Integer) p3;
        switch (this.kind) {
            case 0: {
                // flags & 0x11 equal to 16 (e.g. flags=16) lets the composer skip; any other
                // result, such as flags=17, forces the body to run.
                if (!composer.shouldExecute((flags & 0x11) != 16, flags & 1)) {
                    composer.skipToGroupEnd();
                    break;
                }
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(-399371696, flags, -1, "com.lannoro.ui.EnginePickerPage.<anonymous>.<anonymous> (PageSettings.kt:1061)");
                }
                int index = 0;
                Iterator iterator = SearchEngines.SEARCH_ENGINES.iterator();
                while (iterator.hasNext()) {
                    Object next = iterator.next();
                    String badge = null;
                    // Only an index that has wrapped past Integer.MAX_VALUE is negative; then an
                    // overflow exception is thrown before any row is drawn.
                    if (index < 0) {
                        CollectionsKt.throwIndexOverflow();
                        throw null;
                    }
                    // Each entry is an ObjectPair whose first value, the engine name, becomes the
                    // row title and whose second becomes the description; both are cast to String.
                    ObjectPair pair = (ObjectPair) next;
                    String str = (String) pair.first;
                    String description = (String) pair.second;
                    // Only an exact match gets the current badge; every other row passes null.
                    if (Intrinsics.areEqual(str, selected)) {
                        badge = "\u2713 \u5f53\u524d";
                    }
                    // Last index is read from the shared list on each pass; with three engines
                    // only index 2 sets isLast.
                    boolean isLast = index == CollectionsKt.getLastIndex(SearchEngines.SEARCH_ENGINES);
                    // | runs both changed() calls every time so the slot sequence stays fixed; the
                    // thunk is rebuilt when onPick or the engine name changes.
                    boolean changed = composer.changed(onPick) | composer.changed(str);
                    Object rememberedValue = composer.rememberedValue();
                    if (changed || rememberedValue == Composer.Companion.getEmpty()) {
                        rememberedValue = new StringInvokeThunk(3, str, onPick);
                        composer.updateRememberedValue(rememberedValue);
                    }
                    Function0 onClick = (Function0) rememberedValue;
                    BuiltinPageKt.settingRow(str, description, badge, isLast, false, onClick, composer, 0, 48);
                    ++index;
                }
                if (!ComposerKt.isTraceInProgress()) break;
                ComposerKt.traceEventEnd();
                break;
            }
            case 1: {
                if (!composer.shouldExecute((flags & 0x11) != 16, flags & 1)) {
                    composer.skipToGroupEnd();
                    break;
                }
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(-1567569084, flags, -1, "com.lannoro.ui.EnginePickerPage.<anonymous> (PageSettings.kt:1060)");
                }
                // Passes its own selected and onPick into a kind-0 instance, which the group card
                // composes as its content.
                BuiltinPageKt.groupCard(ComposableLambdaKt.rememberComposableLambda(-399371696, true, new PickerSectionLambda(0, selected, onPick), composer, 54), composer, 6);
                BuiltinPageKt.footNote(composer, 6, "\u5730\u5740\u680f\u91cc\u8f93\u5165\u7684\u4e0d\u662f\u7f51\u5740\u65f6\uff0c\u5c31\u4ea4\u7ed9\u5b83\u641c\u3002\u9009\u4e2d\u7684\u4f1a\u7acb\u523b\u751f\u6548\uff0c\u5e76\u5b58\u5728\u672c\u673a\u3002");
                if (!ComposerKt.isTraceInProgress()) break;
                ComposerKt.traceEventEnd();
                break;
            }
            case 2: {
                if (!composer.shouldExecute((flags & 0x11) != 16, flags & 1)) {
                    composer.skipToGroupEnd();
                    break;
                }
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(1306728295, flags, -1, "com.lannoro.ui.player.PlayerMorePanel.<anonymous>.<anonymous> (PlayerLayer.kt:7809)");
                }
                // The pair list is rebuilt on each composition; the first value (s, m or l) is
                // what selected is compared with, and the second is the chip label.
                for (Pair pair : (List<Pair>) CollectionsKt.listOf(new Pair[]{new Pair("s", "\u5c0f"), new Pair("m", "\u4e2d"), new Pair("l", "\u5927")})) {
                    String s = (String) pair.component1();
                    String label = (String) pair.component2();
                    // With selected equal to m only the second chip is drawn as selected; a null
                    // selected leaves all three unselected.
                    boolean isSelected = Intrinsics.areEqual(selected, s);
                    boolean changed = composer.changed(onPick) | composer.changed(s);
                    Object rememberedValue = composer.rememberedValue();
                    if (changed || rememberedValue == Composer.Companion.getEmpty()) {
                        rememberedValue = new StringInvokeThunk(7, s, onPick);
                        composer.updateRememberedValue(rememberedValue);
                    }
                    // Chips carry no index, so no last-item flag is computed in these loops.
                    PlayerLayerKt.ChipCell(label, isSelected, (Function0) rememberedValue, composer, 0);
                }
                if (!ComposerKt.isTraceInProgress()) break;
                ComposerKt.traceEventEnd();
                break;
            }
            case 3: {
                if (!composer.shouldExecute((flags & 0x11) != 16, flags & 1)) {
                    composer.skipToGroupEnd();
                    break;
                }
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(-1715883490, flags, -1, "com.lannoro.ui.player.PlayerMorePanel.<anonymous>.<anonymous> (PlayerLayer.kt:7814)");
                }
                // Same chip loop with the bottom and top codes and thunk tag 5.
                for (Pair pair : (List<Pair>) CollectionsKt.listOf(new Pair[]{new Pair("bottom", "\u5e95\u90e8"), new Pair("top", "\u9876\u90e8")})) {
                    String s = (String) pair.component1();
                    String label = (String) pair.component2();
                    boolean isSelected = Intrinsics.areEqual(selected, s);
                    boolean changed = composer.changed(onPick) | composer.changed(s);
                    Object rememberedValue = composer.rememberedValue();
                    if (changed || rememberedValue == Composer.Companion.getEmpty()) {
                        rememberedValue = new StringInvokeThunk(5, s, onPick);
                        composer.updateRememberedValue(rememberedValue);
                    }
                    PlayerLayerKt.ChipCell(label, isSelected, (Function0) rememberedValue, composer, 0);
                }
                if (!ComposerKt.isTraceInProgress()) break;
                ComposerKt.traceEventEnd();
                break;
            }
            default: {
                if (!composer.shouldExecute((flags & 0x11) != 16, flags & 1)) {
                    composer.skipToGroupEnd();
                    break;
                }
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(1930900703, flags, -1, "com.lannoro.ui.player.PlayerMorePanel.<anonymous>.<anonymous> (PlayerLayer.kt:7819)");
                }
                // Same chip loop with the white, yellow and cyan codes and thunk tag 6.
                for (Pair pair : (List<Pair>) CollectionsKt.listOf(new Pair[]{new Pair("white", "\u767d\u8272"), new Pair("yellow", "\u9ec4\u8272"), new Pair("cyan", "\u9752\u8272")})) {
                    String s = (String) pair.component1();
                    String label = (String) pair.component2();
                    boolean isSelected = Intrinsics.areEqual(selected, s);
                    boolean changed = composer.changed(onPick) | composer.changed(s);
                    Object rememberedValue = composer.rememberedValue();
                    if (changed || rememberedValue == Composer.Companion.getEmpty()) {
                        rememberedValue = new StringInvokeThunk(6, s, onPick);
                        composer.updateRememberedValue(rememberedValue);
                    }
                    PlayerLayerKt.ChipCell(label, isSelected, (Function0) rememberedValue, composer, 0);
                }
                if (!ComposerKt.isTraceInProgress()) break;
                ComposerKt.traceEventEnd();
            }
        }
        return unit;
    }
}
