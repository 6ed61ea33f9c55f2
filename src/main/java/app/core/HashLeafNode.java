/*
 * Terminal node that carries only a fixed hash. Every insertion, ownership update and mutation
 * returns the same instance unchanged, so operations applied to it never alter or replace it.
 * getHash reports the value given at construction.
 */
package app.core;

import java.util.Comparator;

public final class HashLeafNode extends HashNode {
    public final int hash;

    public HashLeafNode(int i) {
        this.hash = i;
    }

    @Override // app.core.HashNode
    public final HashNode insert(int i, int i2) {
        return this;
    }

    @Override // app.core.HashNode
    public final HashNode insertKeyValue(Object obj, Object obj2, Comparator comparator) {
        return this;
    }

    @Override // app.core.HashNode
    public final int getHash() {
        return this.hash;
    }

    @Override // app.core.HashNode
    public final HashNode updateOwnership(boolean z, boolean z2) {
        return this;
    }

    @Override // app.core.HashNode
    public final HashNode mutate(boolean z, boolean z2) {
        return this;
    }
}
