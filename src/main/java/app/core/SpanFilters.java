/*
 * Range helpers for annotated text. rangesOverlap compares two ranges, and filterSpans returns the
 * spans lying within a window of the text, optionally kept by a predicate, with positions made
 * relative to the window start.
 */
package app.core;

import androidx.compose.ui.text.AnnotatedString;
import java.util.ArrayList;
import java.util.List;

public abstract class SpanFilters {
    public static final AnnotatedText EMPTY = new AnnotatedText("");

    public static final boolean rangesOverlap(int aStart, int aEnd, int bStart, int bEnd) {
        // True when the ranges intersect, or when either range is empty and both start at the same
        // index. So 2..5 and 5..8 give false, while 3..3 and 3..6 give true; the non-short-circuit
        // operators evaluate every part.
        return (aStart < bEnd & bStart < aEnd) | (aStart == aEnd | bStart == bEnd) & aStart == bStart;
    }

    public static final List filterSpans(AnnotatedText annotatedText_, int start, int end, MapperFunction filter) {
        // An empty window or a text with no span list yields null, not an empty list.
        if (start != end) {
            List spans_ = annotatedText_.spans;
            if (spans_ != null) {
                // A window covering the whole text keeps the original positions. With no filter,
                // the text's own span list is returned as it is.
                if (start == 0 && end >= annotatedText_.text.length()) {
                    if (filter == null) {
                        return spans_;
                    }
                    ArrayList result_ = new ArrayList(spans_.size());
                    int i_ = 0;
                    int size_ = spans_.size();
                    for (; i_ < size_; i_++) {
                        Object element_ = spans_.get(i_);
                        if (((Boolean)filter.invoke(((ItemRange) element_).item)).booleanValue()) {
                            result_.add(element_);
                        }
                    }
                    return result_;
                }
                ArrayList result_ = new ArrayList(spans_.size());
                int size_ = spans_.size();
                for (int i2_ = 0; i2_ < size_; i2_++) {
                    Object element_ = spans_.get(i2_);
                    ItemRange span_ = (ItemRange) element_;
                    boolean rejected_ = filter != null ? !((Boolean)filter.invoke(span_.item)).booleanValue() : false;
                    if (!rejected_ && rangesOverlap(start, end, span_.start, span_.end)) {
                        String tag_ = span_.tag;
                        // The item is cast to AnnotatedString.Annotation, so a span item of
                        // another type fails here with ClassCastException.
                        AnnotatedString.Annotation item_ = (AnnotatedString.Annotation) span_.item;
                        // Each end is passed through BrowserUtils.coerceInInt with the window
                        // bounds and then made relative to start.
                        int start_ = BrowserUtils.coerceInInt(span_.start, start, end) - start;
                        int end_ = BrowserUtils.coerceInInt(span_.end, start, end) - start;
                        result_.add(new ItemRange(item_, start_, end_, tag_));
                    }
                }
                return result_;
            }
        }
        return null;
    }
}
