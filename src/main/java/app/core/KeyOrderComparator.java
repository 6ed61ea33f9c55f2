/*
 * Orders measured lazy-layout items by the index their key has in the layout's key map. Each
 * comparison casts both arguments to LazyLayoutMeasuredItem, looks up both keys, and compares the
 * results as Comparables. The mode fixed at construction only decides the argument order, which
 * decides the direction.
 */
package app.core;

import kotlin.comparisons.ComparisonsKt;
import java.util.Comparator;
import androidx.compose.foundation.lazy.layout.LazyLayoutKeyIndexMap;
import androidx.compose.foundation.lazy.layout.LazyLayoutMeasuredItem;

// Compares entries by the rank of their keys; modes 2 and above compare in reverse order.
public final class KeyOrderComparator implements Comparator {

    public final int mode;
    public final LazyLayoutKeyIndexMap contentMap;

    public KeyOrderComparator(LazyLayoutKeyIndexMap contentMap, int mode) {

        this.mode = mode;
        this.contentMap = contentMap;

    }

    @Override
    public final int compare(Object o1, Object o2) {

        switch (mode) {

            case 0:

                // The looked-up indices are compared with compareValues, so a null result sorts
                // before any non-null one. For example, keys at indices 3 and 7 give a negative
                // result here.
                final Object l = contentMap.getIndex(((LazyLayoutMeasuredItem) o1).getKey());
                final Object r = contentMap.getIndex(((LazyLayoutMeasuredItem) o2).getKey());
                return ComparisonsKt.compareValues((Comparable) l, (Comparable) r);

            // Mode 1 behaves the same as mode 0.
            case 1:

                final Object ll = contentMap.getIndex(((LazyLayoutMeasuredItem) o1).getKey());
                final Object rr = contentMap.getIndex(((LazyLayoutMeasuredItem) o2).getKey());
                return ComparisonsKt.compareValues((Comparable) ll, (Comparable) rr);

            case 2:

                // Passing o2's index first reverses the order, so indices 3 and 7 now give a
                // positive result. The order of the two lookups does not affect the outcome.
                final Object r_ = contentMap.getIndex(((LazyLayoutMeasuredItem) o2).getKey());
                final Object l_ = contentMap.getIndex(((LazyLayoutMeasuredItem) o1).getKey());
                return ComparisonsKt.compareValues((Comparable) r_, (Comparable) l_);

            default:

                final Object rrr = contentMap.getIndex(((LazyLayoutMeasuredItem) o2).getKey());
                final Object lll = contentMap.getIndex(((LazyLayoutMeasuredItem) o1).getKey());
                return ComparisonsKt.compareValues((Comparable) rrr, (Comparable) lll);

        }

    }

}
