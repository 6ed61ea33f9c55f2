/*
 * Composable lambda with three bodies picked by variant, run by Compose with a Composer and a
 * packed changed-flags int. Variants 0 and 1 each emit one layout node by hand. They capture the
 * composite key hash and local map, create or reuse the node, push the measure policy, locals, key
 * hash and modifier into it, compose child content inside it, then close it. Variant 0 sizes and
 * decorates the modifier from DialogSlots and composes its content, variant 1 composes the
 * Function2 held in a State, and any other variant only draws the title string as text. Every
 * branch returns Unit.
 */
package app.core;
import androidx.compose.runtime.ComposerKt;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.layout.MeasurePolicy;
import kotlin.jvm.internal.Intrinsics;
import androidx.compose.runtime.State;
import androidx.compose.runtime.CompositionLocalMap;
import kotlin.jvm.functions.Function0;

/**
 * Three composable bodies chosen by variant. title must be DialogSlots for 0, State for 1
 * and String otherwise, or the cast throws ClassCastException.
 */
public final class AlertDialogContent2 implements Function2 {
    /**
     * Fixed at construction; chooses the branch of invoke on every call.
     */
    public final int variant;
    public final Object title;

    /**
     * Arguments arrive as (payload, variant), the reverse of the field order.
     */
    public AlertDialogContent2(Object obj, int i) {
        this.variant = i;
        this.title = obj;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.variant) {
            case 0:
                Composer composer = (Composer) obj;
                int iIntValue = ((Number) obj2).intValue();
                // The body runs unless the low two flag bits equal 2. Flags 6 give 6 & 3 = 2, so
                // the composer is told the inputs are unchanged and may skip; flags 5 give 1 and
                // force a run. Bit 0 is handed on as the second argument.
                if (composer.shouldExecute((iIntValue & 3) != 2, iIntValue & 1)) {
                    // Tracing starts only when a trace is active, and the matching traceEventEnd
                    // below is guarded by the same check, so start and end stay paired.
                    if (ComposeTraceKt.isTraceInProgress()) {
                        ComposeTraceKt.traceEventStart(1163527043, iIntValue, -1, "androidx.compose.material3.DefaultBasicAlertDialogOverride.BasicAlertDialog.<anonymous> (AlertDialog.kt:165)");
                    }
                    // Read on every run; it is the key for the remembered handler below.
                    String strStringResource = StringResources.stringResource(composer, com.lannoro.R.string.m3c_dialog);
                    DialogSlots dialogSlots = (DialogSlots) this.title;
                    // Limits the caller's modifier to widths between DialogSizes.MIN_WIDTH and
                    // DialogSizes.MAX_WIDTH before anything else is chained on.
                    Modifier modifierSized = ModifierBridges.sizeInWidth((Modifier) dialogSlots.modifier, DialogSizes.MIN_WIDTH, DialogSizes.MAX_WIDTH);
                    boolean zChanged = composer.changed(strStringResource);
                    Object objRememberedValue = composer.rememberedValue();
                    // The handler is rebuilt only when the string changed or no value was stored
                    // yet, so recompositions with the same string reuse one instance and the
                    // element built from it.
                    if (zChanged || objRememberedValue == Composer.Companion.getEmpty()) {
                        objRememberedValue = new LabelClickHandler(strStringResource, 3);
                        composer.updateRememberedValue(objRememberedValue);
                    }
                    // Chained after the width limit, so the click element wraps the already sized
                    // modifier.
                    Modifier composeResultThen = modifierSized.then(new ClickModifierElement((Function1) objRememberedValue, false));
                    MeasurePolicy measurePolicyFindColor = LayoutBoxes.findColor(Alignments.TOP_LEFT, true);
                    // Key hash and local map are read from the parent composer before the node
                    // starts.
                    int currentCompositeKeyHash = ComposerKt.getCurrentCompositeKeyHash(composer, 0);
                    CompositionLocalMap currentCompositionLocalMap = composer.getCurrentCompositionLocalMap();
                    Modifier composeResultComposed = Delays.composed(composer, composeResultThen);
                    Function0 constructor = ComposeNodeSetters.CONSTRUCTOR;
                    // Emitting a node needs an applier; invalidApplier is called when there is
                    // none.
                    if (composer.getApplier() == null) {
                        ComposerKt.invalidApplier();
                    }
                    composer.startReusableNode();
                    // On first composition the node is built through CONSTRUCTOR; on later runs
                    // the existing node at this position is reused.
                    if (composer.getInserting()) {
                        composer.createNode(constructor);
                    } else {
                        composer.useNode();
                    }
                    Composer constructor_impl = ComposerSetters.constructor_impl(composer);
                    ComposerSetters.set_impl_2(constructor_impl, measurePolicyFindColor, ComposeNodeSetters.SetMeasurePolicy);
                    ComposerSetters.set_impl_2(constructor_impl, currentCompositionLocalMap, ComposeNodeSetters.SetLocalMap);
                    Function2 setCompositeKeyHash = ComposeNodeSetters.SetCompositeKeyHash;
                    // The key hash is written only for a new node or when it differs from the
                    // remembered one, which avoids a redundant update on each recomposition.
                    if (constructor_impl.getInserting() || !Intrinsics.areEqual(constructor_impl.rememberedValue(), Integer.valueOf(currentCompositeKeyHash))) {
                        StringFormat.updateNode(currentCompositeKeyHash, constructor_impl, currentCompositeKeyHash, setCompositeKeyHash);
                    }
                    ComposerSetters.set_impl_2(constructor_impl, composeResultComposed, ComposeNodeSetters.SetModifier);
                    ((ComposableContent) dialogSlots.content).invoke(composer, 0);
                    // Closes the node opened by startReusableNode; the slot content composed just
                    // before becomes its child.
                    composer.endNode();
                    if (ComposeTraceKt.isTraceInProgress()) {
                        ComposeTraceKt.traceEventEnd();
                    }
                } else {
                    // Taken when shouldExecute allows skipping; the group's previous output is
                    // kept.
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 1:
                Composer composer3 = (Composer) obj;
                int iIntValue2 = ((Number) obj2).intValue();
                if (composer3.shouldExecute((iIntValue2 & 3) != 2, iIntValue2 & 1)) {
                    if (ComposeTraceKt.isTraceInProgress()) {
                        ComposeTraceKt.traceEventStart(-1051373467, iIntValue2, -1, "androidx.compose.material3.ModalBottomSheetDialog.<anonymous>.<anonymous>.<anonymous> (ModalBottomSheet.android.kt:392)");
                    }
                    // Remembered without a key, so the dispatcher is created on the first
                    // composition only and kept for this position.
                    Object objRememberedValue2 = composer3.rememberedValue();
                    if (objRememberedValue2 == Composer.Companion.getEmpty()) {
                        objRememberedValue2 = new CallbackDispatcher(14);
                        composer3.updateRememberedValue(objRememberedValue2);
                    }
                    // Unlike variant 0, no caller modifier is involved; the node's modifier is
                    // just this click element.
                    ClickModifierElement clickModifierElement = new ClickModifierElement((Function1) objRememberedValue2, false);
                    // Same alignment as variant 0, but with the flag set to false.
                    MeasurePolicy measurePolicyFindColor2 = LayoutBoxes.findColor(Alignments.TOP_LEFT, false);
                    int currentCompositeKeyHash2 = ComposerKt.getCurrentCompositeKeyHash(composer3, 0);
                    CompositionLocalMap currentCompositionLocalMap2 = composer3.getCurrentCompositionLocalMap();
                    Modifier composeResultComposed2 = Delays.composed(composer3, clickModifierElement);
                    Function0 constructor2 = ComposeNodeSetters.CONSTRUCTOR;
                    if (composer3.getApplier() == null) {
                        ComposerKt.invalidApplier();
                    }
                    composer3.startReusableNode();
                    if (composer3.getInserting()) {
                        composer3.createNode(constructor2);
                    } else {
                        composer3.useNode();
                    }
                    Composer constructor_impl2 = ComposerSetters.constructor_impl(composer3);
                    ComposerSetters.set_impl_2(constructor_impl2, measurePolicyFindColor2, ComposeNodeSetters.SetMeasurePolicy);
                    ComposerSetters.set_impl_2(constructor_impl2, currentCompositionLocalMap2, ComposeNodeSetters.SetLocalMap);
                    Function2 setCompositeKeyHash2 = ComposeNodeSetters.SetCompositeKeyHash;
                    if (constructor_impl2.getInserting() || !Intrinsics.areEqual(constructor_impl2.rememberedValue(), Integer.valueOf(currentCompositeKeyHash2))) {
                        StringFormat.updateNode(currentCompositeKeyHash2, constructor_impl2, currentCompositeKeyHash2, setCompositeKeyHash2);
                    }
                    // After the modifier is set, the State's current Function2 is read and
                    // composed inside this node; reading the state during composition makes this
                    // scope recompose when it changes.
                    ComposerSetters.set_impl_2(constructor_impl2, composeResultComposed2, ComposeNodeSetters.SetModifier);
                    ((Function2) ((State) this.title).getValue()).invoke(composer3, 0);
                    composer3.endNode();
                    if (ComposeTraceKt.isTraceInProgress()) {
                        ComposeTraceKt.traceEventEnd();
                    }
                } else {
                    composer3.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            default:
                Composer composer6 = (Composer) obj;
                int iIntValue3 = ((Number) obj2).intValue();
                if (composer6.shouldExecute((iIntValue3 & 3) != 2, iIntValue3 & 1)) {
                    if (ComposeTraceKt.isTraceInProgress()) {
                        ComposeTraceKt.traceEventStart(-999924215, iIntValue3, -1, "androidx.compose.material3.DragHandleWithTooltip.<anonymous>.<anonymous>.<anonymous> (SheetDefaults.kt:439)");
                    }
                    // Draws title, which must be a String here, and passes only the text, leaving
                    // every other parameter at a zero or null value.
                    MaterialTextComposables.Text((String) this.title, null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer6, 0, 0, 262142);
                    if (ComposeTraceKt.isTraceInProgress()) {
                        ComposeTraceKt.traceEventEnd();
                    }
                } else {
                    composer6.skipToGroupEnd();
                }
                return Unit.INSTANCE;
        }
    }
}
