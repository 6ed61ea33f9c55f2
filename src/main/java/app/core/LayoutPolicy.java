/*
 * A MeasurePolicy whose behavior is chosen by mode, with shared instances for modes 0 to 6. Modes
 * 0, 1 and 5 measure every child with the incoming constraints and size themselves to the largest
 * child extent on each axis; they differ in their empty case and placement action. Modes 2, 3, 4
 * and 6 measure no children and take their size from the constraints. Any other mode packs
 * children into lines that break at maxWidth and calls flushLine to close each line. The four
 * intrinsic methods delegate to LayoutIntrinsics, passing this policy.
 */
package app.core;
import androidx.compose.ui.layout.MeasureResult;

import java.util.ArrayList;
import java.util.List;

import app.core.qm;
import androidx.compose.ui.layout.IntrinsicMeasureScope;
import androidx.compose.ui.layout.MeasurePolicy;
import kotlin.collections.MapsKt;
import java.util.Map;
import kotlin.jvm.internal.Ref;
import androidx.compose.ui.layout.Measurable;

public final class LayoutPolicy implements MeasurePolicy {
    public static final LayoutPolicy ROW = new LayoutPolicy(0);
    public static final LayoutPolicy COLUMN = new LayoutPolicy(1);
    public static final LayoutPolicy INTRINSIC_WIDTH = new LayoutPolicy(2);
    public static final LayoutPolicy INTRINSIC_HEIGHT = new LayoutPolicy(3);
    /**
     * PLACEMENT_FIXED is the placement action shared by mode 3; modes 2, 4 and 6 create a new
     * MapperFunction(24) on every call.
     */
    public static final MapperFunction PLACEMENT_FIXED = new MapperFunction(24);
    public static final LayoutPolicy FLOW_ROW = new LayoutPolicy(4);
    public static final LayoutPolicy FLOW_COLUMN = new LayoutPolicy(5);
    public static final LayoutPolicy FLOW_BOX = new LayoutPolicy(6);
    /**
     * Values 0 to 6 select dedicated branches in the measure method; every other value uses the
     * flow-line branch.
     */
    public final int mode;

    public LayoutPolicy(int i) {
        this.mode = i;
    }

