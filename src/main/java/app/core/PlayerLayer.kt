package app.core

import androidx.compose.foundation.background
import androidx.compose.foundation.gestures.awaitEachGesture
import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.input.pointer.positionChanged
import androidx.compose.ui.layout.onSizeChanged
import kotlin.math.roundToInt
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.size
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.layout.positionInParent
import androidx.compose.ui.unit.toSize

/**
 * The player layer's rotation as [OrientationTracker] last cached it: -1 or 1 for the two
 * landscape sides. OrientationTracker refreshes it on every known reading of the sensor.
 */
@JvmField
var defaultIndex: Int = 0

/**
 * Whether [OrientationTracker] last saw the device in landscape; null until its first known
 * reading.
 */
@JvmField
var cachedFlag: Boolean? = null

/**
 * One section of the player's gesture help: [title] in bold over [body], whose lines each name a
 * gesture and what it does.
 */
@androidx.compose.runtime.Composable
fun helpSection(title: String, body: String) {
    androidx.compose.foundation.layout.Column {
        androidx.compose.material3.Text(title, fontWeight = androidx.compose.ui.text.font.FontWeight.Bold)
        androidx.compose.material3.Text(body)
    }
}

/**
 * Closes the player on a back press outside fullscreen: a floating window still showing from a
 * handoff is removed ([keepService] false also stops the keep-alive service), then [onClose] runs.
 * [activity] is the host of the player layer; every caller passes false for [keepService].
 */
fun releaseHandoff(keepService: Boolean, context: android.content.Context, onClose: Function0<*>, activity: android.app.Activity) {
    if (PlayerFloatWindow.isShowing()) PlayerFloatWindow.hideOverlay(context, null, keepService)
    onClose.invoke()
}

/**
 * One choice among a row of chips in the player's option rows: [label] on a rounded chip, filled
 * with the accent colour when [selected] and with the plain chip colour otherwise; a tap runs
 * [onClick].
 */
@androidx.compose.runtime.Composable
fun ChipCell(label: String, selected: Boolean, onClick: () -> kotlin.Unit) {
    androidx.compose.foundation.layout.Box(
        modifier = androidx.compose.ui.Modifier
            .clip(androidx.compose.foundation.shape.RoundedCornerShape(8f.dp))
            .background(if (selected) LannoRoColors.accent else LannoRoColors.chipBackground)
            .clickable(onClick = onClick)
            .padding(horizontal = 12f.dp, vertical = 6f.dp)
    ) {
        androidx.compose.material3.Text(
            text = label,
            color = if (selected) LannoRoColors.onAccent else LannoRoColors.chipText,
            style = androidx.compose.ui.text.TextStyle(fontSize = 12f.sp, fontFamily = AppFontFamily)
        )
    }
}

/**
 * Keeps the zoomed player picture covering the view after a pinch or pan step has written this
 * scale and [offset] (a state of Offset): at a scale of 1 or less the picture sits centred, so
 * the offset goes back to zero; above 1 each axis of the offset is held within half of the extra
 * width or height the zoom gives a view of [size] (a state of IntSize), so no edge of the picture
 * moves inside the view. For example, a 1000 px wide view at scale 2 lets x range from -500 to
 * 500. The two states are taken as plain states because the gesture code that passes them
 * declares them loosely.
 */
fun androidx.compose.runtime.MutableFloatState.applyFloatOffsets(
    offset: androidx.compose.runtime.MutableState<*>,
    size: androidx.compose.runtime.MutableState<*>,
) {
    @Suppress("UNCHECKED_CAST")
    val offsetState = offset as androidx.compose.runtime.MutableState<androidx.compose.ui.geometry.Offset>
    val zoom = floatValue
    if (zoom <= 1f) {
        offsetState.value = androidx.compose.ui.geometry.Offset.Zero
        return
    }
    val viewSize = size.value as androidx.compose.ui.unit.IntSize
    val maxX = viewSize.width * (zoom - 1f) / 2f
    val maxY = viewSize.height * (zoom - 1f) / 2f
    offsetState.value = androidx.compose.ui.geometry.Offset(
        offsetState.value.x.coerceIn(-maxX, maxX),
        offsetState.value.y.coerceIn(-maxY, maxY),
    )
}

/**
 * Puts the player's picture in [mode] ([ratio] is the zoom factor of [AspectMode.ZOOM], 1 for the
 * other modes): the session state takes it and saves it in videoAspect (as "fit", "stretch",
 * "crop" or "zoom:<factor>"), and [setSetting] hands the same value to the app's settings, so the
 * next video opens with it. A pinch zoom in [zoom] (a scale state) ends with the change: the
 * scale goes back to 1 and the pan [offset] back to the centre of a view of [size].
 */
fun applyVideoAspect(
    setSetting: Function2<*, *, *>,
    zoom: androidx.compose.runtime.MutableFloatState,
    offset: androidx.compose.runtime.MutableState<*>,
    size: androidx.compose.runtime.MutableState<*>,
    mode: AspectMode,
    ratio: Float,
) {
    PlayerController2.setAspectRatio(mode, ratio)
    @Suppress("UNCHECKED_CAST")
    (setSetting as Function2<String, String, *>).invoke("videoAspect", ScaleMath.describeMode(mode, ratio))
    zoom.floatValue = 1f
    zoom.applyFloatOffsets(offset, size)
}

/** Stores [value] in the boolean state [state] (TaskRunner kind 7 clears a flag through this). */
fun storeBooleanState(state: androidx.compose.runtime.MutableState<Boolean>, value: Boolean) {
    state.value = value
}

/**
 * App code reads cornerShapeSmall only so that this file's facade is initialised before it goes
 * on; no code uses its value, which stays null.
 */
@JvmField
var cornerShapeSmall: ScopeAction2? = null

/**
 * The last video whose stored resume position the player started from, as "<key>@<position>";
 * null until one such start.
 */
@JvmField
var lastVideoKey: String? = null

/**
 * Mutes or unmutes the in-app player: [player] plays silently while [muted], and the session
 * state records it, so the player's controls show the sound as off.
 */
fun applyInAppState(player: LannoRoPlayer, muted: Boolean) {
    player.setMuted(muted)
    PlayerController2.setMuted(muted)
}

/**
 * Lets go of the wake lock the player holds in [state], if it holds one, and forgets it.
 */
fun clearWakeLock(state: androidx.compose.runtime.MutableState<android.os.PowerManager.WakeLock?>) {
    val lock = state.value
    if (lock != null && lock.isHeld) lock.release()
    state.value = null
}

/** Records whether the player keeps the screen on; the player layer's view follows [state]. */
fun setScreenLock(state: androidx.compose.runtime.MutableState<Boolean>, on: Boolean) {
    state.value = on
}

/**
 * Records whether the player holds the audio focus; the player itself asks for and gives up the
 * focus (its audio attributes are set with focus handling on).
 */
fun setAudioFocus(state: androidx.compose.runtime.MutableState<Boolean>, on: Boolean) {
    state.value = on
}

/** Records whether the player keeps the network awake for streaming. */
fun setNetworkLock(state: androidx.compose.runtime.MutableState<Boolean>, on: Boolean) {
    state.value = on
}

/**
 * Takes what the player holds while it plays: a partial wake lock kept in [wakeLock] (so playback
 * goes on with the screen off), the screen kept on ([screenLock]), the audio focus recorded in
 * [audioFocus] and, for a video from the network ([streaming]), the network kept awake
 * ([networkLock]). A wake lock already held is kept.
 */
fun holdPlaybackLocks(
    context: android.content.Context,
    wakeLock: androidx.compose.runtime.MutableState<android.os.PowerManager.WakeLock?>,
    screenLock: androidx.compose.runtime.MutableState<Boolean>,
    audioFocus: androidx.compose.runtime.MutableState<Boolean>,
    networkLock: androidx.compose.runtime.MutableState<Boolean>,
    streaming: Boolean,
) {
    if (wakeLock.value?.isHeld != true) {
        val power = context.getSystemService(android.content.Context.POWER_SERVICE) as android.os.PowerManager
        val lock = power.newWakeLock(android.os.PowerManager.PARTIAL_WAKE_LOCK, "LannoRo:player")
        lock.setReferenceCounted(false)
        lock.acquire()
        wakeLock.value = lock
    }
    setScreenLock(screenLock, true)
    setAudioFocus(audioFocus, true)
    setNetworkLock(networkLock, streaming)
}

/**
 * Lets go of everything [holdPlaybackLocks] took, as the player does when its video ends: the
 * wake lock, the screen, the audio focus record and the network.
 */
fun releasePlaybackLocks(
    wakeLock: androidx.compose.runtime.MutableState<android.os.PowerManager.WakeLock?>,
    screenLock: androidx.compose.runtime.MutableState<Boolean>,
    audioFocus: androidx.compose.runtime.MutableState<Boolean>,
    networkLock: androidx.compose.runtime.MutableState<Boolean>,
) {
    clearWakeLock(wakeLock)
    setScreenLock(screenLock, false)
    setAudioFocus(audioFocus, false)
    setNetworkLock(networkLock, false)
}

/**
 * Puts the player in fullscreen inside the app: the layer's [playerMode] becomes
 * [PlayerMode.FULLSCREEN] and the session shows fullscreen ([PlayerController2.showFullscreen]).
 * The other arguments are the layer's states the callers hand over with it; [changed] is passed
 * through by the callers unchanged and is not read.
 */
@Suppress("UNUSED_PARAMETER")
fun openFullscreenMode(
    activity: android.app.Activity,
    request: BrowserLaunchRequest,
    insets: ViewStateHolder,
    context: android.content.Context,
    colorMatrix: FloatArray,
    fontScale: Float,
    density: Controller2,
    ultraDimValue: androidx.compose.runtime.MutableState<Int>,
    playerMode: androidx.compose.runtime.MutableState<PlayerMode>,
    view: android.view.View,
    ultraDimMaxLevel: androidx.compose.runtime.MutableState<Int>,
    volumeLevel: androidx.compose.runtime.MutableState<Float>,
    brightnessLevel: androidx.compose.runtime.MutableState<Float>,
    isDragging: androidx.compose.runtime.MutableState<Boolean>,
    isLocked: androidx.compose.runtime.MutableState<Boolean>,
    maxVolume: androidx.compose.runtime.MutableState<Float>,
    maxBrightness: androidx.compose.runtime.MutableState<Float>,
    resizeMode: androidx.compose.runtime.MutableState<Int>,
    currentMediaId: androidx.compose.runtime.MutableState<String?>,
    player: LannoRoPlayer,
    showControls: androidx.compose.runtime.MutableState<Boolean>,
    isBuffering: androidx.compose.runtime.MutableState<Boolean>,
    pixelShiftX: androidx.compose.runtime.IntState,
    pixelShiftY: androidx.compose.runtime.IntState,
    canControlOrientation: androidx.compose.runtime.MutableState<Boolean>,
    isPlaying: androidx.compose.runtime.MutableState<Boolean>,
    audioFocus: androidx.compose.runtime.MutableState<Boolean>,
    changed: Int,
) {
    playerMode.value = PlayerMode.FULLSCREEN
    PlayerController2.showFullscreen()
}

