/*
 * Implements nine unrelated callbacks behind one two-argument function, chosen by `classId` and
 * fed by three untyped captured fields that each case casts to what it needs. Most cases take a
 * `Composer` and a changed-flags int: they either emit a layout node with children, or remember a
 * click handler and pass it on with a fixed content lambda. Case 5 takes a key and a value,
 * forwards them, then may update image blocking on every tab's `WebView`. Case 8 takes float
 * positions and scrolls through a `ScrollScope` by whatever distance has not yet been consumed.
 * The fields are assigned once by a constructor, so each case sees the same captured objects on
 * every call.
 */
package app.core;

import android.content.Context;
import android.webkit.WebView;

import com.lannoro.ui.BrowserWebViewUtils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import androidx.compose.runtime.MutableState;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.layout.MeasurePolicy;
import kotlin.jvm.internal.Ref;
import kotlin.jvm.internal.Intrinsics;
import androidx.compose.ui.text.font.FontFamily;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.ui.unit.Density;
import androidx.compose.foundation.layout.ColumnMeasurePolicy;
import androidx.compose.foundation.layout.SizeKt;
import kotlin.Pair;
import androidx.compose.ui.text.font.FontWeight;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.ui.graphics.ColorKt;
import kotlin.collections.CollectionsKt;
import androidx.compose.material3.ColorScheme;
import androidx.compose.foundation.gestures.ScrollScope;

/**
 * `classId` is fixed at construction, so one instance always runs the same case of `invoke`; any
 * value other than 0 to 8 falls through to the `default` dialog branch.
 */
public final class ComposeContentLambda3 implements Function2 {
    /**
     * Selects the case in `invoke`; the three-function constructor always sets it to 6.
     */
    public final int classId;
    /**
     * The meaning of `first`, `second` and `third` depends on `classId`; each case casts them
     * locally to `Composer` inputs such as `Modifier`, `String`, `MutableState`, `Function2` or
     * `Ref.FloatRef`.
     */
    public final Object first;
    public final Object second;
    public final Object third;

    /**
     * The plain form: the three objects land in `first`, `second` and `third` in argument order.
     */
    public ComposeContentLambda3(Object obj, Object obj2, Object obj3, int i) {
        this.classId = i;
        this.first = obj;
        this.second = obj2;
        this.third = obj3;
    }

    /**
     * The lambda argument is stored in `third`, not `second`, and `obj2` goes to `second`; cases
     * that invoke `third` as `Function2` rely on this placement.
     */
    public ComposeContentLambda3(Object obj, ComposableLambda lambdaFunction, Object obj2, int i) {
        this.classId = i;
        this.first = obj;
        this.third = lambdaFunction;
        this.second = obj2;
    }

    /**
     * Fixes `classId` to 6 and rotates the arguments: `content` goes to `third`, `content2` to
     * `first`, `content3` to `second`. Case 6 invokes `first`, then `third`, then `second`, so a
     * call built from (A, B, C) draws B, then A, then C.
     */
    public ComposeContentLambda3(Function2 content, Function2 content2, Function2 content3) {
        this.classId = 6;
        this.third = content;
        this.first = content2;
        this.second = content3;
    }

