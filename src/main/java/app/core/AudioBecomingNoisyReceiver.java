/*
 * Reacts to the system broadcast that audio output is about to become noisy. It hands that event
 * to a handler instead of handling it inline, and keeps the playback controller and holder the
 * posted task may need.
 */
package app.core;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import androidx.media3.common.util.HandlerWrapper;

public final class AudioBecomingNoisyReceiver extends BroadcastReceiver {
    public final PlaybackController controller;
    public final HandlerWrapper dispatcher;
    public final NoisyReceiverHolder callbacks;

    public AudioBecomingNoisyReceiver(PlaybackController controller, HandlerWrapper dispatcher, NoisyReceiverHolder callbacks) {
        this.controller = controller;
        this.dispatcher = dispatcher;
        this.callbacks = callbacks;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {

        // Every other action is ignored, so registering this receiver for more intents has no
        // effect.
        if ("android.media.AUDIO_BECOMING_NOISY".equals(intent.getAction())) {

            // Posting moves the work onto the dispatcher's thread and lets onReceive return at
            // once.
            dispatcher.post(new NoisyTask(this, 8));

        }

    }

}