/** The activity [context] belongs to, looked up through its wrappers; null when none. */
private fun findActivity(context: android.content.Context): android.app.Activity? {
    var current: android.content.Context? = context
    while (current != null) {
        if (current is android.app.Activity) return current
        current = (current as? android.content.ContextWrapper)?.baseContext
    }
    return null
}

/**
 * The in-app player over the browser: it plays [request] in the shared player
 * ([PlayerController2.initialize]) and draws the video with its controls: 暂停/播放, the seek
 * slider with the position and duration, 关闭播放器, which ends the session, and the bottom
 * controls: 字幕 (subtitle track on/off), 倍速 (the speed in use once it is not 1) with its row of
 * speeds, 画面 with the aspect choices, 锁屏, and 更多 with the long-press boost speeds. On the
 * picture a tap shows or hides the controls, a double tap pauses or plays, a long press plays at
 * the boost speed, vertical swipes set the brightness (left) and volume (right) while the
 * controls are hidden, and two fingers zoom; while locked, a tap unlocks and nothing else acts. Opening a request resets the layer's state and
 * starts it through [PlaybackStarter] (resume position, kept speed, subtitles, aspect, boost from
 * [settings]); the player's events reach the layer's state through
 * [PlayerEventListener], which also shows the player's error message when the video can't play.
 * [toast] shows the player's messages and [setSetting] saves a setting.
 */
