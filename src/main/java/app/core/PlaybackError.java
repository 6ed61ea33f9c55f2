package app.core;

/**
 * An error that stopped playback, as the player's playback-state snapshot (TrackHolder.error) holds
 * it. The error code tells its kind; PlayerEventListener turns known codes into their names for
 * the log.
 */
public final class PlaybackError extends Exception {
    public final int errorCode;

    public PlaybackError(String message, Throwable cause, int errorCode) {
        super(message, cause);
        this.errorCode = errorCode;
    }
}
