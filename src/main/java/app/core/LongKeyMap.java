/*
 * Maps long keys to objects, kept as parallel arrays sorted by key and searched by binary search.
 * get and trySet look up an existing slot, and trySet overwrites its value in place. newWith
 * builds a new map with one pair inserted in key order and drops entries whose value is null.
 */
package app.core;

public final class LongKeyMap {
    public static final int $stable = 8;
    private final int size;
    private final long[] keys;
    private final Object[] values;

    public LongKeyMap(int size, long[] keys, Object[] values) {
        this.size = size;
        this.keys = keys;
        this.values = values;
    }

    /**
     * Returns the matching index or a negative value, and get and trySet only test the sign. An
     * empty map gives -1; a one-entry map gives 0, -2 or -1.
     */
    private final int find(long key) {
        int lower = 0;
        int size = this.size;
        int base = 0;

        int upper = size - 1;

        if (upper == -1) {
            base = -1;
        } else {
            if (upper != 0) {
                int middle;
                while (lower <= upper) {
                    // The + binds before >>>, so the unsigned shift halves the sum correctly even
                    // if it overflows int.
                    middle = lower + upper >>> 1;

                    long middleKey = this.keys[middle];
                    if (middleKey - key >= 0L) {
                        if (middleKey - key <= 0L) {
                            return middle;
                        }
                        upper = middle - 1;
                    } else {
                        lower = middle + 1;
                    }
                }

                // Encodes the insertion point. For example, keys 10, 20, 30 searched for 25 end
                // with lower at 2 and return -3.
                base = -(lower + 1);
            } else {
                long onlyKey = this.keys[base];

                if (onlyKey == key) {
                    base = 0;
                }
                else if (onlyKey > key) {
                    base = -2;
                }
                else {
                    base = -1;
                }
            }
        }

        return base;
    }

    public final Object get(long key) {
        int found = this.find(key);
        return found >= 0 ? this.values[found] : null;
    }

    public final LongKeyMap newWith(long key, Object value) {
        int size = this.size;
        Object[] values = this.values;
        int index = 0;

        int nonNullCount = 0;

        for (Object entry : values) {
            if (entry != null) {
                nonNullCount++;
            }
        }
        // Counts non-null values over the whole values array; slots holding null are left out of
        // the copy.
        int newSize = nonNullCount + 1;
        long[] newKeys = new long[newSize];

        Object[] newValues = new Object[newSize];

        if (newSize <= 1) {
            newKeys[index] = key;
            newValues[index] = value;
            return new LongKeyMap(newSize, newKeys, newValues);
        }

        int lastIndex = nonNullCount;

        int source = 0;
        scan:
        {
            while (true) {
                if (index >= newSize) {
                    break scan;
                }

                if (source >= size) {
                    break scan;
                }

                long existingKey = this.keys[source];

                Object existingValue = this.values[source];

                // Only a strictly larger key stops the scan, so an equal key already present is
                // copied and the new pair goes after it.
                if (existingKey > key) {
                    break;
                }

                if (existingValue != null) {
                    newKeys[index] = existingKey;
                    newValues[index] = existingValue;
                    ++index;
                }

                ++source;
            }

            // The new entry goes before the first larger key.
            newKeys[index] = key;
            newValues[index] = value;

            ++index;
        }

        // Every existing key was at most key, so the new pair takes the last slot.
        if (source == size) {
            newKeys[lastIndex] = key;
            newValues[lastIndex] = value;
        } else {
            // Copies the remaining entries after the insert. For example, keys 10 and 30 plus 20
            // give 10, 20, 30, with 30 copied here into slot 2.
            for (;index < newSize;) {
                long remainingKey = this.keys[source];

                Object remainingValue = this.values[source];

                if (remainingValue != null) {
                    newKeys[index] = remainingKey;
                    newValues[index] = remainingValue;
                    index++;
                }
                source++;
            }
        }
        return new LongKeyMap(newSize, newKeys, newValues);
    }

    public final boolean trySet(long key, Object value) {
        int found = this.find(key);

        // An absent key leaves the map unchanged and yields false; adding a key needs newWith.
        if (found >= 0) {
            this.values[found] = value;
            return true;
        }
        return false;
    }
}