@androidx.compose.runtime.Composable
fun PlayerLayer(
    request: BrowserLaunchRequest,
    settings: Map<String, String>,
    toast: (String) -> kotlin.Unit,
    setSetting: (String, String) -> kotlin.Unit,
) {
    val context = androidx.compose.ui.platform.LocalContext.current
    val player = androidx.compose.runtime.remember { PlayerController2.INSTANCE.initialize(context) }
    val isBusy = androidx.compose.runtime.remember { androidx.compose.runtime.mutableStateOf(false) }
    val errorMessage = androidx.compose.runtime.remember { androidx.compose.runtime.mutableStateOf<String?>(null) }
    val loadState = androidx.compose.runtime.remember { androidx.compose.runtime.mutableStateOf(LoadState.LOADING) }
    val volume = androidx.compose.runtime.remember { androidx.compose.runtime.mutableFloatStateOf(1f) }
    val position = androidx.compose.runtime.remember { androidx.compose.runtime.mutableStateOf(PositionValue(0L)) }
    val flagged = androidx.compose.runtime.remember { androidx.compose.runtime.mutableStateOf(false) }
    val speed = androidx.compose.runtime.remember { androidx.compose.runtime.mutableFloatStateOf(1f) }
    val savedSpeed = androidx.compose.runtime.remember { androidx.compose.runtime.mutableFloatStateOf(1f) }
    val pitch = androidx.compose.runtime.remember { androidx.compose.runtime.mutableFloatStateOf(1f) }
    val isSeeking = androidx.compose.runtime.remember { androidx.compose.runtime.mutableStateOf(false) }
    val isBuffering = androidx.compose.runtime.remember { androidx.compose.runtime.mutableStateOf(false) }
    val isSpeedHinted = androidx.compose.runtime.remember { androidx.compose.runtime.mutableStateOf(false) }
    val subtitle = androidx.compose.runtime.remember { androidx.compose.runtime.mutableStateOf("") }
    val boost = androidx.compose.runtime.remember { androidx.compose.runtime.mutableFloatStateOf(1f) }
    val videoWidth = androidx.compose.runtime.remember { androidx.compose.runtime.mutableIntStateOf(0) }
    val videoHeight = androidx.compose.runtime.remember { androidx.compose.runtime.mutableIntStateOf(0) }
    val rotation = androidx.compose.runtime.remember { androidx.compose.runtime.mutableIntStateOf(0) }
    val currentUrl = androidx.compose.runtime.remember { androidx.compose.runtime.mutableStateOf<String?>(request.uriString) }
    val playingUrl = androidx.compose.runtime.remember { androidx.compose.runtime.mutableStateOf<String?>(null) }
    val autoPlay = androidx.compose.runtime.remember { androidx.compose.runtime.mutableStateOf(settings["videoAutoPlay"] != "off") }
    val ended = androidx.compose.runtime.remember { androidx.compose.runtime.mutableStateOf(false) }
    val wakeLock = androidx.compose.runtime.remember { androidx.compose.runtime.mutableStateOf<android.os.PowerManager.WakeLock?>(null) }
    val screenLock = androidx.compose.runtime.remember { androidx.compose.runtime.mutableStateOf(false) }
    val audioFocus = androidx.compose.runtime.remember { androidx.compose.runtime.mutableStateOf(false) }
    val networkLock = androidx.compose.runtime.remember { androidx.compose.runtime.mutableStateOf(false) }
    val speedLocked = androidx.compose.runtime.remember { androidx.compose.runtime.mutableStateOf(false) }
    val pitchLocked = androidx.compose.runtime.remember { androidx.compose.runtime.mutableStateOf(false) }
    // The player's position and duration as last read: on each of the player's events and each
    // half second of the main looper's clock while the layer shows.
    val positionMs = androidx.compose.runtime.remember { androidx.compose.runtime.mutableLongStateOf(0L) }
    val durationMs = androidx.compose.runtime.remember { androidx.compose.runtime.mutableLongStateOf(0L) }
    val playing = androidx.compose.runtime.remember { androidx.compose.runtime.mutableStateOf(false) }
    val speedsVisible = androidx.compose.runtime.remember { androidx.compose.runtime.mutableStateOf(false) }
    // The controls' state: mode FULL while the controls show (a tap on the picture shows or hides
    // them), a sliding mode while a brightness or volume swipe lasts, with the level it set;
    // visible while the screen is locked (锁屏, the player's lock action).
    val controls = androidx.compose.runtime.remember(request) { ViewStateHolder() }
    val lockAction = androidx.compose.runtime.remember(controls) { TaskRunner(8, controls, toast) }
    val aspectPanelVisible = androidx.compose.runtime.remember { androidx.compose.runtime.mutableStateOf(false) }
    val morePanelVisible = androidx.compose.runtime.remember { androidx.compose.runtime.mutableStateOf(false) }
    // Pinch zoom of the picture: its scale, its pan offset, and the size of the layer it sits in.
    val zoom = androidx.compose.runtime.remember { androidx.compose.runtime.mutableFloatStateOf(1f) }
    val panOffset = androidx.compose.runtime.remember { androidx.compose.runtime.mutableStateOf(androidx.compose.ui.geometry.Offset.Zero) }
    val layerSize = androidx.compose.runtime.remember { androidx.compose.runtime.mutableStateOf(androidx.compose.ui.unit.IntSize.Zero) }
    val applyAspect = androidx.compose.runtime.remember(setSetting) { ApplyAspectFunction(setSetting, zoom, panOffset, layerSize) }
    // Swipes: a vertical drag on the left half sets the window's brightness, on the right half the
    // media volume, each from its value when the swipe started.
    val window = (context as? android.app.Activity)?.window
    val audioManager = androidx.compose.runtime.remember { context.getSystemService(android.media.AudioManager::class.java) }
    val maxVolume = androidx.compose.runtime.remember { audioManager?.getStreamMaxVolume(android.media.AudioManager.STREAM_MUSIC) ?: 0 }
    val brightnessDelta = androidx.compose.runtime.remember { androidx.compose.runtime.mutableFloatStateOf(0f) }
    val brightnessStart = androidx.compose.runtime.remember { androidx.compose.runtime.mutableFloatStateOf(0.5f) }
    val volumeDelta = androidx.compose.runtime.remember { androidx.compose.runtime.mutableFloatStateOf(0f) }
    val volumeStart = androidx.compose.runtime.remember { androidx.compose.runtime.mutableFloatStateOf(0f) }
    val slideMode = androidx.compose.runtime.remember { androidx.compose.runtime.mutableIntStateOf(0) }
    val slideOffset = androidx.compose.runtime.remember { androidx.compose.runtime.mutableFloatStateOf(0f) }
    val onBrightness = androidx.compose.runtime.remember(window, controls) { BrightnessDeltaHandler(window, controls, brightnessDelta, brightnessStart) }
    val onVolume = androidx.compose.runtime.remember(audioManager, controls) { VolumeDeltaHandler(audioManager, maxVolume, controls, volumeDelta, volumeStart) }
    val session by PlayerController2.state.collectAsState()
    // The layer's view and display states that the resume saver reads and hands on to fullscreen.
    val view = androidx.compose.ui.platform.LocalView.current
    val composeDensity = androidx.compose.ui.platform.LocalDensity.current
    val layerDensity = androidx.compose.runtime.remember(composeDensity) { ScreenSize(composeDensity.density, composeDensity.fontScale) }
    val insets = androidx.compose.runtime.remember { ViewStateHolder() }
    val colorMatrix = androidx.compose.runtime.remember { android.graphics.ColorMatrix().array }
    val ultraDimValue = androidx.compose.runtime.remember { androidx.compose.runtime.mutableStateOf(0) }
    val ultraDimMaxLevel = androidx.compose.runtime.remember { androidx.compose.runtime.mutableStateOf(0) }
    val playerMode = androidx.compose.runtime.remember { androidx.compose.runtime.mutableStateOf(PlayerMode.FULLSCREEN) }
    val volumeLevel = androidx.compose.runtime.remember { androidx.compose.runtime.mutableStateOf(1f) }
    val brightnessLevel = androidx.compose.runtime.remember { androidx.compose.runtime.mutableStateOf(1f) }
    val maxVolumeLevel = androidx.compose.runtime.remember { androidx.compose.runtime.mutableStateOf(1f) }
    val maxBrightness = androidx.compose.runtime.remember { androidx.compose.runtime.mutableStateOf(1f) }
    val isLocked = androidx.compose.runtime.remember { androidx.compose.runtime.mutableStateOf(false) }
    val isCastConnected = androidx.compose.runtime.remember { androidx.compose.runtime.mutableStateOf(false) }
    val resizeMode = androidx.compose.runtime.remember { androidx.compose.runtime.mutableStateOf(0) }
    val showControls = androidx.compose.runtime.remember { androidx.compose.runtime.mutableStateOf(true) }
    val pixelShiftX = androidx.compose.runtime.remember { androidx.compose.runtime.mutableIntStateOf(0) }
    val pixelShiftY = androidx.compose.runtime.remember { androidx.compose.runtime.mutableIntStateOf(0) }
    val canControlOrientation = androidx.compose.runtime.remember { androidx.compose.runtime.mutableStateOf(false) }
    val currentRequest = androidx.compose.runtime.rememberUpdatedState(request)
    val activity = findActivity(context)
    // The resume saver runs as long as the layer shows: it mirrors the player's position into the
    // layer and stores it in video_resume under the current request's key.
    if (activity != null) {
        androidx.compose.runtime.LaunchedEffect(player) {
            VideoResumeSaver(
                context, player, positionMs, durationMs, isLocked, isSeeking, isCastConnected, playerMode,
                activity, request, insets, colorMatrix, composeDensity.fontScale, layerDensity, ultraDimValue,
                view, ultraDimMaxLevel, volumeLevel, brightnessLevel, maxVolumeLevel, maxBrightness, resizeMode,
                currentUrl, showControls, isBuffering, pixelShiftX, pixelShiftY, canControlOrientation,
                playing, audioFocus, currentRequest, loadState,
            ).save()
        }
    }
    // While the player plays it holds a wake lock, keeps the screen on and records the audio
    // focus; a network video also keeps the network awake. All of it is let go when playback
    // stops and when the layer goes away.
    androidx.compose.runtime.DisposableEffect(player) {
        val locks = object : androidx.media3.common.Player.Listener {
            override fun onIsPlayingChanged(isPlaying: Boolean) {
                if (isPlaying) {
                    val scheme = currentUrl.value?.let { android.net.Uri.parse(it).scheme }
                    holdPlaybackLocks(context, wakeLock, screenLock, audioFocus, networkLock, scheme == "http" || scheme == "https")
                } else {
                    releasePlaybackLocks(wakeLock, screenLock, audioFocus, networkLock)
                }
            }
        }
        player.addListener(locks)
        onDispose {
            player.player.removeListener(locks)
            releasePlaybackLocks(wakeLock, screenLock, audioFocus, networkLock)
        }
    }
    // The network is kept awake by a Wi-Fi lock held while networkLock is on.
    androidx.compose.runtime.DisposableEffect(networkLock.value) {
        val wifiLock = if (networkLock.value) {
            val wifi = context.applicationContext.getSystemService(android.content.Context.WIFI_SERVICE) as android.net.wifi.WifiManager
            wifi.createWifiLock(android.net.wifi.WifiManager.WIFI_MODE_FULL_HIGH_PERF, "LannoRo:player").also {
                it.setReferenceCounted(false)
                it.acquire()
            }
        } else {
            null
        }
        onDispose { if (wifiLock?.isHeld == true) wifiLock.release() }
    }

    androidx.compose.runtime.DisposableEffect(player, request) {
        val listener = PlayerEventListener(
            context, toast, savedSpeed, speed, pitch, videoWidth, videoHeight, rotation, currentUrl,
            playingUrl, autoPlay, ended, wakeLock, screenLock, audioFocus, networkLock, loadState,
            speedLocked, pitchLocked, subtitle, errorMessage, player, request,
        )
        player.addListener(listener)
        val handler = android.os.Handler(android.os.Looper.getMainLooper())
        val refresh = {
            positionMs.longValue = player.player.currentPosition.coerceAtLeast(0L)
            durationMs.longValue = player.player.duration.takeIf { it > 0L } ?: 0L
            playing.value = player.player.isPlaying
        }
        val read = object : Runnable, androidx.media3.common.Player.Listener {
            override fun run() {
                refresh()
                handler.postDelayed(this, 500L)
            }

            override fun onEvents(p: androidx.media3.common.Player, events: androidx.media3.common.Player.Events) = refresh()
        }
        player.addListener(read)
        handler.postDelayed(read, 500L)
        onDispose {
            handler.removeCallbacks(read)
            player.player.removeListener(read)
            player.player.removeListener(listener)
        }
    }
    @Suppress("UNCHECKED_CAST")
    androidx.compose.runtime.LaunchedEffect(
        request,
        PlaybackStarter(
            player, request, settings, toast, setSetting, context, isBusy, errorMessage, loadState,
            volume, position, flagged, speed, isSeeking, isBuffering, savedSpeed, isSpeedHinted,
            subtitle, boost, null,
        ) as suspend kotlinx.coroutines.CoroutineScope.() -> kotlin.Unit,
    )

    // How the subtitle text is drawn: its size (s, m, l), its place (bottom, top) and its colour
    // (white, yellow, cyan), from videoSubSize, videoSubPos and videoSubColor; the rows under 更多
    // change them (SubtitleSettingSetter keeps the new value here and saves it).
    val subtitleSize = androidx.compose.runtime.remember { androidx.compose.runtime.mutableStateOf(settings["videoSubSize"] ?: "m") }
    val subtitlePosition = androidx.compose.runtime.remember { androidx.compose.runtime.mutableStateOf(settings["videoSubPos"] ?: "bottom") }
    val subtitleColor = androidx.compose.runtime.remember { androidx.compose.runtime.mutableStateOf(settings["videoSubColor"] ?: "white") }

    // The orientation of the fullscreen player (videoOrientationDefault): once the video's size is
    // known, OrientationCoroutine picks it for the current video, once a video (smart: landscape
    // for a wide video, portrait otherwise; portrait; system: the device's own), and the effect
    // for it (DisposableEffectFactory) holds while the player is fullscreen and is undone when the
    // player leaves fullscreen or closes.
    val orientationSetting = SettingsMode.values().firstOrNull { it.key == settings["videoOrientationDefault"] } ?: SettingsMode.SMART
    val orientation = androidx.compose.runtime.remember { androidx.compose.runtime.mutableStateOf(OrientationMode.AUTO) }
    val orientedUrl = androidx.compose.runtime.remember { androidx.compose.runtime.mutableStateOf<String?>(null) }
    @Suppress("UNCHECKED_CAST")
    androidx.compose.runtime.LaunchedEffect(
        orientationSetting, playerMode.value, videoWidth.intValue, videoHeight.intValue, currentUrl.value,
        block = OrientationCoroutine(
            orientationSetting, playerMode, IntStateHolder(videoWidth), IntStateHolder(videoHeight), orientedUrl, currentUrl,
            orientation, null,
        ) as suspend kotlinx.coroutines.CoroutineScope.() -> kotlin.Unit,
    )
    if (activity != null && playerMode.value == PlayerMode.FULLSCREEN) {
        androidx.compose.runtime.DisposableEffect(activity, orientation.value) {
            val kind = when (orientation.value) {
                OrientationMode.LANDSCAPE -> 0
                OrientationMode.AUTO -> 1
                OrientationMode.PORTRAIT -> 2
            }
            PlayerController2.session = orientation.value
            DisposableEffectFactory(activity, kind).invoke(this) as androidx.compose.runtime.DisposableEffectResult
        }
    }

    // The series of a video opened alone (another app's file, a sniffed address): FileSiblingsLoader
    // looks beside it for the episodes that follow it, and when it finds some, the open request
    // takes them as its playlist, which PlaybackStarter then hands to the player.
    androidx.compose.runtime.LaunchedEffect(request) {
        if (request.playlist.size == 1) {
            @Suppress("UNCHECKED_CAST")
            val series = kotlinx.coroutines.withContext(
                kotlinx.coroutines.Dispatchers.IO,
                FileSiblingsLoader(context, request.uriString, null) as suspend kotlinx.coroutines.CoroutineScope.() -> List<String>,
            )
            if (series.size > 1) openSeries(request, series)
        }
    }

    // The long-press boost: while a hold lasts (holdActive) the player plays at the boost speed
    // (holdSpeed, shown at the top of the picture while holdIndicator is on); normalSpeed is the
    // speed in use when the hold began: the one the video started at (videoSpeedLast while
    // videoSpeedKeep is on, else 1) or one chosen under 倍速 since. pressX and pressActive are the
    // press on the picture (where it came down, and whether it lasts). When the finger lifts,
    // ResetAnimationAction ends the hold through restoreSpeedAfterHold, unless the screen is
    // locked. It also applies a reset of an animated value queued for the end of a hold; no control
    // of the layer queues one, so resetPending stays off.
    val holdActive = androidx.compose.runtime.remember { androidx.compose.runtime.mutableStateOf(false) }
    val normalSpeed = androidx.compose.runtime.remember { androidx.compose.runtime.mutableFloatStateOf(1f) }
    val holdIndicator = androidx.compose.runtime.remember { androidx.compose.runtime.mutableStateOf(false) }
    val holdSpeed = androidx.compose.runtime.remember { androidx.compose.runtime.mutableFloatStateOf(0f) }
    val pressX = androidx.compose.runtime.remember { androidx.compose.runtime.mutableFloatStateOf(0f) }
    val pressActive = androidx.compose.runtime.remember { androidx.compose.runtime.mutableStateOf(false) }
    val resetPending = androidx.compose.runtime.remember { androidx.compose.runtime.mutableStateOf(false) }
    val resetTarget = androidx.compose.runtime.remember { androidx.compose.runtime.mutableFloatStateOf(1f) }
    val resetValue = androidx.compose.runtime.remember { androidx.compose.runtime.mutableFloatStateOf(1f) }
    val releaseHold = androidx.compose.runtime.remember(controls, player) {
        ResetAnimationAction(controls, player, holdActive, normalSpeed, holdIndicator, holdSpeed, pressX, pressActive, resetPending, resetTarget, resetValue)
    }
    // The seek bar: while it is dragged (isSeeking), SeekLambda keeps the place dragged to in
    // seekPosition, which the bar and the time show, and holds the controls open; when it is let
    // go, PlaybackPositionCallback moves the player there.
    val seekPosition = androidx.compose.runtime.remember { androidx.compose.runtime.mutableLongStateOf(0L) }
    val seekDrag = androidx.compose.runtime.remember(controls) { SeekLambda(controls, isSeeking, seekPosition, 0) }
    val seekDone = androidx.compose.runtime.remember(player, controls) { PlaybackPositionCallback(player, controls, positionMs, isSeeking, 0) }
    // The controls hide by themselves (AutoHideCoroutine): shown in full while the video plays,
    // they hide 3.5 s later, unless it is paused, the screen is locked, the row of speeds, the
    // aspect choices or 更多 is open, or the seek bar is held (controls.expanded); any change of
    // these starts the wait again, and a tap on the picture shows them again. The layer has no
    // keyboard of its own, so that state stays off. The wait runs on the main looper's clock
    // (Dispatchers.Main, a Handler), as the layer's position reader does.
    val noKeyboard = androidx.compose.runtime.remember { androidx.compose.runtime.mutableStateOf<Any?>(false) }
    androidx.compose.runtime.LaunchedEffect(
        controls, controls.mode.value, controls.expanded.value, playing.value, controls.visible.value,
        speedsVisible.value, aspectPanelVisible.value, morePanelVisible.value,
    ) {
        @Suppress("UNCHECKED_CAST")
        fun erased(state: androidx.compose.runtime.MutableState<Boolean>) = state as androidx.compose.runtime.MutableState<Any?>
        val paused = androidx.compose.runtime.mutableStateOf<Any?>(!playing.value)
        kotlinx.coroutines.withContext(kotlinx.coroutines.Dispatchers.Main) {
            AutoHideCoroutine(
                controls, paused, erased(controls.visible), erased(speedsVisible), erased(aspectPanelVisible),
                erased(morePanelVisible), noKeyboard,
            ).invoke(this)
        }
    }
    // The loading indicator: while the current item loads (LoadState.LOADING) for longer than
    // 450 ms, a spinner shows in the middle of the picture (updateLoadingState).
    val isLoading = androidx.compose.runtime.remember { androidx.compose.runtime.mutableStateOf(false) }
    androidx.compose.runtime.LaunchedEffect(loadState.value) {
        kotlinx.coroutines.withContext(kotlinx.coroutines.Dispatchers.Main) { updateLoadingState(loadState, isLoading) }
    }

    val mini = session.displayMode == ScreenMode.MINI_HALF || session.displayMode == ScreenMode.MINI_FULL
    // Leaving the app (MainActivity.onUserLeaveHint) runs the player's leave-hint handling, which
    // hands the video to the floating window when videoFloatPlay is on and drawing over other
    // apps is allowed.
    androidx.compose.runtime.SideEffect {
        if (playerMode.value != PlayerMode.OVERLAY) playerMode.value = if (mini) PlayerMode.IN_APP_MINI else PlayerMode.FULLSCREEN
    }
    val latestSettings = androidx.compose.runtime.rememberUpdatedState(settings)
    val leaveWide = androidx.compose.runtime.rememberUpdatedState(session.displayMode == ScreenMode.MINI_FULL)
    androidx.compose.runtime.DisposableEffect(player, request) {
        val scope = this
        val leaveHint: () -> kotlin.Unit = {
            fun spare() = androidx.compose.runtime.mutableStateOf<Any?>(null)
            LeaveHintAction(
                context, latestSettings.value, activity, scope, leaveWide.value, playerMode,
                1.7777778f, 10_000L, layerDensity, ViewStateHolder(),
                spare(), spare(), spare(), androidx.compose.runtime.mutableIntStateOf(0), androidx.compose.runtime.mutableIntStateOf(0),
                spare(), spare(), spare(), androidx.compose.runtime.mutableFloatStateOf(0f), spare(), spare(), spare(), spare(),
                request, spare(), spare(), spare(), spare(), player, spare(), spare(), spare(), view, spare(), spare(),
                spare(), spare(), spare(), spare(), spare(), { _: Any? -> kotlin.Unit }, spare(), request.uriString, { kotlin.Unit },
            ).invoke()
        }
        PlayerBridge.onWindowDimmed = leaveHint
        onDispose { if (PlayerBridge.onWindowDimmed === leaveHint) PlayerBridge.onWindowDimmed = null }
    }
    // While the video shows in-app fullscreen, a floating window still standing from a handoff is
    // removed after three checks in a row (FullscreenOverlayWatchdog), unless the app is in
    // picture-in-picture. The layer has no keyboard, split-screen, dialog or toast of its own, so
    // those states stay off.
    if (activity != null) {
        val watchdogIdle = androidx.compose.runtime.remember { List(6) { androidx.compose.runtime.mutableStateOf(false) } }
        androidx.compose.runtime.LaunchedEffect(player) {
            FullscreenOverlayWatchdog(
                playerMode, activity, watchdogIdle[0], watchdogIdle[1], watchdogIdle[2], PlayerBridge.pipMode,
                watchdogIdle[3], watchdogIdle[4], watchdogIdle[5], context, player,
            ).run(this)
        }
    }
    // A video the stop hook paused while it played plays again on return (MiniResumeHandoff).
    val resumeAfterStop = androidx.compose.runtime.remember { androidx.compose.runtime.mutableStateOf<Any?>(false) }
    OverlayStopHandoff(context, activity, latestSettings, leaveWide, playerMode, layerDensity, request, player, view, resumeAfterStop)
    MiniResumeHandoff(context, activity, latestSettings, playerMode, request, player, view, resumeAfterStop)
    // The mini window's 展开 button (PlayerStartAction): the video goes back to the in-app
    // fullscreen player, where it plays on from where it is (openFullscreenMode), and the mini
    // window's width state (miniWidth) takes the MINI_HALF width of the area the mini window last
    // filled (miniArea), at which the next mini window opens. Its two flags are cleared first: the
    // mini window's controls (miniControls), so the next one opens with them hidden, and a spare one.
    val miniControls = androidx.compose.runtime.remember { androidx.compose.runtime.mutableStateOf(false) }
    val miniArea = androidx.compose.runtime.remember { androidx.compose.runtime.mutableStateOf<Any>(androidx.compose.ui.unit.IntSize.Zero) }
    val miniWidth = androidx.compose.runtime.remember { androidx.compose.runtime.mutableStateOf<Any>(androidx.compose.ui.unit.Dp.Unspecified) }
    val expandSpare = androidx.compose.runtime.remember { androidx.compose.runtime.mutableStateOf(false) }
    val expand = androidx.compose.runtime.remember(activity, request, player, layerDensity, view) {
        activity?.let {
            PlayerStartAction(
                miniControls, expandSpare, it, request, insets, context, colorMatrix, composeDensity.fontScale, layerDensity,
                ultraDimValue, playerMode, view, ultraDimMaxLevel, miniWidth, brightnessLevel, isSeeking, isLocked,
                maxVolumeLevel, maxBrightness, resizeMode, currentUrl, player, showControls, isBuffering, pixelShiftX,
                pixelShiftY, canControlOrientation, playing, audioFocus, 0L, miniArea,
            )
        }
    }
    if (mini) {
        MiniLayout(session, player, loadState, playing, miniControls, miniArea, miniWidth, expand)
        return
    }
    androidx.compose.foundation.layout.Box(
        androidx.compose.ui.Modifier.fillMaxSize().background(androidx.compose.ui.graphics.Color.Black)
            .onSizeChanged { layerSize.value = it }
            .pointerInput(controls) {
                awaitEachGesture {
                    volumeSlideCoroutine(
                        controls,
                        { _ ->
                            // A swipe starts from the brightness and volume in use now.
                            brightnessDelta.floatValue = 0f
                            volumeDelta.floatValue = 0f
                            val current = window?.attributes?.screenBrightness ?: -1f
                            brightnessStart.floatValue = if (current >= 0f) current else
                                android.provider.Settings.System.getInt(context.contentResolver, android.provider.Settings.System.SCREEN_BRIGHTNESS, 128) / 255f
                            volumeStart.floatValue = (audioManager?.getStreamVolume(android.media.AudioManager.STREAM_MUSIC) ?: 0).toFloat()
                        },
                        { delta -> onBrightness.invoke(delta) },
                        { delta -> onVolume.invoke(delta) },
                        layerSize, slideMode, slideOffset,
                    )
                }
            }
            .pointerInput(controls) {
                detectTapGestures(
                    onTap = {
                        // Locked, a tap unlocks (再点一次解锁); otherwise it shows or hides the controls.
                        if (controls.visible.value) {
                            lockAction.invoke()
                        } else {
                            controls.profile = if (controls.currentMode == ControlsModeEnum.FULL) ControlsModeEnum.HIDDEN else ControlsModeEnum.FULL
                            controls.mode.value = controls.profile
                        }
                    },
                    // A double tap pauses or plays.
                    onDoubleTap = {
                        if (!controls.visible.value) {
                            if (player.isPlaying) player.pause() else player.play()
                        }
                    },
                    // A long press plays at the boost speed (更多 → 长按倍速) until the finger lifts;
                    // then ResetAnimationAction puts back the speed in use before the hold.
                    onLongPress = {
                        if (!controls.visible.value) {
                            normalSpeed.floatValue = player.playbackSpeed
                            holdSpeed.floatValue = boost.floatValue
                            holdActive.value = true
                            holdIndicator.value = true
                            player.setPlaybackSpeed(boost.floatValue)
                        }
                    },
                    onPress = { at ->
                        pressActive.value = true
                        pressX.floatValue = at.x
                        tryAwaitRelease()
                        releaseHold.invoke()
                    },
                )
            }
            .pointerInput(zoom, controls) {
                // A finger that moves past the touch slop makes a drag, which is no tap.
                awaitEachGesture {
                    val down = awaitFirstDown(requireUnconsumed = false)
                    var dragged = false
                    do {
                        val event = awaitPointerEvent()
                        if (!dragged) dragged = event.changes.any { (it.position - down.position).getDistance() > viewConfiguration.touchSlop }
                        if (dragged) event.changes.forEach { if (it.positionChanged()) it.consume() }
                    } while (event.changes.any { it.pressed })
                }
            }
            .pointerInput(zoom, controls) {
                // Two fingers pinch the picture smaller or larger and move it (PinchZoomLoop), unlocked
                // only; once pinched, one finger left down moves it on. Let go between 96% and 104%,
                // it snaps back to 100%.
                val pinch = PinchZoomLoop(
                    controls,
                    { !controls.visible.value },
                    { step, pan, _ ->
                        zoom.floatValue = (zoom.floatValue * step).coerceIn(MIN_PICTURE_ZOOM, MAX_PICTURE_ZOOM)
                        panOffset.value = panOffset.value + pan
                        zoom.applyFloatOffsets(panOffset, layerSize)
                        kotlin.Unit
                    },
                    {
                        if (zoom.floatValue in 0.96f..1.04f) {
                            zoom.floatValue = 1f
                            zoom.applyFloatOffsets(panOffset, layerSize)
                        }
                        kotlin.Unit
                    },
                )
                awaitEachGesture { with(pinch) { run() } }
            },
    ) {
        // The picture takes the aspect chosen under 画面 (see pictureSize): the view fills the
        // layer and its transform scales the picture to that size, centred, then by the pinch
        // zoom's scale, and moves it by the pan offset.
        val ratio = session.effectiveAspect.takeIf { it > 0f } ?: (16f / 9f)
        val aspectMode = session.aspectMode
        val aspectZoom = session.aspectZoom
        // The video is drawn on a TextureView that the player renders into.
        androidx.compose.ui.viewinterop.AndroidView(
            factory = { viewContext -> android.view.TextureView(viewContext).also { player.setVideoTextureView(it) } },
            modifier = androidx.compose.ui.Modifier.fillMaxSize(),
            update = { view ->
                view.keepScreenOn = screenLock.value
                val size = layerSize.value
                if (size.width > 0 && size.height > 0) {
                    val width = size.width.toFloat()
                    val height = size.height.toFloat()
                    val (pictureWidth, pictureHeight) = pictureSize(aspectMode, aspectZoom, ratio, width, height)
                    val scale = zoom.floatValue
                    view.setTransform(android.graphics.Matrix().apply {
                        setScale(pictureWidth / width * scale, pictureHeight / height * scale, width / 2f, height / 2f)
                        postTranslate(panOffset.value.x, panOffset.value.y)
                    })
                }
            },
        )
        val error = errorMessage.value
        if (loadState.value == LoadState.ERROR && error != null) {
            // The message stands in the middle with 重试 under it, which loads the video again.
            androidx.compose.foundation.layout.Column(
                androidx.compose.ui.Modifier.align(androidx.compose.ui.Alignment.Center).padding(24f.dp),
                horizontalAlignment = androidx.compose.ui.Alignment.CenterHorizontally,
            ) {
                androidx.compose.material3.Text(error, color = androidx.compose.ui.graphics.Color.White)
                val retryAction = PlayerRetryAction(player, request, loadState, errorMessage, 0)
                androidx.compose.material3.TextButton(onClick = { retryAction.invoke() }) {
                    androidx.compose.material3.Text("重试", color = androidx.compose.ui.graphics.Color.White)
                }
            }
        }
        if (subtitle.value.isNotEmpty()) {
            SubtitleCue(subtitle.value, subtitleSize.value, subtitlePosition.value, subtitleColor.value)
        }
        if (holdIndicator.value) {
            // While a long press holds the boost, its speed shows at the top of the picture.
            androidx.compose.material3.Text(
                BoostSpeed.label(holdSpeed.floatValue),
                color = androidx.compose.ui.graphics.Color.White,
                modifier = androidx.compose.ui.Modifier.align(androidx.compose.ui.Alignment.TopCenter).padding(top = 24f.dp),
            )
        }
        // While a swipe lasts, the level it set shows in the middle.
        val level = when (controls.mode.value) {
            ControlsModeEnum.SLIDING_BRIGHT -> controls.progress.value
            ControlsModeEnum.SLIDING_VOLUME -> controls.volumeLevel.value
            else -> null
        }
        if (level != null) {
            androidx.compose.material3.Text(
                "${(level * 100).roundToInt()}%",
                color = androidx.compose.ui.graphics.Color.White,
                modifier = androidx.compose.ui.Modifier.align(androidx.compose.ui.Alignment.Center),
            )
        }
        if (controls.currentMode == ControlsModeEnum.FULL && !controls.visible.value) androidx.compose.foundation.layout.Column(
            androidx.compose.ui.Modifier.align(androidx.compose.ui.Alignment.BottomCenter).fillMaxWidth().padding(12f.dp),
        ) {
            if (speedsVisible.value) {
                androidx.compose.foundation.layout.Row(
                    horizontalArrangement = androidx.compose.foundation.layout.Arrangement.spacedBy(6f.dp),
                ) {
                    for (choice in BoostSpeed.speeds) {
                        ChipCell(BoostSpeed.label(choice), BoostSpeed.normalize(choice) == BoostSpeed.normalize(speed.floatValue)) {
                            player.setPlaybackSpeed(choice)
                            speedsVisible.value = false
                        }
                    }
                }
            }
            if (aspectPanelVisible.value) {
                // 画面: the aspect choices, each applied through the player's applyAspect.
                androidx.compose.foundation.layout.Row(
                    horizontalArrangement = androidx.compose.foundation.layout.Arrangement.spacedBy(6f.dp),
                ) {
                    for ((mode, label) in listOf(AspectMode.FIT to "自适应", AspectMode.STRETCH to "铺满", AspectMode.CROP to "裁切")) {
                        ChipCell(label, session.aspectMode == mode) {
                            applyAspect.invoke(mode, 1f)
                            aspectPanelVisible.value = false
                        }
                    }
                }
            }
            if (morePanelVisible.value) {
                // 更多 → 长按倍速: the boost speed a long press plays at, kept in videoBoost.
                androidx.compose.foundation.layout.Row(
                    verticalAlignment = androidx.compose.ui.Alignment.CenterVertically,
                    horizontalArrangement = androidx.compose.foundation.layout.Arrangement.spacedBy(6f.dp),
                ) {
                    androidx.compose.material3.Text("长按倍速", color = androidx.compose.ui.graphics.Color.White)
                    ComposeRowBody(FloatOptionRow(boost.floatValue) { choice: Any? ->
                        boost.floatValue = choice as Float
                        setSetting("videoBoost", BoostSpeed.format(choice))
                    }, this)
                }
                SubtitleStyleRows(subtitleSize, subtitlePosition, subtitleColor, setSetting)
            }
            val duration = durationMs.longValue
            val shown = if (isSeeking.value) seekPosition.longValue else positionMs.longValue
            androidx.compose.material3.Slider(
                value = if (duration > 0L) shown.coerceAtMost(duration).toFloat() / duration else 0f,
                onValueChange = { fraction -> if (duration > 0L) seekDrag.invoke((fraction * duration).toLong()) },
                onValueChangeFinished = { if (isSeeking.value) seekDone.invoke(seekPosition.longValue) },
            )
            androidx.compose.foundation.layout.Row(
                verticalAlignment = androidx.compose.ui.Alignment.CenterVertically,
                horizontalArrangement = androidx.compose.foundation.layout.Arrangement.spacedBy(4f.dp),
            ) {
                val togglePlay = androidx.compose.runtime.remember(player, playing) { PlayerToggleAction(player, playing) }
                androidx.compose.material3.TextButton(onClick = { togglePlay.invoke() }) {
                    androidx.compose.material3.Text(if (playing.value) "暂停" else "播放", color = androidx.compose.ui.graphics.Color.White)
                }
                androidx.compose.material3.Text(
                    PlayerFloatWindow.formatTime(shown) + " / " + PlayerFloatWindow.formatTime(duration),
                    color = androidx.compose.ui.graphics.Color.White,
                )
                androidx.compose.foundation.layout.Spacer(androidx.compose.ui.Modifier.weight(1f))
                androidx.compose.material3.TextButton(onClick = {
                    player.pause()
                    PlayerController2.INSTANCE.reset()
                }) {
                    androidx.compose.material3.Text("关闭播放器", color = androidx.compose.ui.graphics.Color.White)
                }
            }
            androidx.compose.foundation.layout.Row(
                verticalAlignment = androidx.compose.ui.Alignment.CenterVertically,
                horizontalArrangement = androidx.compose.foundation.layout.Arrangement.spacedBy(4f.dp),
            ) {
                // The player's bottom controls: 字幕 turns the subtitle track on or off, 倍速 (or
                // the speed in use) opens the row of speeds, 画面 the aspect choices.
                val subtitlesOn = session.subtitlesEnabled
                ComposeBody(
                    PlayerControlsLambda(
                        androidx.compose.ui.Modifier,
                        SubtitleToggleAction(player, toast, subtitlesOn, subtitle, 1),
                        subtitlesOn,
                        androidx.compose.ui.Modifier.padding(horizontal = 8f.dp, vertical = 4f.dp),
                    ),
                )
                ComposeBody(
                    PlaybackSpeedLabel(
                        androidx.compose.ui.Modifier,
                        { speedsVisible.value = !speedsVisible.value },
                        speed.floatValue,
                        androidx.compose.ui.Modifier.padding(horizontal = 8f.dp, vertical = 4f.dp),
                    ),
                )
                ComposeBody(
                    PlayerControlsLambda(
                        false,
                        androidx.compose.ui.Modifier,
                        { aspectPanelVisible.value = !aspectPanelVisible.value },
                        androidx.compose.ui.Modifier.padding(horizontal = 8f.dp, vertical = 4f.dp),
                    ),
                )
                androidx.compose.material3.TextButton(onClick = { lockAction.invoke() }) {
                    androidx.compose.material3.Text("锁屏", color = androidx.compose.ui.graphics.Color.White)
                }
                androidx.compose.material3.TextButton(onClick = { morePanelVisible.value = !morePanelVisible.value }) {
                    androidx.compose.material3.Text("更多", color = androidx.compose.ui.graphics.Color.White)
                }
            }
        }
        if (isLoading.value) {
            androidx.compose.material3.CircularProgressIndicator(
                androidx.compose.ui.Modifier.align(androidx.compose.ui.Alignment.Center),
                color = androidx.compose.ui.graphics.Color.White,
            )
        }
    }
}

