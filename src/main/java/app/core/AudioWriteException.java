/*
 * Checked exception for a failed AudioOutput write, carrying the numeric error code, which also
 * goes into the message, and a recoverable flag.
 */
package app.core;

/**
 * Thrown when an AudioOutput write fails.
 */
public final class AudioWriteException extends Exception {
    public final boolean isRecoverable;
    public final int errorCode;

    public AudioWriteException(int errorCode, boolean isRecoverable) {
        super("AudioOutput write failed: " + errorCode);
        this.isRecoverable = isRecoverable;
        this.errorCode = errorCode;
    }
}
