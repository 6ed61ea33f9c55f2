package app.core;

/**
 * Thrown when AudioTrack initialization fails; {@link #recoverable} marks failures reported as recoverable.
 */
public final class AudioTrackInitException extends Exception {

    public AudioTrackInitException(int sampleRate, int channelConfig, int encoding, int minBuffer, Format2 format, boolean recoverable, Exception cause) {
        // The message lists sample rate, channel config, encoding and minimum buffer in that
        // order, followed by the format.
        super("AudioTrack init failed 0 Config(" + sampleRate + ", " + channelConfig + ", " + encoding + ", " + minBuffer + ") " + format + (recoverable ? " (recoverable)" : ""), cause);
        this.recoverable = recoverable;
    }

    public final boolean recoverable;
}