/** The smallest and largest scale a pinch gives the player's picture. */
private const val MIN_PICTURE_ZOOM = 0.5f
private const val MAX_PICTURE_ZOOM = 4f

/**
 * The size, in pixels, of the player's picture in a layer of [width] x [height] for the aspect
 * [mode] at the video's [ratio] (width over height): FIT (and no mode yet) the largest size at the
 * ratio that fits in the layer, STRETCH the whole layer, CROP the smallest size at the ratio that
 * covers the layer (the rest is cut off), ZOOM the FIT size times [zoom]. For example, a 16:9
 * video in a 320 x 470 layer fits at 320 x 180 and covers it at about 836 x 470.
 */
internal fun pictureSize(mode: AspectMode?, zoom: Float, ratio: Float, width: Float, height: Float): Pair<Float, Float> {
    val wider = width / height > ratio
    val fitWidth = if (wider) height * ratio else width
    val coverWidth = if (wider) width else height * ratio
    return when (mode) {
        AspectMode.STRETCH -> width to height
        AspectMode.CROP -> coverWidth to coverWidth / ratio
        AspectMode.ZOOM -> fitWidth * zoom to fitWidth * zoom / ratio
        else -> fitWidth to fitWidth / ratio
    }
}

/**
 * Composes [body], a composable body in the compiled form (a function of the composer and the
 * changed flags), in place.
 */
