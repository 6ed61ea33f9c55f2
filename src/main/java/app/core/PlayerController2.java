/*
 * Keeps one process-wide player session in a state flow. Most static methods change it by copying
 * the current PlayerSessionState with new values, and some save chosen fields to Prefs once an app
 * context is known. initialize sets that context, registers a screen receiver and creates the
 * shared LannoRoPlayer; reset releases the player and replaces the state with a fresh session.
 * While any active source is registered the player stays paused, and pendingResume and
 * resumeRequested record whether to resume and which play or pause came from this class. The
 * window-background methods switch an activity to black during an active session and restore the
 * theme background afterwards.
 */
package app.core;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.TypedArray;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.Window;

import com.lannoro.ui.Prefs;

import java.util.LinkedHashSet;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlin.Result.Failure;
import kotlinx.coroutines.flow.StateFlow;
import kotlin.ResultKt;

/**
 * Process-wide player state: the session state flow, the playback service, the mini player
 * placement, the window background and pausing while sources are active.
 */
public final class PlayerController2 {

    /**
     * Used to call initialize and reset, the only instance methods; everything else is static.
     */
    public static final PlayerController2 INSTANCE = new PlayerController2();

    // ── Session-only orientation state, cleared by reset() ──
    public static volatile boolean ready = false;
    // Current orientation mode, or null.
    public static volatile OrientationMode session = null;
    public static boolean isReady() { return ready; }
    public static OrientationMode getSession() { return session; }
    /**
     * Returns the read-only view; all writes go through stateHolder.mutableState.
     */
    public static StateFlow getState() { return state; }

    /** The shared playback service, created by the first initialize() call. */
    public static LannoRoPlayer playbackService = null;
    /**
     * Set only after registration succeeds, so a failed registerReceiver is tried again on the
     * next initialize call.
     */
    public static ScreenReceiver screenReceiver = null;

    /**
     * Registers the screen receiver and creates the playback service on first call; returns the
     * service.
     */
    public final synchronized LannoRoPlayer initialize(Context context) {
        // Until this assignment runs, appContext is null and the setters skip every Prefs save.
        appContext = context.getApplicationContext();
        Context appContext = context.getApplicationContext();

        if (screenReceiver == null) {
            ScreenReceiver receiver = new ScreenReceiver();
            IntentFilter filters = new IntentFilter();
            filters.addAction(Intent.ACTION_SCREEN_OFF);
            filters.addAction(Intent.ACTION_USER_PRESENT);
            Object registration;
            try {
                // A throw from registerReceiver is caught and turned into a Result failure object
                // instead of propagating to the caller.
                registration = appContext.registerReceiver(receiver, filters);
            } catch (Throwable e) {
                registration = ResultKt.createFailure(e);
            }
            // Keep the receiver only when registering it succeeded.
            if (!(registration instanceof Failure)) screenReceiver = receiver;
        }

        // The service is created once and reused; every later call returns the same instance until
        // reset sets the field to null.
        LannoRoPlayer playerService = playbackService;
        if (playerService == null) {
            playerService = new LannoRoPlayer(appContext);
            playbackService = playerService;
        }
        return playerService;
    }

    /** Releases the playback service and clears the session state. */
    public final synchronized void reset() {
        // Clears the source bookkeeping so that a later session starts with no sources and no
        // resume pending.
        activeSources.clear();
        pendingResume = false;
        resumeRequested = false;
        ready = false;
        session = null;

        LannoRoPlayer playerService = playbackService;
        if (playerService != null) {
            // The service is released before the field is cleared, so the next initialize builds a
            // new one.
            playerService.release();
        }
        playbackService = null;

        ((MutableStateFlow) stateHolder.mutableState).setValue(new PlayerSessionState(null, null, 524287));
    }

    // ── Active sources: the player is paused while any is registered; pendingResume records
    // whether it was playing and should resume once the last one is removed.
    public static final LinkedHashSet<ActiveSource> activeSources = new LinkedHashSet<>();
    /**
     * True when the player was playing at the moment it was paused for an active source, which
     * means it should resume once the last source is removed.
     */
    public static boolean pendingResume = false;
    /**
     * Set when this class itself calls pause or play, so that setSpeed ignores the single
     * play-state change that follows.
     */
    public static boolean resumeRequested = false;

    // Holds the mutable session state; state is its read-only view.
    public static final ItemKeyProvider stateHolder = new ItemKeyProvider(20);

