/*
 * Value holding a file, version, release notes and size, with equals, hashCode and a "Ready(...)"
 * toString over all four fields. Only releaseNotes is required to be non-null.
 */
package app.core;

import java.io.File;

import kotlin.jvm.internal.Intrinsics;

public final class ReadyUpdate implements UpdateInfo {
    public final File file;
    public final String version;
    public final String releaseNotes;
    public final long size;

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ReadyUpdate)) {
            return false;
        }
        ReadyUpdate readyUpdate = (ReadyUpdate) obj;
        // Intrinsics.areEqual treats two nulls as equal, so file and version may both be null and
        // still match.
        return Intrinsics.areEqual(this.file, readyUpdate.file) && Intrinsics.areEqual(this.version, readyUpdate.version) && Intrinsics.areEqual(this.releaseNotes, readyUpdate.releaseNotes) && this.size == readyUpdate.size;
    }

    public final int hashCode() {
        // file and version may be null, as equals allows, so a null one hashes to 0.
        int value = (((this.file == null ? 0 : this.file.hashCode()) * 31 + (this.version == null ? 0 : this.version.hashCode())) * 31 + this.releaseNotes.hashCode()) * 31;
        long size = this.size;
        // Folds the high 32 bits of the long onto the low 32; for example, 4294967297 xors with 1
        // to give 2^32, whose int cast is 0.
        return value + ((int) (size ^ (size >>> 32)));
    }

    public final String toString() {
        return "Ready(file=" + this.file + ", version=" + this.version + ", releaseNotes=" + this.releaseNotes + ", size=" + this.size + ")";
    }

    public ReadyUpdate(File file, String version, String releaseNotes, long size) {
        // A null releaseNotes throws here, which is what lets hashCode call releaseNotes.hashCode
        // directly.
        Intrinsics.checkNotNullParameter(releaseNotes, "releaseNotes");
        this.file = file;
        this.version = version;
        this.releaseNotes = releaseNotes;
        this.size = size;
    }
}
