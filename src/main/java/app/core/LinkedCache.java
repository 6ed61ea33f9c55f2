/*
 * Keeps a doubly linked chain of entries in insertion order, inherited as start, end and size,
 * together with a HashMap from key to entry, so lookups skip walking the chain. put and remove
 * keep both structures in step.
 */
package app.core;

import java.util.HashMap;

public final class LinkedCache extends LinkedEntryMap {
    /**
     * Index from key to its LinkedEntry; it must hold exactly the keys that are linked in the
     * chain.
     */
    public final HashMap map;

    public LinkedCache() {
        this.map = new HashMap<>();
    }

    @Override
    public final LinkedEntry get(Object key) {
        return (LinkedEntry) this.map.get(key);
    }

    // Keeps an existing entry and returns its value; otherwise appends a new entry and returns null.
    @Override
    public final Object put(Object key, Object value) {
        LinkedEntry existing = get(key);
        if (existing != null) {
            return existing.value;
        }
        HashMap hashMap = this.map;
        LinkedEntry entry = new LinkedEntry(key, value);
        // Appends at the tail: in an empty chain the new entry becomes both start and end;
        // otherwise it is linked after the old end.
        this.size++;
        LinkedEntry last = this.end;
        if (last == null) {
            this.start = entry;
            this.end = entry;
        } else {
            last.next = entry;
            entry.previous = last;
            this.end = entry;
        }
        hashMap.put(key, entry);
        return null;
    }

    @Override
    public final Object remove(Object key) {
        // The base class removes first, and then the key is dropped from the index so that get no
        // longer finds it; the base result is returned.
        Object removed = super.remove(key);
        this.map.remove(key);
        return removed;
    }
}
