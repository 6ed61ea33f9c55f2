/*
 * Immutable record of one operation: an id, a timestamp in at, a kind, a target and a detail. It
 * has value equality, a hash over all five fields, and a readable text form.
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;

public final class OpLogEntry {
    public final String id;
    public final long at;
    public final String kind;
    public final String target;
    public final String detail;

    /**
     * Parameters come in the order id, kind, target, detail, at; id, target and detail are checked
     * for null, but kind is not.
     */
    public OpLogEntry(String id, String kind, String target, String detail, long at) {
        Intrinsics.checkNotNullParameter(id, "id");
        Intrinsics.checkNotNullParameter(target, "target");
        Intrinsics.checkNotNullParameter(detail, "detail");
        this.id = id;
        this.at = at;
        this.kind = kind;
        this.target = target;
        this.detail = detail;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof OpLogEntry)) {
            return false;
        }
        OpLogEntry other = (OpLogEntry) o;
        if (!Intrinsics.areEqual(this.id, other.id)) {
            return false;
        }
        if (this.at != other.at) {
            return false;
        }
        // areEqual treats two null kinds as equal.
        if (!Intrinsics.areEqual(this.kind, other.kind)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.target, other.target)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.detail, other.detail)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int result = this.id.hashCode() * 31;
        // The long is folded into an int by XOR of its two halves; kind and target are then mixed
        // in with multiplier 31, and the detail hash is added last.
        long at = this.at;
        int combined = TextStyleKey.hashCombine(
                TextStyleKey.hashCombine((result + (int) (at ^ at >>> 32)) * 31, this.kind, 31), this.target, 31);
        return this.detail.hashCode() + combined;
    }

    @Override
    public final String toString() {
        // Text starts with OpLog(id= and lists the fields in the order id, at, kind, target,
        // detail.
        return TextJoin.finish(new StringBuilder("OpLog(id=").append(this.id).append(", at=").append(this.at)
                .append(", kind=").append(this.kind).append(", target=").append(this.target).append(", detail="),
                this.detail, ")");
    }
}
