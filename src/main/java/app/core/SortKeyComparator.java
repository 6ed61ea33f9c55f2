/*
 * Packs 28 unrelated orderings into one Comparator: 27 numbered cases, plus a default for any
 * other type. Each case casts both arguments to its own element type, so elements of the wrong
 * type fail with ClassCastException at the first compare. Several cases sort in descending order
 * by swapping left and right. Case 7 builds fresh instances with types 10 and 11 to pick each
 * list's best element and compare those.
 */
package app.core;

import android.util.Size;

import java.io.File;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Objects;

import androidx.compose.ui.node.LayoutNode;
import app.core.Ck;
import app.core.DG;
import app.core.Dd;
import kotlin.jvm.internal.Intrinsics;
import app.core.ON;
import androidx.camera.core.impl.Config;
import app.core.dN;
import com.google.common.collect.ComparisonChain;
import app.core.kn0;
import com.google.common.collect.Ordering;
import kotlin.comparisons.ComparisonsKt;
import app.core.ov;
import androidx.compose.foundation.lazy.layout.LazyLayoutMeasuredItem;
import kotlin.text.Regex;
import app.core.tK0;
import app.core.tt0;
import app.core.xI;

// Comparator whose ordering is selected by type.
public final class SortKeyComparator implements Comparator {
    public final int type;

    public SortKeyComparator(int i) {
        this.type = i;
    }

