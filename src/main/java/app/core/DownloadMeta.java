package app.core;

import java.util.List;

/**
 * The metadata of a resumable download, as NativeCompat.writeDownloadMetadata saves it beside the
 * partly written file: the task, the source url and file name, the resource's total size and
 * validators (etag, lastModified), whether the server supports ranges, the number of segments,
 * the byte ranges already written (each a [start, end] pair), when the task was created, the last
 * error (null when none) and the write position of each segment (null when not kept).
 */
public final class DownloadMeta {
    public final String taskId;
    public final String url;
    public final String filename;
    public final long totalBytes;
    public final String etag;
    public final String lastModified;
    public final boolean rangeSupported;
    public final int segments;
    public final List<List<Long>> completedRanges;
    public final long createdAt;
    public final String lastError;
    public final List<Long> partialPos;

    public DownloadMeta(String taskId, String url, String filename, long totalBytes, String etag,
            String lastModified, boolean rangeSupported, int segments, List<List<Long>> completedRanges,
            long createdAt, String lastError, List<Long> partialPos) {
        this.taskId = taskId;
        this.url = url;
        this.filename = filename;
        this.totalBytes = totalBytes;
        this.etag = etag;
        this.lastModified = lastModified;
        this.rangeSupported = rangeSupported;
        this.segments = segments;
        this.completedRanges = completedRanges;
        this.createdAt = createdAt;
        this.lastError = lastError;
        this.partialPos = partialPos;
    }
}
