/*
 * Renders one of two composable bodies, picked by mode, which each constructor fixes: the
 * constructor taking a caption and an expanded flag sets mode 0, and the one taking a swipe mode
 * and an updater sets mode 1. Mode 0 emits a clickable full-width row inside a lazy grid item,
 * holding a state glyph, a weighted title in the theme's primary color and a count caption. Mode 1
 * emits two setting rows and one switch row inside a column card. Both modes use the same six
 * fields with different types, so invoke casts them per mode. Each click action is remembered and
 * rebuilt only when its inputs change.
 */
package app.core;

import java.util.List;
import java.util.Map;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;
import androidx.compose.material3.ColorScheme;
import androidx.compose.runtime.CompositionLocalMap;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/** Header row of a local video group (mode 0) and the gesture settings card content (mode 1). */
public final class ComposeContent2 implements Function3 {
    /**
     * 0 selects the grid row body and any other value selects the settings body; only the
     * constructors set it.
     */
    public final int mode;
    /**
     * Mode 0 uses it only as a remember key and as an argument to the click action. Mode 1 holds
     * the swipe mode string, which must be non-null because equals is called on it.
     */
    public final java.lang.String key;
    /**
     * Mode 0 holds the String shown as the title. Mode 1 holds the Function2 passed to all three
     * click actions.
     */
    public final java.lang.Object callback;
    /**
     * Mode 0 holds a Function2 handed to LocalVideoAction. Mode 1 holds a Function1 handed to each
     * of the three actions.
     */
    public final java.lang.Object state;
    /**
     * Mode 0 holds a List whose size feeds the count caption. Mode 1 holds a Map that is read for
     * the "shortcutSwipe" entry.
     */
    public final java.lang.Object items;
    /**
     * Mode 0 uses it to pick the glyph and to key the click action. Mode 1 shows it as the
     * switch's checked state.
     */
    public final boolean flag;

    /**
     * Mode 1 constructor, which maps swipeMode to key, updater to callback, action to state,
     * settings to items and autoHideBar to flag.
     */
    public ComposeContent2(java.lang.String swipeMode, Function2 updater, Function1 action, Map settings, boolean autoHideBar) {
        mode = 1;
        key = swipeMode;
        callback = updater;
        state = action;
        items = settings;
        flag = autoHideBar;
    }

