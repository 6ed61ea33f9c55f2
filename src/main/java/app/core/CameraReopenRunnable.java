/*
 * Runnable with two modes that together reopen a camera session after an error timeout. Mode 0
 * acts once per shared closed flag: the first run sets the flag and posts a mode-1 instance to the
 * session's executor. Mode 1 runs on that executor and reopens only if the session is still in
 * state 8; otherwise it logs the current state and does nothing.
 */
package app.core;
import androidx.media3.exoplayer.upstream.Allocator;

import java.util.concurrent.atomic.AtomicBoolean;

public final class CameraReopenRunnable implements Runnable {
    public final int mode;
    public final Allocator allocator;

    public CameraReopenRunnable(Allocator allocator, int i) {
        this.mode = i;
        this.allocator = allocator;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0:
                Allocator allocator = this.allocator;
                // getAndSet lets only the first run post the reopen; later runs see true and
                // return.
                if (!((AtomicBoolean) allocator.closed).getAndSet(true)) {
                    ((Camera2Session)
                                    ((StateHolder) allocator.owner).value)
                            .executor.execute(new CameraReopenRunnable(
                                    allocator, 1));
                }
                return;
            // Every mode other than 0 takes this path.
            default:
                Allocator allocator2 = this.allocator;
                if (((Camera2Session) ((StateHolder) allocator2.owner).value).state != 8) {
                    Camera2Session camera2Session = (Camera2Session) ((StateHolder) allocator2.owner).value;
                    camera2Session.log("Camera skip reopen at state: "
                            .concat(StringFormat.stateName(camera2Session.state)));
                    return;
                } else {
                    ((Camera2Session) ((StateHolder) allocator2.owner).value).log("Camera onError timeout, reopen it.");
                    ((Camera2Session) ((StateHolder) allocator2.owner).value).setState(7);
                    ((Camera2Session) ((StateHolder) allocator2.owner).value).stateCallback.scheduleReopen();
                    return;
                }
        }
    }
}
