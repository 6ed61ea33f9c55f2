/*
 * Holds an immutable snapshot of a player session: the media shown, screen mode and host, aspect
 * and scale settings, fractional position, and the playback, lock, mute and subtitle flags. New
 * snapshots come from copy or copy$default, which take each field from an existing state or from
 * an argument according to a bit mask. The short constructor builds a snapshot from fixed
 * defaults. equals, hashCode and toString cover all nineteen fields, so a new field has to be
 * added to each of them and to copy$default.
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;

public final class PlayerSessionState {
    public final boolean active;
    public final AspectMode aspectMode;
    public final float aspectZoom;
    public final boolean controlsVisible;
    public final float effectiveAspect;
    public final boolean enteredMiniWorld;
    public final boolean isPlaying;
    public final boolean locked;
    public final boolean muted;
    /**
     * media may be null. No constructor and not copy$default check it, and hashCode maps null to
     * 0.
     */
    public final BrowserLaunchRequest media;
    public final PlayerLocation host;
    public final float posXFraction;
    public final float posYFraction;
    public final boolean speedAutoMuted;
    public final float speed;
    public final boolean subtitlesEnabled;
    public final RevealMode returnTarget;
    public final ScreenMode displayMode;
    public final float userScale;

    /**
     * Only returnTarget is checked here. Callers must still pass non-null displayMode, host and
     * aspectMode, because hashCode calls hashCode on each of them.
     */
    public PlayerSessionState(BrowserLaunchRequest media, ScreenMode displayMode, PlayerLocation host, AspectMode aspectMode, float aspectZoom, float effectiveAspect, float userScale, float posXFraction, float posYFraction, boolean controlsVisible, boolean isPlaying, float speed, boolean locked, boolean muted, boolean speedAutoMuted, boolean subtitlesEnabled, boolean active, RevealMode returnTarget, boolean enteredMiniWorld) {
        Intrinsics.checkNotNullParameter(returnTarget, "returnTarget");
        this.media = media;
        this.displayMode = displayMode;
        this.host = host;
        this.aspectMode = aspectMode;
        this.aspectZoom = aspectZoom;
        this.effectiveAspect = effectiveAspect;
        this.userScale = userScale;
        this.posXFraction = posXFraction;
        this.posYFraction = posYFraction;
        this.controlsVisible = controlsVisible;
        this.isPlaying = isPlaying;
        this.speed = speed;
        this.locked = locked;
        this.muted = muted;
        this.speedAutoMuted = speedAutoMuted;
        this.subtitlesEnabled = subtitlesEnabled;
        this.active = active;
        this.returnTarget = returnTarget;
        this.enteredMiniWorld = enteredMiniWorld;
    }

    // A set mask bit keeps the value of the given state; a clear bit takes the passed value.
    public static PlayerSessionState copy$default(PlayerSessionState state, BrowserLaunchRequest media, ScreenMode displayMode, PlayerLocation host, AspectMode aspectMode, float aspectZoom, float effectiveAspect, float userScale, float posXFraction, float posYFraction, boolean isPlaying, float speed, boolean locked, boolean muted, boolean speedAutoMuted, boolean subtitlesEnabled, RevealMode returnTarget, int mask) {
        BrowserLaunchRequest nextMedia;
        ScreenMode nextDisplayMode;
        PlayerLocation nextHost;
        AspectMode nextAspectMode;
        float nextAspectZoom;
        float nextEffectiveAspect;
        float nextUserScale;
        float nextPosXFraction;
        float nextPosYFraction;
        boolean nextIsPlaying;
        float nextSpeed;
        boolean nextLocked;
        boolean nextMuted;
        boolean nextSpeedAutoMuted;
        boolean nextSubtitlesEnabled;
        RevealMode nextReturnTarget;
        // Mask bits follow field order, from 1 for media up to 262144 for enteredMiniWorld. Bits
        // 512 and 65536 are never read, because controlsVisible and active have no parameter. To
        // replace only isPlaying, set every bit from 1 to 262144 except 1024, which gives 524287 -
        // 1024 = 523263.
        if ((mask & 1) != 0) {
            nextMedia = state.media;
        } else {
            nextMedia = media;
        }
        if ((mask & 2) != 0) {
            nextDisplayMode = state.displayMode;
        } else {
            nextDisplayMode = displayMode;
        }
        if ((mask & 4) != 0) {
            nextHost = state.host;
        } else {
            nextHost = host;
        }
        if ((mask & 8) != 0) {
            nextAspectMode = state.aspectMode;
        } else {
            nextAspectMode = aspectMode;
        }
        if ((mask & 16) != 0) {
            nextAspectZoom = state.aspectZoom;
        } else {
            nextAspectZoom = aspectZoom;
        }
        if ((mask & 32) != 0) {
            nextEffectiveAspect = state.effectiveAspect;
        } else {
            nextEffectiveAspect = effectiveAspect;
        }
        if ((mask & 64) != 0) {
            nextUserScale = state.userScale;
        } else {
            nextUserScale = userScale;
        }
        if ((mask & 128) != 0) {
            nextPosXFraction = state.posXFraction;
        } else {
            nextPosXFraction = posXFraction;
        }
        if ((mask & 256) != 0) {
            nextPosYFraction = state.posYFraction;
        } else {
            nextPosYFraction = posYFraction;
        }
        // controlsVisible has no parameter, so a copy always keeps the current value.
        boolean nextControlsVisible = state.controlsVisible;
        if ((mask & 1024) != 0) {
            nextIsPlaying = state.isPlaying;
        } else {
            nextIsPlaying = isPlaying;
        }
        if ((mask & 2048) != 0) {
            nextSpeed = state.speed;
        } else {
            nextSpeed = speed;
        }
        if ((mask & 4096) != 0) {
            nextLocked = state.locked;
        } else {
            nextLocked = locked;
        }
        if ((mask & 8192) != 0) {
            nextMuted = state.muted;
        } else {
            nextMuted = muted;
        }
        if ((mask & 16384) != 0) {
            nextSpeedAutoMuted = state.speedAutoMuted;
        } else {
            nextSpeedAutoMuted = speedAutoMuted;
        }
        if ((32768 & mask) != 0) {
            nextSubtitlesEnabled = state.subtitlesEnabled;
        } else {
            nextSubtitlesEnabled = subtitlesEnabled;
        }
        // active likewise always comes from state.
        boolean nextActive = state.active;
        if ((131072 & mask) != 0) {
            nextReturnTarget = state.returnTarget;
        } else {
            nextReturnTarget = returnTarget;
        }
        // enteredMiniWorld has no parameter either. A set bit keeps the current value, and a clear
        // bit sets it to true.
        boolean nextEnteredMiniWorld = (mask & 262144) != 0 ? state.enteredMiniWorld : true;
        // The checks run on the chosen values, so a null argument fails only when its bit is clear
        // and the argument is actually taken.
        Intrinsics.checkNotNullParameter(nextDisplayMode, "displayMode");
        Intrinsics.checkNotNullParameter(nextHost, "host");
        Intrinsics.checkNotNullParameter(nextAspectMode, "aspectMode");
        Intrinsics.checkNotNullParameter(nextReturnTarget, "returnTarget");
        return new PlayerSessionState(nextMedia, nextDisplayMode, nextHost, nextAspectMode, nextAspectZoom, nextEffectiveAspect, nextUserScale, nextPosXFraction, nextPosYFraction, nextControlsVisible, nextIsPlaying, nextSpeed, nextLocked, nextMuted, nextSpeedAutoMuted, nextSubtitlesEnabled, nextActive, nextReturnTarget, nextEnteredMiniWorld);
    }

    public final PlayerLocation getHost() {
        return this.host;
    }

    public final boolean isPlaying() {
        return this.isPlaying;
    }

    @Override
    public final boolean equals(Object other) {
        PlayerSessionState that;
        if (this == other) {
            return true;
        }
        if(!(other instanceof PlayerSessionState)){
            return false;
        }
        that = (PlayerSessionState) other;
        // Intrinsics.areEqual lets media be null on both sides, and two null media count as equal.
        if (!Intrinsics.areEqual(this.media, that.media)){
            return false;
        }
        if (this.displayMode != that.displayMode){
            return false;
        }
        if (this.host != that.host){
            return false;
        }
        if (this.aspectMode != that.aspectMode){
            return false;
        }
        // Float.compare treats NaN as equal to NaN and 0.0f as different from -0.0f, unlike ==.
        if (Float.compare(this.aspectZoom, that.aspectZoom) != 0){
            return false;
        }
        if (Float.compare(this.effectiveAspect, that.effectiveAspect) != 0){
            return false;
        }
        if (Float.compare(this.userScale, that.userScale) != 0){
            return false;
        }
        if (Float.compare(this.posXFraction, that.posXFraction) != 0){
            return false;
        }
        if (Float.compare(this.posYFraction, that.posYFraction) != 0){
            return false;
        }
        if (this.controlsVisible != that.controlsVisible){
            return false;
        }
        if (this.isPlaying != that.isPlaying){
            return false;
        }
        if (Float.compare(this.speed, that.speed) != 0) {
            return false;
        }
        if (this.locked != that.locked){
            return false;
        }
        if (this.muted != that.muted){
            return false;
        }
        if (this.speedAutoMuted != that.speedAutoMuted){
            return false;
        }
        if (this.subtitlesEnabled != that.subtitlesEnabled){
            return false;
        }
        if (this.active != that.active){
            return false;
        }
        if (this.returnTarget != that.returnTarget){
            return false;
        }
        if (this.enteredMiniWorld != that.enteredMiniWorld){
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        BrowserLaunchRequest media = this.media;
        // Each step adds one field's hash and multiplies by 31, in the same field order that
        // equals checks. Booleans add 1231 for true and 1237 for false, the values
        // Boolean.hashCode uses.
        int result = (media == null ? 0 : media.hashCode()) * 31;
        result = (this.displayMode.hashCode() + result) * 31;
        result = (this.host.hashCode() + result) * 31;
        result = (this.aspectMode.hashCode() + result) * 31;
        result = HashUtils.hashFloat(this.aspectZoom, result, 31);
        result = HashUtils.hashFloat(this.effectiveAspect, result, 31);
        result = HashUtils.hashFloat(this.userScale, result, 31);
        result = HashUtils.hashFloat(this.posXFraction, result, 31);
        result = ((HashUtils.hashFloat(this.posYFraction, result, 31) + (this.controlsVisible ? 1231 : 1237)) * 31 + (this.isPlaying ? 1231 : 1237)) * 31;
        result = (((((HashUtils.hashFloat(this.speed, result, 31) + (this.locked ? 1231 : 1237)) * 31 + (this.muted ? 1231 : 1237)) * 31 + (this.speedAutoMuted ? 1231 : 1237)) * 31
                + (this.subtitlesEnabled ? 1231 : 1237)) * 31 + (this.active ? 1231 : 1237)) * 31;
        // The last field is added without a final multiply by 31.
        return (this.returnTarget.hashCode() + result) * 31 + (this.enteredMiniWorld ? 1231 : 1237);
    }

    @Override
    public final String toString() {
        // Lists every field as name=value in constructor order, starting with media=null when
        // there is no media. Floats use Java's float formatting, so the default aspect 16/9 prints
        // as 1.7777778.
        StringBuilder builder = new StringBuilder();
        builder.append("PlayerSessionState(media=");
        builder.append(this.media);
        builder.append(", displayMode=");
        builder.append(this.displayMode);
        builder.append(", host=");
        builder.append(this.host);
        builder.append(", aspectMode=");
        builder.append(this.aspectMode);
        builder.append(", aspectZoom=");
        builder.append(this.aspectZoom);
        builder.append(", effectiveAspect=");
        builder.append(this.effectiveAspect);
        builder.append(", userScale=");
        builder.append(this.userScale);
        builder.append(", posXFraction=");
        builder.append(this.posXFraction);
        builder.append(", posYFraction=");
        builder.append(this.posYFraction);
        builder.append(", controlsVisible=");
        builder.append(this.controlsVisible);
        builder.append(", isPlaying=");
        builder.append(this.isPlaying);
        builder.append(", speed=");
        builder.append(this.speed);
        builder.append(", locked=");
        builder.append(this.locked);
        builder.append(", muted=");
        builder.append(this.muted);
        builder.append(", speedAutoMuted=");
        builder.append(this.speedAutoMuted);
        builder.append(", subtitlesEnabled=");
        builder.append(this.subtitlesEnabled);
        builder.append(", active=");
        builder.append(this.active);
        builder.append(", returnTarget=");
        builder.append(this.returnTarget);
        builder.append(", enteredMiniWorld=");
        builder.append(this.enteredMiniWorld);
        builder.append(")");
        return builder.toString();
    }

    /**
     * Starts a fresh session. media is null when bit 1 of i is set, active is true unless bit
     * 65536 is set, and returnTarget is BROWSER_PAGE when bit 131072 is set. Otherwise
     * returnTarget is the passed revealMode, which must then be non-null. The other fields take
     * fixed defaults: FULLSCREEN, IN_APP, FIT, zoom 1, aspect 16/9, user scale 1, position (0,
     * 0.325), controls visible, not playing, speed 1, unlocked, unmuted, subtitles on and
     * enteredMiniWorld false. For example, i = 65537 gives no media, an inactive state and the
     * given revealMode.
     */
    public PlayerSessionState(BrowserLaunchRequest browserLaunchRequest, RevealMode revealMode, int i) {
        this((i & 1) != 0 ? null : browserLaunchRequest, ScreenMode.FULLSCREEN, PlayerLocation.IN_APP, AspectMode.FIT, 1.0f, 16.0f / 9.0f, 1.0f, 0.0f, 0.325f, true, false, 1.0f, false, false, false, true, (i & 65536) == 0, (i & 131072) != 0 ? RevealMode.BROWSER_PAGE : revealMode, false);
    }

    /**
     * The same as copy$default: a set mask bit keeps the given state's value, a clear bit takes the
     * passed one.
     */
    public static PlayerSessionState copy(PlayerSessionState state, BrowserLaunchRequest media, ScreenMode displayMode, PlayerLocation host, AspectMode aspectMode, float aspectZoom, float effectiveAspect, float userScale, float posXFraction, float posYFraction, boolean isPlaying, float speed, boolean locked, boolean muted, boolean speedAutoMuted, boolean subtitlesEnabled, RevealMode returnTarget, int mask) {
        return copy$default(state, media, displayMode, host, aspectMode, aspectZoom, effectiveAspect, userScale, posXFraction, posYFraction, isPlaying, speed, locked, muted, speedAutoMuted, subtitlesEnabled, returnTarget, mask);
    }
}
