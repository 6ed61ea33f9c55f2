/*
 * Holds nullable callback properties that the host assigns so that WebView events reach host code:
 * fullscreen, JS dialogs, file picking, media and location permission, new windows, renderer exit,
 * SSL errors and long presses. Each property is null until assigned, and the class keeps no other
 * state. The companion re-exports the WebView permission resource names.
 */
package com.lannoro.ui

import android.net.Uri
import android.net.http.SslError
import android.view.View
import android.webkit.PermissionRequest
import android.webkit.ValueCallback
import android.webkit.WebChromeClient.CustomViewCallback
import android.webkit.WebView
import app.core.HitEvent
import app.core.BrowserController
import app.core.DialogState
import app.core.GeoAsk
import app.core.MediaPermissionPrompt
import app.core.PickupRequest
import app.core.SslErrorInfo

/**
 * WebView 页面/媒体/全屏/对话框等回调的宿主侧容器。
 *
 * 纯回调容器，无状态。
 */
class WebHostBridge {
    // ── 全屏 ──
    /** 页面申请全屏。 */
    var onEnterFullscreen: ((View?, CustomViewCallback?) -> Unit)? = null
    var onExitFullscreen: (() -> Unit)? = null
    var onFullscreenVideoUpgrade: ((BrowserController, String, Long, Boolean?) -> Unit)? = null

    var onVideoPip: ((BrowserController) -> Unit)? = null
    // ── JS 对话框 ──
    var onJsDialog: ((DialogState) -> Unit)? = null
    // ── 文件选取 ──
    var onPickFile: ((request: PickupRequest) -> Unit)? = null
    // ── 媒体/定位授权 ──
    var onMediaPermission: ((prompt: MediaPermissionPrompt) -> Unit)? = null
    var onGeolocation: ((ask: GeoAsk) -> Unit)? = null
    // ── 新窗口/渲染进程 ──
    var onCreateWindow: ((url: String) -> Unit)? = null
    /** 渲染进程退出。 */
    var onRenderGone: (() -> Unit)? = null
    // ── SSL 错误 ──
    var onSslError: ((error: SslErrorInfo) -> Unit)? = null
    /** 页面长按。 */
    var onLongPress: ((HitEvent) -> Unit)? = null
    /** 在新窗口打开选中内容。 */
    var onOpenSelectionInNewWindow: ((url: String) -> Unit)? = null

    /**
     * These are compile-time copies of the PermissionRequest resource strings, so code can compare
     * a request's resources through this class.
     */
    companion object {
        // WebView 权限请求的资源名
        const val RESOURCE_PROTECTED_MEDIA_ID = PermissionRequest.RESOURCE_PROTECTED_MEDIA_ID
        const val RESOURCE_VIDEO = PermissionRequest.RESOURCE_VIDEO_CAPTURE
        const val RESOURCE_AUDIO = PermissionRequest.RESOURCE_AUDIO_CAPTURE
    }
}