@androidx.compose.runtime.Composable
private fun ComposeBody(body: Function2<*, *, *>) {
    @Suppress("UNCHECKED_CAST")
    (body as Function2<androidx.compose.runtime.Composer, Int, Any?>).invoke(androidx.compose.runtime.currentComposer, 0)
}

/** Composes [body], a row's content in the compiled form, in place inside [scope]. */
@androidx.compose.runtime.Composable
private fun ComposeRowBody(body: Function3<*, *, *, *>, scope: androidx.compose.foundation.layout.RowScope) {
    @Suppress("UNCHECKED_CAST")
    (body as Function3<androidx.compose.foundation.layout.RowScope, androidx.compose.runtime.Composer, Int, Any?>)
        .invoke(scope, androidx.compose.runtime.currentComposer, 0)
}

/**
 * The subtitle rows of the player's 更多 panel: 字幕大小 (小/中/大), 字幕位置 (底部/顶部) and 字幕颜色
 * (白色/黄色/青色), each a row of chips ([PickerSectionLambda] kinds 2, 3 and 4) whose choice
 * [SubtitleSettingSetter] keeps in [size], [position] or [color] and saves through [setSetting]
 * as videoSubSize, videoSubPos or videoSubColor.
 */
@androidx.compose.runtime.Composable
private fun SubtitleStyleRows(
    size: androidx.compose.runtime.MutableState<String>,
    position: androidx.compose.runtime.MutableState<String>,
    color: androidx.compose.runtime.MutableState<String>,
    setSetting: (String, String) -> kotlin.Unit,
) {
    for ((kind, label, state) in listOf(Triple(2, "字幕大小", size), Triple(3, "字幕位置", position), Triple(4, "字幕颜色", color))) {
        androidx.compose.foundation.layout.Row(
            verticalAlignment = androidx.compose.ui.Alignment.CenterVertically,
            horizontalArrangement = androidx.compose.foundation.layout.Arrangement.spacedBy(6f.dp),
        ) {
            androidx.compose.material3.Text(label, color = androidx.compose.ui.graphics.Color.White)
            ComposeRowBody(PickerSectionLambda(kind, state.value, SubtitleSettingSetter(setSetting, state, kind - 2)), this)
        }
    }
}

/**
 * The subtitle [text] over the picture, drawn as the subtitle settings say: [size] "s", "m" or "l"
 * (14, 18 or 22 sp; anything else is "m"), [position] "top" at the top of the picture and
 * anything else at the bottom, above the controls, and [color] "yellow", "cyan" or else white.
 */
@androidx.compose.runtime.Composable
private fun androidx.compose.foundation.layout.BoxScope.SubtitleCue(text: String, size: String, position: String, color: String) {
    val top = position == "top"
    androidx.compose.material3.Text(
        text,
        color = when (color) {
            "yellow" -> androidx.compose.ui.graphics.Color.Yellow
            "cyan" -> androidx.compose.ui.graphics.Color.Cyan
            else -> androidx.compose.ui.graphics.Color.White
        },
        fontSize = when (size) {
            "s" -> 14f.sp
            "l" -> 22f.sp
            else -> 18f.sp
        },
        textAlign = androidx.compose.ui.text.style.TextAlign.Center,
        modifier = androidx.compose.ui.Modifier
            .align(if (top) androidx.compose.ui.Alignment.TopCenter else androidx.compose.ui.Alignment.BottomCenter)
            .padding(top = if (top) 48f.dp else 0f.dp, bottom = if (top) 0f.dp else 96f.dp, start = 16f.dp, end = 16f.dp),
    )
}

