/*
 * Runnable that delivers one int value to a target chosen by kind, so a single class serves
 * several small posted tasks. Kinds 0, 1, 3 and the default pass the value to a consumer, an
 * audio-focus listener, a value holder or a font-error callback. Kind 2 queues a value update on
 * the player's update queue, kind 4 closes camera surfaces, and kind 5 sends an event for a track
 * entry.
 */
package app.core;
import androidx.media3.common.util.Assertions;
import androidx.media3.common.util.HandlerWrapper;

import android.os.Looper;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.function.IntConsumer;

public final class TaskRunnable implements Runnable {
    public final int kind;
    public final Object target;
    public final int value;

    public TaskRunnable(Object target, int value, int kind) {
        this.kind = kind;
        this.target = target;
        this.value = value;
    }

    @Override
    public final void run() {
        boolean z = false;
        switch (this.kind) {
            case 0:
                ((IntConsumer) this.target).accept(this.value);
                return;
            case 1:
                ((AudioFocusHandler) this.target).delegate.onAudioFocusChange(this.value);
                return;
            case 2:
                PlayerCallback callback = (PlayerCallback) this.target;
                callback.getClass();
                String str = BinarySearchUtil.TAG;
                UpdateQueue queue = callback.host.player.updater;
                int i = this.value;
                ValueEvent event = new ValueEvent(i, 2);
                queue.getClass();
                // Kind 2 must run on the looper of the queue's handler; checkState throws
                // otherwise.
                if (Looper.myLooper() == ((HandlerWrapper) queue.handlerWrapper).handler.getLooper()) {
                    z = true;
                }
                Assertions.checkState(z);
                // pending is raised before the event is posted and before update stores the new
                // value.
                queue.pending++;
                queue.post(new DispatchRunnable(7, queue, event));
                Integer current = (Integer) queue.value;
                queue.update(i);
                return;
            case 3:
                ((BaseValue) this.target).set(this.value);
                return;
            case 4:
                LinkedHashSet<DeferrableSurface> linkedHashSet = (LinkedHashSet<DeferrableSurface>) this.target;
                int i2 = this.value;
                for (DeferrableSurface deferrableSurface : linkedHashSet) {
                    // Only value 5 closes anything: for each open surface with a non-null list,
                    // every SurfaceCloser is closed under that surface's lock. Any other value
                    // does nothing.
                    if (i2 == 5) {
                        synchronized (deferrableSurface.lock) {
                            ArrayList arrayList;
                            if (!(!deferrableSurface.isOpen() || (arrayList = deferrableSurface.surfaces) == null)) {
                                deferrableSurface.log("Close DeferrableSurfaces for CameraDevice error.");
                                Iterator it = arrayList.iterator();
                                while (it.hasNext()) {
                                    ((SurfaceCloser) it.next()).close();
                                }
                            }
                        }
                    } else {
                        deferrableSurface.getClass();
                    }
                }
                return;
            case 5:
                TrackHolder trackHolder = (TrackHolder) this.target;
                // entries[value] is read before the event is sent, so an out-of-range index throws
                // ArrayIndexOutOfBoundsException and no event is sent.
                int i3 = trackHolder.entries[this.value].item.type;
                ActionHandler actionHandler = trackHolder.eventHandler;
                actionHandler.send(actionHandler.currentEventTime(), 1033, new EventAction(4));
                return;
            default:
                ((FontRequestHolder) this.target).onFontError(this.value);
                return;
        }
    }

    /**
     * The boolean is ignored; this constructor always creates a kind 5 task.
     */
    public TaskRunnable(TrackHolder trackHolder, int value, boolean unused) {
        this.kind = 5;
        this.target = trackHolder;
        this.value = value;
    }
}