    @Override
    public MeasureResult a(FrameProvider frameProvider_, List list_, long j_) {
        // Every branch reports an empty alignment-line map.
        Map companion_ = MapsKt.emptyMap();
        switch (this.mode) {
            case 0: {
                int i_ = 0;
                int i2_ = 0;
                ArrayList arrayList = new ArrayList(list_.size());
                int size_ = list_.size();
                for (int i3_ = 0; i3_ < size_; i3_++) {
                    Measurable measurable2_ = (Measurable) list_.get(i3_);
                    // Each child gets the same constraints j_. Its centerX and centerY feed the
                    // width and height maxima, so children of 30 by 10 and 20 by 40 give 30 by 40.
                    OffsetLayoutBase placeable_ = PackedConstraints.measure(measurable2_, j_);
                    i_ = Math.max(i_, placeable_.centerX);
                    i2_ = Math.max(i2_, placeable_.centerY);
                    arrayList.add(placeable_);
                }
                // With no children the size falls back to minWidth and minHeight of the constraints, not to
                // 0 by 0.
                if (list_.isEmpty()) {
                    i_ = PackedConstraints.minWidth(j_);
                    i2_ = PackedConstraints.minHeight(j_);
                }
                // ListForEachAction with tag 0 receives the placeables in child order.
                return frameProvider_.createSession(i_, i2_, companion_, new ListForEachAction(arrayList, 0));
            }
            case 1: {
                int count_ = list_.size();
                // Mode 1 has three paths. No children gives 0 by 0, ignoring the minimums, unlike
                // mode 0. A single child is sized and placed directly through ScopeAction. More
                // children follow mode 0's max rule, using ListForEachAction with tag 1.
                if (count_ != 0) {
                    if (count_ != 1) {
                        ArrayList arrayList = new ArrayList(list_.size());
                        int size_ = list_.size();
                        int i_ = 0;
                        int i2_ = 0;
                        for (int i3_ = 0; i3_ < size_; i3_++) {
                            Measurable measurable2_ = (Measurable) list_.get(i3_);
                            OffsetLayoutBase placeable_ = PackedConstraints.measure(measurable2_, j_);
                            i_ = Math.max(i_, placeable_.centerX);
                            i2_ = Math.max(i2_, placeable_.centerY);
                            arrayList.add(placeable_);
                        }
                        return frameProvider_.createSession(i_, i2_, companion_, new ListForEachAction(arrayList, 1));
                    } else {
                        Measurable measurable2_ = (Measurable) list_.get(0);
                        OffsetLayoutBase placeable_ = PackedConstraints.measure(measurable2_, j_);
                        return frameProvider_.createSession(placeable_.centerX, placeable_.centerY, companion_, new ScopeAction(placeable_, 1));
                    }
                }
                return frameProvider_.createSession(0, 0, companion_, ReadObserverFn.EMPTY);
            }
            case 2:
                // Modes 2 and 4 take the minimum constraints and mode 3 the maximum, with no child
                // measured.
                return frameProvider_.createSession(PackedConstraints.minWidth(j_), PackedConstraints.minHeight(j_), companion_, new MapperFunction(24));
            case 3:
                return frameProvider_.createSession(PackedConstraints.maxWidth(j_), PackedConstraints.maxHeight(j_), companion_, PLACEMENT_FIXED);
            case 4:
                return frameProvider_.createSession(PackedConstraints.minWidth(j_), PackedConstraints.minHeight(j_), companion_, new MapperFunction(24));
            case 5: {
                int i_ = 0;
                int i2_ = 0;
                ArrayList arrayList = new ArrayList(list_.size());
                int size_ = list_.size();
                for (int i3_ = 0; i3_ < size_; i3_++) {
                    Measurable measurable2_ = (Measurable) list_.get(i3_);
                    OffsetLayoutBase placeable_ = PackedConstraints.measure(measurable2_, j_);
                    i_ = Math.max(i_, placeable_.centerX);
                    i2_ = Math.max(i2_, placeable_.centerY);
                    arrayList.add(placeable_);
                }
                // The sizing matches mode 0, but an empty list yields 0 by 0 because there is no
                // minimum fallback; placement uses MultiAction with tag 2.
                return frameProvider_.createSession(i_, i2_, companion_, new MultiAction(arrayList, 2));
            }
            case 6:
                // Each side takes maxWidth or maxHeight only when hasFixedWidth or hasFixedHeight holds for that side;
                // otherwise that side is 0.
                return frameProvider_.createSession(PackedConstraints.hasFixedWidth(j_) ? PackedConstraints.maxWidth(j_) : 0, PackedConstraints.hasFixedHeight(j_) ? PackedConstraints.maxHeight(j_) : 0, companion_, new MapperFunction(24));
            default: {
                // lines_ holds the finished lines, lineCrossSizes_ each line's height and
                // lineOffsets_ each line's top offset. totalMain keeps the widest line and
                // totalCross the summed heights plus spacing. lineItems_, lineMain and lineCross
                // describe the line being filled.
                ArrayList<List<OffsetLayoutBase>> lines_ = new ArrayList();
                ArrayList<Integer> lineCrossSizes_ = new ArrayList();
                ArrayList<Integer> lineOffsets_ = new ArrayList();
                Ref.IntRef totalMain = new Ref.IntRef();
                Ref.IntRef totalCross = new Ref.IntRef();
                ArrayList<OffsetLayoutBase> lineItems_ = new ArrayList();
                Ref.IntRef lineMain = new Ref.IntRef();
                Ref.IntRef lineCross = new Ref.IntRef();
                int size_ = list_.size();
                for (int i5 = 0; i5 < size_; i5++) {
                    Measurable measurable2_ = (Measurable) list_.get(i5);
                    OffsetLayoutBase placeable_ = PackedConstraints.measure(measurable2_, j_);
                    // Start a new line when the item no longer fits into the maximum width
                    if (!lineItems_.isEmpty() && frameProvider_.toPx(Spacing.ITEM_SPACING) + lineMain.element + placeable_.centerX > PackedConstraints.maxWidth(j_)) {
                        // With maxWidth 100, spacing 8 and items 40, 50 and 30 wide, the third
                        // item gives 8 + 98 + 30 = 136 > 100. The 98-wide line closes and 30
                        // starts a new one. A first item is never wrapped, so an item wider than
                        // maxWidth sits alone and can push totalMain past maxWidth.
                        LayoutPolicy.flushLine(lines_, totalCross, frameProvider_, lineItems_, lineCrossSizes_, lineCross, lineOffsets_, totalMain, lineMain);
                    }
                    // Spacing goes only between items, never before the first item of a line.
                    if (!lineItems_.isEmpty()) {
                        lineMain.element = frameProvider_.toPx(Spacing.ITEM_SPACING) + lineMain.element;
                    }
                    lineItems_.add(placeable_);
                    lineMain.element += placeable_.centerX;
                    lineCross.element = Math.max(lineCross.element, placeable_.centerY);
                }
                // This closes the last, partly filled line; with no children nothing is flushed
                // and both totals stay 0.
                if (!lineItems_.isEmpty()) {
                    LayoutPolicy.flushLine(lines_, totalCross, frameProvider_, lineItems_, lineCrossSizes_, lineCross, lineOffsets_, totalMain, lineMain);
                }
                // The size is at least minWidth by minHeight even when the content is smaller.
                int width_ = Math.max(totalMain.element, PackedConstraints.minWidth(j_));
                int height_ = Math.max(totalCross.element, PackedConstraints.minHeight(j_));
                // FlowLinesAction receives the lines, the provider, the final width and the line
                // offsets.
                return frameProvider_.createSession(width_, height_, companion_, new FlowLinesAction(lines_, frameProvider_, width_, lineOffsets_));
            }
        }
    }

