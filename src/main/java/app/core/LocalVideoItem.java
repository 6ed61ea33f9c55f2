/*
 * Immutable value record for one local video: its id, content uri, name, size, duration, added and
 * modified timestamps in seconds, mime type and folder grouping. equals compares every field,
 * hashCode folds the same ten fields, and toString lists them all. Two items built from identical
 * metadata are therefore interchangeable as map keys or set entries.
 */
package app.core;

import android.net.Uri;

import kotlin.jvm.internal.Intrinsics;

/**
 * A local video with its metadata and the folder it is grouped under.
 */
public final class LocalVideoItem {
    public final long id;
    public final Uri uri;
    public final String displayName;
    public final long sizeBytes;
    public final long durationMs;
    public final long dateAddedSeconds;
    public final long dateModifiedSeconds;
    public final String mimeType;
    /** Folder group key; must not be null. */
    public final String folderId;
    public final String folderName;

    public LocalVideoItem(long id, Uri uri, String displayName, long sizeBytes, long durationMs,
                          long dateAddedSeconds, long dateModifiedSeconds, String mimeType,
                          String folderId, String folderName) {
        this.id = id;
        this.uri = uri;
        this.displayName = displayName;
        this.sizeBytes = sizeBytes;
        this.durationMs = durationMs;
        this.dateAddedSeconds = dateAddedSeconds;
        this.dateModifiedSeconds = dateModifiedSeconds;
        this.mimeType = mimeType;
        // checkNotNullParameter throws as the object is constructed when folderId is null; the
        // other reference fields are not checked here.
        Intrinsics.checkNotNullParameter(folderId, "folderId");
        this.folderId = folderId;
        this.folderName = folderName;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof LocalVideoItem)) {
            return false;
        }
        LocalVideoItem localVideoItem = (LocalVideoItem) other;
        long l = localVideoItem.id;
        // The cheap primitive id comparison runs first, so most mismatches return before any
        // object comparison is made.
        if (this.id != l) {
            return false;
        }
        // areEqual treats two nulls as equal, so items with null in the same field still match.
        if (!Intrinsics.areEqual(this.uri, localVideoItem.uri)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.displayName, localVideoItem.displayName)) {
            return false;
        }
        if (this.sizeBytes != localVideoItem.sizeBytes) {
            return false;
        }
        if (this.durationMs != localVideoItem.durationMs) {
            return false;
        }
        if (this.dateAddedSeconds != localVideoItem.dateAddedSeconds) {
            return false;
        }
        if (this.dateModifiedSeconds != localVideoItem.dateModifiedSeconds) {
            return false;
        }
        if (!Intrinsics.areEqual(this.mimeType, localVideoItem.mimeType)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.folderId, localVideoItem.folderId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.folderName, localVideoItem.folderName)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        long l = this.id;
        // Each long is folded to an int as (int)(v ^ (v >>> 32)). For example, id 5 folds to 5,
        // and 5 * 31 = 155 is added to the uri hash before the sum is multiplied by 31 again.
        int i = HashUtils.combine((this.uri.hashCode() + (((int) (l ^ (l >>> 32))) * 31)) * 31, this.displayName, 31);
        long j = this.sizeBytes;
        long j2 = (j >>> 32);
        // The folded sizeBytes is added straight to the combine result, while durationMs and the
        // two timestamps each multiply the running sum by 31 first.
        int i3 = i + ((int) (j ^ j2));
        long j3 = this.durationMs;
        int i4 = (i3 * 31) + ((int) (j3 ^ (j3 >>> 32)));
        long j4 = this.dateAddedSeconds;
        int i5 = (i4 * 31) + ((int) (j4 ^ (j4 >>> 32)));
        long j5 = this.dateModifiedSeconds;
        int i6 = (i5 * 31) + ((int) (j5 ^ (j5 >>> 32)));
        String str2 = this.mimeType;
        int i7 = HashUtils.combine(i6 * 31, str2, 31);
        String str3 = this.folderId;
        int i8 = HashUtils.combine(i7, str3, 31);
        String str4 = this.folderName;
        // A null folderName contributes 0, and this last field is added without a final multiply.
        return (str4 == null ? 0 : str4.hashCode()) + i8;
    }

    @Override
    public String toString() {
        // The output has the form LocalVideoItem(id=..., uri=..., ...) with every field in
        // declaration order.
        return new StringBuilder("LocalVideoItem(id=").append(this.id).append(", uri=").append(this.uri).append(", displayName=").append(this.displayName).append(", sizeBytes=").append(this.sizeBytes).append(", durationMs=").append(this.durationMs).append(", dateAddedSeconds=").append(this.dateAddedSeconds).append(", dateModifiedSeconds=").append(this.dateModifiedSeconds).append(", mimeType=").append(this.mimeType).append(", folderId=").append(this.folderId).append(", folderName=").append(this.folderName).append(")").toString();
    }
}
