/*
 * Receives Media3 player callbacks and turns them into writes on injected Compose state objects,
 * plus calls to the keep-alive service, the PlayerLayerKt lock helpers and the shared
 * PlayerController2 holder. State changes set the load state and release locks when playback ends.
 * Parameter changes sync speed and pitch unless a lock flag vetoes them. Item transitions update
 * the URLs and can pause when auto-play is off. Size, cue and error callbacks feed the display
 * dimensions, subtitle text and a user-facing error message, and most other callbacks have empty
 * bodies.
 */
package app.core;

import androidx.media3.common.Tracks;
import androidx.media3.common.AudioAttributes;
import androidx.media3.common.DeviceInfo;
import androidx.media3.common.MediaItem;
import androidx.media3.common.MediaMetadata;
import androidx.media3.common.PlaybackException;
import androidx.media3.common.PlaybackParameters;
import androidx.media3.common.Player;
import androidx.media3.common.Timeline;
import androidx.media3.common.VideoSize;
import androidx.media3.common.text.Cue;
import androidx.media3.common.text.CueGroup;
import androidx.compose.runtime.MutableIntState;

import com.google.common.collect.ImmutableList;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.util.Log;

import com.lannoro.ui.player.PlayerKeepAliveService;

import java.util.ArrayList;
import java.util.List;
import androidx.compose.runtime.MutableState;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import androidx.compose.runtime.MutableFloatState;

public final class PlayerEventListener implements Player.Listener {
    /**
     * Used only to stop the keep-alive service, both when playback ends and on a player error.
     */
    public final Context context;
    /**
     * Read for isPlaying and getPlaybackSpeed, and used to pause an automatic advance when
     * auto-play is off.
     */
    public final LannoRoPlayer playerController;
    /**
     * Its uriString is the URL used when a transitioning media item carries no local URI.
     */
    public final BrowserLaunchRequest fallbackMedia;
    /**
     * Invoked with one String argument when an automatic advance is paused because auto-play is
     * disabled.
     */
    public final Function1 toaster;

    /**
     * currentUrl is written on every transition; playingUrl holds the URL only after an automatic
     * advance and is set to null for any other transition reason.
     */
    public final MutableState currentUrl;
    public final MutableState playingUrl;
    public final MutableState autoPlayEnabled;
    /**
     * Hold the computed display size from ScaleMath.computeTargetSize, and drop to 0 on each item
     * transition until the next size report.
     */
    public final MutableIntState videoWidth;
    public final MutableIntState videoHeight;

    /**
     * Mirrors state 4 exactly: it is set true on end and false on every other state report.
     */
    public final MutableState playbackEnded;
    /**
     * The four lock flags are changed only in the ended branch of onPlaybackStateChanged, each
     * through its PlayerLayerKt helper.
     */
    public final MutableState wakeLock;
    public final MutableState screenLock;
    public final MutableState audioFocus;
    public final MutableState networkLock;
    /**
     * Holds a LoadState. It is overwritten for states 2, 3 and 4 and on error, and left at its
     * current value for state 1 or any other code.
     */
    public final MutableState playbackState;
    /**
     * Always written with normalizeRotation(0) in onVideoSizeChanged.
     */
    public final MutableIntState rotation;
    /**
     * speedLocked blocks every parameter update. pitchLocked lets through only a speed that
     * normalizes to the same value as savedSpeed, and is then cleared.
     */
    public final MutableState speedLocked;
    public final MutableState pitchLocked;
    /**
     * savedSpeed is only read here, while speed and pitch are written from accepted parameter
     * changes.
     */
    public final MutableFloatState savedSpeed;
    public final MutableFloatState speed;
    public final MutableFloatState pitch;

    /**
     * subtitleText receives joined cue lines or an empty string; errorMessage receives a user
     * message chosen by error code.
     */
    public final MutableState subtitleText;
    public final MutableState errorMessage;

