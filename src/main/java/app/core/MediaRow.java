/*
 * Holds one media row as a value: id, name, relativePath, bucketId and uri, with equality over all
 * five fields and a hash code built from the same fields.
 */
package app.core;

import android.net.Uri;

import kotlin.jvm.internal.Intrinsics;

public final class MediaRow {

    public final long id;
    public final String name;
    public final String relativePath;
    public final String bucketId;
    public final Uri uri;

    public MediaRow(long id, String name, String relativePath, String bucketId, Uri uri) {
        this.id = id;
        this.name = name;
        this.relativePath = relativePath;
        this.bucketId = bucketId;
        this.uri = uri;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof MediaRow)) {
            return false;
        } else {
            MediaRow row = (MediaRow) other;
            // Compares the cheap id first, then each field with areEqual, so two null paths or
            // buckets count as equal.
            if (this.id != row.id) {
                return false;
            } else if (!Intrinsics.areEqual(this.name, row.name)) {
                return false;
            } else if (!Intrinsics.areEqual(this.relativePath, row.relativePath)) {
                return false;
            } else if (!Intrinsics.areEqual(this.bucketId, row.bucketId)) {
                return false;
            } else {
                return Intrinsics.areEqual(this.uri, row.uri);
            }
        }
    }

    @Override
    public final int hashCode() {
        // Uses the 31-multiplier chain; the long id is folded by xoring its halves, and name goes
        // through HashCodes.combine.
        int result = HashCodes.combine((int) (this.id ^ this.id >>> 32) * 31, this.name, 31);
        String path = this.relativePath;
        int bucketHash = 0;
        int pathHash;
        // A null path or bucket hashes as 0, matching the null-tolerant equals.
        if (path == null) {
            pathHash = 0;
        } else {
            pathHash = path.hashCode();
        }

        result = (result + pathHash) * 31;
        String bucket = this.bucketId;
        if (bucket != null) {
            bucketHash = bucket.hashCode();
        }

        // uri is dereferenced directly, so a row with a null uri throws here although equals
        // accepts it.
        return (result + bucketHash) * 31 + this.uri.hashCode();
    }

    @Override
    public final String toString() {
        // The label is "Row", not the class name.
        return "Row(id=" + this.id + ", name=" + this.name + ", relativePath=" + this.relativePath + ", bucketId=" + this.bucketId + ", uri=" + this.uri + ")";
    }
}
