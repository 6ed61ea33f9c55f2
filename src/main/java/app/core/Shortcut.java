package app.core;

import java.util.Objects;

/**
 * One site pinned to the home page. The key is the page URL, trimmed; it identifies the
 * shortcut, so one URL is pinned at most once. The text is the label shown under the tile.
 */
public final class Shortcut {
    public final String key;
    public final String text;

    public Shortcut(String key, String text) {
        this.key = key;
        this.text = text;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Shortcut)) {
            return false;
        }
        Shortcut other = (Shortcut) obj;
        return Objects.equals(this.key, other.key) && Objects.equals(this.text, other.text);
    }

    @Override
    public final int hashCode() {
        return Objects.hash(this.key, this.text);
    }

    @Override
    public final String toString() {
        return "Shortcut(key=" + this.key + ", text=" + this.text + ")";
    }
}
