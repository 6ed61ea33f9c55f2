/*
 * Immutable value of five strings that compares and hashes field by field, with null allowed in
 * any field.
 */
package app.core;

import java.util.Objects;

public final class TrackKey {
    public final String album;
    public final String artist;
    public final String key;

    public final String title;
    public final String url;

    public TrackKey(String key, String title, String artist, String album, String url) {
        this.key = key;
        this.title = title;
        this.artist = artist;
        this.album = album;
        this.url = url;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof TrackKey)) return false;

        TrackKey track2 = (TrackKey) other;
        // Objects.equals treats two nulls as equal, so two keys with the same missing fields are
        // equal.
        return Objects.equals(this.key, track2.key)
            && Objects.equals(this.title, track2.title)
            && Objects.equals(this.artist, track2.artist)
            && Objects.equals(this.album, track2.album)
            && Objects.equals(this.url, track2.url);
    }

    @Override
    public final int hashCode() {
        // Starts at 17 and multiplies by 31 before adding each field's hash, with null adding 0,
        // which keeps it consistent with equals. All-null fields give 17 × 31^5 = 486695567, and
        // larger sums wrap on int overflow.
        return (
            (((((((17 * 31) + (key != null ? key.hashCode() : 0)) * 31)
                + (title != null ? title.hashCode() : 0)) * 31)
            + (artist != null ? artist.hashCode() : 0)) * 31)
            + (album != null ? album.hashCode() : 0)) * 31
                + (url != null ? url.hashCode() : 0);
    }
}