/**
 * Where the mini player sits now, as the top-left of its [w]×[h] rectangle in the player area,
 * packed with the left edge's float bits in the high 32 bits and the top edge's in the low 32
 * bits. The place is the one [anchorBounds] holds (an Offset, while a drag moves the window) or
 * else [initialBounds] (the packed place the session's position fractions give); it is kept
 * inside the area [containerBounds] holds (an IntSize), so the whole rectangle stays visible.
 */
fun readPosition(
    initialBounds: Long,
    anchorBounds: androidx.compose.runtime.MutableState<Any>,
    containerBounds: androidx.compose.runtime.MutableState<Any>,
    w: Float,
    h: Float,
): Long {
    val anchor = anchorBounds.value as androidx.compose.ui.geometry.Offset
    val place = if (anchor != androidx.compose.ui.geometry.Offset.Unspecified) anchor.packedValue else initialBounds
    val area = containerBounds.value as androidx.compose.ui.unit.IntSize
    val left = Float.fromBits((place shr 32).toInt()).coerceIn(0f, (area.width - w).coerceAtLeast(0f))
    val top = Float.fromBits((place and 0xffff_ffffL).toInt()).coerceIn(0f, (area.height - h).coerceAtLeast(0f))
    return (left.toRawBits().toLong() shl 32) or (top.toRawBits().toLong() and 0xffff_ffffL)
}

/**
 * Maps a pointer [position] taken on the mini window's surface into the player area, packed as
 * [readPosition] packs. [surfaceBounds] and [mainBounds] hold the window-space Rects of the
 * surface and of the player area; while the player area has not been placed yet,
 * [viewportBounds] (the visible part of [surfaceView]'s window) stands in for it. A surface not
 * placed yet maps the position unchanged.
 */
fun adjustPosition(
    surfaceBounds: androidx.compose.runtime.MutableState<Any>,
    viewportBounds: androidx.compose.runtime.MutableState<Any>,
    mainBounds: androidx.compose.runtime.MutableState<Any>,
    surfaceView: android.view.View,
    position: androidx.compose.ui.geometry.Offset,
): Long {
    val surface = surfaceBounds.value as? androidx.compose.ui.geometry.Rect
    val main = (mainBounds.value as? androidx.compose.ui.geometry.Rect)
        ?: (viewportBounds.value as? androidx.compose.ui.geometry.Rect)
        ?: android.graphics.Rect().let { visible ->
            surfaceView.getWindowVisibleDisplayFrame(visible)
            androidx.compose.ui.geometry.Rect(visible.left.toFloat(), visible.top.toFloat(), visible.right.toFloat(), visible.bottom.toFloat())
        }
    val x = if (surface == null) position.x else surface.left + position.x - main.left
    val y = if (surface == null) position.y else surface.top + position.y - main.top
    return (x.toRawBits().toLong() shl 32) or (y.toRawBits().toLong() and 0xffff_ffffL)
}

/** The Compose density of the player's window, for the player code that converts dp through [Controller2]. */
class ScreenSize(override val density: Float, override val fontScale: Float) : Controller2

/**
 * The in-app mini player: the video in a 16:9 window over the browser, MINI_HALF at half and
 * MINI_FULL at the whole of the area's shorter side (times the session's user scale, as
 * [PlayerSizing] sizes it), placed at the session's position fractions of the free space.
 * [MiniTouchHandler] runs its touches once the video is ready: a drag moves the window, and the
 * place it is let go at becomes the session's (and so the saved videoMini*) position through
 * [PlayerController2.setMiniPlayerSize]; a double tap switches between the two widths; a single
 * tap shows or hides the controls ([controlsShown]: 暂停/播放, 展开 and 关闭播放器). 展开 runs
 * [expand] (the layer's [PlayerStartAction]), which takes the video back to the in-app
 * fullscreen player. [area] keeps the size of the area the window sits in; a width left in
 * [openWidth] (by 展开) is the one the window opens at: the session takes it as its scale, and
 * the state is cleared.
 */
@androidx.compose.runtime.Composable
fun MiniLayout(
    session: PlayerSessionState,
    player: LannoRoPlayer,
    loadState: androidx.compose.runtime.State<LoadState>,
    playing: androidx.compose.runtime.State<Boolean>,
    controlsShown: androidx.compose.runtime.MutableState<Boolean>,
    area: androidx.compose.runtime.MutableState<Any>,
    openWidth: androidx.compose.runtime.MutableState<Any>,
    expand: Function0<*>?,
) {
    androidx.compose.foundation.layout.BoxWithConstraints(androidx.compose.ui.Modifier.fillMaxSize()) {
        val composeDensity = androidx.compose.ui.platform.LocalDensity.current
        val dimens = androidx.compose.runtime.remember(composeDensity) { ScreenSize(composeDensity.density, composeDensity.fontScale) }
        val areaWidth = constraints.maxWidth
        val areaHeight = constraints.maxHeight
        val mode = session.displayMode
        val shorter = PixelSize(kotlin.math.min(areaWidth, areaHeight).coerceAtLeast(1), kotlin.math.max(areaWidth, areaHeight).coerceAtLeast(1))
        // While the corner handle resizes the window, its width is the one the resize wrote.
        val resizeWidth = androidx.compose.runtime.remember { androidx.compose.runtime.mutableStateOf<Any>(androidx.compose.ui.unit.Dp.Unspecified) }
        val widthPx = (resizeWidth.value as androidx.compose.ui.unit.Dp).takeIf { it != androidx.compose.ui.unit.Dp.Unspecified }?.let { dimens.dpToPx(it.value) }
            ?: PlayerSizing.computeMiniSize(shorter, mode, session.userScale).width.toFloat()
        // 16:9 mini player
        val heightPx = widthPx / 1.7777778f
        val freeX = (areaWidth - widthPx).coerceAtLeast(0f)
        val freeY = (areaHeight - heightPx).coerceAtLeast(0f)
        val placed = androidx.compose.ui.geometry.Offset(session.posXFraction * freeX, session.posYFraction * freeY)
        val dragged = androidx.compose.runtime.remember { androidx.compose.runtime.mutableStateOf<Any>(androidx.compose.ui.geometry.Offset.Unspecified) }
        area.value = androidx.compose.ui.unit.IntSize(areaWidth, areaHeight)
        androidx.compose.runtime.LaunchedEffect(Unit) {
            val width = openWidth.value as androidx.compose.ui.unit.Dp
            if (width != androidx.compose.ui.unit.Dp.Unspecified) {
                PlayerController2.updateMiniScale(PixelSize(areaWidth, areaHeight), dimens.dpToPx(width.value))
                openWidth.value = androidx.compose.ui.unit.Dp.Unspecified
            }
        }
        val place = Float.fromBits((readPosition(placed.packedValue, dragged, area, widthPx, heightPx) shr 32).toInt()) to
            Float.fromBits((readPosition(placed.packedValue, dragged, area, widthPx, heightPx) and 0xffff_ffffL).toInt())
        val surface = androidx.compose.runtime.remember { androidx.compose.runtime.mutableStateOf<Any>(androidx.compose.ui.geometry.Rect.Zero) }
        val viewport = androidx.compose.runtime.remember { androidx.compose.runtime.mutableStateOf<Any>(androidx.compose.ui.geometry.Rect.Zero) }
        val main = androidx.compose.runtime.remember { androidx.compose.runtime.mutableStateOf<Any>(androidx.compose.ui.geometry.Rect.Zero) }
        val touch = androidx.compose.runtime.remember { TouchTracker() }
        // The controls row, relative to the window, claims its own taps from the window's touches.
        val controlsBounds = androidx.compose.runtime.remember { androidx.compose.runtime.mutableStateOf(androidx.compose.ui.geometry.Rect.Zero) }
        val other = if (mode == ScreenMode.MINI_HALF) ScreenMode.MINI_FULL else ScreenMode.MINI_HALF
        val modeState = androidx.compose.runtime.rememberUpdatedState<Any>(PlayerMode.IN_APP_MINI)
        val readyState = androidx.compose.runtime.rememberUpdatedState<Any>(loadState.value)
        // The resize handle, relative to the window, claims its own touches as the controls do.
        val handleBounds = androidx.compose.runtime.remember { androidx.compose.runtime.mutableStateOf(androidx.compose.ui.geometry.Rect.Zero) }
        val hitTest = androidx.compose.runtime.rememberUpdatedState<Any>({ x: Float, y: Float ->
            controlsShown.value && (controlsBounds.value.contains(androidx.compose.ui.geometry.Offset(x - place.first, y - place.second)) ||
                handleBounds.value.contains(androidx.compose.ui.geometry.Offset(x - place.first, y - place.second)))
        })
        val dragListener = androidx.compose.runtime.rememberUpdatedState<Any>({ dx: Float, dy: Float ->
            dragged.value = androidx.compose.ui.geometry.Offset(touch.startX + dx, touch.startY + dy)
        })
        val onDragEnd = androidx.compose.runtime.rememberUpdatedState<Any>({
            val left = Float.fromBits((readPosition(placed.packedValue, dragged, area, widthPx, heightPx) shr 32).toInt())
            val top = Float.fromBits((readPosition(placed.packedValue, dragged, area, widthPx, heightPx) and 0xffff_ffffL).toInt())
            PlayerController2.setMiniPlayerSize(
                PixelSize(areaWidth, areaHeight), kotlin.math.round(widthPx).toInt(), kotlin.math.round(left).toInt(),
                kotlin.math.round(top).toInt(), mode == ScreenMode.MINI_FULL,
            )
            dragged.value = androidx.compose.ui.geometry.Offset.Unspecified
        })
        val onDoubleTap = androidx.compose.runtime.rememberUpdatedState<Any>({ target: Any? -> PlayerController2.setNonFullscreenMode(target as ScreenMode) })
        val onTap = androidx.compose.runtime.rememberUpdatedState<Any>({ controlsShown.value = true })
        val onControlsToggle = androidx.compose.runtime.rememberUpdatedState<Any>({ controlsShown.value = !controlsShown.value })
        val sizeState = androidx.compose.runtime.rememberUpdatedState<Any>(dimens.pxToDp(widthPx).dp)
        val view = androidx.compose.ui.platform.LocalView.current
        val locked = androidx.compose.runtime.rememberUpdatedState<Any>(session.locked)
        val otherMode = androidx.compose.runtime.rememberUpdatedState<Any>(other)
        val sameMode = androidx.compose.runtime.rememberUpdatedState<Any>(mode)
        val handler = androidx.compose.runtime.remember(dimens, placed) {
            MiniTouchHandler(
                modeState, readyState, dimens, hitTest, touch, ViewStateHolder(), dragListener,
                locked, androidx.compose.runtime.mutableStateOf<Any>(false),
                onTap, androidx.compose.runtime.mutableStateOf<Any>(true), androidx.compose.runtime.mutableStateOf<Any>(false),
                androidx.compose.runtime.mutableStateOf<Any>(false), onDoubleTap,
                otherMode, sameMode,
                onControlsToggle, onDragEnd, sizeState, placed.packedValue, dragged, area, surface, viewport, main, view,
                androidx.compose.runtime.mutableStateOf(null),
            )
        }
        MiniRefit(dimens, area, widthPx, place)
        surface.value = androidx.compose.ui.geometry.Rect(place.first, place.second, place.first + widthPx, place.second + heightPx)
        main.value = androidx.compose.ui.geometry.Rect(0f, 0f, areaWidth.toFloat(), areaHeight.toFloat())
        androidx.compose.foundation.layout.Box(
            androidx.compose.ui.Modifier
                .offset { androidx.compose.ui.unit.IntOffset(kotlin.math.round(place.first).toInt(), kotlin.math.round(place.second).toInt()) }
                .size(dimens.pxToDp(widthPx).dp, dimens.pxToDp(heightPx).dp)
                .background(androidx.compose.ui.graphics.Color.Black)
                .pointerInput(handler) { awaitEachGesture { with(handler) { handle() } } },
        ) {
            androidx.compose.ui.viewinterop.AndroidView(
                factory = { viewContext -> android.view.TextureView(viewContext).also { player.setVideoTextureView(it) } },
                modifier = androidx.compose.ui.Modifier.fillMaxSize(),
            )
            if (controlsShown.value) {
                MiniResizeHandle(
                    androidx.compose.ui.Modifier.align(androidx.compose.ui.Alignment.BottomEnd),
                    dimens, area, shorter, widthPx, place, resizeWidth, dragged, handleBounds,
                )
                androidx.compose.foundation.layout.Row(
                    androidx.compose.ui.Modifier
                        .align(androidx.compose.ui.Alignment.BottomCenter)
                        .onGloballyPositioned { controlsBounds.value = androidx.compose.ui.geometry.Rect(it.positionInParent(), it.size.toSize()) },
                ) {
                    androidx.compose.material3.TextButton(onClick = { if (playing.value) player.pause() else player.play() }) {
                        androidx.compose.material3.Text(if (playing.value) "暂停" else "播放", color = androidx.compose.ui.graphics.Color.White)
                    }
                    if (expand != null) {
                        androidx.compose.material3.TextButton(onClick = { expand.invoke() }) {
                            androidx.compose.material3.Text("展开", color = androidx.compose.ui.graphics.Color.White)
                        }
                    }
                    androidx.compose.material3.TextButton(onClick = {
                        player.pause()
                        PlayerController2.INSTANCE.reset()
                    }) {
                        androidx.compose.material3.Text("关闭播放器", color = androidx.compose.ui.graphics.Color.White)
                    }
                }
            }
        }
    }
}

