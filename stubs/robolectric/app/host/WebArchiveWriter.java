package app.host;

import android.os.Handler;
import android.os.Looper;
import android.webkit.ValueCallback;
import android.webkit.WebView;
import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowWebView;

/**
 * Stand-in for the WebView's web-archive writer (a Robolectric shadow of WebView, registered for
 * every run in robolectric.properties; a test with a WebView shadow of its own replaces it):
 * saveWebArchive writes an MHTML archive to the file it is given, naming the page's address and
 * title (Robolectric's WebView holds no page content to put in it), then reports the file's path on
 * the main thread, or null when the file can't be written. Robolectric's own WebView never writes
 * one nor answers.
 */
@Implements(WebView.class)
public class WebArchiveWriter extends ShadowWebView {
    @Implementation
    protected void saveWebArchive(String basename, boolean autoname, ValueCallback<String> callback) {
        String archive = "Snapshot-Content-Location: " + getUrl() + "\r\n"
                + "Subject: " + getTitle() + "\r\n"
                + "MIME-Version: 1.0\r\n"
                + "Content-Type: multipart/related; type=\"text/html\"; boundary=\"archive\"\r\n\r\n"
                + "--archive\r\nContent-Type: text/html\r\nContent-Location: " + getUrl() + "\r\n\r\n"
                + "\r\n--archive--\r\n";
        String path;
        try {
            Files.write(new File(basename).toPath(), archive.getBytes(StandardCharsets.UTF_8));
            path = basename;
        } catch (IOException e) {
            path = null;
        }
        String saved = path;
        if (callback != null) new Handler(Looper.getMainLooper()).post(() -> callback.onReceiveValue(saved));
    }
}
