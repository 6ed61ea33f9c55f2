package app.core

/**
 * One row of [DownloadManager2.tasks]: the engine's live view of a download. [key] is the task key
 * (the URL plus a start stamp), [url] the address being fetched. Progress is [downloaded] out of
 * [totalBytes] (0 while the size is unknown) at [speedBytesPerSec]. [active] and [running] hold
 * while the task is in memory and transferring, [paused] after a pause, and [finished] or [errored]
 * once it has ended. [fileType] is the MIME type when one is known. The row is never changed in
 * place: the engine replaces it with a copy, so the snapshot list sees every change.
 */
data class DownloadTask(
    @JvmField val key: String,
    @JvmField val url: String,
    @JvmField val fileName: String,
    @JvmField val downloaded: Long,
    @JvmField val totalBytes: Long,
    @JvmField val active: Boolean,
    @JvmField val paused: Boolean,
    @JvmField val running: Boolean,
    @JvmField val speedBytesPerSec: Long,
    @JvmField val finished: Boolean = false,
    @JvmField val errored: Boolean = false,
    @JvmField val fileType: String? = null,
)
