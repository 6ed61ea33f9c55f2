/*
 * Immutable value object pairing an install id and an error text with a count and a list of ids,
 * with field-by-field equals, hashCode and toString. Either string may be null, but a null ids
 * list is rejected.
 */
package app.core;

import java.util.List;
import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.EmptyList;

public final class InstallResult {
    public final String installId;
    public final String error;
    public final int count;
    public final List ids;

    public InstallResult(String installId, String error, int count, List ids) {
        Intrinsics.checkNotNullParameter(ids, "ids");
        this.installId = installId;
        this.error = error;
        this.count = count;
        this.ids = ids;
    }

    public InstallResult(String installId, String error, List ids, int defaultsMask) {
        // Always stores count 0. When the bit with value 8 is set in defaultsMask, the ids
        // argument is ignored and an empty list is stored, so mask 8 gives [] and mask 0 keeps the
        // given list.
        this(installId, error, 0, (defaultsMask & 8) != 0 ? EmptyList.INSTANCE : ids);
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof InstallResult)) {
            return false;
        }
        InstallResult installResult = (InstallResult) other;
        if (!Intrinsics.areEqual(this.installId, installResult.installId) || !Intrinsics.areEqual(this.error, installResult.error) || this.count != installResult.count || !Intrinsics.areEqual(this.ids, installResult.ids)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        String installId = this.installId;
        int hashCode = (installId == null ? 0 : installId.hashCode()) * 31;
        String error = this.error;
        // Equals ((hash(installId) * 31 + hash(error)) * 31 + count) * 31 + ids.hashCode(), where
        // null strings hash to 0.
        return this.ids.hashCode() + ((((hashCode + (error != null ? error.hashCode() : 0)) * 31) + this.count) * 31);
    }

    @Override
    public final String toString() {
        return "InstallResult(id=" + this.installId + ", error=" + this.error + ", count=" + this.count + ", ids=" + this.ids + ")";
    }
}
