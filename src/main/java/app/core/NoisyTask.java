package app.core;

/**
 * A task posted to the player's event looper. Kind 8 is the noisy-audio broadcast that an
 * {@link AudioBecomingNoisyReceiver} received: its controller is told only if the receiver's
 * holder is still enabled when the task runs, so a broadcast that arrives just before the holder
 * is disabled is dropped.
 */
public final class NoisyTask implements Runnable {
   public final Object target;
   public final int kind;

   public NoisyTask(Object target, int kind) {
      this.target = target;
      this.kind = kind;
   }

   @Override
   public final void run() {
      // Kind 8, the receiver's task, is the only kind posted.
      AudioBecomingNoisyReceiver receiver = (AudioBecomingNoisyReceiver) this.target;
      if (receiver.callbacks.isEnabled) {
         receiver.controller.onAudioBecomingNoisy();
      }
   }
}
