/*
 * Read-only iterator that pulls values on demand from a subclass's computeNext, tracked by a
 * four-value state code. The code reads a value as available only when computeNext sets state to 1
 * and stores it in nextValue; state 2 means exhausted.
 */
package app.core;

import kotlin.jvm.internal.markers.KMappedMarker;
import java.util.Iterator;
import java.util.NoSuchElementException;

public abstract class ComputingIterator implements Iterator, KMappedMarker {

    // 0: not computed, 1: value ready, 2: done, 3: failed
    public int state;
    public Object nextValue;


    @Override
    public final boolean hasNext() {
        switch (this.state) {
            case 0:
                // State is set to failed before calling computeNext, so if computeNext throws or
                // sets no other state, the iterator stays at 3 and later hasNext calls throw.
                this.state = 3;
                computeNext();
                return this.state == 1;
            case 1:
                return true;
            case 2:
                return false;
            default:
                throw new IllegalArgumentException("hasNext called when the iterator is in the FAILED state.");
        }
    }

    @Override
    public final Object next() {
        int n = this.state;
        if (n != 1) {
            if (n == 2) {
                throw new NoSuchElementException();
            }
            // next can run without a prior hasNext; it computes on demand and throws
            // NoSuchElementException if no value results.
            this.state = 3;
            computeNext();
            if (this.state != 1) {
                throw new NoSuchElementException();
            }
        }
        // Going back to 0 makes the following hasNext or next compute a fresh value instead of
        // returning this one again.
        this.state = 0;
        return nextValue;
    }

    @Override
    public final void remove() {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    public abstract void computeNext();
}
