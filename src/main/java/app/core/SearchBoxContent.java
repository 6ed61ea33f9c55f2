/*
 * Compose content lambda whose invoke dispatches on kind to one of three bodies. Each constructor
 * fills the five generic fields differently, so invoke's casts hold only for the matching
 * constructor. Kind 0 emits the search bar: a row with an icon, a weighted box holding a
 * placeholder hint and the text field, a search button shown only for a non-blank query, and a
 * trailing clickable action label. Kind 1 emits a box that attaches a remembered callback built on
 * a position state, composing the given content and then the provider's context menu. Any other
 * kind applies one pointer input step and clears an active flag.
 */
package app.core;

import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.MutableState;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.runtime.MutableFloatState;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.ui.platform.SoftwareKeyboardController;
import androidx.compose.ui.Alignment;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.foundation.layout.RowScopeInstance;
import androidx.compose.ui.text.font.FontFamily;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.runtime.CompositionLocal;
import androidx.compose.material3.ColorSchemeKt;
import androidx.compose.material3.ColorScheme;
import androidx.compose.foundation.text.KeyboardOptions;
import androidx.compose.foundation.text.KeyboardActions;
import androidx.compose.runtime.State;
import kotlin.text.StringsKt;
import androidx.compose.ui.text.font.FontWeight;
import kotlin.Unit;
import androidx.compose.foundation.text.contextmenu.provider.BasicTextContextMenuProvider;
import androidx.compose.ui.input.pointer.PointerInputChange;

public final class SearchBoxContent implements Function2 {
    public final int kind;
    public final Object first;
    public final Object second;
    public final Object state;

    public SearchBoxContent(Function1 onSearch, SoftwareKeyboardController disposable, Function0 onActionClick, String actionLabel, MutableState query) {
        // Kind 0 (search bar): first is the search callback, second the keyboard controller, state
        // the action click, third the action label text and fourth the query text state.
        this.kind = 0;
        this.first = onSearch;
        this.second = disposable;
        this.state = onActionClick;
        this.third = actionLabel;
        this.fourth = query;
    }

    public SearchBoxContent(Modifier modifier, MutableState positionState, ComposableLambda content, BasicTextContextMenuProvider provider, Function0 action) {
        // Kind 1 (box with menu): first is the outer modifier, second the content lambda, third
        // the menu provider, state the menu action and fourth the position state.
        this.kind = 1;
        this.first = modifier;
        this.fourth = positionState;
        this.second = content;
        this.third = provider;
        this.state = action;
    }

    public SearchBoxContent(Function2 onUpdate, MutableFloatState progress, MutableState targetState, MutableState extraState, MutableState activeFlag) {
        // Kind 2 (pointer step): first is the update callback, second the progress, fourth the
        // target state, state the extra state and third the active flag.
        this.kind = 2;
        this.first = onUpdate;
        this.second = progress;
        this.fourth = targetState;
        this.state = extraState;
        this.third = activeFlag;
    }

    public final Object third;
    public final MutableState fourth;

