package app.core;

/**
 * The values a LiveConfiguration is made from. A new builder leaves every value unset: the offsets
 * hold -9223372036854775807 (the player's "time unset") and the speeds -3.4028235E38f (its "rate
 * unset"), so the player's own live defaults apply.
 */
public final class LiveConfigBuilder {
    public long targetOffsetMs = -9223372036854775807L;
    public long minOffsetMs = -9223372036854775807L;
    public long maxOffsetMs = -9223372036854775807L;
    public float minPlaybackSpeed = -3.4028235E38f;
    public float maxPlaybackSpeed = -3.4028235E38f;
}
