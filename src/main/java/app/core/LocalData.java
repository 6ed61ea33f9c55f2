/*
 * Holds one immutable snapshot of local data: lists of history, bookmarks, folders, downloads,
 * reading items, shortcuts, workspaces, offline items and logs, plus sync state (device id,
 * revision, folder ids, tombstone maps and per-record update times). copy$default builds a changed
 * copy, in which each set mask bit keeps the existing field and each clear bit takes the argument.
 * The mask constructor fills everything with empty values. equals, hashCode and toString cover all
 * eighteen fields in the same order.
 */
package app.core;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.MapsKt;

public final class LocalData {
    public final List folders;
    public final List downloads;
    public final List reading;

    public final List bookmarks;
    public final List history;

    public final List shortcuts;
    public final List workspaces;
    /**
     * It is 1 from the mask constructor unless bit 128 is set, which gives 0; copy$default also
     * resets it to 1 unless bit 128 keeps it.
     */
    public final int workspacePresetVersion;
    /**
     * It is false from the mask constructor; copy$default sets it to true unless bit 256 keeps it.
     */
    public final boolean previousShortcutsMigrated;
    public final List offline;
    public final List logs;
    public final String syncDeviceId;
    public final long syncRevision;
    public final Map folderIds;
    public final Map folderTombstones;
    public final Map bookmarkTombstones;
    public final Map workspaceTombstones;
    public final Map recordUpdatedAt;

    /**
     * Bits 1 through 131072 follow the parameter order, history first and recordUpdatedAt last,
     * except bits 128 and 256, which have no parameter. Example: mask 131071 sets every bit but
     * the last, so everything is kept except recordUpdatedAt, which comes from the argument. Mask
     * 0 takes every argument, sets the preset version to 1 and sets the migration flag to true.
     */
    public static LocalData copy$default(LocalData localData, List history, ArrayList bookmarks, List folders, List downloads, ArrayList reading, List shortcuts, List workspaces, List offline, List logs, String syncDeviceId, long syncRevision, Map folderIds, Map folderTombstones, Map bookmarkTombstones, Map workspaceTombstones, LinkedHashMap recordUpdatedAt, int mask) {
        List newHistory = (mask & 1) != 0 ? localData.history : history;
        List newBookmarks = (mask & 2) != 0 ? localData.bookmarks : bookmarks;
        List newFolders = (mask & 4) != 0 ? localData.folders : folders;
        List newDownloads = (mask & 8) != 0 ? localData.downloads : downloads;
        List newReading = (mask & 16) != 0 ? localData.reading : reading;
        List newShortcuts = (mask & 32) != 0 ? localData.shortcuts : shortcuts;
        List newWorkspaces = (mask & 64) != 0 ? localData.workspaces : workspaces;
        // With no parameter for this field, a clear bit resets it to 1 rather than keeping the old
        // value.
        int newPresetVersion = (mask & 128) != 0 ? localData.workspacePresetVersion : 1;
        boolean newMigrated = (mask & 256) != 0 ? localData.previousShortcutsMigrated : true;
        List newOffline = (mask & 512) != 0 ? localData.offline : offline;
        List newLogs = (mask & 1024) != 0 ? localData.logs : logs;
        String newDeviceId = (mask & 2048) != 0 ? localData.syncDeviceId : syncDeviceId;
        long newRevision = (mask & 4096) != 0 ? localData.syncRevision : syncRevision;
        Map newFolderIds = (mask & 8192) != 0 ? localData.folderIds : folderIds;
        Map newFolderTombstones = (mask & 16384) != 0 ? localData.folderTombstones : folderTombstones;
        Map newBookmarkTombstones = (mask & 32768) != 0 ? localData.bookmarkTombstones : bookmarkTombstones;
        Map newWorkspaceTombstones = (mask & 65536) != 0 ? localData.workspaceTombstones : workspaceTombstones;
        Map newRecordUpdatedAt = (mask & 131072) != 0 ? localData.recordUpdatedAt : recordUpdatedAt;
        return new LocalData(newHistory, newBookmarks, newFolders, newDownloads, newReading, newShortcuts, newWorkspaces, newPresetVersion, newMigrated, newOffline, newLogs, newDeviceId, newRevision, newFolderIds, newFolderTombstones, newBookmarkTombstones, newWorkspaceTombstones, newRecordUpdatedAt);
    }

    public LocalData(List history, List bookmarks, List folders, List downloads, List reading, List shortcuts, List workspaces, int workspacePresetVersion, boolean previousShortcutsMigrated, List offline, List logs, String syncDeviceId, long syncRevision, Map folderIds, Map folderTombstones, Map bookmarkTombstones, Map workspaceTombstones, Map recordUpdatedAt) {
        // Only these two lists are null-checked. The other reference fields are stored as given,
        // and hashCode dereferences each of them, so it throws NullPointerException if any was
        // null.
        Intrinsics.checkNotNullParameter(shortcuts, "shortcuts");
        Intrinsics.checkNotNullParameter(workspaces, "workspaces");
        this.history = history;
        this.bookmarks = bookmarks;
        this.folders = folders;
        this.downloads = downloads;
        this.reading = reading;
        this.shortcuts = shortcuts;
        this.workspaces = workspaces;
        this.workspacePresetVersion = workspacePresetVersion;
        this.previousShortcutsMigrated = previousShortcutsMigrated;
        this.offline = offline;
        this.logs = logs;
        this.syncDeviceId = syncDeviceId;
        this.syncRevision = syncRevision;
        this.folderIds = folderIds;
        this.folderTombstones = folderTombstones;
        this.bookmarkTombstones = bookmarkTombstones;
        this.workspaceTombstones = workspaceTombstones;
        this.recordUpdatedAt = recordUpdatedAt;
    }

