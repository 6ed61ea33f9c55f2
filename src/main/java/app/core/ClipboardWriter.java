/*
 * Writes a clip payload to the system clipboard obtained from the holder, and treats a null
 * payload as a request to clear the clipboard.
 */
package app.core;

import android.content.ClipData;
import android.os.Build;

public final class ClipboardWriter implements ClipboardSink {
    public final ClipboardHolder holder;

    public ClipboardWriter(ClipboardHolder clipboardHolder) {
        this.holder = clipboardHolder;
    }

    @Override
    public final void setClip(ClipPayload clipPayload) {
        if (clipPayload == null) {
            // clearPrimaryClip exists from API 28 onward; older versions fall back to setting an
            // empty plain-text clip.
            if (Build.VERSION.SDK_INT >= 28) {
                this.holder.getClipboardManager().clearPrimaryClip();
                return;
            } else {
                this.holder.getClipboardManager().setPrimaryClip(ClipData.newPlainText("", ""));
                return;
            }
        }
        this.holder.getClipboardManager().setPrimaryClip(clipPayload.clipData);
    }
}