    /**
     * A typed view of the holder's read-only state; its value is the same object the setters write
     * through mutableState.
     */
    public static final StateFlow<PlayerSessionState> state = (StateFlow<PlayerSessionState>) stateHolder.state;

    /**
     * Null until initialize; each Prefs save is skipped while it is null.
     */
    public static volatile Context appContext = null;

    // ── Lifecycle ──

    /** Moves an active in-app player to the overlay when it is still in the given non-fullscreen mode. */
    public static void updateMode(ScreenMode mode) {
        // Only an active session whose host is IN_APP and whose mode equals the given
        // non-fullscreen mode moves to OVERLAY. The flow is written back even when nothing
        // changes.
        MutableStateFlow flow = (MutableStateFlow) stateHolder.mutableState;
        PlayerSessionState old = (PlayerSessionState) flow.getValue();
        if (old.active) {
            if (old.host == PlayerLocation.IN_APP && old.displayMode == mode && mode != ScreenMode.FULLSCREEN) {
                old = PlayerSessionState.copy(old, null, null, PlayerLocation.OVERLAY, null,
                        0f, 0f, 0f, 0f, 0f, false, 0f, false, false, false, false, null, 262139);
            }
        }
        flow.setValue(old);
    }

    /**
     * An overlay player returns to IN_APP; any other host leaves the state as it is.
     */
    public static void exitOverlay() {
        MutableStateFlow flow = (MutableStateFlow) stateHolder.mutableState;
        PlayerSessionState old = (PlayerSessionState) flow.getValue();
        flow.setValue(
                (old.host == PlayerLocation.OVERLAY)
                        ? PlayerSessionState.copy(old, null, null, PlayerLocation.IN_APP, null,
                                0f, 0f, 0f, 0f, 0f, false, 0f, false, false, false, false, null, 524283)
                        : old);
    }

    /**
     * Forces FULLSCREEN and IN_APP and passes 1f where setMiniPlayerSize passes the computed mini
     * scale.
     */
    public static void showFullscreen() {
        MutableStateFlow flow = (MutableStateFlow) stateHolder.mutableState;
        flow.setValue(
                PlayerSessionState.copy((PlayerSessionState) flow.getValue(), null, ScreenMode.FULLSCREEN, PlayerLocation.IN_APP, null,
                        0f, 0f, 1f, 0f, 0f, false, 0f, false, false, false, false, null, 524217));
        // Persisting after the state update means the saved values match the new state.
        persistMiniPosition();
    }

    public static void showMiniHalf() {
        MutableStateFlow flow = (MutableStateFlow) stateHolder.mutableState;
        flow.setValue(
                PlayerSessionState.copy((PlayerSessionState) flow.getValue(), null, ScreenMode.MINI_HALF, PlayerLocation.IN_APP, null,
                        0f, 0f, 1f, 0f, 0f, false, 0f, false, false, false, false, null, 262073));
        persistMiniPosition();
    }

    /**
     * The lock, mute and speed auto-mute setters only change the session state; unlike the
     * subtitle, aspect and speed setters, they save nothing to Prefs.
     */
    public static void setControlsLocked(boolean locked) {
        MutableStateFlow flow = (MutableStateFlow) stateHolder.mutableState;
        flow.setValue(
                PlayerSessionState.copy((PlayerSessionState) flow.getValue(), null, null, null, null,
                        0f, 0f, 0f, 0f, 0f, false, 0f, locked, false, false, false, null, 520191));
    }

    public static void setMuted(boolean enabled) {
        MutableStateFlow flow = (MutableStateFlow) stateHolder.mutableState;
        flow.setValue(
                PlayerSessionState.copy((PlayerSessionState) flow.getValue(), null, null, null, null,
                        0f, 0f, 0f, 0f, 0f, false, 0f, false, enabled, false, false, null, 516095));
    }

    public static void setSpeedAutoMuted(boolean enabled) {
        MutableStateFlow flow = (MutableStateFlow) stateHolder.mutableState;
        flow.setValue(
                PlayerSessionState.copy((PlayerSessionState) flow.getValue(), null, null, null, null,
                        0f, 0f, 0f, 0f, 0f, false, 0f, false, false, enabled, false, null, 507903));
    }

