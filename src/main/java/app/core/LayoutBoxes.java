/*
 * Compose helpers for Box-style layout. boxLayout emits one layout node with the empty-box measure
 * policy and skips itself when its modifier is unchanged. drawItem places one measured child in a
 * box of a given size, using the child's LayoutTag alignment or the box default. findColor returns
 * a measure policy for an alignment and a propagation flag, looking it up in two maps that cache
 * the nine standard alignments.
 */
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
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.ComposablesKt;
import java.util.HashMap;
import androidx.compose.ui.Alignment;
import androidx.compose.foundation.layout.BoxKt;

public abstract class LayoutBoxes {
    /**
     * Cache for propagateMinConstraints true; it is built once during static initialisation and
     * afterwards only read by findColor.
     */
    public static final HashMap trueColors = createColorMap(true);

    /** ComposeUiNode.Companion, which holds the factory and setters of an emitted layout node. */
    public static final androidx.compose.ui.node.ComposeUiNode.Companion factoryHolder = androidx.compose.ui.node.ComposeUiNode.Companion;

    public static final HashMap falseColors = createColorMap(false);

    /**
     * The measure policy boxLayout installs on every node it emits.
     */
    public static final MeasurePolicy defaultColor = BoxKt.getEmptyBoxMeasurePolicy();

    /**
     * Bits 1 and 2 of i carry what the caller knows about whether modifier changed; 0 there means
     * unknown, so the composer is asked.
     */
    public static final void boxLayout(Modifier modifier, Composer composer, int i) {
        Composer current = composer.startRestartGroup(-211209833);
        int flags;
        if ((i & 6) == 0) {
            // 4 marks the modifier as changed, and 2 as the same as last time.
            flags = (current.changed(modifier) ? 4 : 2) | i;
        } else {
            flags = i;
        }
        // (flags & 3) == 2 means nothing changed, so the body runs only if the composer decides
        // otherwise; flags & 1 is passed along with that answer.
        if (current.shouldExecute((flags & 3) != 2, flags & 1)) {
            if (ComposeTraceKt.isTraceInProgress()) {
                ComposeTraceKt.traceEventStart(-211209833, flags, -1,
                        "androidx.compose.foundation.layout.Box (Box.kt:232)");
            }
            long currentCompositeKeyHashCode = ComposablesKt.getCurrentCompositeKeyHashCode(current, 0);
            // Folds the 64-bit key hash into an int by XOR-ing its two halves; for example,
            // 0x0000000100000002 gives 3.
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
            // While inserting, the node is created from the factory; on recomposition the existing
            // node is reused.
            if (current.getInserting()) {
                current.createNode(composeNodeFactory);
            } else {
                current.useNode();
            }
            Composer constructor_impl = ComposerSetters.constructor_impl(current);
            Function2 nodeSetter = ComposeNodeSetters.setMeasurePolicy;

            // Installs the empty-box policy held in defaultColor, then the local map, the
            // reconcile step, the modifier and the key hash.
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
            // Nothing changed, so the composer keeps this group's previous output.
            current.skipToGroupEnd();
        }
        ScopeUpdateScope endRestartGroup = current.endRestartGroup();
        if (endRestartGroup != null) {
            // Registers a restart that calls boxLayout again with the same modifier and with bit 1
            // set in i, so recomposition can rerun this group alone.
            endRestartGroup.updateScope((restartComposer, ignored) -> { boxLayout(modifier, restartComposer, ChangedFlagsUtil.updateChangedFlags(i | 1)); return kotlin.Unit.INSTANCE; });
        }
    }

    public static final void drawItem(Placeable.PlacementScope boxScopeInstance,
                                      Placeable placeable, Measurable childMeasurable,
                                      LayoutDirection layoutDirection, int boxWidth, int boxHeight,
                                      Alignment alignment) {
        // A LayoutTag alignment on the child overrides the box's alignment; any other parent data,
        // or none, keeps the box's alignment.
        Object parentData = childMeasurable.getParentData();
        LayoutTag layoutData = parentData instanceof LayoutTag ? (LayoutTag) parentData : null;
        Alignment alignment2 = layoutData != null ? layoutData.alignment : null;
        if (alignment2 != null) {
            alignment = alignment2;
        }
        // Packs the width into the high 32 bits and the height into the low 32. The mask stops a
        // negative height from spreading sign bits into the width; for example, 100 by 50 packs to
        // (100 << 32) | 50.
        long size = (((long) boxWidth) << 32) | ((long) boxHeight & 4294967295L);
        long placeableSize = (((long) placeable.getWidth()) << 32) | ((long) placeable.getHeight() & 4294967295L);

        // alignPacked turns the two packed sizes, the alignment and the layout direction into the
        // offset at which the child is placed.
        PlacementLayers.place(boxScopeInstance,
                placeable,
                BoxPlacementKt.alignPacked(alignment, placeableSize, size, layoutDirection));
    }

    /**
     * Holds one BoxMeasurePolicy with the given flag for each of the nine standard alignments; the
     * capacity 9 is only a sizing hint.
     */
    public static final HashMap createColorMap(boolean z) {
        HashMap map = new HashMap(9);
        map.put(Alignments.TOP_START,
                new BoxMeasurePolicy(Alignments.TOP_START, z));
        map.put(Alignments.TOP_CENTER,
                new BoxMeasurePolicy(Alignments.TOP_CENTER, z));
        map.put(Alignments.TOP_END,
                new BoxMeasurePolicy(Alignments.TOP_END, z));
        map.put(Alignments.CENTER_START,
                new BoxMeasurePolicy(Alignments.CENTER_START, z));
        map.put(Alignments.CENTER,
                new BoxMeasurePolicy(Alignments.CENTER, z));
        map.put(Alignments.CENTER_END,
                new BoxMeasurePolicy(Alignments.CENTER_END, z));
        map.put(Alignments.BOTTOM_START,
                new BoxMeasurePolicy(Alignments.BOTTOM_START, z));
        map.put(Alignments.BOTTOM_CENTER,
                new BoxMeasurePolicy(Alignments.BOTTOM_CENTER, z));
        map.put(Alignments.BOTTOM_END,
                new BoxMeasurePolicy(Alignments.BOTTOM_END, z));
        return map;
    }

    public static final MeasurePolicy findColor(Alignment alignment,
                                                boolean propagateMinConstraints) {
        HashMap map = propagateMinConstraints ? trueColors : falseColors;
        MeasurePolicy measurePolicy = (MeasurePolicy) map.get(alignment);
        // An alignment outside the nine cached ones gets a new BoxMeasurePolicy on every call, and
        // that policy is not stored.
        return measurePolicy == null ? new BoxMeasurePolicy(alignment, propagateMinConstraints) :
                measurePolicy;
    }
}
