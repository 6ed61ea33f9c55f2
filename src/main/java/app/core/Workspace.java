package app.core;

import java.util.List;
import java.util.Objects;

/**
 * One tab group (标签组, a "workspace"): its id, its name and the page URLs it holds, in order.
 * LocalStore replaces a workspace with a new instance on every change, so equality and hash cover
 * all three fields.
 */
public final class Workspace {
    public final String id;
    public final String name;
    public final List<String> urls;

    public Workspace(String id, String name, List<String> urls) {
        this.id = id;
        this.name = name;
        this.urls = urls;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Workspace)) {
            return false;
        }
        Workspace other = (Workspace) obj;
        return Objects.equals(this.id, other.id) && Objects.equals(this.name, other.name) && Objects.equals(this.urls, other.urls);
    }

    @Override
    public final int hashCode() {
        return Objects.hash(this.id, this.name, this.urls);
    }
}