    @Override
    public int c(IntrinsicMeasureScope intrinsicMeasureScope_, List list_, int i_) {
        // Each intrinsic query hands this policy and its arguments to the matching
        // LayoutIntrinsics method.
        return LayoutIntrinsics.minIntrinsicWidth(this, intrinsicMeasureScope_, list_, i_);
    }

    @Override
    public int g(IntrinsicMeasureScope intrinsicMeasureScope_, List list_, int i_) {
        return LayoutIntrinsics.maxIntrinsicWidth(this, intrinsicMeasureScope_, list_, i_);
    }

    @Override
    public int i(IntrinsicMeasureScope intrinsicMeasureScope_, List list_, int i_) {
        return LayoutIntrinsics.minIntrinsicHeight(this, intrinsicMeasureScope_, list_, i_);
    }

    @Override
    public int j(IntrinsicMeasureScope intrinsicMeasureScope_, List list_, int i_) {
        return LayoutIntrinsics.maxIntrinsicHeight(this, intrinsicMeasureScope_, list_, i_);
    }

    public static final void flushLine(ArrayList<List<OffsetLayoutBase>> arrayList, Ref.IntRef intHolder, FrameProvider frameProvider_, ArrayList<OffsetLayoutBase> arrayList2, ArrayList<Integer> arrayList3, Ref.IntRef intHolder2, ArrayList<Integer> arrayList4, Ref.IntRef intHolder3, Ref.IntRef intHolder4) {
        if (!arrayList.isEmpty()) {
            intHolder.element = frameProvider_.toPx(Spacing.LINE_SPACING) + intHolder.element;
        }
        // The line, its cross size and its offset are all appended, so they come out first line
        // first.
        arrayList.add(qm.N0(arrayList2));
        arrayList3.add(Integer.valueOf(intHolder2.element));
        arrayList4.add(Integer.valueOf(intHolder.element));
        intHolder.element += intHolder2.element;
        intHolder3.element = Math.max(intHolder3.element, intHolder4.element);
        // The reset comes last because lineCross and lineMain are read above; the next item then
        // starts a line from 0.
        arrayList2.clear();
        intHolder4.element = 0;
        intHolder2.element = 0;
    }
}
