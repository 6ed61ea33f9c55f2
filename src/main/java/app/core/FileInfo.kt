package app.core

/**
 * What [DownloadManager2.probeResource] learned about a resource: its [size] in bytes (-1 when the
 * server gave none), whether the server answered a Range request ([rangeSupported]), its
 * [contentType], [etag] and [lastModified] headers, and whether it declared `Accept-Ranges: bytes`.
 */
class FileInfo(
    @JvmField val size: Long,
    @JvmField val rangeSupported: Boolean,
    @JvmField val contentType: String?,
    @JvmField val etag: String?,
    @JvmField val lastModified: String?,
    @JvmField val acceptRanges: Boolean
)
