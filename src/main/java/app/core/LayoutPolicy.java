package app.core;

import java.util.ArrayList;
import java.util.List;

import app.core.FA;
import app.core.qm;
import app.core.xq;
import app.core.yN;
import app.core.zX;

/**
 * Each instance measures its children in a different way, chosen by mode; modes 0 to 6 are the
 * constants below and any other value takes the wrapping flow path.
 */
public final class LayoutPolicy implements zX {
    public static final LayoutPolicy ROW = new LayoutPolicy(0);
    public static final LayoutPolicy COLUMN = new LayoutPolicy(1);
    public static final LayoutPolicy INTRINSIC_WIDTH = new LayoutPolicy(2);
    public static final LayoutPolicy INTRINSIC_HEIGHT = new LayoutPolicy(3);
    public static final MapperFunction PLACEMENT_FIXED = new MapperFunction(24);
    public static final LayoutPolicy FLOW_ROW = new LayoutPolicy(4);
    public static final LayoutPolicy FLOW_COLUMN = new LayoutPolicy(5);
    public static final LayoutPolicy FLOW_BOX = new LayoutPolicy(6);
    public final int mode;

    /**
     * The mode is not checked, so any int is accepted, and values outside 0 to 6 fall through to
     * the wrapping flow path.
     */
    public LayoutPolicy(int i) {
        this.mode = i;
    }

    @Override
    public TabStateHolder a(FrameProvider frameProvider_, List list_, long j_) {
        FA companion_ = FA.e;
        switch (this.mode) {
            // The size is the largest child width and the largest child height, each taken on its
            // own, so the two maxima may come from different children.
            case 0: {
                int i_ = 0;
                int i2_ = 0;
                ArrayList arrayList = new ArrayList(list_.size());
                int size_ = list_.size();
                for (int i3_ = 0; i3_ < size_; i3_++) {
                    Measurable2 measurable2_ = (Measurable2) list_.get(i3_);
                    OffsetLayoutBase placeable_ = measurable2_.measure(j_);
                    i_ = Math.max(i_, placeable_.centerX);
                    i2_ = Math.max(i2_, placeable_.centerY);
                    arrayList.add(placeable_);
                }
                // With no children the size falls back to xq.j and xq.i of the constraints, not to
                // 0 by 0.
                if (list_.isEmpty()) {
                    i_ = xq.j(j_);
                    i2_ = xq.i(j_);
                }
                return frameProvider_.createSession(i_, i2_, companion_, new ListForEachAction(arrayList, 0));
            }
            case 1: {
                int count_ = list_.size();
                // No children gives 0 by 0 with the shared empty action, and one child skips the
                // list allocation; both give the same size the general loop would.
                if (count_ != 0) {
                    if (count_ != 1) {
                        ArrayList arrayList = new ArrayList(list_.size());
                        int size_ = list_.size();
                        int i_ = 0;
                        int i2_ = 0;
                        for (int i3_ = 0; i3_ < size_; i3_++) {
                            Measurable2 measurable2_ = (Measurable2) list_.get(i3_);
                            OffsetLayoutBase placeable_ = measurable2_.measure(j_);
                            i_ = Math.max(i_, placeable_.centerX);
                            i2_ = Math.max(i2_, placeable_.centerY);
                            arrayList.add(placeable_);
                        }
                        return frameProvider_.createSession(i_, i2_, companion_, new ListForEachAction(arrayList, 1));
                    } else {
                        Measurable2 measurable2_ = (Measurable2) list_.get(0);
                        OffsetLayoutBase placeable_ = measurable2_.measure(j_);
                        return frameProvider_.createSession(placeable_.centerX, placeable_.centerY, companion_, new ScopeAction(placeable_, 1));
                    }
                }
                return frameProvider_.createSession(0, 0, companion_, ReadObserverFn.EMPTY);
            }
            case 2:
                return frameProvider_.createSession(xq.j(j_), xq.i(j_), companion_, new MapperFunction(24));
            case 3:
                return frameProvider_.createSession(xq.h(j_), xq.g(j_), companion_, PLACEMENT_FIXED);
            case 4:
                return frameProvider_.createSession(xq.j(j_), xq.i(j_), companion_, new MapperFunction(24));
            // This works like mode 0 but has no fallback for no children, so an empty list gives 0
            // by 0.
            case 5: {
                int i_ = 0;
                int i2_ = 0;
                ArrayList arrayList = new ArrayList(list_.size());
                int size_ = list_.size();
                for (int i3_ = 0; i3_ < size_; i3_++) {
                    Measurable2 measurable2_ = (Measurable2) list_.get(i3_);
                    OffsetLayoutBase placeable_ = measurable2_.measure(j_);
                    i_ = Math.max(i_, placeable_.centerX);
                    i2_ = Math.max(i2_, placeable_.centerY);
                    arrayList.add(placeable_);
                }
                return frameProvider_.createSession(i_, i2_, companion_, new MultiAction(arrayList, 2));
            }
            case 6:
                // Each side takes xq.h or xq.g only when xq.f or xq.e holds for that side;
                // otherwise that side is 0.
                return frameProvider_.createSession(xq.f(j_) ? xq.h(j_) : 0, xq.e(j_) ? xq.g(j_) : 0, companion_, new MapperFunction(24));
            // Items wrap into lines: the main axis runs along a line and the cross axis stacks the
            // lines.
            default: {
                ArrayList<List<OffsetLayoutBase>> lines_ = new ArrayList();
                ArrayList<Integer> lineCrossSizes_ = new ArrayList();
                ArrayList<Integer> lineOffsets_ = new ArrayList();
                IntHolder totalMain = new IntHolder();
                IntHolder totalCross = new IntHolder();
                ArrayList<OffsetLayoutBase> lineItems_ = new ArrayList();
                IntHolder lineMain = new IntHolder();
                IntHolder lineCross = new IntHolder();
                int size_ = list_.size();
                for (int i5 = 0; i5 < size_; i5++) {
                    Measurable2 measurable2_ = (Measurable2) list_.get(i5);
                    OffsetLayoutBase placeable_ = measurable2_.measure(j_);
                    // Start a new line when the item no longer fits into the maximum width
                    if (!lineItems_.isEmpty() && frameProvider_.toPx(Spacing.ITEM_SPACING) + lineMain.value + placeable_.centerX > xq.h(j_)) {
                        LayoutPolicy.flushLine(lines_, totalCross, frameProvider_, lineItems_, lineCrossSizes_, lineCross, lineOffsets_, totalMain, lineMain);
                    }
                    // Spacing is added only between items on a line. With a limit of 100, spacing
                    // 8 and items 40, 40, 40, the first line is 8+40+40 = 88 and the third item
                    // starts a new line.
                    if (!lineItems_.isEmpty()) {
                        lineMain.value = frameProvider_.toPx(Spacing.ITEM_SPACING) + lineMain.value;
                    }
                    lineItems_.add(placeable_);
                    lineMain.value += placeable_.centerX;
                    lineCross.value = Math.max(lineCross.value, placeable_.centerY);
                }
                // This flushes the last line that is still open; it is skipped when there are no
                // items, so lines_ stays empty.
                if (!lineItems_.isEmpty()) {
                    LayoutPolicy.flushLine(lines_, totalCross, frameProvider_, lineItems_, lineCrossSizes_, lineCross, lineOffsets_, totalMain, lineMain);
                }
                // The size is at least xq.j by xq.i even when the content is smaller.
                int width_ = Math.max(totalMain.value, xq.j(j_));
                int height_ = Math.max(totalCross.value, xq.i(j_));
                return frameProvider_.createSession(width_, height_, companion_, new FlowLinesAction(lines_, frameProvider_, width_, lineOffsets_));
            }
        }
    }