    /** Places the mini player from its pixel width and position inside the map. */
    public static void setMiniPlayerSize(PixelSize mapSize, int miniWidth, int posX, int posY, boolean isMinimal) {
        MutableStateFlow flow = (MutableStateFlow) stateHolder.mutableState;
        PlayerSessionState old = (PlayerSessionState) flow.getValue();
        int mapWidth = mapSize.width;
        // A map size or mini width of zero or less leaves the state unchanged, but it is still
        // written back and persisted.
        if (mapWidth > 0) {
            int mapHeight = mapSize.height;
            if (mapHeight > 0 && miniWidth > 0) {
                ScreenMode mode = isMinimal ? ScreenMode.MINI_FULL : ScreenMode.MINI_HALF;

                float width = miniWidth;
                // The height follows 16:9, so a 320 px wide player is 180 px tall; it is kept at 1
                // or more.
                int miniHeight = MathUtils.roundToInt(width / 1.7777778f);
                if (miniHeight < 1) miniHeight = 1;

                // maxX and maxY are the room the player can slide within, and they are never
                // negative.
                int maxX = mapWidth - miniWidth;
                if (maxX < 0) maxX = 0;
                int maxY = mapHeight - miniHeight;
                if (maxY < 0) maxY = 0;

                // Positions become fractions of that room. With a map 1080 px wide and a player
                // 320 px wide, maxX is 760, so posX 380 gives 0.5. Values outside the room are
                // clamped to 0..1, and a room of 0 gives 0 without dividing.
                MiniPositionFraction pos = new MiniPositionFraction(
                        maxX == 0 ? 0f : BrowserUtils.coerceInFloat((float) posX / maxX, 0f, 1f),
                        maxY == 0 ? 0f : BrowserUtils.coerceInFloat((float) posY / maxY, 0f, 1f));

                // The mode becomes MINI_FULL when isMinimal is true and MINI_HALF otherwise, and
                // the host is forced to IN_APP.
                old = PlayerSessionState.copy(old, null, mode, PlayerLocation.IN_APP, null,
                        0f, 0f,
                        PlayerSizing.computeMiniScale(mapSize, mode, width),
                        pos.x, pos.y, false, 0f, false, false, false, false, null, 261689);
            }
        }
        flow.setValue(old);
        persistMiniPosition();
    }

    public static void setNonFullscreenMode(ScreenMode mode) {
        MutableStateFlow flow = (MutableStateFlow) stateHolder.mutableState;
        PlayerSessionState old = (PlayerSessionState) flow.getValue();
        // FULLSCREEN is rejected before any state change; the host argument is null here, unlike
        // showMiniHalf, which passes IN_APP.
        if (mode == ScreenMode.FULLSCREEN) throw new IllegalArgumentException("Failed requirement.");
        flow.setValue(PlayerSessionState.copy(old, null, mode, null, null,
                0f, 0f, 0f, 0f, 0f, false, 0f, false, false, false, false, null, 262141));
        persistMiniPosition();
    }

    public static void setSubtitles(boolean enabled) {
        MutableStateFlow flow = (MutableStateFlow) stateHolder.mutableState;
        flow.setValue(
                PlayerSessionState.copy((PlayerSessionState) flow.getValue(), null, null, null, null,
                        0f, 0f, 0f, 0f, 0f, false, 0f, false, false, false, enabled, null, 491519));
        Context ctx = appContext;
        if (ctx != null) {
            try {
                // Saves "on" or "off" under videoSubtitles after the state has already changed.
                Prefs.INSTANCE.save(ctx, "videoSubtitles", enabled ? "on" : "off");
            } catch (Throwable e) {
                // The failure result is discarded, so a save error never reaches the caller.
                ResultKt.createFailure(e);
            }
        }
    }

    /** Multiply native video size by pixel aspect and rotation, then store it in the session state. */
    public static void setAspectFromSize(float pixelAspect, int width, int height) {
        MutableStateFlow flow = (MutableStateFlow) stateHolder.mutableState;
        PlayerSessionState old = (PlayerSessionState) flow.getValue();
        float ratio;
        // For example, 1920x1080 with pixel aspect 1 gives 1.7778, and 720x576 with pixel aspect
        // 1.4222 gives about 1.7778. A pixel aspect that is NaN, infinite, zero or negative counts
        // as 1.
        if (width > 0 && height > 0) {
            Float safePixelAspect = Float.isFinite(pixelAspect) && pixelAspect > 0f ? Float.valueOf(pixelAspect) : null;
            ratio = (width * (safePixelAspect == null ? 1f : safePixelAspect.floatValue())) / height;
            // The ratio is inverted when the normalized rotation is not a multiple of 180.
            if (ScaleMath.normalizeRotation(0) % 180 != 0) ratio = 1f / ratio;
        } else {
            // A missing or non-positive size falls back to 16:9.
            ratio = 1.7777778f;
        }
        flow.setValue(PlayerSessionState.copy(old, null, null, null, null,
                0f, ratio, 0f, 0f, 0f, false, 0f, false, false, false, false, null, 524255));
    }

