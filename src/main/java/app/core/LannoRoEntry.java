/*
 * Holds an entry's URI, normalized MIME type, item list, parts and capture time. equals and
 * hashCode are built on those same fields, so equal entries hash alike. The descriptor argument is
 * not stored.
 */
package app.core;

import android.net.Uri;

import java.util.List;
import java.util.Objects;
import com.google.common.collect.ImmutableList;
import androidx.media3.common.MimeTypes;

public final class LannoRoEntry {
    public final Uri uri;
    public final String name;
    public final List items;
    public final ImmutableList parts;
    public final long captured;

    static {
        TextOps.keysOf(0, 1, 2, 3, 4);
        KeyFormat.keyOf(5);
        KeyFormat.keyOf(6);
        KeyFormat.keyOf(7);
    }

    public LannoRoEntry(Uri uri, String name, EntryDescriptor descriptor, List items, ImmutableList parts, long captured) {
        this.uri = uri;
        // Only the normalized form of the argument is kept, and equality and hashing see only that
        // form.
        this.name = MimeTypes.normalizeMimeType(name);
        this.items = items;
        this.parts = parts;
        ImmutableList.Builder builder = ImmutableList.builder();
        // getClass throws NullPointerException for a null part, so a null in the list fails here
        // before any replacement is added.
        for (int i = 0; i < parts.size(); i++) {
            ((EntryPart) parts.get(i)).getClass();
            builder.add(new EntryPart());
        }
        builder.build();
        this.captured = captured;
    }

    @Override
    public final boolean equals(Object other) {
        if (this != other) {
            if (other instanceof LannoRoEntry) {
                LannoRoEntry entry = (LannoRoEntry) other;
                Uri otherUri = entry.uri;
                if (this.uri.equals(otherUri) && Objects.equals(name, entry.name) && Objects.equals(null, null) && items.equals(entry.items)
                        && parts.equals(entry.parts) && captured == entry.captured) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Fields are mixed with powers of 31: 31 after the URI, 29791 (31 cubed) after the name,
        // and 961 after the items. The last product is widened to long before captured is added
        // and then cut back to int.
        int hash = uri.hashCode() * 31;
        String name = this.name;
        int withName = (hash + (name == null ? 0 : name.hashCode())) * 29791;
        int withItems = (items.hashCode() + withName) * 961;
        return (int) ((parts.hashCode() + withItems) * 31 * 31L + captured);
    }
}
