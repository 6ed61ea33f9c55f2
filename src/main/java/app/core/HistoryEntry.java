package app.core;

import java.util.Objects;

/**
 * One visited page in the local history: the page title, its URL and the visit time in
 * milliseconds since the epoch. Equality and hash cover all three fields.
 */
public final class HistoryEntry {
    public final String title;
    public final String url;
    public final long timestamp;

    public HistoryEntry(String title, String url, long timestamp) {
        this.title = title;
        this.url = url;
        this.timestamp = timestamp;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof HistoryEntry)) {
            return false;
        }
        HistoryEntry other = (HistoryEntry) obj;
        return Objects.equals(this.title, other.title) && Objects.equals(this.url, other.url) && this.timestamp == other.timestamp;
    }

    @Override
    public final int hashCode() {
        return Objects.hash(this.title, this.url, this.timestamp);
    }

    @Override
    public final String toString() {
        return "HistoryEntry(title=" + this.title + ", url=" + this.url + ", at=" + this.timestamp + ")";
    }
}
