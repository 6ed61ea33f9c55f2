package app.core

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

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
    PlayerController2.setSeekEnabled(muted)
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
 * slider with the position and duration, 倍速 (the speed in use once it is not 1) with its row of
 * speeds, and 关闭播放器, which ends the session. Opening a request resets the layer's state and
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
    // The layer's view and display states that the resume saver reads and hands on to fullscreen.
    val view = androidx.compose.ui.platform.LocalView.current
    val composeDensity = androidx.compose.ui.platform.LocalDensity.current
    val layerDensity = androidx.compose.runtime.remember(composeDensity) {
        object : Controller2 {
            override val density: Float = composeDensity.density
            override val fontScale: Float = composeDensity.fontScale
        }
    }
    val insets = androidx.compose.runtime.remember { ViewStateHolder() }
    val colorMatrix = androidx.compose.runtime.remember { android.graphics.ColorMatrix().array }
    val ultraDimValue = androidx.compose.runtime.remember { androidx.compose.runtime.mutableStateOf(0) }
    val ultraDimMaxLevel = androidx.compose.runtime.remember { androidx.compose.runtime.mutableStateOf(0) }
    val playerMode = androidx.compose.runtime.remember { androidx.compose.runtime.mutableStateOf(PlayerMode.FULLSCREEN) }
    val volumeLevel = androidx.compose.runtime.remember { androidx.compose.runtime.mutableStateOf(1f) }
    val brightnessLevel = androidx.compose.runtime.remember { androidx.compose.runtime.mutableStateOf(1f) }
    val maxVolume = androidx.compose.runtime.remember { androidx.compose.runtime.mutableStateOf(1f) }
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
                view, ultraDimMaxLevel, volumeLevel, brightnessLevel, maxVolume, maxBrightness, resizeMode,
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

    androidx.compose.foundation.layout.Box(
        androidx.compose.ui.Modifier.fillMaxSize().background(androidx.compose.ui.graphics.Color.Black),
    ) {
        // The video is drawn on a TextureView that the player renders into.
        androidx.compose.ui.viewinterop.AndroidView(
            factory = { viewContext -> android.view.TextureView(viewContext).also { player.setVideoTextureView(it) } },
            update = { it.keepScreenOn = screenLock.value },
            modifier = androidx.compose.ui.Modifier.fillMaxSize(),
        )
        val error = errorMessage.value
        if (loadState.value == LoadState.ERROR && error != null) {
            androidx.compose.material3.Text(
                error,
                color = androidx.compose.ui.graphics.Color.White,
                modifier = androidx.compose.ui.Modifier.align(androidx.compose.ui.Alignment.Center).padding(24f.dp),
            )
        }
        if (subtitle.value.isNotEmpty()) {
            androidx.compose.material3.Text(
                subtitle.value,
                color = androidx.compose.ui.graphics.Color.White,
                modifier = androidx.compose.ui.Modifier.align(androidx.compose.ui.Alignment.BottomCenter).padding(bottom = 96f.dp),
            )
        }
        androidx.compose.foundation.layout.Column(
            androidx.compose.ui.Modifier.align(androidx.compose.ui.Alignment.BottomCenter).fillMaxWidth().padding(12f.dp),
        ) {
            if (speedsVisible.value) {
                androidx.compose.foundation.layout.Row(
                    horizontalArrangement = androidx.compose.foundation.layout.Arrangement.spacedBy(6f.dp),
                ) {
                    for (level in BoostSpeed.speeds) {
                        ChipCell(BoostSpeed.label(level), BoostSpeed.normalize(level) == BoostSpeed.normalize(speed.floatValue)) {
                            player.setPlaybackSpeed(level)
                            speedsVisible.value = false
                        }
                    }
                }
            }
            val duration = durationMs.longValue
            androidx.compose.material3.Slider(
                value = if (duration > 0L) positionMs.longValue.coerceAtMost(duration).toFloat() / duration else 0f,
                onValueChange = { fraction ->
                    if (duration > 0L) {
                        player.seekTo((fraction * duration).toLong())
                        positionMs.longValue = player.player.currentPosition
                    }
                },
            )
            androidx.compose.foundation.layout.Row(verticalAlignment = androidx.compose.ui.Alignment.CenterVertically) {
                androidx.compose.material3.TextButton(onClick = {
                    if (playing.value) player.pause() else player.play()
                }) {
                    androidx.compose.material3.Text(if (playing.value) "暂停" else "播放", color = androidx.compose.ui.graphics.Color.White)
                }
                androidx.compose.material3.Text(
                    PlayerFloatWindow.formatTime(positionMs.longValue) + " / " + PlayerFloatWindow.formatTime(duration),
                    color = androidx.compose.ui.graphics.Color.White,
                )
                androidx.compose.foundation.layout.Spacer(androidx.compose.ui.Modifier.weight(1f))
                // 倍速 (or the speed in use) opens the row of speeds.
                androidx.compose.material3.TextButton(onClick = { speedsVisible.value = !speedsVisible.value }) {
                    val inUse = speed.floatValue
                    androidx.compose.material3.Text(if (inUse == 1.0f) "倍速" else BoostSpeed.format(inUse), color = androidx.compose.ui.graphics.Color.White)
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
