/*
 * Starts or extends playback of a requested list of URIs as a coroutine body that runs straight
 * through without suspending. If the single item already playing is the list's first URI, the rest
 * are appended and nothing else changes. Otherwise the Compose state holders are reset and speed,
 * subtitles, boost and aspect are read from the settings map and pushed both to the UI state and
 * to the player. The player then loads every URI from index 0, at an explicit start position or a
 * saved resume position. The same captured player, settings and state objects are shared by every
 * instance that create makes.
 */
package app.core;
import kotlin.collections.CollectionsKt;
import kotlin.ResultKt;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.Uri;
import android.util.Pair;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import androidx.compose.runtime.MutableState;
import androidx.media3.common.MediaItem;
import androidx.media3.exoplayer.ExoPlayer;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.internal.Intrinsics;
import androidx.compose.runtime.MutableFloatState;
import kotlinx.coroutines.CoroutineScope;

public final class PlaybackStarter
        extends SuspendLambda
        implements Function2<Object, Object, Object> {
    /**
     * Holds the argument given to create; invokeSuspend never reads it.
     */
    public Object pendingValue;
    public final LannoRoPlayer player;
    public final BrowserLaunchRequest playlist;
    public final Map settings;
    public final Function1 toast;
    public final Function2 settingsWriter;
    public final Context context;
    public final MutableState isBusy;
    public final MutableState errorState;
    public final MutableState loadState;
    public final MutableFloatState volume;
    public final MutableState position;
    public final MutableState flagged;
    public final MutableFloatState playbackSpeed;
    public final MutableState isSeeking;
    public final MutableState isBuffering;
    public final MutableFloatState speedSetting;
    public final MutableState isSpeedHinted;
    public final MutableState subtitle;
    public final MutableFloatState boost;

    public PlaybackStarter(LannoRoPlayer player,
                    BrowserLaunchRequest playlist,
                    Map settings,
                    Function1 toast,
                    Function2 settingsWriter,
                    Context context,
                    MutableState isBusy,
                    MutableState errorState,
                    MutableState loadState,
                    MutableFloatState volume,
                    MutableState position,
                    MutableState flagged,
                    MutableFloatState playbackSpeed,
                    MutableState isSeeking,
                    MutableState isBuffering,
                    MutableFloatState speedSetting,
                    MutableState isSpeedHinted,
                    MutableState subtitle,
                    MutableFloatState boost,
                    Continuation continuation) {
        super(2, continuation);
        this.player = player;
        this.playlist = playlist;
        this.settings = settings;
        this.toast = toast;
        this.settingsWriter = settingsWriter;
        this.context = context;
        this.isBusy = isBusy;
        this.errorState = errorState;
        this.loadState = loadState;
        this.volume = volume;
        this.position = position;
        this.flagged = flagged;
        this.playbackSpeed = playbackSpeed;
        this.isSeeking = isSeeking;
        this.isBuffering = isBuffering;
        this.speedSetting = speedSetting;
        this.isSpeedHinted = isSpeedHinted;
        this.subtitle = subtitle;
        this.boost = boost;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        MutableState mutableState = this.subtitle;
        MutableFloatState floatStateValue = this.boost;
        PlaybackStarter playbackStarter = new PlaybackStarter(this.player, this.playlist, this.settings, this.toast, this.settingsWriter, this.context, this.isBusy, this.errorState, this.loadState, this.volume, this.position, this.flagged, this.playbackSpeed, this.isSeeking, this.isBuffering, this.speedSetting, this.isSpeedHinted, mutableState, floatStateValue, continuation);
        playbackStarter.pendingValue = obj;
        return playbackStarter;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        // invokeSuspend is run right away with Unit, and Unit is returned whether or not it
        // finished early.
        PlaybackStarter playbackStarter = (PlaybackStarter) this.create((CoroutineScope) object, (Continuation) object2);
        Unit unit = Unit.INSTANCE;
        playbackStarter.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Rethrows if the resume value carries a failure, before any player or state is touched.
        ResultKt.throwOnFailure(result);
        LannoRoPlayer lannoRoPlayer = this.player;
        ExoPlayer playerController = lannoRoPlayer.player;
        androidx.media3.common.Timeline timeline = playerController.getCurrentTimeline();
        MediaItem currentEntry;
        if (timeline.isEmpty()) {
            currentEntry = null;
        } else {
            // The current URI stays null on an empty timeline or when the item has no local
            // configuration, which then never equals a URI in the list.
            currentEntry = timeline.getWindow(playerController.getCurrentMediaItemIndex(), new androidx.media3.common.Timeline.Window()).mediaItem;
        }
        MediaItem.LocalConfiguration entry;
        Uri currentUri;
        String currentUriString;
        if (currentEntry != null && (entry = currentEntry.localConfiguration) != null && (currentUri = entry.uri) != null) {
            currentUriString = currentUri.toString();
        } else {
            currentUriString = null;
        }
        BrowserLaunchRequest request = this.playlist;
        List uris = request.playlist;
        // With one URI or fewer, or when the check below fails, the full reset and reload further
        // down always runs.
        if (uris.size() > 1) {
            // The first item is already the only one playing: append the rest instead of restarting.
            if (playerController.getCurrentTimeline().getWindowCount() == 1
                    && Intrinsics.areEqual(currentUriString, ListsKt.first(uris))
                    && playerController.getPlaybackState() != 1) {
                // Everything except the first URI is appended after what is playing. For
                // ["a","b","c"] with "a" current, "b" and "c" are added.
                Iterable remaining = ListsKt.drop(uris, 1);
                // Parsed in list order, so playlist order is kept after the current item.
                ArrayList parsedUris = new ArrayList(CollectionsKt.collectionSizeOrDefault(remaining, 10));
                for (Object uri : remaining) {
                    parsedUris.add(Uri.parse((String) uri));
                }
                if (parsedUris.isEmpty()) {
                    return Unit.INSTANCE;
                }
                ArrayList mediaEntries = new ArrayList(CollectionsKt.collectionSizeOrDefault(parsedUris, 10));
                for (int i = 0; i < parsedUris.size(); i++) {
                    mediaEntries.add(MediaItem.fromUri((Uri) parsedUris.get(i)));
                }
                // The new items go after everything already in the playlist. The player masks its
                // timeline, so readers see the longer timeline before its playback thread has
                // handled the change.
                playerController.addMediaItems(mediaEntries);
                if (playerController.getPlaybackState() == 1) {
                    playerController.prepare();
                }
                // This early return skips every state reset below, so the speed, volume and
                // position shown for the current item are kept.
                return Unit.INSTANCE;
            }
        }
        // Resets the UI state for a fresh load; position goes back to 0 and volume to 1.0.
        this.isBusy.setValue(Boolean.FALSE);
        this.errorState.setValue(null);
        this.loadState.setValue(LoadState.LOADING);
        this.volume.setFloatValue(1.0f);
        this.position.setValue(new PositionValue(0L));
        this.flagged.setValue(Boolean.FALSE);
        Map settings = this.settings;
        float speed;
        // Speed is kept unless the setting is exactly "off"; a missing key reads as null, so the
        // last speed is still parsed.
        if (!Intrinsics.areEqual(settings.get("videoSpeedKeep"), "off")) {
            speed = BoostSpeed.parseSpeed((String) settings.get("videoSpeedLast"));
        } else {
            speed = 1.0f;
        }
        this.playbackSpeed.setFloatValue(speed);
        this.isSeeking.setValue(Boolean.FALSE);
        this.isBuffering.setValue(Boolean.FALSE);
        this.speedSetting.setFloatValue(speed);
        lannoRoPlayer.setPlaybackSpeed(speed);
        // Strictly above 4.0: 4.0 is not high speed, 4.5 is.
        boolean highSpeed = speed > 4.0f;
        this.isSpeedHinted.setValue(Boolean.FALSE);
        PlayerLayerKt.applyInAppState(lannoRoPlayer, highSpeed);
        // Subtitles are on unless the setting is exactly "off"; the flag goes to both the
        // controller and the player.
        boolean subtitlesOn = !Intrinsics.areEqual(settings.get("videoSubtitles"), "off");
        PlayerController2.setSubtitles(subtitlesOn);
        lannoRoPlayer.setSubtitlesEnabled(subtitlesOn);
        this.subtitle.setValue("");
        float boostValue = BoostSpeed.parseBoost((String) settings.get("videoBoost"));
        this.boost.setFloatValue(boostValue);
        String aspectSetting = (String) settings.get("videoAspect");
        // Only the trimmed name is compared with the fixed modes, so " crop " selects CROP.
        String aspectName = aspectSetting != null ? StringUtils.trim(aspectSetting).toString() : null;
        ObjectPair aspect = null;
        if (aspectName != null) {
            switch (aspectName) {
                case "crop":
                    aspect = new ObjectPair(AspectMode.CROP, Float.valueOf(1.0f));
                    break;
                case "fit":
                    aspect = new ObjectPair(AspectMode.FIT, Float.valueOf(1.0f));
                    break;
                case "stretch":
                    aspect = new ObjectPair(AspectMode.STRETCH, Float.valueOf(1.0f));
                    break;
                default:
                    break;
            }
        }
        // "zoom:<factor>" is only accepted for one of the known zoom levels.
        if (aspect == null && aspectSetting != null && StringPrefixKt.startsWith(aspectSetting, "zoom:", false)) {
            Float zoom = kotlin.text.StringsKt.toFloatOrNull(StringUtils.substringAfter(aspectSetting, "zoom:"));
            if (zoom != null) {
                float zoomValue = zoom;
                for (Object level : ScaleMath.ZOOM_LEVELS) {
                    // Needs exact float equality: "zoom:1.5" works only if 1.5 is in ZOOM_LEVELS,
                    // and "zoom:abc" parses to null and is rejected.
                    if (((Number) level).floatValue() == zoomValue) {
                        aspect = new ObjectPair(AspectMode.ZOOM, zoom);
                        break;
                    }
                }
            }
        }
        if (aspect != null) {
            PlayerController2.setAspectRatio((AspectMode) aspect.first, ((Number) aspect.second).floatValue());
        } else {
            // An unknown, missing or rejected setting falls back to FIT at factor 1.0.
            PlayerController2.setAspectRatio(AspectMode.FIT, 1.0f);
        }
        // The toast is shown only at high speed when the hint flag is not yet "on". Writing "on"
        // afterwards stops it from showing again.
        if (highSpeed && !Intrinsics.areEqual(settings.get("videoSpeedHint"), "on")) {
            this.toast.invoke("\u9ad8\u500d\u901f\u4e0b\u58f0\u97f3\u4f1a\u5931\u771f\uff0c\u5df2\u81ea\u52a8\u9759\u97f3\uff1b\u60f3\u542c\u58f0\u97f3\u53ef\u5728\u500d\u901f\u9762\u677f\u91cc\u624b\u52a8\u6253\u5f00");
            this.settingsWriter.invoke("videoSpeedHint", "on");
        }
        Context context = this.context;
        // Mode 0 is MODE_PRIVATE. The saved position is stored per request key, and 0 is used when
        // none is saved.
        SharedPreferences preferences = context.getSharedPreferences("video_resume", 0);
        String key = request.key;
        long resumePosition = preferences.getLong("videoResume:" + key, 0L);
        long startPosition = request.positionMs;
        // An explicit start wins: with 120000 saved, positionMs 0 gives 120000, while positionMs
        // 30000 gives 30000.
        if (startPosition > 0L) {
            resumePosition = startPosition;
        }
        // The controller is initialized before the player is handed its media.
        PlayerController2.INSTANCE.initialize(context);
        ArrayList mediaUris = new ArrayList(CollectionsKt.collectionSizeOrDefault(uris, 10));
        for (Object uri : uris) {
            mediaUris.add(Uri.parse((String) uri));
        }
        // All URIs are loaded at once, starting at index 0 and the chosen position.
        lannoRoPlayer.setMediaUris(mediaUris, 0, resumePosition);
        // Recorded only for a saved resume of at least 5000 ms with no explicit start: key "v1" at
        // 120000 gives "v1@120000", while 4000 records nothing.
        if (resumePosition >= 5000L && startPosition <= 0L) {
            String resumeKey = key + "@" + resumePosition;
            if (!Intrinsics.areEqual(PlayerLayerKt.lastVideoKey, resumeKey)) {
                PlayerLayerKt.lastVideoKey = resumeKey;
            }
        }
        return Unit.INSTANCE;
    }
}
