/*
 * Runnable that does one of two jobs depending on kind. Kind 0 only notifies the surface that it
 * has closed. Any other kind closes the underlying camera session, then posts a kind-0 task to the
 * surface's executor, so the close notice runs on that executor after the close call has returned.
 */
package app.core;

import android.hardware.camera2.CameraCaptureSession;

import java.util.LinkedHashSet;

public final class SessionCloseTask implements Runnable {

    public final int kind;
    public final DeferrableSurface surface;

    @Override
    public final void run() {
        switch (kind) {
            case 0: {
                surface.notifyClosed(surface);
                break;
            }
            default: {
                DeferrableSurface current = surface;
                current.debugLog("Session call super.close()");
                BrowserUtils.checkNotNull(current.sessionCompat, "Need to call openCaptureSession before using this API.");
                SessionRepository repository = current.repository;
                // The surface is added to closingSessions while holding repository.lock, before
                // the camera session is closed, so code that takes the same lock sees it as
                // closing from that point.
                synchronized (repository.lock) {
                    ((LinkedHashSet) repository.closingSessions).add(current);
                }
                ((CameraCaptureSession) ((CaptureSessionCompat) current.sessionCompat.impl).session).close();
                current.executor.execute(new SessionCloseTask(current, 0));
                break;
            }
        }
    }

    public SessionCloseTask(DeferrableSurface surface, int kind) {
        this.kind = kind;
        this.surface = surface;
    }
}
