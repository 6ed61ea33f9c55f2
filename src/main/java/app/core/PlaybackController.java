package app.core;

/**
 * What the player does when the audio output is about to become noisy (headphones pulled out):
 * the {@link AudioBecomingNoisyReceiver} of a {@link NoisyReceiverHolder} calls it while the holder
 * is enabled.
 */
public interface PlaybackController {
   /** The audio output is about to switch to the loudspeaker. */
   void onAudioBecomingNoisy();
}