    @Override
    public final Object invoke(Object o1, Object o2) {
        switch (this.kind) {
            case 0: {
                Composer composer = (Composer) o1;
                int intValue = (Integer) o2;
                // Compose changed-flags: when the low bits say nothing changed and skipping is
                // allowed, the whole body is skipped through skipToGroupEnd.
                if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        // This trace start is paired with the traceEventEnd after the row node
                        // closes.
                        ComposerKt.traceEventStart(-604133986, intValue, -1, "com.lannoro.ui.HomeSearchBox.<anonymous> (HomePage.kt:1068)");
                    }
                    Modifier.Companion base = Modifier.Companion;
                    Modifier fillWidth = SizeModifiers.FILL_WIDTH;
                    float outerSpace = 18;
                    float innerSpace = 12;
                    // The full-width row is padded using outerSpace and innerSpace; outerSpace
                    // also sizes the icon.
                    Modifier rowModifier = PaddingModifiers.padding(fillWidth, outerSpace, 0.0F, innerSpace, 0.0F, 10);
                    Alignment.Vertical centerVertically = Alignments.CENTER_VERTICALLY;
                    MeasurePolicy rowPolicy = RowLayout.measurePolicy(Arrangements.START, centerVertically, composer, 48);
                    long currentCompositeKeyHashCode = ComposeRuntime.getCurrentCompositeKeyHashCode(composer, 0);
                    // Folds the 64-bit composite key hash to an int by XORing its halves, so
                    // 0x0000000100000002 becomes 3.
                    int keyHash = (int) (currentCompositeKeyHashCode ^ currentCompositeKeyHashCode >>> 32);
                    CompositionLocalMap currentCompositionLocalMap = composer.getCurrentCompositionLocalMap();
                    Modifier rowMaterialized = ModifierOps.materialize(composer, rowModifier);
                    Function0 constructor = UiNodeOps.CONSTRUCTOR;
                    // Without an applier no node can be emitted, so this is reported through
                    // invalidApplier before any node is started.
                    if (composer.getApplier() == null) {
                        ComposeRuntime.invalidApplier();
                    }
                    // Reusable node: a new layout node is created only while inserting; on
                    // recomposition the existing node is reused and only its properties are
                    // written.
                    composer.startReusableNode();
                    if (composer.getInserting()) {
                        composer.createNode(constructor);
                    } else {
                        composer.useNode();
                    }
                    // Measure policy, composition locals, key hash and modifier are written onto
                    // the row node in this order, with reconcile run between the key hash and the
                    // modifier.
                    Composer rowUpdater = Updater.constructor_impl(composer);
                    Function2 setMeasurePolicy = UiNodeOps.SET_MEASURE_POLICY;
                    Updater.set_impl_2(rowUpdater, rowPolicy, setMeasurePolicy);
                    Function2 setLocals = UiNodeOps.SET_LOCALS;
                    Updater.set_impl_2(rowUpdater, currentCompositionLocalMap, setLocals);
                    Integer integer = keyHash;
                    Function2 setKeyHash = UiNodeOps.SET_KEY_HASH;
                    Updater.set_impl_2(rowUpdater, integer, setKeyHash);
                    Function1 reconcile = UiNodeOps.RECONCILE;
                    Updater.reconcile_impl(rowUpdater, reconcile);
                    Function2 setModifier = UiNodeOps.SET_MODIFIER;
                    Updater.set_impl_2(rowUpdater, rowMaterialized, setModifier);
                    ImageVector icon = IconSet.searchIcon();
                    long iconTint = ThemeColors.contentColor(composer);
                    // Leading search icon, square at outerSpace and tinted with the theme content
                    // color.
                    IconView.render(icon, null, SizeModifiers.size(base, outerSpace), iconTint, composer, 432, 0);
                    float gap = 10;
                    SpacerView.render(SizeModifiers.width(base, gap), composer, 6);
                    // The row weight must be positive; the constant 1.0 passes.
                    if (!(1.0F > 0.0)) {
                        ArgumentChecks.throwIllegalArgument("invalid weight; must be greater than zero");
                    }
                    // Weight 1 with fill makes the text box take all width left after the icon,
                    // the spacer and the trailing labels.
                    Modifier weight = RowScopeInstance.INSTANCE.weight(base, 1.0F, true);
                    MeasurePolicy boxPolicy = BoxLayout.measurePolicy(Alignments.TOP_START, false);
                    long currentCompositeKeyHashCode1 = ComposeRuntime.getCurrentCompositeKeyHashCode(composer, 0);
                    int keyHash1 = (int) (currentCompositeKeyHashCode1 ^ currentCompositeKeyHashCode1 >>> 32);
                    CompositionLocalMap currentCompositionLocalMap1 = composer.getCurrentCompositionLocalMap();
                    Modifier boxMaterialized = ModifierOps.materialize(composer, weight);
                    if (composer.getApplier() == null) {
                        ComposeRuntime.invalidApplier();
                    }
                    composer.startReusableNode();
                    if (composer.getInserting()) {
                        composer.createNode(constructor);
                    } else {
                        composer.useNode();
                    }
                    // Same emit sequence as the row, done through helpers: measure policy, locals,
                    // key hash, reconcile, then modifier.
                    Composer boxUpdater = NodeHelpers.createAndSet(composer, boxPolicy, setMeasurePolicy, currentCompositionLocalMap1, setLocals);
                    NodeHelpers.setKeyHashAndReconcile(keyHash1, boxUpdater, setKeyHash, boxUpdater, reconcile);
                    Updater.set_impl_2(boxUpdater, boxMaterialized, setModifier);
                    MutableState query = fourth;
                    // The hint shows only for an empty query and is composed before the text field
                    // in the same box.
                    if (((String) query.getValue()).length() == 0) {
                        // Each branch opens its own replace group with a distinct key, so the
                        // composer keeps the hint's slots apart from the empty branch;
                        // endReplaceGroup closes whichever group was opened.
                        composer.startReplaceGroup(850401985);
                        FontFamily font = AppFonts.DEFAULT;
                        long fontSize = TextUnits.sp(16);
                        TextStyle hintStyle = TextStyles.create(0L, fontSize, null, font, 0L, 0, 0L, 16777181);
                        MaterialTextComposables.Text("搜索或输入网址", null, ThemeColors.contentColor(composer), 0L, null, null, 0L,
                                null, 0L, 0, false, 1, 0, hintStyle, composer, 6, 24576, 114682);
                    } else {
                        composer.startReplaceGroup(759066778);
                    }
                    composer.endReplaceGroup();
                    String text = (String) query.getValue();
                    // The font and the 16sp size are shared by the hint and input styles;
                    // labelFont later carries the same font.
                    FontFamily font = AppFonts.DEFAULT;
                    long fontSize = TextUnits.sp(16);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-561618718, 0, -1,
                                "androidx.compose.material3.MaterialTheme.<get-colorScheme> (MaterialTheme.kt:121)");
                    }
                    // The theme color scheme is read from its composition local, and onSurface
                    // colors the typed text.
                    CompositionLocal colorSchemeKey = ColorSchemeKt.getLocalColorScheme();
                    ColorScheme colorScheme = (ColorScheme) composer.consume(colorSchemeKey);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                    long textColor = ColorSchemeColors.onSurface(colorScheme);
                    TextStyle inputStyle = TextStyles.create(textColor, fontSize, null, font, 0L, 0, 0L, 16777180);
                    KeyboardOptions keyboardConfig = KeyboardOptionsBridge.create(0, 3, 119);
                    Function1 onSearch = (Function1) first;
                    boolean changed = composer.changed(onSearch);
                    SoftwareKeyboardController disposable = (SoftwareKeyboardController) second;
                    boolean invalid = changed | composer.changed(disposable);
                    // The submit handler is rebuilt only when the search callback or keyboard
                    // controller changed, or when nothing is remembered yet; otherwise the cached
                    // handler is reused.
                    Object submitValue = composer.rememberedValue();
                    MutableState rememberedQuery;
                    if (!invalid && submitValue != Composer.Companion.getEmpty()) {
                        // On both paths rememberedQuery is the query state, so every later handler
                        // sees the same state object.
                        rememberedQuery = query;
                    } else {
                        submitValue = new ActionHandler2(onSearch, disposable, rememberedQuery = query, 7);
                        composer.updateRememberedValue(submitValue);
                    }
                    Function1 submit = (Function1) submitValue;
                    // The handler fills the fifth KeyboardActions slot, the IME search action, so
                    // pressing search on the keyboard submits.
                    KeyboardActions keyboardHandlers = new KeyboardActions(null, null, null, null, submit, null);
                    Modifier fieldModifier = SizeModifiers.fillFraction(base, 1.0F).then(base);
                    Object valueChange = composer.rememberedValue();
                    Composer.Companion companion = Composer.Companion;
                    // The value-change handler is created once per slot and never re-keyed; it
                    // captures the query state held in this lambda's final field.
                    if (valueChange == companion.getEmpty()) {
                        valueChange = new QueryUpdateLambda(rememberedQuery, 9);
                        composer.updateRememberedValue(valueChange);
                    }
                    Function1 onValueChange = (Function1) valueChange;
                    State queryState = rememberedQuery;
                    // The text field shows the current query and writes edits back through the
                    // remembered handler.
                    TextInput.render(text, onValueChange, fieldModifier, false, inputStyle, keyboardConfig, keyboardHandlers, true, 0, 0, null, null, null, null, null, composer,
                            102236208, 0, 65048);
                    // Closes the weighted box; the row stays open for the trailing labels.
                    composer.endNode();
                    FontFamily labelFont;
                    // Uses isBlank while the hint uses length, so a query of two spaces shows
                    // neither the hint nor the search button.
                    if (!StringsKt.isBlank((String) queryState.getValue())) {
                        composer.startReplaceGroup(-1433862686);
                        long buttonFontSize = TextUnits.sp(13);
                        FontWeight buttonWeight = FontWeight.Companion.getMedium();
                        TextStyle buttonStyle;
                        // labelFont is assigned in both branches so the action label style can use
                        // it after the branch.
                        buttonStyle = TextStyles.create(0L, buttonFontSize, buttonWeight, labelFont = font, 0L, 0, 0L, 16777177);
                        long buttonTextColor = Colors.LIGHT;
                        if (ComposerKt.isTraceInProgress()) {
                            ComposerKt.traceEventStart(-561618718, 0, -1,
                                    "androidx.compose.material3.MaterialTheme.<get-colorScheme> (MaterialTheme.kt:121)");
                        }
                        ColorScheme buttonScheme = (ColorScheme) composer.consume(colorSchemeKey);
                        if (ComposerKt.isTraceInProgress()) {
                            ComposerKt.traceEventEnd();
                        }
                        Modifier buttonBackground = Backgrounds.background(base, ColorSchemeColors.primary(buttonScheme), RoundedShapes.ofRadius(13));
                        // The click handler follows the same remember rule as the submit handler,
                        // keyed on the search callback and the keyboard controller.
                        boolean clickInvalid = composer.changed(onSearch) | composer.changed(disposable);
                        Object click = composer.rememberedValue();
                        if (clickInvalid || click == companion.getEmpty()) {
                            click = new NavigationHandler(onSearch, disposable, queryState, 7);
                            composer.updateRememberedValue(click);
                        }
                        // Search button text on a primary-colored rounded background, padded by
                        // innerSpace and 6 and followed by an 8-wide spacer.
                        MaterialTextComposables.Text("搜索", PaddingModifiers.paddingPair(Clickables.clickable(15, null, (Function0) click, buttonBackground, false), innerSpace, 6), buttonTextColor, 0L, null, null,
                                0L, null, 0L, 0, false, 0, 0, buttonStyle, composer, 390, 0, 131064);
                        SpacerView.render(SizeModifiers.width(base, 8), composer, 6);
                    } else {
                        labelFont = font;
                        composer.startReplaceGroup(-1526957856);
                    }
                    composer.endReplaceGroup();
                    long actionFontSize = TextUnits.sp(12);
                    TextStyle actionStyle;
                    actionStyle = TextStyles.create(0L, actionFontSize, null, labelFont, 0L, 0, 0L, 16777181);
                    long actionColor = ThemeColors.contentColor(composer);
                    Modifier actionBackground = Backgrounds.background(base, ThemeColors.containerColor(composer), RoundedShapes.ofRadius(11));
                    // Trailing action label: its text comes from third, and tapping it runs the
                    // click lambda stored in state.
                    Modifier actionModifier = PaddingModifiers.paddingPair(Clickables.clickable(15, null, (Function0) state, actionBackground, false), gap, 5);
                    MaterialTextComposables.Text((String) third, actionModifier, actionColor, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, actionStyle, composer, 0, 0, 131064);
                    // Closes the row node opened at the start of this branch.
                    composer.endNode();
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                // Both the emitted and the skipped path return Unit.
                return Unit.INSTANCE;
            }
            case 1: {
                Composer composer = (Composer) o1;
                int intValue = (Integer) o2;
                if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(1070596993, intValue, -1, "androidx.compose.foundation.text.contextmenu.internal.ProvideBothDefaultProviders.<anonymous> (PlatformDefaultTextContextMenuProviders.android.kt:76)");
                    }
                    // The position callback is remembered once per slot and is built over the
                    // position state in fourth.
                    Object positionValue = composer.rememberedValue();
                    if (positionValue == Composer.Companion.getEmpty()) {
                        positionValue = new PositionLambda(fourth, 0);
                        composer.updateRememberedValue(positionValue);
                    }
                    Function1 onPositioned = (Function1) positionValue;
                    // The callback is attached to the caller's modifier before that modifier is
                    // materialized for the box node.
                    Modifier modifier = ModifierOps.withLayoutCallback((Modifier) first, onPositioned);
                    MeasurePolicy boxPolicy = BoxLayout.measurePolicy(Alignments.TOP_START, true);
                    long currentCompositeKeyHashCode = ComposeRuntime.getCurrentCompositeKeyHashCode(composer, 0);
                    int keyHash = (int) (currentCompositeKeyHashCode ^ currentCompositeKeyHashCode >>> 32);
                    CompositionLocalMap currentCompositionLocalMap = composer.getCurrentCompositionLocalMap();
                    Modifier materialized = ModifierOps.materialize(composer, modifier);
                    Function0 constructor = UiNodeOps.CONSTRUCTOR;
                    if (composer.getApplier() == null) {
                        ComposeRuntime.invalidApplier();
                    }
                    composer.startReusableNode();
                    if (composer.getInserting()) {
                        composer.createNode(constructor);
                    } else {
                        composer.useNode();
                    }
                    // Box node properties are written in the same order as the row in kind 0.
                    Composer updater = Updater.constructor_impl(composer);
                    Updater.set_impl_2(updater, boxPolicy, UiNodeOps.SET_MEASURE_POLICY);
                    Updater.set_impl_2(updater, currentCompositionLocalMap, UiNodeOps.SET_LOCALS);
                    Updater.set_impl_2(updater, keyHash, UiNodeOps.SET_KEY_HASH);
                    Updater.reconcile_impl(updater, UiNodeOps.RECONCILE);
                    Updater.set_impl_2(updater, materialized, UiNodeOps.SET_MODIFIER);
                    // The content is composed first with changed flags 0, then the provider's menu
                    // with the action, so the menu is the later child of the box.
                    Integer integer = 0;
                    ((ComposableLambda) second).invoke(composer, integer);
                    ((BasicTextContextMenuProvider) third).ContextMenu((Function0) state, composer, 6);
                    // Ending the node after both children keeps both inside the box.
                    composer.endNode();
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            default: {
                PointerInputChange target = (PointerInputChange) o1;
                float floatValue = (Float) o2;
                // o1 is the pointer change and o2 a Float amount; after the step is applied with
                // the four states, the active flag is set to false.
                GestureUpdates.applyChange((Function2) first, (MutableFloatState) second, fourth, (MutableState) state, target, floatValue);
                GestureUpdates.setFlag((MutableState) third, false);
                return Unit.INSTANCE;
            }
        }
    }
}
