/*
 * An immutable search result with an id, a required label, a description and a rank, compared and
 * hashed by all four values.
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;

public final class SearchHit {
    public final String id;
    public final String label;
    public final String description;
    public final int rank;

    public SearchHit(int rank, String id, String label, String description) {
        // Only label is checked for null here; id and description are stored without any check.
        Intrinsics.checkNotNullParameter(label, "label");
        this.id = id;
        this.label = label;
        this.description = description;
        this.rank = rank;
    }

    public final String getId() {
        return this.id;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SearchHit)) {
            return false;
        }
        SearchHit searchHit = (SearchHit) obj;
        // All four fields must match, so two hits with the same text but ranks 1 and 2 are
        // unequal.
        if (!Intrinsics.areEqual(this.id, searchHit.id) || !Intrinsics.areEqual(this.label, searchHit.label) || !Intrinsics.areEqual(this.description, searchHit.description) || this.rank != searchHit.rank) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // A null id contributes 0, and the rank is added last without being multiplied.
        return HashCodes.combine(HashCodes.combine((this.id == null ? 0 : this.id.hashCode()) * 31, this.label, 31), this.description, 31) + this.rank;
    }

    @Override
    public final String toString() {
        // The output starts with "Hit(" rather than the class name.
        StringBuilder sb = new StringBuilder("Hit(id=");
        sb.append(this.id);
        sb.append(", label=");
        sb.append(this.label);
        sb.append(", description=");
        sb.append(this.description);
        sb.append(", rank=");
        return HashUtils.finish(sb, this.rank, ")");
    }
}