    /**
     * Stores the references without copying, so every write lands in the same state objects the
     * constructing code passed in and reads from.
     */
    public PlayerEventListener(
            Context context,
            Function1 toaster,
            MutableFloatState savedSpeed,
            MutableFloatState speed,
            MutableFloatState pitch,
            MutableIntState videoWidth,
            MutableIntState videoHeight,
            MutableIntState rotation,
            MutableState currentUrl,
            MutableState playingUrl,
            MutableState autoPlayEnabled,
            MutableState playbackEnded,
            MutableState wakeLock,
            MutableState screenLock,
            MutableState audioFocus,
            MutableState networkLock,
            MutableState playbackState,
            MutableState speedLocked,
            MutableState pitchLocked,
            MutableState subtitleText,
            MutableState errorMessage,
            LannoRoPlayer playerController,
            BrowserLaunchRequest fallbackMedia) {
        this.fallbackMedia = fallbackMedia;
        this.playerController = playerController;
        this.toaster = toaster;
        this.currentUrl = currentUrl;
        this.playingUrl = playingUrl;
        this.autoPlayEnabled = autoPlayEnabled;
        this.videoWidth = videoWidth;
        this.videoHeight = videoHeight;
        this.context = context;
        this.playbackEnded = playbackEnded;
        this.wakeLock = wakeLock;
        this.screenLock = screenLock;
        this.audioFocus = audioFocus;
        this.networkLock = networkLock;
        this.playbackState = playbackState;
        this.rotation = rotation;
        this.speedLocked = speedLocked;
        this.pitchLocked = pitchLocked;
        this.savedSpeed = savedSpeed;
        this.speed = speed;
        this.pitch = pitch;
        this.subtitleText = subtitleText;
        this.errorMessage = errorMessage;
    }

    /**
     * Callbacks with empty bodies, like this one and those below, leave every state object and
     * service untouched for their event.
     */
    @Override
    public void onAudioAttributesChanged(AudioAttributes audioAttributes) {
    }

    @Override
    public void onDeviceInfoChanged(DeviceInfo deviceinfo) {
    }

    /**
     * playbackEnded is reset to false on any state other than 4, so a report after an end clears
     * the flag. For state 4 the service and locks are released before playbackState becomes ENDED.
     */
    @Override
    public void onPlaybackStateChanged(int i) {
        // playback states: 2 loading, 3 ready, 4 ended
        boolean ended = (i == 4);
        MutableState mutablestate = this.playbackEnded;
        mutablestate.setValue(ended);
        // Only the terminal state releases resources; buffering and idle keep the service and the
        // locks, so playback can resume without setting them up again.
        if (i == 4) {
            Handler handler = PlayerKeepAliveService.handler;
            PlayerKeepAliveService.stop(this.context);
            PlayerLayerKt.clearWakeLock(this.wakeLock);
            PlayerLayerKt.setScreenLock(this.screenLock, false);
            PlayerLayerKt.setAudioFocus(this.audioFocus, false);
            PlayerLayerKt.setNetworkLock(this.networkLock, false);
        }
        LoadState loadstate;
        // Example: state 2 gives LOADING, 3 gives READY and 4 gives ENDED. State 1 or any other
        // value writes back the current value, so an ERROR set by onPlayerError is not overwritten
        // if state 1 follows.
        if (i == 3) {
            loadstate = LoadState.READY;
        } else if (i == 1) {
            loadstate = (LoadState) this.playbackState.getValue();
        } else if (i == 2) {
            loadstate = LoadState.LOADING;
        } else if (i != 4) {
            loadstate = (LoadState) this.playbackState.getValue();
        } else {
            loadstate = LoadState.ENDED;
        }
        // The write happens even when the value is unchanged.
        this.playbackState.setValue(loadstate);
    }

    /**
     * Accepts a parameter change only when neither lock vetoes it, and stores and forwards the
     * speed only after BoostSpeed.normalize.
     */
    @Override
    public void onPlaybackParametersChanged(PlaybackParameters playbackparameters) {
        Intrinsics.checkNotNullParameter(playbackparameters, "playbackParameters");
        List list = BoostSpeed.levels;
        float apiSpeed = playbackparameters.speed;
        float boostSpeed = BoostSpeed.normalize(apiSpeed);
        Boolean bool = (Boolean) this.speedLocked.getValue();
        MutableState mutablestate = this.pitchLocked;
        Boolean bool1 = (Boolean) mutablestate.getValue();
        float savedSpeedValue = this.savedSpeed.getFloatValue();
        // Example: with speedLocked false, pitchLocked true and savedSpeed 1.5, an incoming speed
        // that normalizes to the same value as 1.5 is accepted and clears pitchLocked. One whose
        // normalized value differs is ignored, so speed and pitch stay as they were.
        if (bool.booleanValue() ||
                (bool1.booleanValue() && BoostSpeed.normalize(boostSpeed) != BoostSpeed.normalize(savedSpeedValue))) {
            return;
        }
        // Speed is written before pitch, and PlayerController2 receives the normalized speed
        // together with whether the player is playing at this moment.
        this.speed.setFloatValue(boostSpeed);
        PlayerController2 floatingstateholder = PlayerController2.INSTANCE;
        float playSpeed = boostSpeed;
        PlayerController2.setSpeed(playSpeed, this.playerController.player.isPlaying());
        this.pitch.setFloatValue(playbackparameters.pitch);
        // Clearing pitchLocked after one accepted change makes it a one-shot guard.
        boolean isChecked = (Boolean) mutablestate.getValue();
        if (isChecked) {
            mutablestate.setValue(Boolean.FALSE);
        }
    }

