/*
 * Holds a handler and a bandwidth meter event listener, both fixed at construction, plus a
 * released flag that starts false and can be changed later.
 */
package app.core;

import android.os.Handler;
import androidx.media3.exoplayer.upstream.BandwidthMeter;

public final class CallbackHandler {
   public final Handler handler;
   public final BandwidthMeter.EventListener listener;
   public boolean released;

   public CallbackHandler(Handler handler, BandwidthMeter.EventListener listener) {
      this.handler = handler;
      this.listener = listener;
   }
}
