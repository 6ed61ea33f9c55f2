/*
 * Immutable result record grouping a format string with folder, bookmark and pinned lists, with
 * value-based equality, hashing and text form over all four fields.
 */
package app.core;

import java.util.ArrayList;
import java.util.List;
import kotlin.jvm.internal.Intrinsics;

public final class ParsedPack {
    public final String format;
    public final List folders;
    public final ArrayList bookmarks;
    public final List pinned;

    public ParsedPack(String format, List folders, ArrayList bookmarks, List pinned) {
        this.format = format;
        this.folders = folders;
        this.bookmarks = bookmarks;
        this.pinned = pinned;
    }

    @Override
    public final boolean equals(Object other) {

        // The same reference is equal at once, with no field comparisons.
        if (this != other) {

            if (other instanceof ParsedPack) {

                ParsedPack pack = (ParsedPack) other;
                // areEqual is null-safe, and for lists it compares element by element, so two
                // packs built from equal lists are equal.
                if(Intrinsics.areEqual(this.format, pack.format)
                        &&Intrinsics.areEqual(this.folders, pack.folders)
                        &&Intrinsics.areEqual(this.bookmarks, pack.bookmarks)
                        &&Intrinsics.areEqual(this.pinned, pack.pinned)) {

                    return true;

                }

            }

            return false;
        } else {
            return true;
        }

    }

    @Override
    public final int hashCode() {
        // Fields are dereferenced directly here, so a null field throws NullPointerException,
        // unlike in equals. The result is ((format*31 + folders)*31 + bookmarks)*31 + pinned, with
        // int overflow wrapping silently.
        int h1 = this.format.hashCode() * 31;
        int h2 = (h1 + this.folders.hashCode()) * 31;
        h1 = (h2 + this.bookmarks.hashCode()) * 31;
        return h1 + this.pinned.hashCode();
    }

    @Override
    public final String toString() {
        return "ParsedPack(format=" + this.format + ", folders=" + this.folders + ", bookmarks=" + this.bookmarks + ", pinned=" + this.pinned + ')';
    }
}
