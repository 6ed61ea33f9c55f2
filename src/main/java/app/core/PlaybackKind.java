/*
 * Declares nine shared PlaybackKind instances, one for each playback phase such as idle, loading,
 * buffering, seeking, paused, playing, ended or error. The class adds no fields or methods to
 * BaseKind, so each constant differs from the others only by being a separate object.
 */
package app.core;

public final class PlaybackKind extends BaseKind {
    public static final PlaybackKind idleKind = new PlaybackKind();
    public static final PlaybackKind loadingKind = new PlaybackKind();
    public static final PlaybackKind readyKind = new PlaybackKind();
    public static final PlaybackKind endedKind = new PlaybackKind();
    public static final PlaybackKind bufferingKind = new PlaybackKind();
    public static final PlaybackKind errorKind = new PlaybackKind();
    public static final PlaybackKind seekKind = new PlaybackKind();
    public static final PlaybackKind pausedKind = new PlaybackKind();
    public static final PlaybackKind playingKind = new PlaybackKind();
}