    /**
     * Called by Compose with the receiver scope, the Composer and a change mask as an Integer; it
     * always returns Unit.
     */
    @Override
    public final java.lang.Object invoke(Object scope, Object c, Object i) {
        switch (mode) {
            case 0: {
                androidx.compose.foundation.lazy.grid.LazyGridItemScope scope2 = (androidx.compose.foundation.lazy.grid.LazyGridItemScope) scope;
                Composer c2 = (Composer) c;
                int mask = (Integer) i;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(scope2, "$this$item");
                // With mask 16, (16 & 17) is 16, so the first argument is false and the composer
                // may skip the body. A mask of 0 or 17 makes it true and forces the body to run.
                if (c2.shouldExecute((mask & 17) != 16, mask & 1)) {
                    // Trace events start only while tracing is active, and the matching end check
                    // closes them before returning.
                    if (androidx.compose.runtime.ComposerKt.isTraceInProgress()) {
                        androidx.compose.runtime.ComposerKt.traceEventStart(-1262538545, mask, -1, "com.lannoro.ui.LocalVideoGrid.<anonymous>.<anonymous>.<anonymous>.<anonymous> (PageLocalVideos.kt:683)");
                    }
                    androidx.compose.ui.Modifier.Companion mod = androidx.compose.ui.Modifier.Companion;
                    androidx.compose.ui.Modifier rowMod = app.core.SizeModifiers.fillMaxWidth(mod, 1.0f);
                    float pad = 8;
                    // pad is 8 here, and the same value is reused as the spacer height below.
                    androidx.compose.ui.Modifier padded = app.core.ModifierBridges.padding(rowMod, pad);
                    java.lang.String callbackK = key;
                    boolean sameKey = c2.changed(callbackK);
                    boolean expanded = flag;
                    // The non-short-circuit | makes both changed calls run, because each one
                    // records its value in the slot table. Skipping the second call would shift
                    // the slots on the next composition.
                    boolean keyChangedAndScope = sameKey | c2.changed(expanded);
                    java.lang.Object stored = c2.rememberedValue();
                    // The action is rebuilt only when key or flag changed or nothing was
                    // remembered yet. Otherwise the clickable modifier gets the same instance back
                    // on each recomposition.
                    if (keyChangedAndScope || stored == Composer.Companion.getEmpty()) {
                        stored = new app.core.LocalVideoAction((Function2) state, callbackK, expanded, 2);
                        c2.updateRememberedValue(stored);
                    }
                    // The remembered action becomes the row's click handler, wrapped with a second
                    // padding call.
                    androidx.compose.ui.Modifier clickable = app.core.ModifierBridges.padding(app.core.ModifierBridges.clickable(padded, true, null, (Function0) stored), 0.0f, 2);
                    androidx.compose.ui.Alignment.Vertical alignment = app.core.Alignments.CENTER_VERTICALLY;
                    androidx.compose.foundation.layout.RowMeasurePolicy policy = app.core.RowDefaults.measurePolicy(app.core.Arrangements.start, alignment, c2, 48);
                    long raw = app.core.ComposeRuntime.getCurrentCompositeKeyHashCode(c2, 0);
                    // Folds the 64-bit hash into an int by XOR-ing its high and low halves; for
                    // example, 0x0000000100000002 becomes 3.
                    int compositeKey = (int) (raw ^ raw >>> 32);
                    CompositionLocalMap map = c2.getCurrentCompositionLocalMap();
                    androidx.compose.ui.Modifier modifier = androidx.compose.ui.ComposedModifierKt.materializeModifier(c2, clickable);
                    Function0 node = app.core.ComposeNodeSetters.CONSTRUCTOR;
                    // A null applier means there is no node tree to attach to, so invalidApplier
                    // is called before any node is created.
                    if (c2.getApplier() == null) {
                        app.core.ComposeRuntime.invalidApplier();
                    }
                    // On first insertion a node is built from CONSTRUCTOR, and on recomposition
                    // the existing node is reused. This must come before the Updater calls and
                    // pair with endNode below.
                    c2.startReusableNode();
                    if (c2.getInserting()) {
                        c2.createNode(node);
                    } else {
                        c2.useNode();
                    }
                    // Pushes the measure policy, composition locals, key hash and modifier into
                    // the current node, each with its own setter.
                    Composer updateComposer = app.core.Updater.constructor_impl(c2);
                    app.core.Updater.set_impl_2(updateComposer, policy, app.core.ComposeNodeSetters.SET_MEASURE_POLICY);
                    app.core.Updater.set_impl_2(updateComposer, map, app.core.ComposeNodeSetters.SET_COMPOSITION_LOCALS);
                    app.core.Updater.set_impl_2(updateComposer, compositeKey, app.core.ComposeNodeSetters.SET_COMPOSITE_KEY_HASH);
                    app.core.Updater.reconcile_impl(updateComposer, app.core.ComposeNodeSetters.RECONCILE);
                    app.core.Updater.set_impl_2(updateComposer, modifier, app.core.ComposeNodeSetters.SET_MODIFIER);
                    // One of two glyph strings is chosen by flag, so the first child reflects the
                    // current state.
                    String displayText = expanded ? "\u25be" : "\u25b8";
                    app.core.MaterialTextComposables.Text(displayText, null, app.core.BookmarkExporter.contentColor(c2), 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, c2, 0, 0, 262138);
                    androidx.compose.foundation.layout.SpacerKt.Spacer(app.core.SizeModifiers.height(mod, pad), c2, 6);
                    androidx.compose.ui.text.font.FontWeight titleWeight = androidx.compose.ui.text.font.FontWeight.Companion.getSemiBold();
                    if (androidx.compose.runtime.ComposerKt.isTraceInProgress()) {
                        androidx.compose.runtime.ComposerKt.traceEventStart(-561618718, 0, -1, "androidx.compose.material3.MaterialTheme.<get-colorScheme> (MaterialTheme.kt:121)");
                    }
                    // Reads the Material color scheme from its composition local, bracketed by its
                    // own trace event; its primary color becomes the title color.
                    androidx.compose.material3.ColorScheme colorScheme = (androidx.compose.material3.ColorScheme) c2.consume(androidx.compose.material3.ColorSchemeKt.getLocalColorScheme());
                    if (androidx.compose.runtime.ComposerKt.isTraceInProgress()) {
                        androidx.compose.runtime.ComposerKt.traceEventEnd();
                    }
                    long titleColor = ColorSchemeColors.primary(colorScheme);
                    if (!(1.0F > 0.0)) {
                        androidx.compose.foundation.internal.InlineClassHelperKt.throwIllegalArgumentException("invalid weight; must be greater than zero");
                    }
                    // Weight 1 with fill true gives the title all the width left after the glyph,
                    // the spacer and the count, which pushes the count to the row's end.
                    androidx.compose.ui.Modifier weightMod = androidx.compose.foundation.layout.RowScopeInstance.INSTANCE.weight(mod, 1.0F, true);
                    // In this mode callback holds the title text.
                    app.core.MaterialTextComposables.Text((java.lang.String) callback, weightMod, titleColor, 0L, titleWeight, null, 0L, null, 0L, 0, false, 0, 0, null, c2, 1572864, 0, 262072);
                    // For a three-item list, formatCount receives 3 along with a fixed string.
                    java.lang.String label = app.core.StringFormat.formatCount(((List) items).size(), "\u4e2a");
                    long captionSize = androidx.compose.ui.unit.TextUnitKt.getSp(12);
                    app.core.MaterialTextComposables.Text(label, null, app.core.BookmarkExporter.contentColor(c2), captionSize, null, null, 0L, null, 0L, 0, false, 0, 0, null, c2, 24576, 0, 262122);
                    // Closes the node opened by startReusableNode above.
                    c2.endNode();
                    if (androidx.compose.runtime.ComposerKt.isTraceInProgress()) {
                        androidx.compose.runtime.ComposerKt.traceEventEnd();
                    }
                } else {
                    // A skipped body leaves the previous output of this group in place.
                    c2.skipToGroupEnd();
                }
                return kotlin.Unit.INSTANCE;
            }
            default: {
                androidx.compose.foundation.layout.ColumnScope scope3 = (androidx.compose.foundation.layout.ColumnScope) scope;
                Composer c3 = (Composer) c;
                int mask2 = (Integer) i;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(scope3, "$this$GroupCard");
                if (c3.shouldExecute((mask2 & 17) != 16, mask2 & 1)) {
                    if (androidx.compose.runtime.ComposerKt.isTraceInProgress()) {
                        androidx.compose.runtime.ComposerKt.traceEventStart(-559886640, mask2, -1, "com.lannoro.ui.SettingsPage.<anonymous>.<anonymous> (PageSettings.kt:171)");
                    }
                    java.lang.String swipeMode = key;
                    // "always" and "off" each get their own hint, and any other string falls to
                    // the third text. For example, "off" selects the second hint, and the label
                    // below picks its second text the same way.
                    java.lang.String swipeHint = swipeMode.equals("always")
                            ? "\u4ece\u53f3\u8fb9\u7f18\u5411\u5de6\u5212 = \u4e0b\u4e00\u9875\uff0c\u4ece\u5de6\u8fb9\u7f18\u5411\u53f3\u5212 = \u4e0a\u4e00\u9875\uff08\u4efb\u4f55\u7f51\u9875\u90fd\u751f\u6548\uff0c\u9875\u9762\u81ea\u5df1\u7684\u6a2a\u6ed1\u4f1a\u88ab\u62a2\u8d70\uff09"
                            : swipeMode.equals("off") ? "\u6a2a\u6ed1\u4e0d\u505a\u4efb\u4f55\u4e8b"
                            : "\u4ece\u53f3\u8fb9\u7f18\u5411\u5de6\u5212 = \u4e0b\u4e00\u9875\uff0c\u4ece\u5de6\u8fb9\u7f18\u5411\u53f3\u5212 = \u4e0a\u4e00\u9875\uff1b\u9875\u9762\u81ea\u5df1\u80fd\u6a2a\u6eda\u65f6\u8ba9\u8def\uff08\u56fe\u7247\u8f6e\u64ad / \u4ee3\u7801\u5757\u4e0d\u62a2\uff09";
                    java.lang.String swipeValue = (kotlin.jvm.internal.Intrinsics.areEqual(swipeMode, "always") ? "\u59cb\u7ec8"
                            : kotlin.jvm.internal.Intrinsics.areEqual(swipeMode, "off") ? "\u5173\u95ed" : "\u667a\u80fd").concat(" \u203a");
                    boolean key2c = c3.changed(swipeMode);
                    Function2 callbackFnf = (Function2) callback;
                    // All three changed calls run, and a change in any of them rebuilds the cycle
                    // action.
                    boolean calc = key2c | c3.changed(callbackFnf);
                    Function1 statef = (Function1) state;
                    calc = calc | c3.changed(statef);
                    java.lang.Object swipeAction = c3.rememberedValue();
                    if (calc || swipeAction == Composer.Companion.getEmpty()) {
                        swipeAction = new app.core.PrefCycleAction(swipeMode, callbackFnf, statef, 2);
                        c3.updateRememberedValue(swipeAction);
                    }
                    // The row displays the current choice, and clicking it runs the remembered
                    // cycle action.
                    app.core.BuiltinPageKt.settingRow("\u5de6\u53f3\u6ed1\u524d\u8fdb/\u540e\u9000", swipeHint, swipeValue, false, false, (Function0) swipeAction, c3, 6, 56);
                    Map itemList = (Map) items;
                    java.lang.String value = (java.lang.String) itemList.get("shortcutSwipe");
                    // A missing "shortcutSwipe" entry counts as "h". Only "v" selects the first
                    // label, so "h" or any other value gives the second.
                    java.lang.String shortcutLabel = ((value == null ? "h" : value).equals("v") ? "\u4e0a\u4e0b\u5212" : "\u5de6\u53f3\u5212")
                            .concat(" \u203a");
                    // changedInstance compares the map by identity, so changing the same map in
                    // place does not rebuild the action.
                    boolean addR = c3.changedInstance(itemList) | c3.changed(callbackFnf) | c3.changed(statef);
                    java.lang.Object prefAction2 = c3.rememberedValue();
                    if (addR || prefAction2 == Composer.Companion.getEmpty()) {
                        prefAction2 = new app.core.PreferenceToggleAction(itemList, callbackFnf, statef, 2);
                        c3.updateRememberedValue(prefAction2);
                    }
                    app.core.BuiltinPageKt.settingRow("\u4e3b\u9875\u5feb\u6377\u65b9\u5f0f\u7ffb\u9875",
                            "\u4e3b\u9875\u9ed8\u8ba4\u4e24\u6392\uff0c\u7b2c\u4e00\u9875\u662f 3 \u4e2a\u7f51\u7ad9 + \u8bed\u97f3/\u626b\u7801 + 5 \u4e2a\u7f51\u7ad9\uff1b\u66f4\u591a\u7f51\u7ad9\u7ffb\u9875\u770b",
                            shortcutLabel, false, false, (Function0) prefAction2, c3, 54, 56);
                    boolean control = flag;
                    // The toggle action captures the current flag value, so it is rebuilt whenever
                    // flag changes; otherwise the remembered instance would still hold the old
                    // value.
                    boolean cond9 = c3.changed(control) | c3.changed(callbackFnf) | c3.changed(statef);
                    java.lang.Object controlCallback = c3.rememberedValue();
                    if (cond9 || controlCallback == Composer.Companion.getEmpty()) {
                        controlCallback = new app.core.ToggleSettingAction(control, callbackFnf, statef, 2);
                        c3.updateRememberedValue(controlCallback);
                    }
                    // The switch shows flag as its checked state and runs the remembered toggle
                    // action.
                    app.core.BuiltinPageKt.switchSettingRow("\u5e95\u680f\u81ea\u52a8\u9690\u85cf", control,
                            "\u5f80\u4e0b\u6eda\u7f51\u9875\u65f6\u6536\u8d77\u5e95\u680f\uff0c\u5f80\u4e0a\u6eda\u56de\u6765\uff1b\u4e3b\u9875\u4e0e\u5185\u7f6e\u9875\u4e0d\u9690\u85cf",
                            true, false, (Function0) controlCallback, c3, 3462, 16);
                    if (androidx.compose.runtime.ComposerKt.isTraceInProgress()) {
                        androidx.compose.runtime.ComposerKt.traceEventEnd();
                    }
                } else {
                    c3.skipToGroupEnd();
                }
                return kotlin.Unit.INSTANCE;
            }
        }
    }

    /**
     * Mode 0 constructor. The title shown comes from itemsPathContent, stored in callback, while
     * caption only goes into key.
     */
    public ComposeContent2(java.lang.String caption, boolean expanded, Function2 playback, java.lang.String itemsPathContent, List itemsSub) {
        mode = 0;
        key = caption;
        flag = expanded;
        state = playback;
        callback = itemsPathContent;
        items = itemsSub;
    }

}
