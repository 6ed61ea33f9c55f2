/*
 * An immutable bookmark record whose title, url and folder must be non-null. Equality, hashing and
 * the string form all cover those three fields plus the timestamp.
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;

public final class ImportedBookmark {
    public final long timestamp;
    public final String folder;
    public final String title;
    public final String url;

    /**
     * The parameter order (title, url, timestamp, folder) differs from the order in which the
     * fields are assigned.
     */
    public ImportedBookmark(String title, String url, long j, String folder) {
        Intrinsics.checkNotNullParameter(title, "title");
        Intrinsics.checkNotNullParameter(url, "url");
        Intrinsics.checkNotNullParameter(folder, "folder");
        this.title = title;
        this.url = url;
        this.folder = folder;
        this.timestamp = j;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ImportedBookmark)) {
            return false;
        }
        ImportedBookmark importedBookmark = (ImportedBookmark) obj;
        if (!Intrinsics.areEqual(this.title, importedBookmark.title)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.url, importedBookmark.url)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.folder, importedBookmark.folder)) {
            return false;
        }
        return this.timestamp == importedBookmark.timestamp;
    }

    @Override
    public final int hashCode() {
        // Title, url and folder are folded with multiplier 31, and the timestamp's high and low
        // halves are XORed and added, so the hash covers the same four fields as equals.
        int hash = HashCodes.combine(HashCodes.combine(this.title.hashCode() * 31, this.url, 31), this.folder, 31);
        long j = this.timestamp;
        return hash + ((int) (j ^ (j >>> 32)));
    }

    @Override
    public final String toString() {
        // The timestamp is printed under the label "at".
        return "ImportedBookmark(title=" + this.title + ", url=" + this.url + ", folder=" + this.folder + ", at=" + this.timestamp + ")";
    }
}