    @Override
    public int c(yN intrinsicMeasureScope_, List list_, int i_) {
        return LayoutIntrinsics.minIntrinsicWidth(this, intrinsicMeasureScope_, list_, i_);
    }

    @Override
    public int g(yN intrinsicMeasureScope_, List list_, int i_) {
        return LayoutIntrinsics.maxIntrinsicWidth(this, intrinsicMeasureScope_, list_, i_);
    }

    @Override
    public int i(yN intrinsicMeasureScope_, List list_, int i_) {
        return LayoutIntrinsics.minIntrinsicHeight(this, intrinsicMeasureScope_, list_, i_);
    }

    @Override
    public int j(yN intrinsicMeasureScope_, List list_, int i_) {
        return LayoutIntrinsics.maxIntrinsicHeight(this, intrinsicMeasureScope_, list_, i_);
    }

    /**
     * This closes the current line. The parameters are, in order: lines, total cross size, items
     * of the current line, line cross sizes, current line cross size, line offsets, widest line
     * and current line main size.
     */
    public static final void flushLine(ArrayList<List<OffsetLayoutBase>> arrayList, IntHolder intHolder, FrameProvider frameProvider_, ArrayList<OffsetLayoutBase> arrayList2, ArrayList<Integer> arrayList3, IntHolder intHolder2, ArrayList<Integer> arrayList4, IntHolder intHolder3, IntHolder intHolder4) {
        // Line spacing goes only between lines, and it is added before the offset is recorded, so
        // each offset is the start of its line. Lines of 20 and 30 with spacing 8 give offsets 0
        // and 28 and a total of 58.
        if (!arrayList.isEmpty()) {
            intHolder.value = frameProvider_.toPx(Spacing.LINE_SPACING) + intHolder.value;
        }
        // The line is inserted at index 0, so lines come out last line first, while the cross
        // sizes and offsets are appended first line first.
        arrayList.add(0, qm.N0(arrayList2));
        arrayList3.add(Integer.valueOf(intHolder2.value));
        arrayList4.add(Integer.valueOf(intHolder.value));
        intHolder.value += intHolder2.value;
        intHolder3.value = Math.max(intHolder3.value, intHolder4.value);
        // The line accumulators are reset so the next line starts from zero.
        arrayList2.clear();
        intHolder4.value = 0;
        intHolder2.value = 0;
    }
}
