/*
 * Click action whose caseIndex picks the behaviour. Index 0 clears the speed auto-mute flag and
 * either applies the in-app state with a pitch warning or restores it. Every other index toggles
 * subtitles in both PlayerController2 and the player, and reports through onMessage. When the
 * video has no subtitle track, it only shows a message.
 */
package app.core;

import androidx.compose.runtime.MutableState;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class SubtitleToggleAction implements Function0 {
    public final int caseIndex;
    public final LannoRoPlayer player;
    public final Function1 onMessage;
    public final boolean enabled;
    public final MutableState sharedState;

    /**
     * This constructor lets the caller choose caseIndex; the four-argument constructor below
     * always uses 0.
     */
    public SubtitleToggleAction(LannoRoPlayer lannoRoPlayer, Function1 function1, boolean z, MutableState mutableState, int i) {
        this.caseIndex = i;
        this.player = lannoRoPlayer;
        this.onMessage = function1;
        this.enabled = z;
        this.sharedState = mutableState;
    }

    @Override
    public final Object invoke() {
        switch (this.caseIndex) {
            case 0: {
                PlayerController2 playerController2 = PlayerController2.INSTANCE;
                // The speed auto-mute flag is always cleared first, whichever branch follows.
                PlayerController2.setSpeedAutoMuted(false);
                // When enabled, sharedState is set to TRUE, the in-app state is applied with
                // false, and a warning is sent; otherwise it is applied with true.
                if (this.enabled) {
                    this.sharedState.setValue(Boolean.TRUE);
                    PlayerLayerKt.applyInAppState(this.player, false);
                    List boostList = BoostSpeed.INSTANCE;
                    this.onMessage.invoke("这个倍速下声音会变调");
                } else {
                    PlayerLayerKt.applyInAppState(this.player, true);
                }
                return Unit.INSTANCE;
            }
            case 1: {
                // Without a subtitle track, only a message is sent and no state changes.
                if (!this.player.hasSubtitleTrack()) {
                    this.onMessage.invoke("该视频没有字幕轨");
                } else {
                    // The new state is the inverse of enabled: with enabled true, subtitles are
                    // switched off in both controller and player.
                    boolean newState = !this.enabled;
                    PlayerController2.setSubtitles(newState);
                    this.player.setSubtitlesEnabled(newState);
                    // sharedState is reset to an empty string only when subtitles are being turned
                    // off.
                    if (this.enabled) {
                        this.sharedState.setValue("");
                    }
                    this.onMessage.invoke(newState ? "字幕已开启" : "字幕已关闭");
                }
                return Unit.INSTANCE;
            }
            // Identical to case 1, so any index other than 0 toggles subtitles.
            default: {
                if (!this.player.hasSubtitleTrack()) {
                    this.onMessage.invoke("该视频没有字幕轨");
                } else {
                    boolean newState2 = !this.enabled;
                    PlayerController2.setSubtitles(newState2);
                    this.player.setSubtitlesEnabled(newState2);
                    if (this.enabled) {
                        this.sharedState.setValue("");
                    }
                    this.onMessage.invoke(newState2 ? "字幕已开启" : "字幕已关闭");
                }
                return Unit.INSTANCE;
            }
        }
    }

    public SubtitleToggleAction(boolean z, Function1 function1, MutableState mutableState, LannoRoPlayer lannoRoPlayer) {
        this.caseIndex = 0;
        this.enabled = z;
        this.onMessage = function1;
        this.sharedState = mutableState;
        this.player = lannoRoPlayer;
    }
}
