/*
 * Polls until a floating player's fullscreen preview is ready, then hands off to a
 * PreviewCommitTask with the same request id. A run stops at once when requestId no longer matches
 * PlayerFloatWindow.hostShowCount, when isPipActive reports false, or when the host activity or
 * preview view is gone, finishing or destroyed. Otherwise it reposts itself every 16 ms until the
 * host is shown and the preview has a size with width no more than height, or the host is in
 * multi-window mode. The waiting also ends once 900 ms have passed since startTimeMs.
 */
package app.core;

import android.app.Activity;
import android.os.Build;
import android.os.SystemClock;
import android.view.View;
import android.widget.FrameLayout;

import java.lang.ref.Reference;

public final class PreviewRetryTask implements Runnable {
    public final int requestId;
    public final long startTimeMs;

    public PreviewRetryTask(int requestId, long startTimeMs) {
        this.requestId = requestId;
        this.startTimeMs = startTimeMs;
    }

    @Override
    public final void run() {
        int hostShowCount = PlayerFloatWindow.hostShowCount;
        boolean sameRequest = requestId == hostShowCount;
        if (!sameRequest) return;
        FrameLayout floatRoot = PlayerFloatWindow.overlayRoot;
        if (!PlayerFloatWindow.isPipActive()) return;
        Reference hostRef = PlayerFloatWindow.fullscreenHostRef;
        if (hostRef == null) return;
        Activity host = (Activity) hostRef.get();
        if (host == null) return;
        Reference previewRef = PlayerFloatWindow.fullscreenActivityRef;
        if (previewRef == null) return;
        View preview = (FrameLayout) previewRef.get();
        if (preview == null || host.isFinishing() || host.isDestroyed()) return;

        boolean inMultiWindow = Build.VERSION.SDK_INT >= 24 && host.isInMultiWindowMode();
        int previewWidth = preview.getWidth();
        int previewHeight = preview.getHeight();
        boolean hasSize = PlayerFloatWindow.hostShown && previewWidth > 0 && previewHeight > 0;
        boolean hasAspectSafe = inMultiWindow || previewWidth <= previewHeight;
        boolean readyToCommit = hasSize && hasAspectSafe;
        long elapsedMs = SystemClock.uptimeMillis() - this.startTimeMs;
        // startTimeMs stays fixed across reposts, so the 900 ms counts from the first run.
        boolean forceCommit = elapsedMs > 900L;

        // Check again on the next frame until the preview is laid out or the wait runs out
        if (!readyToCommit && !forceCommit) {
            PlayerFloatWindow.mainHandler().postDelayed(this, 16L);
            return;
        }

        PlayerFloatWindow.deferUntilDrawn(preview, 100L, new PreviewCommitTask(requestId, 0));
    }
}
