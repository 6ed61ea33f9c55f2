package app.core;

import android.content.Context;
import android.os.Looper;

import androidx.media3.common.util.Clock;
import androidx.media3.common.util.HandlerWrapper;

/**
 * Listens for the system's "audio becoming noisy" broadcast on behalf of the player. While it is
 * enabled, its {@link AudioBecomingNoisyReceiver} is registered and each broadcast reaches the
 * {@link PlaybackController} on the event looper. Registering and unregistering run on the
 * background looper through {@link NoisyReceiverTask}.
 */
public final class NoisyReceiverHolder {
   public final Context context;
   public final HandlerWrapper backgroundHandler;
   public final AudioBecomingNoisyReceiver receiver;
   public boolean isEnabled;

   public NoisyReceiverHolder(Context context, Looper backgroundLooper, Looper eventLooper, PlaybackController controller) {
      this.context = context.getApplicationContext();
      this.backgroundHandler = Clock.DEFAULT.createHandler(backgroundLooper, null);
      this.receiver = new AudioBecomingNoisyReceiver(controller, Clock.DEFAULT.createHandler(eventLooper, null), this);
   }

   /**
    * Registers the receiver when enabled and unregisters it when disabled. Asking for the state
    * already in force changes nothing.
    */
   public final void setEnabled(boolean enabled) {
      if (enabled == this.isEnabled) {
         return;
      }

      this.isEnabled = enabled;
      this.backgroundHandler.post(new NoisyReceiverTask(this, enabled ? 0 : 1));
   }
}