/**
 * Hands the playing video from the in-app player to the floating window over other apps: a
 * window of the overlay type ([android.view.WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY])
 * holding the video view is added at the session's mini place, [wide] (the whole screen width)
 * or half the width, at [aspect]; [player] plays into it; the session moves to the overlay host
 * ([PlayerController2.updateMode]) and [modeState] to [PlayerMode.OVERLAY]; and the keep-alive
 * service starts, so playback lasts while the app is in the background. A window already showing
 * stays as it is. The other states and [request], [url], [onDone] and [callback] belong to the
 * in-app player the callers pass along; [defaults] is the callers' default-argument mask.
 */
@Suppress("UNUSED_PARAMETER")
fun startHandoff(
    params: Map<*, *>, activity: android.app.Activity?, context: android.content.Context, player: LannoRoPlayer,
    aspect: Float, request: BrowserLaunchRequest?, sessionState: androidx.compose.runtime.MutableState<Any?>?,
    modeState: androidx.compose.runtime.MutableState<Any?>, pendingState: androidx.compose.runtime.MutableState<Any?>?,
    flagState: androidx.compose.runtime.MutableState<Any?>?, hintState: androidx.compose.runtime.MutableState<Any?>?,
    touchState: androidx.compose.runtime.MutableState<Any?>?, timeState: androidx.compose.runtime.MutableState<Any?>?,
    speedState: androidx.compose.runtime.MutableState<Any?>?, miniState: androidx.compose.runtime.MutableState<Any?>?,
    fullscreenState: androidx.compose.runtime.MutableState<Any?>?, hideState: androidx.compose.runtime.MutableState<Any?>?,
    overlayState: androidx.compose.runtime.MutableState<Any?>?, view: android.view.View?,
    readyState: androidx.compose.runtime.MutableState<Any?>?, leaveState: androidx.compose.runtime.MutableState<Any?>?,
    shownState: androidx.compose.runtime.MutableState<Any?>?, floatProvider: androidx.compose.runtime.State<Any?>?,
    hostState: androidx.compose.runtime.MutableState<Any?>?, overlayLock: androidx.compose.runtime.MutableState<Any?>?,
    touchLock: androidx.compose.runtime.MutableState<Any?>?, positionState: androidx.compose.runtime.MutableState<Any?>?,
    playerState: ViewStateHolder?, callback: Function1<Any?, Any?>?, stateFlag: androidx.compose.runtime.MutableState<Any?>?,
    url: String?, fromRecovery: Boolean, onDone: Function0<Any?>?, wide: Boolean, marker: Any?, defaults: Int,
) {
    if (PlayerFloatWindow.isShowing()) return
    val session = PlayerController2.state.value
    val manager = context.getSystemService(android.content.Context.WINDOW_SERVICE) as android.view.WindowManager
    val screen = context.resources.displayMetrics
    val width = if (wide) screen.widthPixels else screen.widthPixels / 2
    val height = kotlin.math.round(width / aspect).toInt()
    val layout = android.widget.FrameLayout(context.applicationContext)
    val video = android.view.TextureView(context.applicationContext)
    layout.addView(video, android.widget.FrameLayout.LayoutParams(android.view.ViewGroup.LayoutParams.MATCH_PARENT, android.view.ViewGroup.LayoutParams.MATCH_PARENT))
    val windowParams = android.view.WindowManager.LayoutParams(
        width, height, android.view.WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY,
        android.view.WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE or android.view.WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS,
        android.graphics.PixelFormat.TRANSLUCENT,
    ).apply {
        gravity = android.view.Gravity.TOP or android.view.Gravity.START
        x = kotlin.math.round(session.posXFraction * (screen.widthPixels - width).coerceAtLeast(0)).toInt()
        y = kotlin.math.round(session.posYFraction * (screen.heightPixels - height).coerceAtLeast(0)).toInt()
    }
    PlayerFloatWindow.savedWide = wide
    manager.addView(layout, windowParams)
    PlayerFloatWindow.showOverlay(layout, BooleanArray(1), windowParams, kotlin.jvm.internal.Ref.BooleanRef(), manager, layout, video)
    addOverlayControls(context, activity, manager, windowParams, layout, player, onDone)
    player.setVideoTextureView(video)
    session.displayMode?.let { PlayerController2.updateMode(it) }
    modeState.value = PlayerMode.OVERLAY
    runCatching {
        androidx.core.content.ContextCompat.startForegroundService(
            context, android.content.Intent(context, com.lannoro.ui.player.PlayerKeepAliveService::class.java),
        )
    }
}

/** Stores the width [dp] (in dp) in the mini window's width [state], as a Dp. */
fun writeDp(state: androidx.compose.runtime.MutableState<Any>, dp: Float) {
    state.value = androidx.compose.ui.unit.Dp(dp)
}

/**
 * The width, in dp ([density]), of a MINI_HALF mini window at the user scale 1: 16:9 at half the
 * shorter side of a box ([PlayerSizing.computeMiniSize]), capped by its longer side. The box is
 * [defaultSize] when [useDefault] (a DpSize, packed with the width's float bits high and the
 * height's low, whose width is then the answer as it is); else the player area [areaSize] holds
 * (an IntSize) once it is measured (both sides above 0); else the screen ([context]'s display
 * metrics), each side at least 1 px. The expand button (PlayerStartAction) leaves this width in
 * the mini window's width state, so the next mini window opens at MINI_HALF.
 */
fun computeMiniHalfScale(
    useDefault: Boolean,
    defaultSize: Long,
    context: android.content.Context,
    density: Controller2,
    areaSize: androidx.compose.runtime.MutableState<Any>,
): Float {
    if (useDefault) return Float.fromBits((defaultSize shr 32).toInt())
    val area = areaSize.value as androidx.compose.ui.unit.IntSize
    val (width, height) = if (area.width > 0 && area.height > 0) {
        area.width to area.height
    } else {
        val screen = context.resources.displayMetrics
        screen.widthPixels.coerceAtLeast(1) to screen.heightPixels.coerceAtLeast(1)
    }
    val box = PixelSize(kotlin.math.min(width, height), kotlin.math.max(width, height))
    return density.pxToDp(PlayerSizing.computeMiniSize(box, ScreenMode.MINI_HALF, 1f).width.toFloat())
}

/**
 * Stores the packed place [packed] (the left edge's float bits in the high 32 bits, the top's in
 * the low 32 bits) in the mini window's place [state], as an Offset.
 */
fun writeColor(state: androidx.compose.runtime.MutableState<Any>, packed: Long) {
    state.value = offsetOf(packed)!!
}

/**
 * Where the player area of [view] starts on the screen, packed as an Offset (x float bits high,
 * y low): the view's location on the screen, which is also kept in [cache]; a view not attached
 * to a window gives the place last kept there (zero before any).
 */
fun computeScreenPosition(view: android.view.View, cache: androidx.compose.runtime.MutableState<Any?>): Long {
    if (view.isAttachedToWindow) {
        val at = IntArray(2)
        view.getLocationOnScreen(at)
        cache.value = androidx.compose.ui.geometry.Offset(at[0].toFloat(), at[1].toFloat())
    }
    return (cache.value as? androidx.compose.ui.geometry.Offset)?.packedValue ?: 0L
}

/**
 * The mini window's resize handle, drawn at its bottom-right corner while the window's controls
 * show: a drag on it resizes the window through [MiniResizeDragHandler] (16:9, at least 120 dp,
 * at most the MINI_FULL width of the area [area] holds, whose shorter side is [shorter]'s width),
 * which writes the width into [resizeWidth] and the place into [place] for as long as the drag
 * lasts and gives the session the new scale and position (and so the saved videoMiniScale and
 * videoMiniPos*); a resize that reaches the largest width or the right edge makes the window
 * MINI_FULL and ends the resize. [widthPx] and [at] are the window's width and place now;
 * [bounds] receives the handle's bounds within the window, so the window's own touches leave
 * them alone.
 */
