/*
 * Value object for a search, holding its raw text, a required target, a platform and a region.
 * Equality, hashing and toString all cover all four fields.
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;
import app.core.fi;

public final class Query {
    public final String raw;
    public final String target;
    public final Search.Os platform;
    public final String region;

    public Query(String raw, String target, Search.Os platform, String region) {
        // Only target is checked for null; the other three may be null and are handled by the
        // null-aware comparisons and hash below.
        Intrinsics.checkNotNullParameter(target, "target");
        this.raw = raw;
        this.target = target;
        this.platform = platform;
        this.region = region;
    }

    public final String getTarget() {
        return this.target;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Query)) {
            return false;
        }
        Query query = (Query) obj;
        String str = query.raw;
        if (!Intrinsics.areEqual(this.raw, str)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.target, query.target)) {
            return false;
        }
        if (this.platform != query.platform) {
            return false;
        }
        if (!Intrinsics.areEqual(this.region, query.region)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // A null raw, platform or region is allowed and counts as 0.
        int hash = ((this.raw == null ? 0 : this.raw.hashCode()) * 31 + this.target.hashCode()) * 31;
        // The result is ((raw*31 + target)*31 + platform)*31 + region. For example, if all four
        // hash codes are 1, this gives (32*31+1)*31+1 = 30784.
        int hashCode = ((this.platform == null ? 0 : this.platform.hashCode()) + hash) * 31;
        String str = this.region;
        return hashCode + (str == null ? 0 : str.hashCode());
    }

    @Override
    public final String toString() {
        // Builds "Query(raw=..., target=..., platform=..., region=" and hands the region and the
        // closing ")" to fi.o to finish the text.
        return fi.o(new StringBuilder("Query(raw=").append(this.raw).append(", target=").append(this.target)
                .append(", platform=").append(this.platform).append(", region="), this.region, ")");
    }
}
