package app.core;

import java.util.Objects;

/**
 * One saved offline snapshot as listed on the downloads page: the page title, the page URL and
 * the time it was saved in milliseconds since the epoch. Equality and hash cover all three fields.
 */
public final class DownloadEntry {
    public final String title;
    public final String url;
    public final long timestamp;

    public DownloadEntry(String title, String url, long timestamp) {
        this.title = title;
        this.url = url;
        this.timestamp = timestamp;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DownloadEntry)) {
            return false;
        }
        DownloadEntry other = (DownloadEntry) obj;
        return Objects.equals(this.title, other.title) && Objects.equals(this.url, other.url) && this.timestamp == other.timestamp;
    }

    @Override
    public final int hashCode() {
        return Objects.hash(this.title, this.url, this.timestamp);
    }

    @Override
    public final String toString() {
        return "DownloadEntry(title=" + this.title + ", url=" + this.url + ", at=" + this.timestamp + ")";
    }
}
