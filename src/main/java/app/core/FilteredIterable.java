/*
 * A Sequence that holds a source sequence, a reversed flag and a predicate, and that creates a new
 * FilteredIterator over itself on each call to iterator.
 */
package app.core;

import java.util.Iterator;
import kotlin.jvm.functions.Function1;
import kotlin.sequences.Sequence;

public final class FilteredIterable implements Sequence {
    public final Sequence source;
    public final boolean reversed;
    public final Function1 predicate;

    public FilteredIterable(Sequence source, boolean reversed, Function1 predicate) {
        this.source = source;
        this.reversed = reversed;
        this.predicate = predicate;
    }

    @Override
    public Iterator iterator() {
        return new FilteredIterator(this);
    }

}
