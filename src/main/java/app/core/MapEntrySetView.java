/*
 * Presents a multimap's key-to-values map as a set of entries. Membership checks go to the view's
 * submap, while size, emptiness and clearing go through the view itself. Removing an entry takes
 * its key out of the multimap's own map, empties the removed value collection and lowers the
 * multimap's total count by that collection's size. Bulk removal and retention fall back to
 * per-element work when the superclass path throws UnsupportedOperationException.
 */
package app.core;

import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

/**
 * Entry set of a multimap's key-to-values map view.
 */
public final class MapEntrySetView
    extends AbstractSetView {

    public final MultimapView map;

    public MapEntrySetView(MultimapView map) {
        this.map = map;
    }

    @Override
    public Iterator iterator() {
        return new EntryIterator(map);
    }

    @Override
    public int size() {
        return backingMap().size();
    }

    @Override
    public boolean contains(Object o) {
        // Types or nulls that the submap rejects count as absent and do not propagate.
        Collection entries = (Set) map.submap.entrySet();
        entries.getClass();
        try {
            return entries.contains(o);
        } catch (ClassCastException | NullPointerException e) {
            return false;
        }
    }

    @Override
    public boolean remove(Object o) {
        if (!contains(o)) {
            return false;
        }
        // The contains check above already matched an entry of the submap, so the cast holds.
        Map.Entry entry = (Map.Entry) o;
        Objects.requireNonNull(entry);
        MapBackedMultimap multimap = map.multimap;
        Object key = entry.getKey();
        Map keyToValues = multimap.map;
        keyToValues.getClass();
        Object removed = null;
        try {
            removed = keyToValues.remove(key);
        } catch (ClassCastException | NullPointerException e) {
            // key not removable from the backing map
        }
        Collection values = (Collection) removed;
        // The size is read before clear. For example, a key holding 3 values lowers totalSize by
        // 3. The method still returns true when the backing map held no collection for the key.
        if (values != null) {
            int count = values.size();
            values.clear();
            multimap.totalSize -= count;
        }
        return true;
    }

    @Override
    public void clear() {
        backingMap().clear();
    }

    @Override
    public boolean isEmpty() {
        return backingMap().isEmpty();
    }

    @Override
    public boolean removeAll(Collection c) {
        try {
            c.getClass();
            return super.removeAll((Collection) c);
        } catch (UnsupportedOperationException e) {
            // if the iterators don't support remove
            Iterator i = c.iterator();
            boolean changed = false;
            while (i.hasNext()) {
                changed |= remove(i.next());
            }
            return changed;
        }
    }

    @Override
    public boolean retainAll(Collection c) {
        try {
            c.getClass();
            return super.retainAll((Collection) c);
        } catch (UnsupportedOperationException e) {
            // if the iterators don't support remove
        Set<Object> keys =
            new HashSet<Object>(HashCollections.capacity(c.size()));
            for (Object o : c) {
              if (contains(o) && o instanceof Map.Entry) {
                keys.add(((Map.Entry) o).getKey());
              }
            }
        return backingMap().keySet().retainAll(keys);
        }
    }

    /**
     * Returns the multimap view itself.
     */
    public Map backingMap() {
        return map;
    }
}
