/*
 * Implements several comparators in one class, with kind choosing the rule and first holding its
 * operand. The rules are comparing keys extracted by a function, ordering Rationals by closeness
 * to a target, delegating with a tie-break on SortKey, and chaining a previous comparator with a
 * priority tie-break.
 */
package app.core;

import kotlin.comparisons.ComparisonsKt;
import android.util.Rational;

import java.util.Comparator;
import kotlin.jvm.functions.Function1;

public final class SortComparator2 implements Comparator {
    public final int kind;
    public final Object first;

    /**
     * General constructor; the kind must match the type of value, or compare fails with
     * ClassCastException.
     */
    public SortComparator2(Object value, int kind) {
        this.kind = kind;
        this.first = value;
    }

    @Override
    public final int compare(Object o1, Object o2) {
        switch (this.kind) {
            case 0:
                FunctionHolder function = (FunctionHolder) this.first;
                Function1 callback = (Function1) function;
                Comparable left = (Comparable) callback.invoke(o1);
                Comparable right = (Comparable) callback.invoke(o2);
                // Compares the extracted keys with compareValues, which orders null before
                // non-null.
                return ComparisonsKt.compareValues(left, right);
            // Closeness is the smaller ratio over the larger, at most 1. Example: with target
            // 16/9, 4/3 scores 0.75 and 16/9 scores 1.0, so 16/9 sorts first.
            case 1:
                Rational r1 = (Rational) o1;
                Rational r2 = (Rational) o2;
                Rational r3 = (Rational) this.first;

                float value1 = r1.floatValue();
                float target1 = r3.floatValue();
                float closeness1;
                if (value1 > target1) {
                    closeness1 = target1 / value1;
                } else {
                    closeness1 = value1 / target1;
                }

                float value2 = r2.floatValue();
                float target2 = r3.floatValue();
                float closeness2;
                if (value2 > target2) {
                    closeness2 = target2 / value2;
                } else {
                    closeness2 = value2 / target2;
                }

                // The arguments are reversed, giving descending closeness, so the nearest ratio
                // comes first.
                return Float.compare(closeness2, closeness1);
            case 2:
                int result = ((Comparator) this.first).compare(o1, o2);
                if (result == 0) {
                    SortKey key1 = ((SortItem) o1).key;
                    SortKey key2 = ((SortItem) o2).key;
                    return SortKey.DEFAULT_ORDER.compare(key1, key2);
                } else {
                    return result;
                }
            // Any kind other than 0, 1 or 2 applies the previous comparator, then ascending
            // priority on ties.
            default:
                SortComparator2 previous = (SortComparator2) this.first;
                int ret = previous.compare(o1, o2);
                return ret == 0 ? ComparisonsKt.compareValues(Integer.valueOf(((SortItem) o1).priority), Integer.valueOf(((SortItem) o2).priority)) : ret;
        }
    }

    public SortComparator2(Comparator comparator) {
        this.kind = 2;
        this.first = comparator;
    }

    public SortComparator2(Function1 function) {
        this.kind = 0;
        this.first = (FunctionHolder) function;
    }
}
