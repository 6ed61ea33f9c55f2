package com.lannoro.ui

import android.content.Context
import android.net.Uri
import android.webkit.WebView

/**
 * The WebView helpers of BrowserWebViewUtils.kt under the names the web client, the settings and
 * the Java screens call them by.
 */
object BrowserWebViewUtils {
    /** Which WebViews were last switched to the dark page style; weak keys, as in [longPressStates]. */
    @JvmField
    val darkModeByView = longPressStates

    /** Matches URLs of video files and streaming manifests / segments ([videoUrlRegex]). */
    @JvmField
    val videoExtensionPattern = videoUrlRegex

    /** The long-press fallback script ([LONG_PRESS_FALLBACK_JS]). */
    const val contextMenuScript = LONG_PRESS_FALLBACK_JS

    /** See [handleExternalUrl]. */
    @JvmStatic
    fun openExternalApp(context: Context, uri: Uri?, onFallback: (String) -> Unit): Boolean =
        handleExternalUrl(context, uri, onFallback)

    /** See the top-level [setImageBlocking]. */
    @JvmStatic
    fun setImageBlocking(view: WebView, blocked: Boolean, allowVideo: Boolean) =
        com.lannoro.ui.setImageBlocking(view, blocked, allowVideo)

    /** See [sanitizeFileName]. */
    @JvmStatic
    fun safeFileName(name: String): String = sanitizeFileName(name)

    /** See [isDownloadableUrl]. */
    @JvmStatic
    fun isDownloadable(url: String): Boolean = isDownloadableUrl(url)

    /** See the top-level [startDownload]. */
    @JvmStatic
    fun startDownload(
        context: Context,
        url: String,
        userAgent: String?,
        contentDisposition: String?,
        mimeType: String?,
        toast: (String) -> Unit,
    ) = com.lannoro.ui.startDownload(context, url, userAgent, contentDisposition, mimeType, toast)
}
