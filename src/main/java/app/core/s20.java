package app.core;

import java.util.List;
import java.util.ListIterator;
import kotlin.jvm.internal.markers.KMutableListIterator;

/**
 * A list iterator that works through the list's own index operations, under the obfuscated name
 * the copied view uses (SubListView, the Compose runtime's sub-list of a mutable vector list, whose
 * own iterator class is private). index is the position of the element next() returns; remove
 * drops the element before it, and set writes at the current position.
 */
public final class s20 implements ListIterator, KMutableListIterator {
    private final List list;
    private int index;

    public s20(List list, int index) {
        this.list = list;
        this.index = index;
    }

    @Override
    public boolean hasNext() {
        return this.index < this.list.size();
    }

    @Override
    public Object next() {
        return this.list.get(this.index++);
    }

    @Override
    public void remove() {
        this.index--;
        this.list.remove(this.index);
    }

    @Override
    public boolean hasPrevious() {
        return this.index > 0;
    }

    @Override
    public int nextIndex() {
        return this.index;
    }

    @Override
    public Object previous() {
        this.index--;
        return this.list.get(this.index);
    }

    @Override
    public int previousIndex() {
        return this.index - 1;
    }

    @Override
    public void add(Object element) {
        this.list.add(this.index, element);
        this.index++;
    }

    @Override
    public void set(Object element) {
        this.list.set(this.index, element);
    }
}