    @Override // java.util.Comparator
    public final int compare(Object left, Object right) {
        switch (this.type) {
            case 0:
                IndexedItem item = (IndexedItem) left;
                // Descending by index, since right is compared against left: indexes 2 and 5 give
                // compare(5, 2) = 1, so the item with 5 comes first.
                return Intrinsics.compare(((IndexedItem) right).index, item.index);
            case 1:
                Integer bits = (Integer) left;
                // More set bits sort first: 7 against 8 gives bitCount(8) - bitCount(7) = 1 - 3 =
                // -2, so 7 comes before 8. Counts lie between 0 and 32, so the difference cannot
                // overflow.
                return Integer.bitCount((Integer) right) - Integer.bitCount(bits);
            case 2:
                Format2 format = (Format2) left;
                return Integer.compare(((Format2) right).bitrate, format.bitrate);
            case 3:
                Dd entry = (Dd) left;
                Dd otherEntry = (Dd) right;
                int result = Integer.compare(entry.c, otherEntry.c);
                // Ascending by c; only equal c values fall back to the natural order of b.
                if (result == 0) {
                    return entry.b.compareTo(otherEntry.b);
                }
                return result;
            case 4:
                Ck ck = (Ck) left;
                return Integer.compare(((Ck) right).b, ck.b);
            case 5:
                Integer value = (Integer) left;
                Integer other = (Integer) right;
                // -1 sorts before every other value, and two -1 values are equal; any other pair
                // orders ascending by difference, so 3 against 5 gives -2.
                if (value.intValue() == -1) {
                    return other.intValue() == -1 ? 0 : -1;
                } else if (other.intValue() == -1) {
                    return 1;
                } else {
                    return value.intValue() - other.intValue();
                }
            case 6:
                // Lists are ordered only by the pixelCount of their first candidate; an empty list
                // throws IndexOutOfBoundsException.
                return Integer.compare(((ResolutionCandidate) ((List) left).get(0)).pixelCount, ((ResolutionCandidate) ((List) right).get(0)).pixelCount);
            case 7:
                List list = (List) left;
                List otherList = (List) right;
                // Starts from ov.c applied to each list's maximum under type 10, then chains list
                // size and each list's maximum under type 11. Collections.max throws
                // NoSuchElementException on an empty list.
                return ComparisonChains.classify(ov.c((ov) Collections.max(list, new SortKeyComparator(10)), (ov) Collections.max(otherList, new SortKeyComparator(10)))).compare(list.size(), otherList.size()).compare((ov) Collections.max(list, new SortKeyComparator(11)), (ov) Collections.max(otherList, new SortKeyComparator(11)), new SortKeyComparator(11)).result();
            case 8:
                // Each list is reduced to its largest element by natural order, and those maxima
                // decide; an empty list throws NoSuchElementException.
                return ((Comparable) Collections.max((List) left)).compareTo((Comparable) Collections.max((List) right));
            case 9:
                return ((Comparable) ((List) left).get(0)).compareTo((Comparable) ((List) right).get(0));
            case 10:
                return ov.c((ov) left, (ov) right);
            case 11:
                ov track = (ov) left;
                ov otherTrack = (ov) right;
                Ordering ordering;
                // The direction comes from the left track alone: natural order when both U and X
                // are true on it, reversed otherwise. That same ordering is then used for both a0
                // and Z.
                if (track.U && track.X) {
                    ordering = TrackSelectorOrderings.formatValueOrdering();
                } else {
                    ordering = TrackSelectorOrderings.formatValueOrdering().reverse();
                }
                // compareFalseFirst puts false before true, so a track with o0 false sorts ahead;
                // a null V on the left track throws before any result is returned.
                ComparisonChain chain = ComparisonChain.start().compareFalseFirst(track.o0, otherTrack.o0);
                Objects.requireNonNull(track.V);
                ComparisonChain chain2 = chain.compare(track.a0, otherTrack.a0, ordering);
                // n0 joins the comparison only when the left track has both k0 and m0 set.
                if (track.k0 && track.m0) {
                    chain2 = chain2.compare(track.n0, otherTrack.n0);
                }
                ComparisonChain chain3 = chain2.compareFalseFirst(track.l0, otherTrack.l0);
                return chain3.compare(track.Z, otherTrack.Z, ordering).result();
            case 12:
                byte[] bytes = (byte[]) left;
                byte[] otherBytes = (byte[]) right;
                // Shorter arrays sort first whatever their contents; only arrays of equal length
                // are compared byte by byte.
                if (bytes.length != otherBytes.length) {
                    return bytes.length - otherBytes.length;
                }
                for (int index = 0; index < bytes.length; index++) {
                    byte current = bytes[index];
                    byte otherCurrent = otherBytes[index];
                    if (current != otherCurrent) {
                        // Bytes are signed, so {1, -1} against {1, 2} returns -1 - 2 = -3, and a
                        // byte written 0xFF sorts below 0x01.
                        return current - otherCurrent;
                    }
                }
                return 0;
            case 13:
                return DG.a((ON) left, (ON) right);
            case 14:
                xI keyA = (xI) left;
                xI keyB = (xI) right;
                return keyA.a.compareTo(keyB.a);
            case 15:
                dN interval = (dN) left;
                dN otherInterval = (dN) right;
                // Ascending by the span R - e: spans 6 and 8 give -2, so the shorter interval
                // comes first.
                return (interval.R - interval.e) - (otherInterval.R - otherInterval.e);
            case 16:
                LayoutNode node = (LayoutNode) left;
                LayoutNode otherNode = (LayoutNode) right;
                float depth = node.getMeasurePassDelegate$ui_release().getZIndex$ui_release();
                float otherDepth = otherNode.getMeasurePassDelegate$ui_release().getZIndex$ui_release();
                // Sorts by depth, lowest first. Equal depths fall back to the place order.
                if (depth == otherDepth) {
                    return Intrinsics.compare(node.getPlaceOrder$ui_release(), otherNode.getPlaceOrder$ui_release());
                }
                // Float.compare is reached only for unequal depths; 0.0 and -0.0 are equal under
                // ==, so that pair goes to the place order.
                return Float.compare(depth, otherDepth);
            case 17:
                LazyLayoutMeasuredItem placeable = (LazyLayoutMeasuredItem) left;
                LazyLayoutMeasuredItem otherPlaceable = (LazyLayoutMeasuredItem) right;
                return Intrinsics.compare(placeable.getIndex(), otherPlaceable.getIndex());
            case 18:
                MediaRow row = (MediaRow) left;
                MediaRow otherRow = (MediaRow) right;
                // Each key is relativePath (empty when null), then a slash, then the name. So
                // Movies with a.mp4 gives Movies/a.mp4, and a null path gives /a.mp4.
                StringBuilder builder = new StringBuilder();
                String rowPath = row.relativePath;
                if (rowPath == null) {
                    rowPath = "";
                }
                builder.append(rowPath);
                builder.append('/');
                builder.append(row.name);
                String key = builder.toString();
                StringBuilder otherBuilder = new StringBuilder();
                String otherPath = otherRow.relativePath;
                otherBuilder.append(otherPath != null ? otherPath : "");
                otherBuilder.append('/');
                otherBuilder.append(otherRow.name);
                Regex rowPattern = MediaUtils.digitPattern;
                int natural = MediaUtils.compareNatural(key, otherBuilder.toString());
                Integer rowResult = null;
                // A natural-order result of 0 becomes null, so that only an exact tie falls
                // through to the case-insensitive uri comparison.
                Integer byName = natural == 0 ? null : natural;
                if (byName != null) {
                    rowResult = byName;
                } else {
                    String uri = row.uri.toString();
                    Intrinsics.checkNotNullExpressionValue(uri, "toString(...)");
                    String otherUri = otherRow.uri.toString();
                    Intrinsics.checkNotNullExpressionValue(otherUri, "toString(...)");
                    rowResult = Integer.valueOf(uri.compareToIgnoreCase(otherUri));
                }
                return rowResult.intValue();
            case 19:
                SequenceVideo video = (SequenceVideo) left;
                SequenceVideo otherVideo = (SequenceVideo) right;
                Regex videoPattern = MediaUtils.digitPattern;
                int nameOrder = MediaUtils.compareNatural(MediaUtils.baseName(video.name), MediaUtils.baseName(otherVideo.name));
                Integer byBaseName = nameOrder == 0 ? null : nameOrder;
                // Ties on the natural order of the base names fall back to the uri strings,
                // ignoring case.
                Integer videoResult = byBaseName != null ? byBaseName : Integer.valueOf(video.uri.compareToIgnoreCase(otherVideo.uri));
                return videoResult.intValue();
            case 20:
                File file = (File) left;
                File otherFile = (File) right;
                Regex filePattern = MediaUtils.digitPattern;
                String name = file.getName();
                Intrinsics.checkNotNullExpressionValue(name, "getName(...)");
                String otherName = otherFile.getName();
                Intrinsics.checkNotNullExpressionValue(otherName, "getName(...)");
                // Only the file names are compared, with no tie-break, so same-named files in
                // different directories compare equal.
                return MediaUtils.compareNatural(name, otherName);
            case 21:
                Size size = (Size) left;
                Size otherSize = (Size) right;
                // Areas are multiplied as longs, since 65536 by 65536 is 2^32, past the int range;
                // signum then turns the difference into -1, 0 or 1.
                return Long.signum(((long) size.getWidth() * size.getHeight()) - ((long) otherSize.getWidth() * otherSize.getHeight()));
            case 22:
                Config.Option vb = (Config.Option) left;
                Config.Option otherVb = (Config.Option) right;
                return vb.getId().compareTo(otherVb.getId());
            case 23:
                kn0 knEntry = (kn0) left;
                kn0 otherKnEntry = (kn0) right;
                // compareValues accepts nulls and places a null c before any non-null one.
                return ComparisonsKt.compareValues(knEntry.a.c, otherKnEntry.a.c);
            case 24:
                tt0 span = (tt0) left;
                tt0 otherSpan = (tt0) right;
                return span.a - otherSpan.a;
            case 25:
                tt0 weighted = (tt0) left;
                tt0 otherWeighted = (tt0) right;
                return Float.compare(weighted.c, otherWeighted.c);
            case 26:
                tK0 keyed = (tK0) left;
                tK0 otherKeyed = (tK0) right;
                return Integer.compare(keyed.a.b, otherKeyed.a.b);
            default:
                RecordRange range = (RecordRange) left;
                RecordRange otherRange = (RecordRange) right;
                // Every type outside 0 to 26 lands here, ordering ascending by startOffset.
                return Long.compare(range.startOffset, otherRange.startOffset);
        }
    }
}