    public void onPlaybackSpeedChanged(float f) {
    }

    @Override
    public void onAvailableCommandsChanged(Player.Commands commands) {
    }

    @Override
    public void onIsLoadingChanged(boolean flag) {
    }

    /**
     * Records the new item's URL and resets the size state; the transition reason decides whether
     * playingUrl is set and whether the auto-play setting is enforced.
     */
    @Override
    public void onMediaItemTransition(MediaItem audioSettings, int i) {
        MediaItem.LocalConfiguration videoentry;
        Uri uri;
        String url;
        // If the item, its local configuration or its URI is null, the URL comes from
        // fallbackMedia instead of the item.
        if (audioSettings == null || (videoentry = audioSettings.localConfiguration) == null || (uri = videoentry.uri) == null || (url = uri.toString()) == null) {
            BrowserLaunchRequest fallback = this.fallbackMedia;
            url = fallback.uriString;
        }
        // reason 1: automatic advance to the next item
        boolean isTrue = (i == 1);
        MutableState mutablestate = this.currentUrl;
        mutablestate.setValue(url);
        MutableState playingState = this.playingUrl;
        // Example: reason 1 with item URI u sets currentUrl to u and playingUrl to u; any other
        // reason sets currentUrl to u and playingUrl to null.
        String finalUrl = isTrue ? url : null;
        playingState.setValue(finalUrl);
        // Only an automatic advance is paused when auto-play is off, and the user is notified
        // through toaster; transitions for other reasons are never paused here.
        if (isTrue) {
            Boolean bool = (Boolean) this.autoPlayEnabled.getValue();
            if (!bool.booleanValue()) {
                this.playerController.pause();
                Function1 function1 = this.toaster;
                function1.invoke("\u81ea\u52a8\u8fde\u64ad\u5df2\u5173\u95ed\uff0c\u4e0b\u4e00\u6761\u89c6\u9891\u5df2\u6682\u505c");
            }
        }
        // Zeroing the size marks it as unknown until onVideoSizeChanged reports the new item's
        // dimensions.
        MutableIntState widthState = this.videoWidth;
        widthState.setIntValue(0);
        MutableIntState heightState = this.videoHeight;
        heightState.setIntValue(0);
    }

    @Override
    public void onPlayWhenReadyChanged(boolean flag, int i) {
    }

    @Override
    public void onPlaybackSuppressionReasonChanged(int i) {
    }

    @Override
    public void onIsPlayingChanged(boolean flag) {
    }

    @Override
    public void onSkipSilenceEnabledChanged(boolean flag) {
    }

    @Override
    public void onAudioSessionIdChanged(int i) {
    }

    /**
     * Errors are handled in onPlayerError only; this callback leaves state unchanged.
     */
    @Override
    public void onPlayerErrorChanged(PlaybackException error) {
    }

    @Override
    public void onRenderedFirstFrame() {
    }

    public void onSeekProcessed() {
    }

    @Override
    public void onRepeatModeChanged(int i) {
    }

    public void onShuffleModeChanged(int i) {
    }

    @Override
    public void onTimelineChanged(Timeline timeline, int reason) {
    }

    @Override
    public void onTracksChanged(Tracks inlinelist) {
    }

    @Override
    public void onPositionDiscontinuity(Player.PositionInfo oldPosition, Player.PositionInfo newPosition, int reason) {
    }

