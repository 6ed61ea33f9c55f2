package app.core;

import java.util.Objects;

/**
 * One record on the downloads page: its id, the file name, the source URL, the size in bytes, the
 * status text ("progressing", "completed", "interrupted" or "failed") and the time it was added in
 * milliseconds since the epoch. The id is also the key the page's multi-selection knows the record
 * by (key: select all, share and delete the selected ones), and type is the file name's extension,
 * the type handed to BrowserUtils.mimeTypeOf when the file is opened.
 * LocalStore replaces a record with a new instance on every change, so equality and hash cover
 * every field.
 */
public final class Download {
    public final String id;
    public final String name;
    public final String url;
    public final long size;
    public final String status;
    public final long time;
    public final String key;
    public final String type;

    public Download(String id, String name, String url, long size, String status, long time) {
        this.id = id;
        this.name = name;
        this.url = url;
        this.size = size;
        this.status = status;
        this.time = time;
        this.key = id;
        int dot = name.lastIndexOf('.');
        this.type = dot >= 0 ? name.substring(dot + 1) : "";
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Download)) {
            return false;
        }
        Download other = (Download) obj;
        return Objects.equals(this.id, other.id) && Objects.equals(this.name, other.name) && Objects.equals(this.url, other.url)
                && this.size == other.size && Objects.equals(this.status, other.status) && this.time == other.time;
    }

    @Override
    public final int hashCode() {
        return Objects.hash(this.id, this.name, this.url, this.size, this.status, this.time);
    }
}
