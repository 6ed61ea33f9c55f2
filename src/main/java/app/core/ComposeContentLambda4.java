/*
 * Composable body shared by two layouts and picked by kind. Kind 0, set by the first constructor,
 * emits a padded, vertically scrolling column of intrinsic width for dropdown menu content. Kind
 * 1, set by the second constructor, emits a top-start box whose modifier wraps the Transition, for
 * tooltip content. Both take the same steps: skip when allowed, start a reusable layout node, set
 * its measure policy, composition locals, composite key hash and modifier, run the content lambda
 * inside the node, then end the node. first and second hold different types per kind, so kind must
 * match the constructor that filled them.
 */
package app.core;
import androidx.compose.material3.TooltipState;

import androidx.compose.animation.core.Transition;
import kotlin.jvm.functions.Function2;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;
import kotlin.jvm.internal.Intrinsics;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.foundation.layout.ColumnScopeInstance;
import kotlin.jvm.functions.Function3;

public final class ComposeContentLambda4 implements Function2 {
    /**
     * 0 selects the menu-column variant and 1 the tooltip-box variant; any other value also runs
     * the tooltip branch.
     */
    public final int kind;
    public final ComposableLambda content;
    public final Object first;
    public final Object second;

    public ComposeContentLambda4(Modifier.Companion modifierCompanion, ContentPadding contentPadding, ComposableLambda contentFunction) {
        this.kind = 0;
        this.first = modifierCompanion;
        this.second = contentPadding;
        this.content = contentFunction;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Function3 function3 = this.content;
        switch (this.kind) {
            case 0: {
                Composer composer = (Composer) composerArg;
                int intValue = ((Number) changedArg).intValue();
                // The body runs unless the changed bits show unchanged parameters and the composer
                // can skip; in that case skipToGroupEnd keeps the previous output.
                if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
                    if (ComposeTraceKt.isTraceInProgress()) {
                        ComposeTraceKt.traceEventStart(-1463404422, intValue, -1, "androidx.compose.material3.DropdownMenuContent.<anonymous> (Menu.kt:406)");
                    }
                    float verticalPadding = MenuDimensions.verticalPadding;
                    // Modifier order matters here: vertical padding is applied first, then
                    // intrinsic width, then vertical scroll using the value in second.
                    Modifier padded = Paddings.paddingDefault((Modifier.Companion) this.first, 0.0f, verticalPadding, 1);
                    IntrinsicSizeMode intrinsicSizeMode = IntrinsicSizeMode.Min;
                    Modifier modifier = ScrollModifiers.verticalScroll(SizeModifiers.intrinsicWidth(padded), (ContentPadding) this.second, false, 14);
                    // Column measure policy with top arrangement and start alignment, set on the
                    // node below.
                    ColumnPolicy measurePolicy = ColumnLayouts.measurePolicy(Arrangements.top, Objects.Start, composer, 0);
                    int currentCompositeKeyHash = CompositionHelpers.getCurrentCompositeKeyHash(composer, 0);
                    LocalValueMap currentCompositionLocalMap = composer.getCurrentCompositionLocalMap();
                    Modifier materialized = Delays.materializeModifier(composer, modifier);
                    UiNode.Companion.getClass();
                    NodeFactory nodeFactory = UiNodeCompanion.nodeFactory;
                    // Emitting a node needs an applier, so invalidApplier is called when none is
                    // attached.
                    if (composer.getApplier() == null) {
                        CompositionHelpers.invalidApplier();
                    }
                    composer.startReusableNode();
                    // A new node is created while inserting; on recomposition the existing node is
                    // reused.
                    if (composer.getInserting()) {
                        composer.createNode(nodeFactory);
                    } else {
                        composer.useNode();
                    }
                    Composer updater = NodeUpdater.constructor_impl(composer);
                    NodeUpdater.set_impl_2(updater, measurePolicy, UiNodeCompanion.setMeasurePolicy);
                    NodeUpdater.set_impl_2(updater, currentCompositionLocalMap, UiNodeCompanion.setLocalMap);
                    KeyHashSetter setCompositeKeyHash = UiNodeCompanion.setCompositeKeyHash;
                    // The key hash is written only on insert or when it differs from the
                    // remembered value, so the node is not updated on every recomposition.
                    if (updater.getInserting() || !Intrinsics.areEqual(updater.rememberedValue(), currentCompositeKeyHash)) {
                        StringFormat.applyCompositeKeyHash(currentCompositeKeyHash, updater, currentCompositeKeyHash, setCompositeKeyHash);
                    }
                    NodeUpdater.set_impl_2(updater, materialized, UiNodeCompanion.setModifier);
                    // Content runs between node start and endNode, so its children become children
                    // of this column; it receives ColumnScope and a changed value of 6.
                    function3.invoke(ColumnScopeInstance.INSTANCE, composer, 6);
                    composer.endNode();
                    if (ComposeTraceKt.isTraceInProgress()) {
                        ComposeTraceKt.traceEventEnd();
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            default: {
                Composer composer2 = (Composer) composerArg;
                int intValue2 = ((Number) changedArg).intValue();
                if (composer2.shouldExecute((intValue2 & 3) != 2, 1 & intValue2)) {
                    if (ComposeTraceKt.isTraceInProgress()) {
                        ComposeTraceKt.traceEventStart(-527401546, intValue2, -1, "androidx.compose.material3.TooltipBox.<anonymous> (Tooltip.kt:321)");
                    }
                    // The box modifier wraps a SnapshotDelegate built from the Transition held in
                    // first.
                    SnapshotDelegate snapshotDelegate = new SnapshotDelegate((Transition) this.first, 5);
                    SnapshotWrapper snapshotWrapper = new SnapshotWrapper(snapshotDelegate);
                    BoxPolicy boxPolicy = LayoutBoxes.findColor(Objects.TopStart, false);
                    int currentCompositeKeyHash2 = CompositionHelpers.getCurrentCompositeKeyHash(composer2, 0);
                    LocalValueMap currentCompositionLocalMap2 = composer2.getCurrentCompositionLocalMap();
                    Modifier materialized2 = Delays.materializeModifier(composer2, snapshotWrapper);
                    UiNode.Companion.getClass();
                    NodeFactory nodeFactory2 = UiNodeCompanion.nodeFactory;
                    if (composer2.getApplier() == null) {
                        CompositionHelpers.invalidApplier();
                    }
                    composer2.startReusableNode();
                    if (composer2.getInserting()) {
                        composer2.createNode(nodeFactory2);
                    } else {
                        composer2.useNode();
                    }
                    Composer updater2 = NodeUpdater.constructor_impl(composer2);
                    NodeUpdater.set_impl_2(updater2, boxPolicy, UiNodeCompanion.setMeasurePolicy);
                    NodeUpdater.set_impl_2(updater2, currentCompositionLocalMap2, UiNodeCompanion.setLocalMap);
                    KeyHashSetter setCompositeKeyHash2 = UiNodeCompanion.setCompositeKeyHash;
                    if (updater2.getInserting() || !Intrinsics.areEqual(updater2.rememberedValue(), currentCompositeKeyHash2)) {
                        StringFormat.applyCompositeKeyHash(currentCompositeKeyHash2, updater2, currentCompositeKeyHash2, setCompositeKeyHash2);
                    }
                    NodeUpdater.set_impl_2(updater2, materialized2, UiNodeCompanion.setModifier);
                    Integer changed = 6;
                    // Content receives the TooltipState from second rather than a layout scope,
                    // and it is emitted inside this box node.
                    function3.invoke((TooltipState) this.second, composer2, changed);
                    composer2.endNode();
                    if (ComposeTraceKt.isTraceInProgress()) {
                        ComposeTraceKt.traceEventEnd();
                    }
                } else {
                    composer2.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
        }
    }

    public ComposeContentLambda4(Transition snapshotSource, ComposableLambda contentFunction, TooltipState tooltipState) {
        this.kind = 1;
        this.first = snapshotSource;
        this.content = contentFunction;
        this.second = tooltipState;
    }
}
