package app.core;

import java.util.Comparator;

/**
 * A node of a tree keyed by hash. Every changing operation gives the node that stands in this
 * node's place afterwards, which may be this node itself (a leaf that holds only a hash gives
 * itself for all of them). insertKeyValue orders keys by the comparator; getHash is the hash the
 * node is filed under.
 */
public abstract class HashNode {
    public abstract HashNode insert(int first, int second);

    public abstract HashNode insertKeyValue(Object key, Object value, Comparator comparator);

    public abstract int getHash();

    public abstract HashNode updateOwnership(boolean first, boolean second);

    public abstract HashNode mutate(boolean first, boolean second);
}