    /**
     * Computes the display size from the raw video size and pixel aspect ratio, stores it with the
     * rotation, then passes the raw size and ratio to PlayerController2.
     */
    @Override
    public void onVideoSizeChanged(VideoSize videosize) {
        Intrinsics.checkNotNullParameter(videosize, "videoSize");
        // The rotation input is fixed at 0, so the rotation state always holds
        // normalizeRotation(0) and never reflects the stream.
        int normalizedRotation = ScaleMath.normalizeRotation(0);
        int width = videosize.width;
        int height = videosize.height;
        float pixelRatio = videosize.pixelWidthHeightRatio;

        // The returned pair's first and second fields are read as Numbers, giving width and
        // height.
        ObjectPair targetSize = ScaleMath.computeTargetSize(width, height, normalizedRotation, pixelRatio);
        int targetWidth = ((Number) targetSize.first).intValue();
        int targetHeight = ((Number) targetSize.second).intValue();

        this.rotation.setIntValue(normalizedRotation);
        this.videoWidth.setIntValue(targetWidth);
        this.videoHeight.setIntValue(targetHeight);

        PlayerController2 floatingstateholder = PlayerController2.INSTANCE;
        float aspect = pixelRatio;
        int sourceWidth = width;
        int sourceHeight = height;
        // PlayerController2 receives the source dimensions and the pixel ratio, not the computed
        // target size.
        PlayerController2.setAspectFromSize(aspect, sourceWidth, sourceHeight);
    }

    /**
     * Whether text is shown depends on PlayerController2's session state when the cues arrive;
     * with subtitles off, the text is cleared to an empty string even if cues are present.
     */
    @Override
    public void onCues(CueGroup cuegroup) {
        String captionList;
        Intrinsics.checkNotNullParameter(cuegroup, "cueGroup");
        boolean subtitlesEnabled = ((PlayerSessionState) PlayerController2.state.getValue()).subtitlesEnabled;
        if (subtitlesEnabled) {
            ImmutableList cueList = cuegroup.cues;
            Intrinsics.checkNotNullExpressionValue(cueList, "cues");
            ArrayList captions = new ArrayList();
            int iterLength = cueList.size();
            int i = 0;
            // Index loop over the cue list; i is advanced before the element is processed, so the
            // exit check uses the next index.
            while (i < iterLength) {
                Object element = cueList.get(i);
                i = i + 1;
                Cue caption = (Cue) element;
                CharSequence charSequence = caption.text;
                String captionText;
                // Cues with null text and cues that trim to an empty string are both dropped
                // rather than kept as blank lines.
                if (charSequence != null) {
                    captionText = charSequence.toString();
                    if (captionText != null) {
                        captionText = (StringUtils.trim(captionText)).toString();
                        if (captionText == null || captionText.length() <= 0) {
                            captionText = null;
                        }
                    }
                } else {
                    captionText = null;
                }
                if (captionText != null) {
                    captions.add(captionText);
                }
            }
            // Example: cue texts " Hi ", "", null and "there" give "Hi\nthere"; if no cue yields
            // text, the result is an empty string.
            captionList = ListsKt.joinToString(captions, "\n", null, null, null, 62);
        } else {
            captionList = "";
        }
        this.subtitleText.setValue(captionList);
    }

    @Override
    public void onEvents(Player player, Player.Events idwrapper) {
    }

    @Override
    public void onMediaMetadataChanged(MediaMetadata mediametadata) {
    }