    public static void setAspectRatio(AspectMode mode, float customZoom) {
        MutableStateFlow flow = (MutableStateFlow) stateHolder.mutableState;
        flow.setValue(
                PlayerSessionState.copy((PlayerSessionState) flow.getValue(), null, null, null, mode,
                        customZoom, 0f, 0f, 0f, 0f, false, 0f, false, false, false, false, null, 524263));
        Context ctx = appContext;
        if (ctx != null) {
            try {
                // Saves the text form of the mode and zoom under videoAspect.
                Prefs.INSTANCE.save(ctx, "videoAspect", ScaleMath.describeMode(mode, customZoom));
            } catch (Throwable e) {
                ResultKt.createFailure(e);
            }
        }
    }

    public static void setSpeed(float value, boolean requestPlay) {
        // This block runs only while a source is active and the requested play state differs from
        // the current one. A change this class caused by pausing or playing is consumed once. A
        // user pause cancels the later resume, and a play request is turned into a pause with a
        // resume remembered for later.
        if (!activeSources.isEmpty() && requestPlay != ((PlayerSessionState) state.getValue()).isPlaying) {
            if (resumeRequested) {
                resumeRequested = false;
            } else if (!requestPlay) {
                pendingResume = false;
            } else {
                // Playing while a source is active: remember to resume later and pause now.
                pendingResume = true;
                resumeRequested = true;
                LannoRoPlayer ctrl = playbackService;
                if (ctrl != null) { ctrl.pause(); }
            }
        }
        // Compared before the update with exact float equality, so the speed is saved only when it
        // actually changes.
        boolean sameSpeed = value == ((PlayerSessionState) state.getValue()).speed;
        MutableStateFlow flow = (MutableStateFlow) stateHolder.mutableState;
        flow.setValue(
                PlayerSessionState.copy((PlayerSessionState) flow.getValue(), null, null, null, null,
                        0f, 0f, 0f, 0f, 0f, requestPlay, value, false, false, false, false, null, 521215));
        if (!sameSpeed) {
            Context ctx = appContext;
            if (ctx != null) {
                try {
                    Prefs.INSTANCE.save(ctx, "videoSpeedLast", BoostSpeed.format(value));
                } catch (Throwable e) {
                    ResultKt.createFailure(e);
                }
            }
        }
    }

    public static void setSpeedPreserved(boolean playing) {
        // Reuses the current speed, so only the play flag and the source bookkeeping can change
        // and no speed is saved.
        setSpeed(((PlayerSessionState) state.getValue()).speed, playing);
    }

    /** Recomputes the mini player scale for the current mode; leaves fullscreen untouched. */
    public static void updateMiniScale(PixelSize mapSize, float miniWidth) {
        MutableStateFlow flow = (MutableStateFlow) stateHolder.mutableState;
        PlayerSessionState old = (PlayerSessionState) flow.getValue();
        ScreenMode currentMode = old.displayMode;
        // In FULLSCREEN the state is left as it is, but it is still persisted.
        flow.setValue((currentMode == ScreenMode.FULLSCREEN)
                ? old
                : PlayerSessionState.copy(old, null, null, null, null,
                        0f, 0f, PlayerSizing.computeMiniScale(mapSize, currentMode, miniWidth), 0f, 0f, false, 0f, false, false, false, false, null, 524223));
        persistMiniPosition();
    }

    public static void setMiniPosition(MiniPositionFraction pos) {
        MutableStateFlow flow = (MutableStateFlow) stateHolder.mutableState;
        // Both fractions are clamped to 0..1, so an x of 1.3 is stored as 1.
        flow.setValue(
                PlayerSessionState.copy((PlayerSessionState) flow.getValue(), null, null, null, null,
                        0f, 0f, 0f, BrowserUtils.coerceInFloat(pos.x, 0f, 1f), BrowserUtils.coerceInFloat(pos.y, 0f, 1f),
                        false, 0f, false, false, false, false, null, 523903));
        persistMiniPosition();
    }

    /**
     * The placement last written to Prefs; it is null until the first save, so the first call that
     * has a context always writes.
     */
    public static MiniPlacement lastMiniPos = null;

