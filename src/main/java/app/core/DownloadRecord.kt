package app.core

import java.io.File
import kotlin.Unit

/**
 * A paused download as [DownloadManager2.resumeTask] restarts it: the request ([url], [fileName],
 * [userAgent], [cookie], [mimeType]), the task [key] it keeps, the failure callback [token] given
 * when it was started, the partly written [file], the resource's [totalBytes], the write position of
 * each segment ([positions]) and the validator sent as If-Range ([ifRange]).
 */
class DownloadRecord(
    @JvmField val key: String,
    @JvmField val url: String,
    @JvmField val fileName: String,
    @JvmField val userAgent: String?,
    @JvmField val cookie: String?,
    @JvmField val mimeType: String?,
    @JvmField val token: ((String) -> Unit)?,
    @JvmField val file: File,
    @JvmField val totalBytes: Long,
    @JvmField val positions: LongArray?,
    @JvmField val ifRange: String?
) {
    /**
     * Tells the starter that this paused download was cancelled for good and its partial file
     * deleted (TaskRunner kind 2, 取消下载): the failure callback [token], when one was given, gets
     * 已停止, the message a download stopped while running reports.
     */
    @JvmField
    val onRemoved: () -> Unit = { token?.invoke("已停止") }
}