    /**
     * Every case returns `Unit.INSTANCE`; the argument types are decided only by `classId`, so a
     * caller that passes the wrong kinds gets a `ClassCastException` from the casts inside the
     * chosen case.
     */
    @Override
    public final Object invoke(Object p1, Object p2) {
        boolean z = false;
        Unit unit = Unit.INSTANCE;
        // The fields are copied to locals once, so every case below reads `obj` as `third`, `obj2`
        // as `second` and `obj3` as `first`.
        Object obj = this.third;
        Object obj2 = this.second;
        Object obj3 = this.first;
        switch (this.classId) {
            case 0: {
                Composer composer = (Composer) p1;
                int intValue = (Integer) p2;
                // The body runs unless the low two flag bits equal 2 and the composer allows
                // skipping; bit 1 is passed on so a forced pass still executes. A skipped call
                // jumps to the group end below instead.
                if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
                    if (ComposeTraceKt.isTraceInProgress()) {
                        ComposeTraceKt.traceEventStart(-291176396, intValue, -1, "androidx.compose.foundation.text.contextmenu.internal.ProvidePlatformTextContextMenuToolbar.<anonymous> (AndroidTextContextMenuToolbarProvider.android.kt:98)");
                    }
                    // The sentinel from `getEmpty` marks a first composition: the position
                    // callback over `obj2` is built once, stored, and reused by later
                    // recompositions with no keys to invalidate it.
                    Object rememberedValue = composer.rememberedValue();
                    if (rememberedValue == Composer.Companion.getEmpty()) {
                        rememberedValue = new PositionLambda((MutableState) obj2, 6);
                        composer.updateRememberedValue(rememberedValue);
                    }
                    // `obj3` is the caller's modifier; the remembered callback is attached to it
                    // before the modifier is materialized for the node.
                    Modifier textToolbarComposeSandbox = Delays.withCallback((Modifier) obj3, (Function1) rememberedValue);
                    // A box policy aligned to the top start holds the single content child emitted
                    // below.
                    MeasurePolicy measurePolicy = BoxLayouts.boxMeasurePolicy(Alignments.TOP_START, true);
                    long currentCompositeKeyHashCode = ComposablesKt.getCurrentCompositeKeyHashCode(composer, 0);
                    // Folds the 64-bit composite key into an int by XORing its high and low
                    // halves; for a key of 0x0000000100000002 the result is 1 ^ 2 = 3.
                    int hashCodeFromRoot = (int) (currentCompositeKeyHashCode ^ currentCompositeKeyHashCode >>> 32);
                    CompositionLocalMap currentCompositionLocalMap = composer.getCurrentCompositionLocalMap();
                    Modifier foregroundInputMethodPassword = Delays.getComposeSandbox2(composer, textToolbarComposeSandbox);
                    LayoutBoxes.factoryHolder.getClass();
                    Function0 factory = ComposeNodeSetters.FACTORY;
                    // A node can only be emitted when the composer has an applier;
                    // `invalidApplier` is called otherwise.
                    if (composer.getApplier() == null) {
                        ComposablesKt.invalidApplier();
                    }
                    // On the first pass (`getInserting`) a new node is built from the factory; on
                    // later passes the existing node is reused. The setters must run between this
                    // start and `endNode` so that they reach this node.
                    composer.startReusableNode();
                    if (composer.getInserting()) {
                        composer.createNode(factory);
                    } else {
                        composer.useNode();
                    }
                    Composer updater = NodeUpdater.constructor_impl(composer);
                    // Measure policy, locals, key hash and modifier are written through the
                    // updater. Each setter applies only when its value differs from the one stored
                    // on the node.
                    NodeUpdater.set_impl_2(updater, measurePolicy, ComposeNodeSetters.MEASURE_POLICY_SETTER);
                    NodeUpdater.set_impl_2(updater, currentCompositionLocalMap, ComposeNodeSetters.LOCALS_SETTER);
                    NodeUpdater.set_impl_2(updater, hashCodeFromRoot, ComposeNodeSetters.HASH_SETTER);
                    NodeUpdater.reconcile_impl(updater, ComposeNodeSetters.RECONCILE);
                    NodeUpdater.set_impl_2(updater, foregroundInputMethodPassword, ComposeNodeSetters.MODIFIER_SETTER);
                    ((Function2) obj).invoke(composer, 0);
                    // Closing the node here makes everything `obj` emitted just before into this
                    // box's child.
                    composer.endNode();
                    if (ComposeTraceKt.isTraceInProgress()) {
                        ComposeTraceKt.traceEventEnd();
                    }
                } else {
                    // Leaves the previously composed content in place when the inputs are
                    // unchanged.
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            // A full-width column: an optional caption from `first`, the content lambda from
            // `third`, then an optional message from `second`.
            case 1: {
                Composer composer2 = (Composer) p1;
                int intValue = (Integer) p2;
                if (composer2.shouldExecute((intValue & 3) != 2, intValue & 1)) {
                    if (ComposeTraceKt.isTraceInProgress()) {
                        ComposeTraceKt.traceEventStart(225008525, intValue, -1, "com.lannoro.ui.PinDialogFrame.<anonymous> (AppLock.kt:293)");
                    }
                    Modifier modifier = Modifier.Companion;
                    Modifier columnSandbox2 = SizeKt.fillMaxWidth(modifier, 1.0f);
                    ColumnMeasurePolicy columnSandbox = ColumnDefaults.columnMeasurePolicy(Arrangements.top, Alignments.start, composer2, 0);
                    long currentCompositeKeyHashCode = ComposablesKt.getCurrentCompositeKeyHashCode(composer2, 0);
                    int hashCodeFromRoot2 = (int) (currentCompositeKeyHashCode ^ currentCompositeKeyHashCode >>> 32);
                    CompositionLocalMap currentCompositionLocalMap2 = composer2.getCurrentCompositionLocalMap();
                    Modifier foregroundInputMethodPassword2 = Delays.getComposeSandbox2(composer2, columnSandbox2);
                    LayoutBoxes.factoryHolder.getClass();
                    Function0 factory = ComposeNodeSetters.FACTORY;
                    if (composer2.getApplier() == null) {
                        ComposablesKt.invalidApplier();
                    }
                    composer2.startReusableNode();
                    if (composer2.getInserting()) {
                        composer2.createNode(factory);
                    } else {
                        composer2.useNode();
                    }
                    Composer updater = NodeUpdater.constructor_impl(composer2);
                    NodeUpdater.set_impl_2(updater, columnSandbox, ComposeNodeSetters.MEASURE_POLICY_SETTER);
                    NodeUpdater.set_impl_2(updater, currentCompositionLocalMap2, ComposeNodeSetters.LOCALS_SETTER);
                    NodeUpdater.set_impl_2(updater, hashCodeFromRoot2, ComposeNodeSetters.HASH_SETTER);
                    NodeUpdater.reconcile_impl(updater, ComposeNodeSetters.RECONCILE);
                    NodeUpdater.set_impl_2(updater, foregroundInputMethodPassword2, ComposeNodeSetters.MODIFIER_SETTER);
                    String str = (String) obj3;
                    // An empty caption emits no text but still opens and closes a replace group,
                    // so the group layout stays aligned between compositions whether or not the
                    // text is present.
                    if (str.length() > 0) {
                        composer2.startReplaceGroup(-1148087519);
                        FontFamily colorSourceHanSans = FontFamilies.sourceHanSansFamily;
                        long sp = TextUnits.sp(12);
                        long lineHeight = TextUnits.sp(18);
                        TextStyle textStyle = TextStyles.create(0L, sp, null, colorSourceHanSans, 0L, 0, lineHeight, 16646109);
                        if (ComposeTraceKt.isTraceInProgress()) {
                            ComposeTraceKt.traceEventStart(-1350917108, 6, -1, "com.lannoro.ui.LannoRoColors.<get-text2> (Theme.kt:333)");
                        }
                        // The caption color follows the dark-theme composition local. Reading it
                        // through `consume` makes this scope recompose when the theme flips.
                        long bgColorLight = ((Boolean) composer2.consume(LannoRoThemes.darkThemeLocal)).booleanValue() ? ColorScheme2.textColorDark : ColorScheme2.textColorLight;
                        if (ComposeTraceKt.isTraceInProgress()) {
                            ComposeTraceKt.traceEventEnd();
                        }
                        MaterialTextComposables.Text(str, null, bgColorLight, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, textStyle, composer2, 0, 0, 131066);
                        composer2.endReplaceGroup();
                    } else {
                        // Both empty branches use the same group key, distinct from the keys of
                        // the two text branches.
                        composer2.startReplaceGroup(-1158815937);
                        composer2.endReplaceGroup();
                    }
                    ((Function2) obj).invoke(composer2, 0);
                    // The second text has the same rule as the caption: when `second` is empty,
                    // only an empty group is emitted.
                    String str2 = (String) obj2;
                    if (str2.length() > 0) {
                        composer2.startReplaceGroup(-1147636376);
                        FontFamily colorSourceHanSans2 = FontFamilies.sourceHanSansFamily;
                        long sp2 = TextUnits.sp(12);
                        TextStyle textStyle2 = TextStyles.create(0L, sp2, null, colorSourceHanSans2, 0L, 0, 0L, 16777181);
                        // Drawn with a fixed color and 8 of padding, below the content lambda's
                        // output.
                        MaterialTextComposables.Text(str2, PaddingModifiers.padding(modifier, 0.0f, 8, 0.0f, 0.0f, 13), ColorKt.Color(4288884013L), 0L, null, null, 0L, null, 0L, 0, false, 0, 0, textStyle2, composer2, 432, 0, 131064);
                        composer2.endReplaceGroup();
                    } else {
                        composer2.startReplaceGroup(-1158815937);
                        composer2.endReplaceGroup();
                    }
                    composer2.endNode();
                    if (ComposeTraceKt.isTraceInProgress()) {
                        ComposeTraceKt.traceEventEnd();
                    }
                } else {
                    composer2.skipToGroupEnd();
                }
                return unit;
            }
            // The click handler is rebuilt when either `first` (`Function0`) or `third`
            // (`Function1`) changes identity; `second` is captured too and handed to the handler.
            case 2: {
                Composer composer3 = (Composer) p1;
                int intValue = (Integer) p2;
                if (composer3.shouldExecute((intValue & 3) != 2, intValue & 1)) {
                    if (ComposeTraceKt.isTraceInProgress()) {
                        ComposeTraceKt.traceEventStart(2123555962, intValue, -1, "com.lannoro.ui.InputDialog.<anonymous> (BuiltinPage.kt:1123)");
                    }
                    // The two `changed` results are combined with a non-short-circuit OR, so both
                    // calls always run and both keep their slots in the composer.
                    boolean changed0 = composer3.changed((Function0) obj3);
                    boolean changed = changed0 | composer3.changed((Function1) obj);
                    Object rememberedValue2 = composer3.rememberedValue();
                    if (changed || rememberedValue2 == Composer.Companion.getEmpty()) {
                        rememberedValue2 = new NavigationHandler((Function0) obj3, (Function1) obj, (MutableState) obj2, 3);
                        composer3.updateRememberedValue(rememberedValue2);
                    }
                    dt.g((Function0) rememberedValue2, null, false, null, null, null, ComposableLambdaKt.rememberComposableLambda(710381725, true, new ComposableLambdas(0), composer3, 54), composer3, 805306368, 510);
                    if (ComposeTraceKt.isTraceInProgress()) {
                        ComposeTraceKt.traceEventEnd();
                    }
                } else {
                    composer3.skipToGroupEnd();
                }
                return unit;
            }
            // A column listing every name from `SearchEngines.SEARCH_ENGINES`, one clickable row
            // each, with `first` marking the selected name.
            case 3: {
                Composer composer4 = (Composer) p1;
                int intValue = (Integer) p2;
                if (composer4.shouldExecute((3 & intValue) != 2, intValue & 1)) {
                    if (ComposeTraceKt.isTraceInProgress()) {
                        ComposeTraceKt.traceEventStart(1508231208, intValue, -1, "com.lannoro.ui.HomePage.<anonymous> (HomePage.kt:282)");
                    }
                    Modifier modifier = Modifier.Companion;
                    ColumnMeasurePolicy columnSandbox3 = ColumnDefaults.columnMeasurePolicy(Arrangements.top, Alignments.start, composer4, 0);
                    long currentCompositeKeyHashCode = ComposablesKt.getCurrentCompositeKeyHashCode(composer4, 0);
                    int hashCodeFromRoot3 = (int) (currentCompositeKeyHashCode ^ currentCompositeKeyHashCode >>> 32);
                    CompositionLocalMap currentCompositionLocalMap3 = composer4.getCurrentCompositionLocalMap();
                    Modifier foregroundInputMethodPassword3 = Delays.getComposeSandbox2(composer4, modifier);
                    LayoutBoxes.factoryHolder.getClass();
                    Function0 factory = ComposeNodeSetters.FACTORY;
                    if (composer4.getApplier() == null) {
                        ComposablesKt.invalidApplier();
                    }
                    composer4.startReusableNode();
                    if (composer4.getInserting()) {
                        composer4.createNode(factory);
                    } else {
                        composer4.useNode();
                    }
                    Composer updater = NodeUpdater.constructor_impl(composer4);
                    NodeUpdater.set_impl_2(updater, columnSandbox3, ComposeNodeSetters.MEASURE_POLICY_SETTER);
                    NodeUpdater.set_impl_2(updater, currentCompositionLocalMap3, ComposeNodeSetters.LOCALS_SETTER);
                    NodeUpdater.set_impl_2(updater, hashCodeFromRoot3, ComposeNodeSetters.HASH_SETTER);
                    NodeUpdater.reconcile_impl(updater, ComposeNodeSetters.RECONCILE);
                    NodeUpdater.set_impl_2(updater, foregroundInputMethodPassword3, ComposeNodeSetters.MODIFIER_SETTER);
                    composer4.startReplaceGroup(-1593854678);
                    List searchEngines = SearchEngines.SEARCH_ENGINES;
                    Iterable browserScreen = SearchEngines.SEARCH_ENGINES;
                    // Presizes the list to the source's size when it is a collection, or to 10
                    // otherwise.
                    int capacity = CollectionsKt.collectionSizeOrDefault(browserScreen, 10);
                    ArrayList arrayList = new ArrayList(capacity);
                    Iterator it = browserScreen.iterator();
                    while (it.hasNext()) {
                        // Only the first component of each pair is kept, so duplicate names
                        // produce duplicate rows.
                        arrayList.add((String) ((ObjectPair) it.next()).first);
                    }
                    Iterator it2 = arrayList.iterator();
                    while (it2.hasNext()) {
                        String str3 = (String) it2.next();
                        String str4 = (String) obj3;
                        // The selected name gets the filled circle mark and the others a hollow
                        // one. With `first` equal to "B" and names "A" and "B", only the "B" row
                        // carries the filled mark.
                        String m56$2 = StringFormat.join(Intrinsics.areEqual(str3, str4) ? "\u25cf " : "\u25cb ", str3);
                        FontFamily colorSourceHanSans3 = FontFamilies.sourceHanSansFamily;
                        long sp3 = TextUnits.sp(15);
                        // The selected row is also drawn at weight W500, and the others at W400.
                        FontWeight fontWeight5003 = Intrinsics.areEqual(str3, str4) ? FontWeight.Companion.getW500() : FontWeight.Companion.getW400();
                        TextStyle textStyle3 = TextStyles.create(0L, sp3, fontWeight5003, colorSourceHanSans3, 0L, 0, 0L, 16777177);
                        if (ComposeTraceKt.isTraceInProgress()) {
                            ComposeTraceKt.traceEventStart(-561618718, 0, -1, "androidx.compose.material3.MaterialTheme.<get-colorScheme> (MaterialTheme.kt:121)");
                        }
                        ColorScheme themeColors = (ColorScheme) composer4.consume(LocalColorSchemeHolder.LOCAL);
                        if (ComposeTraceKt.isTraceInProgress()) {
                            ComposeTraceKt.traceEventEnd();
                        }
                        long textColor = ColorSchemeColors.onSurface(themeColors);
                        Modifier fillFraction = SizeKt.fillMaxWidth(modifier, 1.0f);
                        // Each row's handler is keyed on the shared callback and its own name. The
                        // remember calls run inside the loop, so their slots follow list order
                        // within the group.
                        boolean changed2 = composer4.changed((Function1) obj) | composer4.changed(str3);
                        Object rememberedValue3 = composer4.rememberedValue();
                        if (changed2 || rememberedValue3 == Composer.Companion.getEmpty()) {
                            rememberedValue3 = new NavigationHandler((Function1) obj, str3, (MutableState) obj2, 6);
                            composer4.updateRememberedValue(rememberedValue3);
                        }
                        // The click target wraps the full-width modifier, and the padding comes
                        // after it, so the whole padded row responds to taps.
                        MaterialTextComposables.Text(m56$2, ModifierBridges.padding(Clickables.clickable(15, null, (Function0) rememberedValue3, fillFraction, false), 0.0f, 10, 1), textColor, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, textStyle3, composer4, 0, 0, 131064);
                    }
                    // Closes the group opened before the loop, which holds a variable number of
                    // rows.
                    composer4.endReplaceGroup();
                    composer4.endNode();
                    if (ComposeTraceKt.isTraceInProgress()) {
                        ComposeTraceKt.traceEventEnd();
                    }
                } else {
                    composer4.skipToGroupEnd();
                }
                return unit;
            }
            // The handler is rebuilt only when the `first` instance changes; `third` and `second`
            // are taken from whatever this instance captured.
            case 4: {
                Composer composer5 = (Composer) p1;
                int intValue = (Integer) p2;
                if (composer5.shouldExecute((intValue & 3) != 2 ? true : z, intValue & 1)) {
                    if (ComposeTraceKt.isTraceInProgress()) {
                        ComposeTraceKt.traceEventStart(1069781651, intValue, -1, "com.lannoro.BrowserScreen.<anonymous>.<anonymous> (MainActivity.kt:2216)");
                    }
                    boolean changedInstance = composer5.changedInstance((ReadyUpdate) obj3);
                    Object rememberedValue4 = composer5.rememberedValue();
                    if (changedInstance || rememberedValue4 == Composer.Companion.getEmpty()) {
                        rememberedValue4 = new NavigationHandler((ReadyUpdate) obj3, (Function1) obj, (MutableState) obj2, 14);
                        composer5.updateRememberedValue(rememberedValue4);
                    }
                    dt.g((Function0) rememberedValue4, null, false, null, null, null, ComposableSingletons.lambda5, composer5, 805306368, 510);
                    if (ComposeTraceKt.isTraceInProgress()) {
                        ComposeTraceKt.traceEventEnd();
                    }
                } else {
                    composer5.skipToGroupEnd();
                }
                return unit;
            }
            // Not a composable: receives a key and a value. Both must be non-null, or
            // `checkNotNullParameter` throws before anything is forwarded.
            case 5: {
                String str5 = (String) p1;
                String str6 = (String) p2;
                Intrinsics.checkNotNullParameter(str5, "key");
                Intrinsics.checkNotNullParameter(str6, "value");
                Function2 function2 = (Function2) obj3;
                // The pair is always passed to the `first` callback before the image-blocking
                // update, whatever the key.
                function2.invoke(str5, str6);
                // Image blocking is touched only for the "noimgVideo" key while the map in
                // `second` holds `Boolean.TRUE` under "noimg"; a missing, null or false entry
                // skips the update.
                if (str5.equals("noimgVideo") && Intrinsics.areEqual(((Map) obj2).get("noimg"), Boolean.TRUE)) {
                    // Only the exact value "show" yields true, so any other value passes false as
                    // the third argument.
                    boolean equals = str6.equals("show");
                    Iterator it3 = ((TabList) obj).getTabs().iterator();
                    while (it3.hasNext()) {
                        WebView webView = ((IndexedState) it3.next()).state.webView;
                        // Tabs that have no `WebView` yet are skipped; every other tab gets the
                        // same two flags.
                        if (webView != null) {
                            BrowserWebViewUtils.setImageBlocking(webView, true, equals);
                        }
                    }
                }
                return unit;
            }
            // Runs the three stored content lambdas in sequence, each with flag value 6, and adds
            // no layout of its own around them.
            case 6: {
                Composer composer6 = (Composer) p1;
                int intValue = (Integer) p2;
                if (composer6.shouldExecute((3 & intValue) != 2 ? true : z, intValue & 1)) {
                    if (ComposeTraceKt.isTraceInProgress()) {
                        ComposeTraceKt.traceEventStart(-948789139, intValue, -1, "com.lannoro.ui.player.PlayerBottomControls.<anonymous>.<anonymous>.<anonymous> (PlayerLayer.kt:7145)");
                    }
                    ((Function2) obj).invoke(composer6, 6);
                    ((Function2) obj3).invoke(composer6, 6);
                    ((Function2) obj2).invoke(composer6, 6);
                    if (ComposeTraceKt.isTraceInProgress()) {
                        ComposeTraceKt.traceEventEnd();
                    }
                } else {
                    composer6.skipToGroupEnd();
                }
                return unit;
            }
            // The action is keyed on the `Context` instance in `first`; a new context rebuilds it
            // with the two states from `second` and `third`.
            case 7: {
                Composer composer7 = (Composer) p1;
                int intValue = (Integer) p2;
                if (composer7.shouldExecute((3 & intValue) != 2 ? true : z, intValue & 1)) {
                    if (ComposeTraceKt.isTraceInProgress()) {
                        ComposeTraceKt.traceEventStart(-797744882, intValue, -1, "com.lannoro.ui.player.PlayerLayer.<anonymous> (PlayerLayer.kt:6898)");
                    }
                    Context context = (Context) obj3;
                    boolean changedInstance2 = composer7.changedInstance(context);
                    Object rememberedValue5 = composer7.rememberedValue();
                    if (changedInstance2 || rememberedValue5 == Composer.Companion.getEmpty()) {
                        rememberedValue5 = new UiActionTask(context, (MutableState) obj2, (MutableState) obj, 6);
                        composer7.updateRememberedValue(rememberedValue5);
                    }
                    dt.g((Function0) rememberedValue5, null, false, null, null, null, PlayerLayerComposables.lambda1, composer7, 805306368, 510);
                    if (ComposeTraceKt.isTraceInProgress()) {
                        ComposeTraceKt.traceEventEnd();
                    }
                } else {
                    composer7.skipToGroupEnd();
                }
                return unit;
            }
            // Not a composable. `p1` is the target position and `third` holds the distance already
            // scrolled; the second float is unboxed but not used.
            case 8: {
                float floatValue = (Float) p1;
                ((Float) p2).floatValue();
                Ref.FloatRef animationConfig = (Ref.FloatRef) obj3;
                // Only the remaining gap is requested. With 30 already scrolled and a target of
                // 50, 20 is asked for; if 15 is consumed the total becomes 45, and the next call
                // with 50 asks for 5.
                float f = floatValue - animationConfig.element;
                // The gap is scrolled through the scroll scope, which returns the part it consumed.
                ScrollScope scrollScope = (ScrollScope) obj;
                float dp = scrollScope.scrollBy(f);
                // Adding the consumed part rather than the requested gap keeps the running total
                // correct when the scope stops short at an edge.
                animationConfig.element += dp;
                return unit;
            }
            // Handles `classId` 7 and above not listed, as well as any unexpected value.
            default: {
                Composer composer8 = (Composer) p1;
                int intValue = (Integer) p2;
                if (composer8.shouldExecute((intValue & 3) != 2 ? true : z, intValue & 1)) {
                    if (ComposeTraceKt.isTraceInProgress()) {
                        ComposeTraceKt.traceEventStart(-412694154, intValue, -1, "com.lannoro.ui.JsDialogHost.<anonymous> (WebHostDialogs.kt:151)");
                    }
                    DialogState jsDialogState = (DialogState) obj3;
                    boolean changedInstance3 = composer8.changedInstance(jsDialogState);
                    // The dismiss action is rebuilt when the dialog state instance, the
                    // `MutableState` or the `Function0` changes; the non-short-circuit OR keeps
                    // all three checks running.
                    boolean changed3 = changedInstance3 | composer8.changed((MutableState) obj2);
                    boolean changed4 = changed3 | composer8.changed((Function0) obj);
                    Object rememberedValue6 = composer8.rememberedValue();
                    if (changed4 || rememberedValue6 == Composer.Companion.getEmpty()) {
                        rememberedValue6 = new UiActionTask((Function0) obj, jsDialogState, (MutableState) obj2, 11);
                        composer8.updateRememberedValue(rememberedValue6);
                    }
                    dt.g((Function0) rememberedValue6, null, false, null, null, null, JsDialogComposables.lambda1, composer8, 805306368, 510);
                    if (ComposeTraceKt.isTraceInProgress()) {
                        ComposeTraceKt.traceEventEnd();
                    }
                } else {
                    composer8.skipToGroupEnd();
                }
                return unit;
            }
        }
    }
}