    // Fills every field with empty defaults; the mask selects which of the given lists are replaced too.
    public LocalData(int mask, List shortcuts, List workspaces) {
        // Only bits 32, 64 and 128 matter. For example, mask 96 gives empty shortcuts and
        // workspaces with version 1, while mask 128 keeps the given lists and sets version 0. The
        // device id is the empty string and the revision is 0.
        this(CollectionsKt.emptyList(), CollectionsKt.emptyList(), CollectionsKt.emptyList(), CollectionsKt.emptyList(), CollectionsKt.emptyList(), (mask & 32) != 0 ? CollectionsKt.emptyList() : shortcuts, (mask & 64) != 0 ? CollectionsKt.emptyList() : workspaces, (mask & 128) != 0 ? 0 : 1, false, CollectionsKt.emptyList(), CollectionsKt.emptyList(), "", 0L, MapsKt.emptyMap(), MapsKt.emptyMap(), MapsKt.emptyMap(), MapsKt.emptyMap(), MapsKt.emptyMap());
    }

    public final List getShortcuts() {
        return this.shortcuts;
    }

    public final List getWorkspaces() {
        return this.workspaces;
    }

    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            if (!(obj instanceof LocalData)) {
                return false;
            }
            LocalData localData = (LocalData) obj;
            // Intrinsics.areEqual is null-safe, so two null fields count as equal. Primitive
            // fields are compared directly.
            if (!Intrinsics.areEqual(this.history, localData.history) || !Intrinsics.areEqual(this.bookmarks, localData.bookmarks) || !Intrinsics.areEqual(this.folders, localData.folders) || !Intrinsics.areEqual(this.downloads, localData.downloads) || !Intrinsics.areEqual(this.reading, localData.reading) || !Intrinsics.areEqual(this.shortcuts, localData.shortcuts) || !Intrinsics.areEqual(this.workspaces, localData.workspaces) || this.workspacePresetVersion != localData.workspacePresetVersion || this.previousShortcutsMigrated != localData.previousShortcutsMigrated || !Intrinsics.areEqual(this.offline, localData.offline) || !Intrinsics.areEqual(this.logs, localData.logs) || !Intrinsics.areEqual(this.syncDeviceId, localData.syncDeviceId) || this.syncRevision != localData.syncRevision || !Intrinsics.areEqual(this.folderIds, localData.folderIds) || !Intrinsics.areEqual(this.folderTombstones, localData.folderTombstones) || !Intrinsics.areEqual(this.bookmarkTombstones, localData.bookmarkTombstones) || !Intrinsics.areEqual(this.workspaceTombstones, localData.workspaceTombstones) || !Intrinsics.areEqual(this.recordUpdatedAt, localData.recordUpdatedAt)) {
                return false;
            }
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Chains the fields with multiplier 31 in the same order equals uses. The boolean
        // contributes 1231 or 1237, as Boolean.hashCode does, and the long revision is folded as
        // revision ^ (revision >>> 32), as Long.hashCode does.
        int result = this.history.hashCode() * 31;
        result = (this.bookmarks.hashCode() + result) * 31;
        result = (this.folders.hashCode() + result) * 31;
        result = (this.downloads.hashCode() + result) * 31;
        result = (this.reading.hashCode() + result) * 31;
        result = (this.shortcuts.hashCode() + result) * 31;
        result = (((this.workspaces.hashCode() + result) * 31 + this.workspacePresetVersion) * 31 + (this.previousShortcutsMigrated ? 1231 : 1237)) * 31;
        result = (this.offline.hashCode() + result) * 31;
        result = HashCodes.combine((this.logs.hashCode() + result) * 31, this.syncDeviceId, 31);
        long revision = this.syncRevision;
        result = (this.folderIds.hashCode() + (result + (int) (revision ^ revision >>> 32)) * 31) * 31;
        result = (this.folderTombstones.hashCode() + result) * 31;
        result = (this.bookmarkTombstones.hashCode() + result) * 31;
        result = (this.workspaceTombstones.hashCode() + result) * 31;
        return this.recordUpdatedAt.hashCode() + result;
    }

    @Override
    public String toString() {
        // Lists every field by name, in declaration order of the primary constructor.
        return "LocalData(history=" + this.history + ", bookmarks=" + this.bookmarks + ", folders=" + this.folders + ", downloads=" + this.downloads + ", reading=" + this.reading + ", shortcuts=" + this.shortcuts + ", workspaces=" + this.workspaces + ", workspacePresetVersion=" + this.workspacePresetVersion + ", previousShortcutsMigrated=" + this.previousShortcutsMigrated + ", offline=" + this.offline + ", logs=" + this.logs + ", syncDeviceId=" + this.syncDeviceId + ", syncRevision=" + this.syncRevision + ", folderIds=" + this.folderIds + ", folderTombstones=" + this.folderTombstones + ", bookmarkTombstones=" + this.bookmarkTombstones + ", workspaceTombstones=" + this.workspaceTombstones + ", recordUpdatedAt=" + this.recordUpdatedAt + ')';
    }

}