    /** Saves the mini player position and scale when they changed since the last save. */
    public static void persistMiniPosition() {
        PlayerSessionState cur = (PlayerSessionState) state.getValue();
        MiniPlacement pos = new MiniPlacement(cur.posXFraction, cur.posYFraction, cur.userScale);
        // Uses MiniPlacement equality, so repeated calls with an unchanged position and scale skip
        // the writes.
        if (pos.equals(lastMiniPos)) return;
        Context ctx = appContext;
        // With no context, nothing is saved and lastMiniPos stays as it was, so a later call with
        // a context still writes.
        if (ctx == null) return;
        lastMiniPos = pos;
        try {
            Prefs prefs = Prefs.INSTANCE;
            prefs.save(ctx, "videoMiniPosX", String.valueOf(cur.posXFraction));
            prefs.save(ctx, "videoMiniPosY", String.valueOf(cur.posYFraction));
            prefs.save(ctx, "videoMiniScale", String.valueOf(cur.userScale));
        } catch (Throwable e) {
            ResultKt.createFailure(e);
        }
    }

    // ── Window background ──

    public static volatile boolean themeBackgroundSet;

    /** Sets the activity window background to black while a session is active. */
    public static void setBlackBackground(Activity activity) {
        // Does nothing while the session is inactive; the flag is set even when the activity has
        // no window.
        if (!((PlayerSessionState) state.getValue()).active) return;
        try {
            Window window = activity.getWindow();
            if (window != null) window.setBackgroundDrawable(new ColorDrawable(-16777216));
            themeBackgroundSet = true;
        } catch (Throwable e) {
            ResultKt.createFailure(e);
        }
    }

    /** Restore the activity window background to the theme windowBackground; idempotent. */
    public static void restoreWindowBackground(Activity activity) {
        // Only act once the session is inactive and a black background was applied.
        if (((PlayerSessionState) state.getValue()).active) return;
        if (!themeBackgroundSet) return;
        try {
            // Reads the theme's windowBackground attribute, falling back to a ColorDrawable of -1
            // when none is defined.
            TypedArray ta = activity.getTheme().obtainStyledAttributes(new int[]{android.R.attr.windowBackground});
            Drawable bg;
            try {
                bg = ta.getDrawable(0);
                if (bg == null) bg = new ColorDrawable(-1);
            } finally {
                // Recycled in finally, so the TypedArray is returned even if getDrawable throws.
                ta.recycle();
            }
            Window window = activity.getWindow();
            if (window != null) window.setBackgroundDrawable(bg);
            // The flag is cleared only after a successful restore, so a failure lets a later call
            // try again.
            themeBackgroundSet = false;
        } catch (Throwable e) {
            ResultKt.createFailure(e);
        }
    }

    // ── Active sources ──

    /**
     * Adds (muted) or removes a source. The first source pauses a playing player; removing the
     * last one resumes it if it was paused that way and the session is still active.
     */
    public static void setActiveSource(ActiveSource source, boolean muted) {
        if (muted) {
            // Only the first source pauses the player; adding a source that is already present
            // returns false and has no effect.
            if (activeSources.add(source) && activeSources.size() == 1) {
                LannoRoPlayer ctrl = playbackService;
                // Records whether the player was playing; resumeRequested marks the pause as
                // coming from this class so that setSpeed ignores the change it causes.
                pendingResume = ctrl != null && ctrl.player.isPlaying();
                resumeRequested = false;
                if (pendingResume) { resumeRequested = true;
                    if (ctrl != null) { ctrl.pause(); }
                }
            }
        } else {
            // Only removing the last source can resume playback; removing an unknown source does
            // nothing.
            if (activeSources.remove(source) && activeSources.isEmpty()) {
                boolean wasPending = pendingResume;
                pendingResume = false;
                LannoRoPlayer ctrl = playbackService;
                // Resumes only when the pause came from a source, the session is still active, the
                // service exists and it is not already playing.
                if (wasPending && ((PlayerSessionState) state.getValue()).active && ctrl != null && !ctrl.player.isPlaying()) { resumeRequested = true;
                    ctrl.play();
                }
            }
        }
    }

    /**
     * Turns the fullscreen player's activity to landscape, either side as the sensor finds it
     * (ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE), for a wide video.
     */
    public static void forceOrientationLandscape(Activity activity) {
        activity.setRequestedOrientation(6);
    }
}
