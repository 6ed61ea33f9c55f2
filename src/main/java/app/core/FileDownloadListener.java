package app.core;

import android.content.Context;
import android.webkit.DownloadListener;

import com.lannoro.ui.BrowserWebViewUtils;

import kotlin.jvm.functions.Function1;

/**
 * Download listener of the browser WebView. Every download the page starts goes to startDownload
 * with the page's user agent, Content-Disposition and MIME type; the outcome is reported through
 * the toast callback.
 */
public final class FileDownloadListener implements DownloadListener {
    public final Context context;
    public final Function1 toast;

    public FileDownloadListener(Context context, Function1 toast) {
        this.context = context;
        this.toast = toast;
    }

    @Override
    public final void onDownloadStart(String url, String userAgent, String contentDisposition, String mimeType, long contentLength) {
        BrowserWebViewUtils.startDownload(this.context, url, userAgent, contentDisposition, mimeType, this.toast);
    }
}