@androidx.compose.runtime.Composable
private fun MiniResizeHandle(
    modifier: androidx.compose.ui.Modifier,
    dimens: ScreenSize,
    area: androidx.compose.runtime.MutableState<Any>,
    shorter: PixelSize,
    widthPx: Float,
    at: Pair<Float, Float>,
    resizeWidth: androidx.compose.runtime.MutableState<Any>,
    place: androidx.compose.runtime.MutableState<Any>,
    bounds: androidx.compose.runtime.MutableState<androidx.compose.ui.geometry.Rect>,
) {
    val context = androidx.compose.ui.platform.LocalContext.current
    val view = androidx.compose.ui.platform.LocalView.current
    val startWidth = androidx.compose.runtime.remember { androidx.compose.runtime.mutableFloatStateOf(0f) }
    val startLeft = androidx.compose.runtime.remember { androidx.compose.runtime.mutableFloatStateOf(0f) }
    val startTop = androidx.compose.runtime.remember { androidx.compose.runtime.mutableFloatStateOf(0f) }
    val touchX = androidx.compose.runtime.remember { androidx.compose.runtime.mutableFloatStateOf(0f) }
    val touchY = androidx.compose.runtime.remember { androidx.compose.runtime.mutableFloatStateOf(0f) }
    val resizing = androidx.compose.runtime.remember { androidx.compose.runtime.mutableStateOf<Any?>(false) }
    // The width the window had when a resize made it MINI_FULL.
    val widthBeforeFull = androidx.compose.runtime.remember { androidx.compose.runtime.mutableFloatStateOf(0f) }
    // The resize under way; the handler clears it once the window has become MINI_FULL, which
    // ends the resize.
    val target = androidx.compose.runtime.remember { androidx.compose.runtime.mutableStateOf<Any?>(null) }
    val screenCache = androidx.compose.runtime.remember { androidx.compose.runtime.mutableStateOf<Any?>(null) }
    val handleInRoot = androidx.compose.runtime.remember { androidx.compose.runtime.mutableStateOf(androidx.compose.ui.geometry.Offset.Zero) }
    val fullWidthDp = dimens.pxToDp(PlayerSizing.computeMiniSize(shorter, ScreenMode.MINI_FULL, 1f).width.toFloat())
    val latest = androidx.compose.runtime.rememberUpdatedState(Triple(widthPx, at, fullWidthDp))
    val handler = androidx.compose.runtime.remember(dimens, view) {
        fun spare() = androidx.compose.runtime.mutableStateOf<Any?>(null)
        MiniResizeDragHandler(
            InsetsProvider {
                androidx.core.view.ViewCompat.getRootWindowInsets(view)
                    ?.getInsets(androidx.core.view.WindowInsetsCompat.Type.systemBars() or androidx.core.view.WindowInsetsCompat.Type.displayCutout())
                    ?: androidx.core.graphics.Insets.NONE
            },
            dimens, 0L,
            LayoutInfoProvider { android.graphics.Rect().also { view.getWindowVisibleDisplayFrame(it) } },
            context, spare(), area, startWidth, startLeft, startTop, touchX, touchY, latest.value.third,
            resizeWidth, place, view, screenCache, false, resizing, widthBeforeFull, target,
            emptyMap<String, String>(), ViewStateHolder(), spare(), spare(),
            androidx.compose.runtime.mutableIntStateOf(0), androidx.compose.runtime.mutableIntStateOf(0), spare(), spare(),
            androidx.compose.runtime.mutableFloatStateOf(0f), spare(), spare(), spare(), spare(), null, spare(), spare(),
            findActivity(context), spare(), spare(),
        )
    }
    androidx.compose.foundation.layout.Box(
        modifier
            .size(24f.dp)
            .background(androidx.compose.ui.graphics.Color.White.copy(alpha = 0.6f))
            .onGloballyPositioned {
                bounds.value = androidx.compose.ui.geometry.Rect(it.positionInParent(), it.size.toSize())
                handleInRoot.value = it.localToRoot(androidx.compose.ui.geometry.Offset.Zero)
            }
            .pointerInput(handler) {
                awaitEachGesture {
                    val down = awaitFirstDown()
                    down.consume()
                    val (width, start, _) = latest.value
                    startWidth.floatValue = width
                    startLeft.floatValue = start.first
                    startTop.floatValue = start.second
                    touchX.floatValue = handleInRoot.value.x + down.position.x
                    touchY.floatValue = handleInRoot.value.y + down.position.y
                    resizing.value = true
                    target.value = handler
                    do {
                        val event = awaitPointerEvent()
                        val change = event.changes.first()
                        if (change.pressed && change.positionChanged() && target.value != null) {
                            handler.invoke(handleInRoot.value.x + change.position.x, handleInRoot.value.y + change.position.y)
                        }
                        change.consume()
                    } while (event.changes.any { it.pressed })
                    // Let go, the window follows the session's size and place again.
                    resizing.value = false
                    target.value = null
                    resizeWidth.value = androidx.compose.ui.unit.Dp.Unspecified
                    place.value = androidx.compose.ui.geometry.Offset.Unspecified
                }
            },
    )
}

/**
 * Refits the mini window when the area it sits in changes size (a rotation, a window resize)
 * through [MiniPlayerBoundsUpdate]: the window keeps its width as far as the new area allows,
 * its left edge and its top in proportion to the area's height, and the session takes the new
 * scale and position (and so the saved videoMini*). [widthPx] and [at] are the window's width
 * and place as laid out; they are kept as the window's last layout only while the area's size is
 * the one the last refit saw, so a refit starts from the layout of the old size.
 */
@androidx.compose.runtime.Composable
private fun MiniRefit(dimens: ScreenSize, area: androidx.compose.runtime.MutableState<Any>, widthPx: Float, at: Pair<Float, Float>) {
    val context = androidx.compose.ui.platform.LocalContext.current
    val view = androidx.compose.ui.platform.LocalView.current
    // The mini window is laid out only in the in-app mini mode.
    val mode = androidx.compose.runtime.remember { androidx.compose.runtime.mutableStateOf<Any>(PlayerMode.IN_APP_MINI) }
    val fitted = androidx.compose.runtime.remember { androidx.compose.runtime.mutableStateOf<Any>(androidx.compose.ui.unit.IntSize.Zero) }
    val lastWidth = androidx.compose.runtime.remember { androidx.compose.runtime.mutableStateOf<Any>(androidx.compose.ui.unit.Dp(0f)) }
    val lastPlace = androidx.compose.runtime.remember { androidx.compose.runtime.mutableStateOf<Any>(androidx.compose.ui.geometry.Offset.Zero) }
    val fullscreen = androidx.compose.runtime.remember { androidx.compose.runtime.mutableStateOf<Any>(false) }
    val hidden = androidx.compose.runtime.remember { androidx.compose.runtime.mutableStateOf<Any>(false) }
    val screenCache = androidx.compose.runtime.remember { androidx.compose.runtime.mutableStateOf<Any?>(null) }
    val size = area.value as androidx.compose.ui.unit.IntSize
    val settled = fitted.value == size
    androidx.compose.runtime.SideEffect {
        if (settled) {
            lastWidth.value = androidx.compose.ui.unit.Dp(dimens.pxToDp(widthPx))
            lastPlace.value = androidx.compose.ui.geometry.Offset(at.first, at.second)
        }
    }
    @Suppress("UNCHECKED_CAST")
    androidx.compose.runtime.LaunchedEffect(
        size,
        MiniPlayerBoundsUpdate(dimens, context, mode, fitted, area, fullscreen, hidden, lastWidth, lastPlace, view, screenCache, null)
            as suspend kotlinx.coroutines.CoroutineScope.() -> kotlin.Unit,
    )
}

/** Whether [activity] is in the resumed state (in front and taking input). */
fun isResumed(activity: android.app.Activity): Boolean =
    (activity as? androidx.lifecycle.LifecycleOwner)?.lifecycle?.currentState == androidx.lifecycle.Lifecycle.State.RESUMED

/**
 * Whether something the player layer shows on purpose is up: the floating window meant to be
 * visible, the keyboard, split screen, picture-in-picture, a dialog or a toast. While one is, the
 * layer's watchdog leaves a floating window alone.
 */
fun isPlaybackActive(
    overlayVisible: androidx.compose.runtime.MutableState<Boolean>,
    keyboardVisible: androidx.compose.runtime.MutableState<Boolean>,
    splitMode: androidx.compose.runtime.MutableState<Boolean>,
    pipActive: androidx.compose.runtime.MutableState<Boolean>,
    dialogShown: androidx.compose.runtime.MutableState<Boolean>,
    toastShown: androidx.compose.runtime.MutableState<Boolean>,
): Boolean = overlayVisible.value || keyboardVisible.value || splitMode.value || pipActive.value || dialogShown.value || toastShown.value

/** Whether the flag [state] holds is set (a missing or non-boolean value counts as not set). */
fun readSelected(state: androidx.compose.runtime.MutableState<*>): Boolean = state.value == true

/**
 * Gives the open request [request] the playlist [series] (the request's video first, then the
 * episodes that follow it), when [request] is still the one the player session shows; the
 * session's other state stays as it is.
 */
private fun openSeries(request: BrowserLaunchRequest, series: List<String>) {
    @Suppress("UNCHECKED_CAST")
    val flow = PlayerController2.stateHolder.mutableState as kotlinx.coroutines.flow.MutableStateFlow<PlayerSessionState>
    val state = flow.value
    if (state.media != request) return
    val next = request.copy(playlist = series)
    ModalSheetHost.setCurrentRequest(next)
    flow.value = PlayerSessionState.copy(state, next, null, null, null, 0f, 0f, 0f, 0f, 0f, false, 0f, false, false, false, false, null, 524286)
}

/**
 * Loads [request] again after the player failed on it: [errorMessage] is cleared and [loadState]
 * goes back to loading, and the player is given the request's list anew, at the item and the
 * position it stood at when it failed, and plays as soon as it is ready.
 */
fun retry(
    player: LannoRoPlayer,
    request: BrowserLaunchRequest,
    loadState: androidx.compose.runtime.MutableState<LoadState>,
    errorMessage: androidx.compose.runtime.MutableState<String?>,
) {
    errorMessage.value = null
    loadState.value = LoadState.LOADING
    val uris = ArrayList(request.playlist.map { android.net.Uri.parse(it) })
    player.setMediaUris(uris, player.player.currentMediaItemIndex, player.player.currentPosition)
}

/** Pauses [player] when [playState] says it plays, and plays it otherwise (the controls' 暂停/播放). */
fun toggleInAppPlayback(player: LannoRoPlayer, playState: androidx.compose.runtime.MutableState<*>) {
    if (playState.value == true) player.pause() else player.play()
}

/** Shows or hides the player's side panel held in [state]. */
fun setPanelVisible(state: androidx.compose.runtime.MutableState<Any?>, visible: Boolean) {
    state.value = visible
}

/** Shows or hides the player's settings sheet held in [state]. */
fun setSettingsVisible(state: androidx.compose.runtime.MutableState<Any?>, visible: Boolean) {
    state.value = visible
}

/** Shows or hides the player's menu held in [state]. */
fun setMenuVisible(state: androidx.compose.runtime.MutableState<Any?>, visible: Boolean) {
    state.value = visible
}

/**
 * Ends a long-press boost when the finger lifts: while a hold is under way ([holdActive]), it
 * ends, its hint ([holdIndicator], which shows [holdSpeed]) goes away and [player] plays on at
 * [normalSpeed], the speed it played at when the hold began. The press itself ([gestureValue],
 * where it came down, and [gestureActive], whether it lasts) is over either way. A press that
 * never became a hold leaves the speed as it is.
 */
fun restoreSpeedAfterHold(
    player: LannoRoPlayer,
    holdActive: androidx.compose.runtime.MutableState<Boolean>,
    normalSpeed: androidx.compose.runtime.MutableFloatState,
    holdIndicator: androidx.compose.runtime.MutableState<Boolean>,
    holdSpeed: androidx.compose.runtime.MutableFloatState,
    gestureValue: androidx.compose.runtime.MutableFloatState,
    gestureActive: androidx.compose.runtime.MutableState<Boolean>,
) {
    if (holdActive.value) {
        holdActive.value = false
        holdIndicator.value = false
        holdSpeed.floatValue = 0f
        player.setPlaybackSpeed(normalSpeed.floatValue)
    }
    gestureValue.floatValue = 0f
    gestureActive.value = false
}
