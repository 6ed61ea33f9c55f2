/*
 * Adapts a PlayerController to media3 ListenerSet events and to signals, forwarding both to
 * IntPairReceiver listeners: a signal calls onPlaybackChanged, and invoke hands the controller's
 * config to onTrack.
 */
package app.core;
import androidx.media3.common.util.ListenerSet;

public final class ActionConsumer implements SignalConsumer, ListenerSet.Event {
    public final PlayerController controller;

    public ActionConsumer(PlayerController controller) {
        this.controller = controller;
    }

    @Override
    public void onSignal(Object obj, Signal signal) {
        IntPairReceiver sub = (IntPairReceiver) obj;
        // A null controller throws NullPointerException here, before the listener is told.
        this.controller.getClass();
        sub.onPlaybackChanged();
    }

    @Override
    public void invoke(Object obj) {
        ((IntPairReceiver) obj).onTrack(this.controller.config);
    }
}
