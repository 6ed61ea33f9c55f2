/*
 * A Runnable that registers or unregisters the holder's AudioBecomingNoisyReceiver on the holder's
 * context. The mode chosen at construction decides which step a run performs.
 */
package app.core;

import android.content.Context;
import android.content.IntentFilter;

public final class NoisyReceiverTask implements Runnable {
    public final int mode;
    public final NoisyReceiverHolder task;

    public NoisyReceiverTask(NoisyReceiverHolder holder, int i) {
        this.mode = i;
        this.task = holder;
    }

    // Mode 0 registers the noisy-audio receiver, any other mode unregisters it.
    @Override // java.lang.Runnable
    public final void run() {
        NoisyReceiverHolder holder = this.task;
        switch (this.mode) {
            case 0:
                // The filter matches the platform broadcast sent when audio output is about to
                // switch to the device speaker, such as when headphones are unplugged.
                IntentFilter intentFilter = new IntentFilter("android.media.AUDIO_BECOMING_NOISY");
                Context context = (Context) holder.context;
                AudioBecomingNoisyReceiver audioBecomingNoisyReceiver = (AudioBecomingNoisyReceiver) holder.receiver;
                context.registerReceiver(audioBecomingNoisyReceiver, intentFilter);
                return;
            default:
                ((Context) holder.context).unregisterReceiver((AudioBecomingNoisyReceiver) holder.receiver);
                return;
        }
    }
}
