package app.core;

import androidx.compose.ui.unit.LayoutDirection;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.CompositionLocalMap;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function0;
import androidx.compose.ui.layout.Measurable;
import androidx.compose.ui.layout.Placeable;

public abstract class LayoutBoxes {
    /**
     * Prebuilt policies for the nine standard alignments, one map per propagateMinConstraints
     * value.
     */
    public static final SimpleHashMap trueColors = createColorMap(true);

    /** ComposeUiNode.Companion, which holds the factory and setters of an emitted layout node. */
    public static final androidx.compose.ui.node.ComposeUiNode.Companion factoryHolder = androidx.compose.ui.node.ComposeUiNode.Companion;

    public static final SimpleHashMap falseColors = createColorMap(false);

    /**
     * Used as the measure policy of every node that boxLayout emits.
     */
    public static final LayoutPolicy defaultColor = LayoutPolicy.INTRINSIC_WIDTH;

    public static final void boxLayout(Modifier modifier, Composer composer, int i) {
        Composer current = composer.startRestartGroup(-211209833);
        int flags;
        // If the caller passed no change info for modifier (i & 6 == 0), record 4 if it changed
        // and 2 if not.
        if ((i & 6) == 0) {
            flags = (current.changed(modifier) ? 4 : 2) | i;
        } else {
            flags = i;
        }
        // Runs the body unless (flags & 3) == 2 and the composer allows skipping.
        if (current.shouldExecute((flags & 3) != 2, flags & 1)) {
            if (ComposeTraceKt.isTraceInProgress()) {
                ComposeTraceKt.traceEventStart(-211209833, flags, -1,
                        "androidx.compose.foundation.layout.Box (Box.kt:232)");
            }
            long currentCompositeKeyHashCode = ComposablesKt.getCurrentCompositeKeyHashCode(current, 0);
            // Folds the 64-bit key hash into an int by XORing its high and low halves.
            int keyHash = (int) (currentCompositeKeyHashCode ^ (currentCompositeKeyHashCode >>> 32));
            Modifier materialized = Delays.materialize(current,
                    modifier);
            CompositionLocalMap currentCompositionLocalMap = current.getCurrentCompositionLocalMap();
            ComposeNodes.Companion.getClass();
            Function0 composeNodeFactory = ComposeNodeSetters.nodeFactory;

            if (current.getApplier() == null) {
                ComposablesKt.invalidApplier();
            }
            current.startReusableNode();
            // Creates a node while inserting. Otherwise it reuses the current one.
            if (current.getInserting()) {
                current.createNode(composeNodeFactory);
            } else {
                current.useNode();
            }
            Composer constructor_impl = ComposerSetters.constructor_impl(current);
            Function2 nodeSetter = ComposeNodeSetters.setMeasurePolicy;

            ComposerSetters.set_impl_2(constructor_impl, defaultColor, nodeSetter);
            ComposerSetters.set_impl_2(constructor_impl, currentCompositionLocalMap,
                    ComposeNodeSetters.setLocalMap);

            ComposerSetters.reconcile_impl(constructor_impl,
                    ComposeNodeSetters.reconcileNode);
            ComposerSetters.set_impl_2(constructor_impl, materialized, ComposeNodeSetters.setModifier);
            ComposerSetters.set_impl_2(constructor_impl, keyHash, ComposeNodeSetters.setCompositeKeyHash);

            current.endNode();
            if (ComposeTraceKt.isTraceInProgress()) {
                ComposeTraceKt.traceEventEnd();
            }
        } else {
            current.skipToGroupEnd();
        }
        ScopeUpdateScope endRestartGroup = current.endRestartGroup();
        if (endRestartGroup != null) {
            // The restart re-runs with the same modifier and the original flags.
            endRestartGroup.updateScope(new ComposeGroupCallback(modifier, i, 0));
        }
    }

    public static final void drawItem(Placeable.PlacementScope boxScopeInstance,
                                      OffsetLayoutBase placeable, Measurable childMeasurable,
                                      LayoutDirection layoutDirection, int boxWidth, int boxHeight,
                                      Alignment2D alignment) {
        Object parentData = childMeasurable.getParentData();
        BoxLayoutData layoutData = parentData instanceof BoxLayoutData ? (BoxLayoutData) parentData : null;
        // A child's own alignment overrides the one passed in.
        Alignment2D alignment2 = layoutData != null ? layoutData.alignment : null;
        if (alignment2 != null) {
            alignment = alignment2;
        }
        // Width goes in the high 32 bits and height in the low 32. For example, 100x50 gives (100
        // << 32) | 50. The mask stops a negative height from filling the high half.
        long size = (((long) boxWidth) << 32) | ((long) boxHeight & 4294967295L);
        long placeableSize = (((long) placeable.centerX) << 32) | ((long) placeable.centerY & 4294967295L);

        PlacementLayers.place(boxScopeInstance,
                placeable,
                alignment.align(placeableSize, size, layoutDirection));
    }

    public static final SimpleHashMap createColorMap(boolean z) {
        SimpleHashMap map = new SimpleHashMap(9);
        map.put(MediaDisplayUtil.TOP_START,
                new BoxMeasurePolicy(MediaDisplayUtil.TOP_START, z));
        map.put(MediaDisplayUtil.TOP_CENTER,
                new BoxMeasurePolicy(MediaDisplayUtil.TOP_CENTER, z));
        map.put(MediaDisplayUtil.TOP_END,
                new BoxMeasurePolicy(MediaDisplayUtil.TOP_END, z));
        map.put(MediaDisplayUtil.CENTER_START,
                new BoxMeasurePolicy(MediaDisplayUtil.CENTER_START, z));
        map.put(MediaDisplayUtil.CENTER,
                new BoxMeasurePolicy(MediaDisplayUtil.CENTER, z));
        map.put(MediaDisplayUtil.CENTER_END,
                new BoxMeasurePolicy(MediaDisplayUtil.CENTER_END, z));
        map.put(MediaDisplayUtil.BOTTOM_START,
                new BoxMeasurePolicy(MediaDisplayUtil.BOTTOM_START, z));
        map.put(MediaDisplayUtil.BOTTOM_CENTER,
                new BoxMeasurePolicy(MediaDisplayUtil.BOTTOM_CENTER, z));
        map.put(MediaDisplayUtil.BOTTOM_END,
                new BoxMeasurePolicy(MediaDisplayUtil.BOTTOM_END, z));
        return map;
    }

    public static final MeasurePolicy findColor(Alignment2D alignment,
                                                boolean propagateMinConstraints) {
        SimpleHashMap map = propagateMinConstraints ? trueColors : falseColors;
        MeasurePolicy measurePolicy = (MeasurePolicy) map.get(alignment);
        // Alignments outside the nine prebuilt ones get a new policy on every call.
        return measurePolicy == null ? new BoxMeasurePolicy(alignment, propagateMinConstraints) :
                measurePolicy;
    }
}
