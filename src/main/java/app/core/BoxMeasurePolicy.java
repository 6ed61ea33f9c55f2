/*
 * Box-style measure policy. With no children the box takes its minimum size. Otherwise each child
 * is measured, the box grows to the largest child but never below the minimums, and the placeables
 * go to the placement block given to layout. Children whose LayoutTag has skipMeasure set are
 * measured afterwards, against the size the other children produced. Alignment and
 * propagateMinConstraints drive equality and hashing.
 */
package app.core;

import java.util.List;

import androidx.compose.ui.layout.Placeable;
import androidx.compose.ui.layout.IntrinsicMeasureScope;
import app.core.yq;
import androidx.compose.ui.layout.MeasurePolicy;
import kotlin.collections.MapsKt;
import java.util.Map;
import kotlin.jvm.internal.Ref;
import androidx.compose.ui.layout.Measurable;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.layout.MeasureResult;
import androidx.compose.ui.layout.MeasureScope;
import kotlin.jvm.functions.Function1;

public final class BoxMeasurePolicy extends JavaMeasurePolicy {
    public final Alignment alignment;
    public final boolean propagateMinConstraints;

    public BoxMeasurePolicy(Alignment alignment2D, boolean z) {
        this.alignment = alignment2D;
        this.propagateMinConstraints = z;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof BoxMeasurePolicy)) {
            return false;
        }
        BoxMeasurePolicy boxMeasurePolicy = (BoxMeasurePolicy) obj;
        // Equality covers only alignment and the flag, and hashCode below uses the same two
        // values, which keeps the equals/hashCode contract.
        return this.alignment.equals(boxMeasurePolicy.alignment) && this.propagateMinConstraints == boxMeasurePolicy.propagateMinConstraints;
    }

    @Override
    public final int hashCode() {
        // 1231 and 1237 are the values Boolean.hashCode gives for true and false.
        return (this.alignment.hashCode() * 31) + (this.propagateMinConstraints ? 1231 : 1237);
    }

    @Override
    public final int minIntrinsicWidth(IntrinsicMeasureScope scope, List list, int i) {
        // All four intrinsic measurements use MeasurePolicy's default implementations and add no
        // box-specific logic.
        return MeasurePolicy.DefaultImpls.minIntrinsicWidth(this, scope, list, i);
    }

    @Override
    public final int maxIntrinsicWidth(IntrinsicMeasureScope scope, List list, int i) {
        return MeasurePolicy.DefaultImpls.maxIntrinsicWidth(this, scope, list, i);
    }

    @Override
    public final int minIntrinsicHeight(IntrinsicMeasureScope scope, List list, int i) {
        return MeasurePolicy.DefaultImpls.minIntrinsicHeight(this, scope, list, i);
    }

    @Override
    public final int maxIntrinsicHeight(IntrinsicMeasureScope scope, List list, int i) {
        return MeasurePolicy.DefaultImpls.maxIntrinsicHeight(this, scope, list, i);
    }

    @Override
    public final MeasureResult measure(MeasureScope bx, List list, long j) {
        long childConstraints;
        boolean empty = list.isEmpty();
        Map emptyMap = MapsKt.emptyMap();
        if (empty) {
            // With no children the box takes the minimum width and height and passes an empty
            // alignment-line map.
            return bx.layout(PackedConstraints.minWidth(j), PackedConstraints.minHeight(j), emptyMap, (Function1) new MapperFunction(24));
        }
        if (this.propagateMinConstraints) {
            childConstraints = j;
        } else {
            // Without propagation, children get j with the mask bits cleared rather than j itself;
            // with propagation they see the parent's constraints unchanged.
            childConstraints = j & (-8589934589L);
        }
        if (list.size() != 1) {
            Placeable[] placeables = new Placeable[list.size()];
            Ref.IntRef intHolder = new Ref.IntRef();
            intHolder.element = PackedConstraints.minWidth(j);
            Ref.IntRef intHolder2 = new Ref.IntRef();
            intHolder2.element = PackedConstraints.minHeight(j);
            int size = list.size();
            boolean hasSkipped = false;
            for (int i = 0; i < size; i++) {
                Measurable child = (Measurable) list.get(i);
                Object parentData = child.getParentData();
                LayoutTag layoutTag = parentData instanceof LayoutTag ? (LayoutTag) parentData : null;
                // A child without LayoutTag parent data counts as not skipped and is measured now.
                // Its size can only raise the running maximum, which started at the minimums.
                if (layoutTag != null ? !layoutTag.skipMeasure : true) {
                    Placeable placeable = PackedConstraints.measure(child, childConstraints);
                    placeables[i] = placeable;
                    intHolder.element = Math.max(intHolder.element, placeable.getWidth());
                    intHolder2.element = Math.max(intHolder2.element, placeable.getHeight());
                } else {
                    hasSkipped = true;
                }
            }
            if (hasSkipped) {
                // Children skipped above are measured against the size of the others.
                int maxWidth = intHolder.element;
                // An unbounded maximum (Integer.MAX_VALUE) gives 0 as the lower value; otherwise
                // both values are the measured maximum. For example, a widest child of 120 passes
                // 120 and 120 to yq.a, and an all-skipped list passes the parent's minimums.
                int minWidth = maxWidth != Integer.MAX_VALUE ? maxWidth : 0;
                int maxHeight = intHolder2.element;
                long skippedConstraints = yq.a(minWidth, maxWidth, maxHeight != Integer.MAX_VALUE ? maxHeight : 0, maxHeight);
                int size2 = list.size();
                for (int k = 0; k < size2; k++) {
                    Measurable child2 = (Measurable) list.get(k);
                    Object parentData2 = child2.getParentData();
                    LayoutTag layoutTag2 = parentData2 instanceof LayoutTag ? (LayoutTag) parentData2 : null;
                    if (layoutTag2 != null ? layoutTag2.skipMeasure : false) {
                        placeables[k] = PackedConstraints.measure(child2, skippedConstraints);
                    }
                }
            }
            // Every slot of placeables is filled by now: unskipped children in the first loop and
            // skipped ones in the second.
            return bx.layout(intHolder.element, intHolder2.element, emptyMap, (Function1) new SettingsToggleHandler(placeables, list, bx, intHolder, intHolder2, this, 0));
        }
        Measurable onlyChild = (Measurable) list.get(0);
        Object onlyParentData = onlyChild.getParentData();
        LayoutTag onlyTag = onlyParentData instanceof LayoutTag ? (LayoutTag) onlyParentData : null;
        Placeable placeable;
        int width;
        int height;
        // Single child: the same skip rule applies without the array and Ref holders, and the box
        // is at least the child's size and at least the minimums.
        if (onlyTag != null ? !onlyTag.skipMeasure : true) {
            placeable = PackedConstraints.measure(onlyChild, childConstraints);
            width = Math.max(PackedConstraints.minWidth(j), placeable.getWidth());
            height = Math.max(PackedConstraints.minHeight(j), placeable.getHeight());
        } else {
            // A skipped only child has no siblings to size against. The box therefore uses the
            // minimum width and height, and the child is measured with yq.h given those values as
            // both bounds.
            width = PackedConstraints.minWidth(j);
            height = PackedConstraints.minHeight(j);
            int fixedWidth = PackedConstraints.minWidth(j);
            int fixedHeight = PackedConstraints.minHeight(j);
            // The combined flag is 0 when either minimum is negative, and in that case
            // Preconditions.require gets the message.
            if (((fixedHeight < 0 ? 0 : 1) & (fixedWidth >= 0 ? 1 : 0)) == 0) {
                Preconditions.require("width and height must be >= 0");
            }
            placeable = PackedConstraints.measure(onlyChild, yq.h(fixedWidth, fixedWidth, fixedHeight, fixedHeight));
        }
        // SingleChildPlacer receives the placeable, the child, the scope, the final size and this
        // policy.
        return bx.layout(width, height, emptyMap, new SingleChildPlacer(placeable, onlyChild, bx, width, height, this));
    }

    @Override
    public final String toString() {
        return "BoxMeasurePolicy(alignment=" + this.alignment + ", propagateMinConstraints=" + this.propagateMinConstraints + ")";
    }
}
