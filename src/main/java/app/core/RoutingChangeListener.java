/*
 * Passes audio routing changes on to the main thread for its AudioOutputState owner, but only
 * while that owner has a routing listener set.
 */
package app.core;

import android.os.Looper;
import android.os.Handler;
import androidx.core.os.ExecutorCompat;
import android.media.AudioRouting;

public final class RoutingChangeListener implements AudioRouting.OnRoutingChangedListener {
    public final AudioOutputState owner;

    public RoutingChangeListener(AudioOutputState owner) {
        this.owner = owner;
    }

    @Override
    public final void onRoutingChanged(AudioRouting audioRouting) {
        AudioOutputState owner = this.owner;
        if (owner.routingListener == null) {
            return;
        }
        // Each call creates a new main-looper Handler; DispatchRunnable runs there with the owner
        // and the routing that changed.
        ExecutorCompat.create(new Handler(Looper.getMainLooper())).execute(new DispatchRunnable(5, owner, audioRouting));
    }
}
