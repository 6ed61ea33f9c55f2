/*
 * A Compose content lambda with three variants, chosen by which constructor built it: the
 * (Modifier, Function0, boolean, Modifier) overload sets kind 0, the (boolean, Modifier,
 * Function0, Modifier) overload sets kind 1, and the (Function0, Function0, boolean, String)
 * overload sets kind 2. invoke receives the Composer and the changed-flags int, skips the group
 * when Compose reports nothing to do, and brackets the work with trace events. Kinds 0 and 1 emit
 * a centred layout node clipped to a radius-14 shape and clickable with the callback, holding a 15
 * sp medium-weight label. Kind 2 emits a TextButton whose click action is remembered across
 * recompositions.
 */
package app.core;
import androidx.compose.ui.draw.ClipKt;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.ui.graphics.ColorKt;
import androidx.compose.ui.unit.Density;
import androidx.compose.ui.platform.CompositionLocalsKt;
import kotlin.comparisons.ComparisonsKt;
import androidx.compose.material3.ButtonKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.runtime.ComposerKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.text.font.FontWeight;
import androidx.compose.ui.unit.TextUnitKt;
import androidx.compose.runtime.CompositionLocalMap;

public final class PlayerControlsLambda implements Function2 {
    // 0: subtitle button, 1: picture button, 2: confirm dialog content.
    public final int kind;
    /**
     * In kinds 0 and 1 this is the click handler; in kind 2 it is the first of the two actions
     * combined into the button's onClick.
     */
    public final Function0 callback;
    /**
     * In kind 0 it picks the label colour; in kind 1 it enables the inset and swaps the label
     * modifier; in kind 2 it is passed through to the button content.
     */
    public final boolean active;
    /**
     * A Modifier for the label in kinds 0 and 1, and the String passed to the button content in
     * kind 2.
     */
    public final Object payload;
    /**
     * The Modifier applied to the button node in kinds 0 and 1, and the second Function0 in kind
     * 2.
     */
    public final Object extra;

