package app.core;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public final class AudioBecomingNoisyReceiver extends BroadcastReceiver {
    public final PlaybackController controller;
    public final ActionDispatcher dispatcher;
    public final CallbackRegistry callbacks;

    public AudioBecomingNoisyReceiver(PlaybackController controller, ActionDispatcher dispatcher, CallbackRegistry callbacks) {
        this.controller = controller;
        this.dispatcher = dispatcher;
        this.callbacks = callbacks;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {

        // Only the noisy-audio action is handled, and the work is posted to the dispatcher.
        // Comparing from the literal side means a null action is simply ignored.
        if ("android.media.AUDIO_BECOMING_NOISY".equals(intent.getAction())) {

            dispatcher.post(new NoisyTask(this, 8));

        }

    }

}