    /**
     * Logs the error name, stops the keep-alive service, reports a not-playing speed to
     * PlayerController2, then sets a user message and the ERROR state, in that order.
     */
    @Override
    public void onPlayerError(PlaybackException error) {
        Intrinsics.checkNotNullParameter(error, "error");
        int err = error.errorCode;
        String str;
        int v = err;
        // Turns the numeric code into a constant-style name used only for the log line. Example:
        // 2004 gives ERROR_CODE_IO_BAD_HTTP_STATUS, 1000000 gives "custom error code" and 999
        // gives "invalid error code".
        if (v != -100) {
            if (v != -6) {
                if (v != -4) {
                    if (v != -3) {
                        if (v != -2) {
                            if (v != 7000) {
                                if (v != 7001) {
                                    switch (v) {
                                        case -110:
                                            str = "ERROR_CODE_CONTENT_ALREADY_PLAYING";
                                            break;
                                        case -109:
                                            str = "ERROR_CODE_END_OF_PLAYLIST";
                                            break;
                                        case -108:
                                            str = "ERROR_CODE_SETUP_REQUIRED";
                                            break;
                                        case -107:
                                            str = "ERROR_CODE_SKIP_LIMIT_REACHED";
                                            break;
                                        case -106:
                                            str = "ERROR_CODE_NOT_AVAILABLE_IN_REGION";
                                            break;
                                        case -105:
                                            str = "ERROR_CODE_PARENTAL_CONTROL_RESTRICTED";
                                            break;
                                        case -104:
                                            str = "ERROR_CODE_CONCURRENT_STREAM_LIMIT";
                                            break;
                                        case -103:
                                            str = "ERROR_CODE_PREMIUM_ACCOUNT_REQUIRED";
                                            break;
                                        case -102:
                                            str = "ERROR_CODE_AUTHENTICATION_EXPIRED";
                                            break;
                                        default:
                                            switch (v) {
                                                case 1000:
                                                    str = "ERROR_CODE_UNSPECIFIED";
                                                    break;
                                                case 1001:
                                                    str = "ERROR_CODE_REMOTE_ERROR";
                                                    break;
                                                case 1002:
                                                    str = "ERROR_CODE_BEHIND_LIVE_WINDOW";
                                                    break;
                                                case 1003:
                                                    str = "ERROR_CODE_TIMEOUT";
                                                    break;
                                                case 1004:
                                                    str = "ERROR_CODE_FAILED_RUNTIME_CHECK";
                                                    break;
                                                default:
                                                    switch (v) {
                                                        case 2000:
                                                            str = "ERROR_CODE_IO_UNSPECIFIED";
                                                            break;
                                                        case 2001:
                                                            str = "ERROR_CODE_IO_NETWORK_CONNECTION_FAILED";
                                                            break;
                                                        case 2002:
                                                            str = "ERROR_CODE_IO_NETWORK_CONNECTION_TIMEOUT";
                                                            break;
                                                        case 2003:
                                                            str = "ERROR_CODE_IO_INVALID_HTTP_CONTENT_TYPE";
                                                            break;
                                                        case 2004:
                                                            str = "ERROR_CODE_IO_BAD_HTTP_STATUS";
                                                            break;
                                                        case 2005:
                                                            str = "ERROR_CODE_IO_FILE_NOT_FOUND";
                                                            break;
                                                        case 2006:
                                                            str = "ERROR_CODE_IO_NO_PERMISSION";
                                                            break;
                                                        case 2007:
                                                            str = "ERROR_CODE_IO_CLEARTEXT_NOT_PERMITTED";
                                                            break;
                                                        case 2008:
                                                            str = "ERROR_CODE_IO_READ_POSITION_OUT_OF_RANGE";
                                                            break;
                                                        default:
                                                            switch (v) {
                                                                case 3001:
                                                                    str = "ERROR_CODE_PARSING_CONTAINER_MALFORMED";
                                                                    break;
                                                                case 3002:
                                                                    str = "ERROR_CODE_PARSING_MANIFEST_MALFORMED";
                                                                    break;
                                                                case 3003:
                                                                    str = "ERROR_CODE_PARSING_CONTAINER_UNSUPPORTED";
                                                                    break;
                                                                case 3004:
                                                                    str = "ERROR_CODE_PARSING_MANIFEST_UNSUPPORTED";
                                                                    break;
                                                                default:
                                                                    switch (v) {
                                                                        case 4001:
                                                                            str = "ERROR_CODE_DECODER_INIT_FAILED";
                                                                            break;
                                                                        case 4002:
                                                                            str = "ERROR_CODE_DECODER_QUERY_FAILED";
                                                                            break;
                                                                        case 4003:
                                                                            str = "ERROR_CODE_DECODING_FAILED";
                                                                            break;
                                                                        case 4004:
                                                                            str = "ERROR_CODE_DECODING_FORMAT_EXCEEDS_CAPABILITIES";
                                                                            break;
                                                                        case 4005:
                                                                            str = "ERROR_CODE_DECODING_FORMAT_UNSUPPORTED";
                                                                            break;
                                                                        case 4006:
                                                                            str = "ERROR_CODE_DECODING_RESOURCES_RECLAIMED";
                                                                            break;
                                                                        default:
                                                                            switch (v) {
                                                                                case 5001:
                                                                                    str = "ERROR_CODE_AUDIO_TRACK_INIT_FAILED";
                                                                                    break;
                                                                                case 5002:
                                                                                    str = "ERROR_CODE_AUDIO_TRACK_WRITE_FAILED";
                                                                                    break;
                                                                                case 5003:
                                                                                    str = "ERROR_CODE_AUDIO_TRACK_OFFLOAD_WRITE_FAILED";
                                                                                    break;
                                                                                case 5004:
                                                                                    str = "ERROR_CODE_AUDIO_TRACK_OFFLOAD_INIT_FAILED";
                                                                                    break;
                                                                                default:
                                                                                    switch (v) {
                                                                                        case 6000:
                                                                                            str = "ERROR_CODE_DRM_UNSPECIFIED";
                                                                                            break;
                                                                                        case 6001:
                                                                                            str = "ERROR_CODE_DRM_SCHEME_UNSUPPORTED";
                                                                                            break;
                                                                                        case 6002:
                                                                                            str = "ERROR_CODE_DRM_PROVISIONING_FAILED";
                                                                                            break;
                                                                                        case 6003:
                                                                                            str = "ERROR_CODE_DRM_CONTENT_ERROR";
                                                                                            break;
                                                                                        case 6004:
                                                                                            str = "ERROR_CODE_DRM_LICENSE_ACQUISITION_FAILED";
                                                                                            break;
                                                                                        case 6005:
                                                                                            str = "ERROR_CODE_DRM_DISALLOWED_OPERATION";
                                                                                            break;
                                                                                        case 6006:
                                                                                            str = "ERROR_CODE_DRM_SYSTEM_ERROR";
                                                                                            break;
                                                                                        case 6007:
                                                                                            str = "ERROR_CODE_DRM_DEVICE_REVOKED";
                                                                                            break;
                                                                                        case 6008:
                                                                                            str = "ERROR_CODE_DRM_LICENSE_EXPIRED";
                                                                                            break;
                                                                                        default:
                                                                                            // Codes of 1000000 and above count as custom. Any
                                                                                            // other unlisted code, including gaps such as 3000,
                                                                                            // 4000 or 5000, counts as invalid.
                                                                                            str = err >= 1000000 ? "custom error code" : "invalid error code";
                                                                                            break;
                                                                                    }
                                                                                    break;
                                                                            }
                                                                            break;
                                                                    }
                                                                    break;
                                                            }
                                                            break;
                                                    }
                                                    break;
                                            }
                                            break;
                                    }
                                } else {
                                    str = "ERROR_CODE_VIDEO_FRAME_PROCESSING_FAILED";
                                }
                            } else {
                                str = "ERROR_CODE_VIDEO_FRAME_PROCESSOR_INIT_FAILED";
                            }
                        } else {
                            str = "ERROR_CODE_INVALID_STATE";
                        }
                    } else {
                        str = "ERROR_CODE_BAD_VALUE";
                    }
                } else {
                    str = "ERROR_CODE_PERMISSION_DENIED";
                }
            } else {
                str = "ERROR_CODE_NOT_SUPPORTED";
            }
        } else {
            str = "ERROR_CODE_DISCONNECTED";
        }
        String code = str;
        // Passing the exception as the third argument attaches its stack trace to the log entry.
        Log.e("PlayerLayer", "playerError code=".concat(code), error);

        Handler handler = PlayerKeepAliveService.handler;
        PlayerKeepAliveService.stop(this.context);
        PlayerController2 floatingstateholder = PlayerController2.INSTANCE;
        // Reports the controller's current speed with playing false, so the shared holder reflects
        // that playback stopped.
        float playbackSpeed = this.playerController.getPlaybackSpeed();
        PlayerController2.setSpeed(playbackSpeed, false);
        // The user message depends on the raw code: 2001 and 2002 (network connection failed or
        // timed out) share one message, 4005 (format unsupported) gets another, and every other
        // code gets a third.
        if (err != 2001 && err != 2002) {
            if (err != 4005) {
                str = "这个视频打不开，文件可能损坏或格式暂不支持";
            } else {
                str = "设备暂不支持这个视频的编码格式";
            }
        } else {
            str = "网络连接失败，请检查网络后重试";
        }
        // errorMessage is written before playbackState turns ERROR, so anything reacting to ERROR
        // can already read the message.
        this.errorMessage.setValue(str);
        this.playbackState.setValue(LoadState.ERROR);
    }

    /**
     * Surface size is ignored; the display size comes only from onVideoSizeChanged.
     */
    @Override
    public void onSurfaceSizeChanged(int i, int i2) {
    }
}