    public PlayerControlsLambda(Function0 function0, Function0 function02, boolean z, String str) {
        this.kind = 2;
        this.callback = function0;
        this.extra = function02;
        this.active = z;
        this.payload = str;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) obj;
                int intValue = (Integer) obj2;
                // When the low two flag bits equal 2, no parameter changed, so the body runs only
                // if the composer still requires it; otherwise skipToGroupEnd skips the whole
                // group.
                if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
                    if (ComposeTraceKt.isTraceInProgress()) {
                        ComposeTraceKt.traceEventStart(1868877178, intValue, -1, "com.lannoro.ui.player.PlayerBottomControls.<anonymous>.<anonymous>.<anonymous> (PlayerLayer.kt:7072)");
                    }
                    Shape roundedShape = RoundedShapes.ofRadius(14);
                    Modifier clipped = ClipKt.clip((Modifier) this.extra, roundedShape);
                    Modifier clickableModifier = Clickables.clickable(15, null, this.callback, clipped, false);
                    MeasurePolicy measurePolicy = LayoutBoxes.findColor(Alignments.CENTER, false);
                    long compositeKeyHashCode = ComposablesKt.getCurrentCompositeKeyHashCode(composer, 0);
                    // The 64-bit key hash is folded to an int by XORing its high and low halves.
                    int currentCompositeKeyHash = (int) (compositeKeyHashCode ^ (compositeKeyHashCode >>> 32));
                    CompositionLocalMap currentCompositionLocalMap = composer.getCurrentCompositionLocalMap();
                    Modifier materialized = Delays.materialize(composer, clickableModifier);
                    ComposeNodes.companion.getClass();
                    Function0 composeNodeFactory = ComposeNodeSetters.constructor;
                    // Emitting a node needs an applier, so a null applier is reported before any
                    // node is started.
                    if (composer.getApplier() == null) {
                        ComposablesKt.invalidApplier();
                    }
                    // startReusableNode must be paired with the endNode below. A new node is
                    // created only while the composer is inserting; otherwise the existing node is
                    // reused.
                    composer.startReusableNode();
                    if (composer.getInserting()) {
                        composer.createNode(composeNodeFactory);
                    } else {
                        composer.useNode();
                    }
                    // The measure policy, composition locals, key hash, reconcile step and
                    // modifier are applied to the node in this order.
                    Composer updater = ComposerSetters.constructor_impl(composer);
                    ComposerSetters.set_impl_2(updater, measurePolicy, ComposeNodeSetters.setMeasurePolicy);
                    ComposerSetters.set_impl_2(updater, currentCompositionLocalMap, ComposeNodeSetters.setCompositionLocalMap);
                    ComposerSetters.set_impl_2(updater, Integer.valueOf(currentCompositeKeyHash), ComposeNodeSetters.setCompositeKeyHash);
                    ComposerSetters.reconcile_impl(updater, ComposeNodeSetters.reconcile);
                    ComposerSetters.set_impl_2(updater, materialized, ComposeNodeSetters.setModifier);
                    // The label is white when active and a fixed ARGB colour otherwise, at 15 sp
                    // and medium weight.
                    MaterialTextComposables.Text("字幕", (Modifier) this.payload, this.active ? ColorValue.white : ColorKt.Color(2583691263L), TextUnitKt.getSp(15), FontWeight.Companion.getMedium(), null, 0L, null, 0L, 0, false, 1, 0, null, composer, 1597494, 27648, 237480);
                    composer.endNode();
                    if (ComposeTraceKt.isTraceInProgress()) {
                        ComposeTraceKt.traceEventEnd();
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 1:
                Composer composer2 = (Composer) obj;
                int intValue2 = (Integer) obj2;
                if (composer2.shouldExecute((intValue2 & 3) != 2, intValue2 & 1)) {
                    if (ComposeTraceKt.isTraceInProgress()) {
                        ComposeTraceKt.traceEventStart(1404019706, intValue2, -1, "com.lannoro.ui.player.PlayerBottomControls.<anonymous>.<anonymous>.<anonymous> (PlayerLayer.kt:7111)");
                    }
                    // The current density converts 30 sp into pixels for the inset calculation.
                    float widthPx = DensityBridgesKt.spToPx((Density) composer2.consume(CompositionLocalsKt.getLocalDensity()), TextUnitKt.getSp(30));
                    boolean z = this.active;
                    float inset;
                    if (z) {
                        // The inset is max((48 − widthPx) / 2, 0). For example, if 30 sp comes to
                        // 30 px the inset is 9, and if it comes to 90 px the negative −21 is
                        // clamped to 0.
                        inset = ((FloatUtils) ComparisonsKt.maxOf(new FloatUtils((48 - widthPx) / 2), new FloatUtils(0))).value;
                    } else {
                        inset = 0;
                    }
                    float zero = 0;
                    // Padding with the inset is added only when the inset is positive. The extra
                    // modifier follows it, and the whole chain is clipped to the radius-14 shape.
                    int compared = FloatUtils.compare(inset, zero);
                    Modifier modifier = Modifier.Companion;
                    Modifier clipped2 = ClipKt.clip((compared > 0 ? ModifierBridges.padding(modifier, inset, zero) : modifier).then((Modifier) this.extra), RoundedShapes.ofRadius(14));
                    Modifier clickableModifier2 = Clickables.clickable(15, null, this.callback, clipped2, false);
                    MeasurePolicy measurePolicy2 = LayoutBoxes.findColor(Alignments.CENTER, false);
                    long compositeKeyHashCode2 = ComposablesKt.getCurrentCompositeKeyHashCode(composer2, 0);
                    int currentCompositeKeyHash2 = (int) (compositeKeyHashCode2 ^ (compositeKeyHashCode2 >>> 32));
                    CompositionLocalMap currentCompositionLocalMap2 = composer2.getCurrentCompositionLocalMap();
                    Modifier materialized2 = Delays.materialize(composer2, clickableModifier2);
                    ComposeNodes.companion.getClass();
                    Function0 composeNodeFactory2 = ComposeNodeSetters.constructor;
                    if (composer2.getApplier() == null) {
                        ComposablesKt.invalidApplier();
                    }
                    composer2.startReusableNode();
                    if (composer2.getInserting()) {
                        composer2.createNode(composeNodeFactory2);
                    } else {
                        composer2.useNode();
                    }
                    Composer updater2 = ComposerSetters.constructor_impl(composer2);
                    ComposerSetters.set_impl_2(updater2, measurePolicy2, ComposeNodeSetters.setMeasurePolicy);
                    ComposerSetters.set_impl_2(updater2, currentCompositionLocalMap2, ComposeNodeSetters.setCompositionLocalMap);
                    ComposerSetters.set_impl_2(updater2, Integer.valueOf(currentCompositeKeyHash2), ComposeNodeSetters.setCompositeKeyHash);
                    ComposerSetters.reconcile_impl(updater2, ComposeNodeSetters.reconcile);
                    ComposerSetters.set_impl_2(updater2, materialized2, ComposeNodeSetters.setModifier);
                    long color = ColorValue.white;
                    long fontSize = TextUnitKt.getSp(15);
                    FontWeight textAlignment = FontWeight.Companion.getMedium();
                    // When active, the label gets padding built from the plain Modifier instead of
                    // the payload modifier; its colour is always white here.
                    MaterialTextComposables.Text("画面", z ? ModifierBridges.padding(modifier, 0.0f, 4, 1) : (Modifier) this.payload, color, fontSize, textAlignment, null, 0L, null, 0L, 0, false, 1, 0, null, composer2, 1597830, 27648, 237480);
                    composer2.endNode();
                    if (ComposeTraceKt.isTraceInProgress()) {
                        ComposeTraceKt.traceEventEnd();
                    }
                } else {
                    composer2.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            default:
                Composer composer3 = (Composer) obj;
                int intValue3 = (Integer) obj2;
                if (composer3.shouldExecute((intValue3 & 3) != 2, intValue3 & 1)) {
                    if (ComposeTraceKt.isTraceInProgress()) {
                        ComposeTraceKt.traceEventStart(1583669148, intValue3, -1, "com.lannoro.ui.ConfirmDialog.<anonymous> (BuiltinPage.kt:960)");
                    }
                    // A new PairedAction is built only when either action changed or the slot is
                    // still empty; otherwise the same remembered instance is reused, so the
                    // button's onClick stays stable.
                    boolean changed = composer3.changed(this.callback) | composer3.changed((Function0) this.extra);
                    Object remembered = composer3.rememberedValue();
                    if (changed || remembered == Composer.Companion.getEmpty()) {
                        remembered = new PairedAction(this.callback, (Function0) this.extra, 0);
                        composer3.updateRememberedValue(remembered);
                    }
                    // The button content is a remembered composable lambda under key 979410073
                    // that carries the active flag and the payload string.
                    ButtonKt.TextButton((Function0) remembered, null, false, null, null, null, null, null, null, (Function3) ComposableLambdaKt.rememberComposableLambda(979410073, true, new ComposeContent(this.active, (String) this.payload), composer3, 54), composer3, 805306368, 510);
                    if (ComposeTraceKt.isTraceInProgress()) {
                        ComposeTraceKt.traceEventEnd();
                    }
                } else {
                    composer3.skipToGroupEnd();
                }
                return Unit.INSTANCE;
        }
    }

    /**
     * This overload sets kind 0; the overloads differ only in parameter types and order, which
     * decides the kind.
     */
    public PlayerControlsLambda(Modifier composeResult, Function0 function0, boolean z, Modifier composeResult2) {
        this.kind = 0;
        this.extra = composeResult;
        this.callback = function0;
        this.active = z;
        this.payload = composeResult2;
    }

    /**
     * This overload sets kind 1, with the flag first and the button modifier second.
     */
    public PlayerControlsLambda(boolean z, Modifier composeResult, Function0 function0, Modifier composeResult2) {
        this.kind = 1;
        this.active = z;
        this.extra = composeResult;
        this.callback = function0;
        this.payload = composeResult2;
    }
}
