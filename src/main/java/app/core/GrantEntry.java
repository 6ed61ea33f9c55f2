/*
 * Value record of an origin, a resource and a granted flag; two entries are equal when all three
 * fields match.
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;

public final class GrantEntry {
    public final String origin;
    public final String resource;
    public final boolean granted;

    public GrantEntry(String origin, String resource, boolean granted) {
        this.origin = origin;
        this.resource = resource;
        this.granted = granted;
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) return true;
        if (!(object instanceof GrantEntry)) return false;
        GrantEntry other = (GrantEntry) object;
        // Intrinsics.areEqual counts two null strings as equal.
        return Intrinsics.areEqual(this.origin, other.origin)
                && Intrinsics.areEqual(this.resource, other.resource)
                && this.granted == other.granted;
    }

    @Override
    public final int hashCode() {
        // Needs a non-null origin, because origin.hashCode() is called directly. The flag adds
        // 1231 or 1237, the same values Boolean.hashCode uses.
        return HashUtils.combine(this.origin.hashCode() * 31, this.resource, 31) + (this.granted ? 1231 : 1237);
    }

    @Override
    public final String toString() {
        // For origin a, resource b and granted true, this gives Entry(origin=a, resource=b,
        // granted=true).
        StringBuilder sb = new StringBuilder("Entry(origin=");
        sb.append(this.origin);
        sb.append(", resource=");
        sb.append(this.resource);
        sb.append(", granted=");
        sb.append(this.granted);
        sb.append(")");
        return sb.toString();
    }
}
