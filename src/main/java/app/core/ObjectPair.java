/*
 * Immutable pair of two nullable objects, with value equality, a combined hash and a "(first,
 * second)" string form.
 */
package app.core;

import java.io.Serializable;
import kotlin.jvm.internal.Intrinsics;

public final class ObjectPair implements Serializable {
    public final Object first;
    public final Object second;

    public ObjectPair(Object obj, Object obj2) {
        this.first = obj;
        this.second = obj2;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ObjectPair)) {
            return false;
        }
        ObjectPair other = (ObjectPair) obj;
        // Intrinsics.areEqual compares null-safely, so two pairs that both hold nulls are equal.
        if (!Intrinsics.areEqual(this.first, other.first)
                || !Intrinsics.areEqual(this.second, other.second)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int i = 0;
        int i2;
        Object obj = this.first;
        if (obj == null) {
            i2 = 0;
        } else {
            i2 = obj.hashCode();
        }
        int i3 = i2 * 31;
        Object obj2 = this.second;
        if (obj2 != null) {
            i = obj2.hashCode();
        }
        // Computes 31 * hash(first) + hash(second), counting null as 0; for example, hashes 1 and
        // 2 give 33.
        return i3 + i;
    }

    @Override
    public final String toString() {
        // A null part prints as null, as in (a, null).
        return "(" + this.first + ", " + this.second + ")";
    }
}
