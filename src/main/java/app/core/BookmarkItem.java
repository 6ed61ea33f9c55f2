/*
 * Immutable bookmark record whose id, title, url and folder are checked non-null, with value
 * equality and hashing over all six fields. The copy helper and the second constructor read a
 * bitmask to decide which arguments are replaced by defaults or by the source item's values.
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;

public final class BookmarkItem {
    public final String folder;
    public final String id;
    public final boolean isRead;
    public final long timestamp;
    public final String title;
    public final String url;

    public BookmarkItem(String id, String title, String url, String folder, long timestamp, boolean isRead) {
        Intrinsics.checkNotNullParameter(id, "id");
        Intrinsics.checkNotNullParameter(title, "title");
        Intrinsics.checkNotNullParameter(url, "url");
        Intrinsics.checkNotNullParameter(folder, "folder");
        this.id = id;
        this.title = title;
        this.url = url;
        this.folder = folder;
        this.timestamp = timestamp;
        this.isRead = isRead;
    }

    /**
     * Bit 8 keeps the source folder instead of str, and bit 32 keeps the source isRead; otherwise
     * isRead becomes true. So i = 8 gives the old folder and a read item, i = 40 gives an
     * unchanged copy, and i = 0 needs a non-null str or the folder check throws.
     */
    public static BookmarkItem copy$default(BookmarkItem bookmarkItem, String str, int i) {
        String folder = str;
        if ((i & 8) != 0) {
            folder = bookmarkItem.folder;
        }
        boolean isRead = true;
        if ((i & 32) != 0) {
            isRead = bookmarkItem.isRead;
        }
        String id = bookmarkItem.id;
        String title = bookmarkItem.title;
        String url = bookmarkItem.url;
        Intrinsics.checkNotNullParameter(id, "id");
        Intrinsics.checkNotNullParameter(title, "title");
        Intrinsics.checkNotNullParameter(url, "url");
        Intrinsics.checkNotNullParameter(folder, "folder");
        return new BookmarkItem(id, title, url, folder, bookmarkItem.timestamp, isRead);
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof BookmarkItem)) {
            return false;
        }
        BookmarkItem bookmarkItem = (BookmarkItem) obj;
        if (!Intrinsics.areEqual(this.id, bookmarkItem.id)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.title, bookmarkItem.title)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.url, bookmarkItem.url)) {
            return false;
        }
        if (Intrinsics.areEqual(this.folder, bookmarkItem.folder)) {
            return this.timestamp == bookmarkItem.timestamp && this.isRead == bookmarkItem.isRead;
        }
        return false;
    }

    public final int hashCode() {
        // Strings are folded with factor 31 through HashUtils.combine, the timestamp by XOR of its
        // high and low 32 bits, and isRead as 1231 or 1237, so equal items hash equally.
        int hash = HashUtils.combine(HashUtils.combine(HashUtils.combine(this.id.hashCode() * 31, this.title, 31), this.url, 31), this.folder, 31);
        long j = this.timestamp;
        return ((hash + ((int) (j ^ (j >>> 32)))) * 31) + (this.isRead ? 1231 : 1237);
    }

    public final String toString() {
        return "BookmarkItem(id=" + this.id + ", title=" + this.title + ", url=" + this.url + ", folder=" + this.folder + ", at=" + this.timestamp + ", read=" + this.isRead + ")";
    }

    /**
     * Bit 8 replaces folder with an empty string and bit 32 forces isRead false; for example, i =
     * 40 yields an unread item with no folder whatever was passed.
     */
    public BookmarkItem(int i, long timestamp, String id, String title, String url, String folder, boolean isRead) {
        this(id, title, url, (i & 8) != 0 ? "" : folder, timestamp, (i & 32) != 0 ? false : isRead);
    }
}
