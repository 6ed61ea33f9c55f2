/*
 * Runnable posted for a Compose owner view; kind chooses the task. Kind 0 drains the owner's
 * out-of-frame task queue, kind 1 sends a deferred hover-exit event, and any other kind refreshes
 * the nodes under the root.
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;
import android.os.Trace;
import android.view.MotionEvent;
import kotlin.jvm.functions.Function0;

public final class ViewTaskRunner implements Runnable {
    public final int kind;

    public final ComposeOwnerView owner;

    public ViewTaskRunner(ComposeOwnerView view, int i) {
        this.kind = i;
        this.owner = view;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                ComposeOwnerView view = this.owner;
                Trace.beginSection("AndroidOwner:outOfFrameExecutor");
                try {
                    // Tasks are taken from the end until the queue is empty, so the newest runs
                    // first and tasks added during the drain also run. The trace section closes
                    // even if a task throws.
                    while (!view.outOfFrameTasks.isEmpty()) {
                        ((Function0) view.outOfFrameTasks.removeLast()).invoke();
                    }
                } finally {
                    Trace.endSection();
                }
                return;
            case 1:
                ComposeOwnerView view2 = this.owner;
                // The pending flag is cleared before the event is sent. The stored event must
                // still be ACTION_HOVER_EXIT (10); otherwise this throws.
                view2.hoverExitPending = false;
                MotionEvent motionEvent = view2.previousMotionEvent;
                Intrinsics.checkNotNull(motionEvent);
                if (motionEvent.getActionMasked() != 10) {
                    throw new IllegalStateException("The ACTION_HOVER_EXIT event was not cleared.");
                }
                view2.sendMotionEvent(motionEvent);
                return;
            case 2:
                ComposeOwnerView.refreshNodes(this.owner.getRoot());
                return;
            default:
                ComposeOwnerView.refreshNodes(this.owner.getRoot());
                return;
        }
    }
}
