/*
 * Composable body for a selection handle, called with the composer and the changed bits. When
 * offset holds a packed pair of floats other than the sentinel constant, it emits a row layout
 * node sized from those floats, with its arrangement chosen by visible, and draws the handle icon
 * inside it. Otherwise it draws the icon directly on the given modifier. Either way the icon gets
 * a remembered HandleAction on the OffsetProvider: variant 0 in the first branch and variant 1 in
 * the second.
 */
package app.core;
import androidx.compose.foundation.text.selection.AndroidSelectionHandles_androidKt;
import androidx.compose.ui.Alignment;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.foundation.text.selection.OffsetProvider;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.foundation.layout.RowMeasurePolicy;
import androidx.compose.runtime.CompositionLocalMap;

public final class SelectionHandleLambda implements Function2 {
    public final long $offset;
    public final Modifier $this_SelectionHandle;
    public final boolean $visible;
    public final OffsetProvider this$0;

    public SelectionHandleLambda(long j, boolean z, Modifier composeResult, OffsetProvider handleState) {
        this.$offset = j;
        this.$visible = z;
        this.$this_SelectionHandle = composeResult;
        this.this$0 = handleState;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int intValue = ((Integer) obj2).intValue();
        // The body is skipped to the group end when the changed bits report no change and the
        // composer permits skipping.
        if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
            if (ComposeTraceKt.isTraceInProgress()) {
                ComposeTraceKt.traceEventStart(1260045569, intValue, -1, "androidx.compose.foundation.text.selection.SelectionHandle.<anonymous>.<anonymous> (AndroidSelectionHandles.android.kt:86)");
            }
            long j = this.$offset;
            boolean z = this.$visible;
            Modifier composeResult = this.$this_SelectionHandle;
            OffsetProvider handleState = this.this$0;
            if (j != 9205357640488583168L) {
                // Each branch has its own replace group key, so switching between branches
                // replaces the slot contents instead of reusing them.
                composer.startReplaceGroup(3458246);
                androidx.compose.foundation.layout.Arrangement.Horizontal verticalAlignment = z ? androidx.compose.foundation.layout.Arrangement.INSTANCE.getEnd() : androidx.compose.foundation.layout.Arrangement.INSTANCE.getStart();
                // The high 32 bits of offset are read as the first float bound and the low 32 bits
                // as the second.
                Modifier composeResultG = ModifierBridges.requiredSizeIn(composeResult, Float.intBitsToFloat((int) (j >> 32)), Float.intBitsToFloat((int) (j & 4294967295L)), 0.0f, 0.0f, 12);
                RowMeasurePolicy rowMeasurePolicyMeasurePolicy = RowDefaults.measurePolicy(verticalAlignment, Alignments.verticalDefault, composer, 0);
                long currentCompositeKeyHashCode = ComposablesKt.getCurrentCompositeKeyHashCode(composer, 0);
                // The 64-bit key hash is folded into an int by XORing its two halves before it is
                // stored on the node.
                int iHashCode = (int) (currentCompositeKeyHashCode ^ (currentCompositeKeyHashCode >>> 32));
                CompositionLocalMap currentCompositionLocalMap = composer.getCurrentCompositionLocalMap();
                Modifier composeResultResolve = Delays.composed(composer, composeResultG);
                ComposeNodes.INSTANCE.getClass();
                Function0 composeNodeFactory = ComposeNodeSetters.factory;
                // Emitting a node needs an applier, and without one invalidApplier reports the
                // error before any node is created.
                if (composer.getApplier() == null) {
                    ComposablesKt.invalidApplier();
                }
                composer.startReusableNode();
                // A new node is created only while inserting. On recomposition the existing node
                // is reused and the setters below update its properties.
                if (composer.getInserting()) {
                    composer.createNode(composeNodeFactory);
                } else {
                    composer.useNode();
                }
                Composer composerConstructor_impl = ComposerSetters.constructor_impl(composer);
                ComposerSetters.set_impl_2(composerConstructor_impl, rowMeasurePolicyMeasurePolicy, ComposeNodeSetters.measurePolicySetter);
                ComposerSetters.set_impl_2(composerConstructor_impl, currentCompositionLocalMap, ComposeNodeSetters.localMapSetter);
                ComposerSetters.set_impl_2(composerConstructor_impl, Integer.valueOf(iHashCode), ComposeNodeSetters.keyHashSetter);
                ComposerSetters.reconcile_impl(composerConstructor_impl, ComposeNodeSetters.reconcileSetter);
                ComposerSetters.set_impl_2(composerConstructor_impl, composeResultResolve, ComposeNodeSetters.modifierSetter);
                Modifier.Companion handleLambdaBox = Modifier.Companion;
                boolean zChangedInstance = composer.changedInstance(handleState);
                Object objRememberedValue = composer.rememberedValue();
                // The HandleAction is rebuilt only when the OffsetProvider instance changes or
                // nothing has been remembered yet, so the same lambda instance is kept across
                // recompositions.
                if (zChangedInstance || objRememberedValue == Composer.Companion.getEmpty()) {
                    objRememberedValue = new HandleAction(handleState, 0);
                    composer.updateRememberedValue(objRememberedValue);
                }
                AndroidSelectionHandles_androidKt.SelectionHandleIcon(handleLambdaBox, (Function0) objRememberedValue, z, composer, 6);
                // endNode closes the node opened by startReusableNode, which makes the icon its
                // child.
                composer.endNode();
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(4389176);
                boolean zChangedInstance2 = composer.changedInstance(handleState);
                Object objRememberedValue2 = composer.rememberedValue();
                if (zChangedInstance2 || objRememberedValue2 == Composer.Companion.getEmpty()) {
                    objRememberedValue2 = new HandleAction(handleState, 1);
                    composer.updateRememberedValue(objRememberedValue2);
                }
                AndroidSelectionHandles_androidKt.SelectionHandleIcon(composeResult, (Function0) objRememberedValue2, z, composer, 0);
                composer.endReplaceGroup();
            }
            // Closes the trace section opened at the top, only when tracing is active.
            if (ComposeTraceKt.isTraceInProgress()) {
                ComposeTraceKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
