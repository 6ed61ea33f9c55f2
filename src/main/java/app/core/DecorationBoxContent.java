/*
 * Compose content lambda that, unless the composer skips it, emits one layout node and runs the
 * inner content inside it. The node's modifier is tagged "Container" and decorated with an
 * IndexedAction built from a property over valueState's value, the colors and a restartable form
 * of source. Its measure policy comes from LayoutBoxes.findColor with the box alignment.
 */
package app.core;
import androidx.compose.runtime.ComposerKt;

import androidx.compose.runtime.MutableState;
import kotlin.jvm.functions.Function2;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.layout.MeasurePolicy;
import kotlin.jvm.internal.Intrinsics;
import androidx.compose.runtime.CompositionLocalMap;
import kotlin.jvm.functions.Function0;

public final class DecorationBoxContent implements Function2 {
    public final MutableState valueState;
    public final FieldSource source;
    public final ColorsHolder colors;
    public final Function2 content;

    public DecorationBoxContent(MutableState valueState, FieldSource source, ColorsHolder colors, Function2 content) {
        this.valueState = valueState;
        this.source = source;
        this.colors = colors;
        this.content = content;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int intValue = ((Number) obj2).intValue();
        // The low two bits of the changed flags, passed as (intValue & 3) != 2, report whether
        // inputs changed; e.g. intValue 2 or 6 gives false, and if the composer agrees it jumps
        // past the group via skipToGroupEnd.
        if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
            if (ComposeTrace.isTraceInProgress()) {
                ComposeTrace.traceEventStart(528115858, intValue, -1, "androidx.compose.material3.internal.CommonDecorationBox.<anonymous>.<anonymous> (TextFieldImpl.kt:255)");
            }
            Modifier taggedModifier = AppFlags.tagged(Modifier.Companion, "Container");
            // Hands the decoration a property object over valueState's getValue, so it is given
            // the state holder rather than the value read now.
            FloatValueProperty floatValueProperty = new FloatValueProperty(this.valueState, MutableState.class, "value", "getValue()Ljava/lang/Object;", 0);
            RestartableValue restartableValue = ContentRestarter.restartable(this.source);
            float metric = FieldMetrics.baseValue;
            Modifier decoratedModifier = ContentKt.decorate(taggedModifier, new IndexedAction(floatValueProperty, this.colors, restartableValue, 18));
            MeasurePolicy measurePolicy = LayoutBoxes.findColor(Alignments.boxAlignment, true);
            int currentCompositeKeyHash = ComposerKt.getCurrentCompositeKeyHash(composer, 0);
            CompositionLocalMap currentCompositionLocalMap = composer.getCurrentCompositionLocalMap();
            Modifier materializedModifier = Delays.materialize(composer, decoratedModifier);
            ComposeNodes.companion.getClass();
            Function0 composeNodeFactory = ComposeNodeSetters.constructor;
            // The applier check comes before any node is started, created or reused.
            if (composer.getApplier() == null) {
                ComposerKt.invalidApplier();
            }
            composer.startReusableNode();
            // On first composition the node is built from the factory; on later passes the
            // existing node is reused instead.
            if (composer.getInserting()) {
                composer.createNode(composeNodeFactory);
            } else {
                composer.useNode();
            }
            Composer nodeComposer = ComposerSetters.constructor_impl(composer);
            ComposerSetters.set_impl_2(nodeComposer, measurePolicy, ComposeNodeSetters.setMeasurePolicy);
            ComposerSetters.set_impl_2(nodeComposer, currentCompositionLocalMap, ComposeNodeSetters.setCompositionLocals);
            KeyHashUpdater keyHashUpdater = ComposeNodeSetters.setCompositeKeyHash;
            // The key hash is written only when the node is new or the remembered hash differs
            // from the current one, so an unchanged hash causes no update.
            if (nodeComposer.getInserting() || !Intrinsics.areEqual(nodeComposer.rememberedValue(), currentCompositeKeyHash)) {
                StringFormat.updateCompositeKey(currentCompositeKeyHash, nodeComposer, currentCompositeKeyHash, keyHashUpdater);
            }
            ComposerSetters.set_impl_2(nodeComposer, materializedModifier, ComposeNodeSetters.setModifier);
            // Content runs between node start and endNode, so whatever it emits becomes a child of
            // this node; it gets 0 as its changed flags.
            this.content.invoke(composer, 0);
            composer.endNode();
            if (ComposeTrace.isTraceInProgress()) {
                ComposeTrace.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
