/*
 * Gives a sequential List view over delegate, paired with a transform function. Size, emptiness
 * and range removal go straight to the delegate, while iteration goes through a ListWrapper built
 * from the delegate's list iterator.
 */
package app.core;
import com.google.common.base.Function;

import java.io.Serializable;
import java.util.AbstractSequentialList;
import java.util.List;
import java.util.ListIterator;

public final class TransformedList extends AbstractSequentialList implements Serializable {
    public final List delegate;
    public final Function transform;

    public TransformedList(List from, Function function) {
        // Forces a NullPointerException right away for a null source list.
        from.getClass();
        this.delegate = from;
        this.transform = function;
    }

    @Override
    public final boolean isEmpty() {
        return delegate.isEmpty();
    }

    @Override
    public final int size() {
        return delegate.size();
    }

    @Override
    public final void removeRange(int fromIndex, int toIndex) {
        // Removal writes through to the delegate: removeRange(1, 3) removes the delegate's
        // elements at 1 and 2.
        delegate.subList(fromIndex, toIndex).clear();
    }

    @Override
    public final ListIterator listIterator(int i) {
        return new ListWrapper(this, delegate.listIterator(i), 1);
    }
}
