package app.core

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import android.provider.Settings
import android.view.MotionEvent
import android.view.TextureView
import android.view.View
import android.view.ViewTreeObserver
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.compose.runtime.MutableState
import com.lannoro.MainActivity
import java.lang.ref.WeakReference
import java.util.Locale
import kotlin.jvm.internal.Ref
import kotlin.math.hypot
import kotlin.math.max
import kotlin.math.min

/**
 * The floating player window over other apps (OverlayPlayerWindow.kt).
 *
 * The window is a [FrameLayout] added to the [WindowManager] as a `TYPE_APPLICATION_OVERLAY`
 * window, so it needs the "display over other apps" permission ([canDrawOverlays]). Its views and
 * gesture state are created by the window's show path and handed back to the functions here by the
 * listeners and callbacks that hold them; this object keeps only the state shared between them.
 */
object PlayerFloatWindow {
    /** Whether leaving the app always switches the window to the wide form. It does not. */
    private const val LEAVE_APP_FORCES_WIDE = false

    /** Two taps closer than this count as a double tap. */
    private const val DOUBLE_TAP_MS = 300L

    /** The controls hide by themselves this long after they were shown, while playing. */
    private const val CONTROLS_HIDE_DELAY_MS = 3000L

    /** The window keeps 16:9. */
    private const val ASPECT = 16f / 9f

    /** Root view of the overlay window while it is added to the window manager, else null. */
    @JvmField
    var overlayRoot: FrameLayout? = null

    private var windowManager: WindowManager? = null
    private var windowParams: WindowManager.LayoutParams? = null
    private var appContext: Context? = null

    /** True once the first video frame made the window visible. */
    @JvmField
    var firstFrameShown = false

    /** True from the start of showing until the window is revealed. */
    @JvmStatic
    var isOpening = false

    /** True while the window is expanding back into the app's fullscreen player. */
    @JvmStatic
    var isExpandTransition = false

    private var closing = false
    private var handoffActive = false
    private var locked = false

    /** The window form kept for the next handoff: true for the wide (full width) form. */
    @JvmField
    var savedWide = false

    /** True while the window is at its wide (maximum) width. */
    @JvmField
    var atMaxWidth = false

    /** Set when the in-app mini player should collapse on its next pass; read and cleared there. */
    @JvmField
    var collapseRequested = false

    /** Set when [detach] must run before the next exit plan. */
    @JvmField
    var needsDetach = false

    // Return to the app: read once by the dock mode coroutine after [hasPendingReturn].
    private var pendingReturn = false

    /** The returning window asks to restore the overlay instead of the mini player. */
    @JvmField
    var pendingRestore = false

    /** The mini player takes its default size instead of [pendingWidth]. */
    @JvmField
    var pendingDefaultSize = false

    /** Width in px of the window when it returned, or 0. */
    @JvmField
    var pendingWidth = 0

    /** Screen x of the window when it returned. */
    @JvmField
    var pendingX = 0f

    /** Screen y of the window when it returned. */
    @JvmField
    var pendingY = 0f

    /** Count of fullscreen host shows; a retry task only continues for the latest one. */
    @JvmField
    var hostShowCount = 0

    /** True while the fullscreen host activity is shown. */
    @JvmField
    var hostShown = false

    /** The fullscreen host activity, while one is shown. */
    @JvmField
    var fullscreenHostRef: WeakReference<Activity>? = null

    /** The preview layout inside the fullscreen host activity. */
    @JvmField
    var fullscreenActivityRef: WeakReference<FrameLayout>? = null

    /** Called once after the window was hidden by the close action, when set. */
    @JvmField
    var onDone: Function0<*>? = null

    /** Callbacks the player screen installs for the window; each install replaces the last. */
    @JvmField
    var primaryCallback: Any? = null

    @JvmField
    var secondaryCallback: Any? = null

    /** Screen size in px, refreshed whenever the window is laid out. */
    @JvmField
    var screenWidth = 0f

    @JvmField
    var screenHeight = 0f

    // Actions that wait for the window to be revealed (see [runAfterPlaceholder]).
    private val afterPlaceholder = ArrayList<Function0<*>>()

    private val handler by lazy { Handler(Looper.getMainLooper()) }

    /** The main-thread handler the window posts its delayed work to. */
    @JvmStatic
    fun mainHandler(): Handler = handler

    /** True while the window is added and not closing. */
    @JvmStatic
    fun isShowing(): Boolean = overlayRoot?.let { it.isAttachedToWindow && !closing } ?: false

    /** Property form of [isShowing] for Kotlin callers. */
    val isShowing: Boolean
        @JvmName("showingNow") get() = isShowing()

    /** True while the window is being removed. */
    @JvmStatic
    fun isClosing(): Boolean = closing

    /** True while playback is being handed from the app to the window. */
    @JvmStatic
    fun isHandoffActive(): Boolean = handoffActive

    /** True while the window's controls are locked. */
    @JvmStatic
    fun isLocked(): Boolean = locked

    /** True while the fullscreen host activity holds the player. */
    @JvmStatic
    fun isPipActive(): Boolean = fullscreenHostRef?.get() != null

    @JvmStatic
    fun leaveAppForcesWide(): Boolean = LEAVE_APP_FORCES_WIDE

    /** Whether the app may add windows over other apps. */
    @JvmStatic
    fun canDrawOverlays(context: Context): Boolean = Settings.canDrawOverlays(context)

    /** Opens the system page where the user allows this app to draw over other apps. */
    @JvmStatic
    fun requestOverlayPermission(context: Context) {
        val intent = Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, Uri.parse("package:" + context.packageName))
        if (context !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        runCatching { context.startActivity(intent) }
    }

    /** Converts dp to whole px with the system density, rounding to nearest. */
    @JvmStatic
    fun dp(value: Int): Int =
        (value * android.content.res.Resources.getSystem().displayMetrics.density + 0.5f).toInt()

    /** Formats a time in ms as m:ss, or h:mm:ss from one hour. Negative times count as 0. */
    @JvmStatic
    fun formatTime(ms: Long): String {
        val total = max(ms, 0L) / 1000L
        val h = total / 3600L
        val m = total % 3600L / 60L
        val s = total % 60L
        return if (h > 0) String.format(Locale.US, "%d:%02d:%02d", h, m, s)
        else String.format(Locale.US, "%d:%02d", m, s)
    }

    // Boolean state setters of the window's delegated states.

    @JvmStatic
    fun activateState(state: MutableState<Boolean>) { state.value = true }

    @JvmStatic
    fun enableState(state: MutableState<Boolean>) { state.value = true }

    @JvmStatic
    fun clearTapState(state: MutableState<Boolean>) { state.value = false }

    @JvmStatic
    fun clearLongPressState(state: MutableState<Boolean>) { state.value = false }

    @JvmStatic
    fun setFlagState(state: MutableState<Boolean>, value: Boolean) { state.value = value }

    @JvmStatic
    fun setLongPressState(state: MutableState<Boolean>, value: Boolean) { state.value = value }

    @JvmStatic
    fun setStateValue(state: MutableState<Boolean>, value: Boolean) { state.value = value }

    @JvmStatic
    fun storeStateValue(state: MutableState<Boolean>, value: Boolean) { state.value = value }

    /** True when a return to the app waits to be handled. */
    @JvmStatic
    fun hasPendingReturn(): Boolean = pendingReturn

    /** Marks or clears the pending return. */
    @JvmStatic
    fun setPending(pending: Boolean) {
        pendingReturn = pending
    }

    /**
     * Runs [action] once the window has been revealed; while the window is still opening the
     * action waits for [showOverlay], otherwise it runs at once.
     */
    @JvmStatic
    fun runAfterPlaceholder(action: Function0<*>) {
        if (isOpening) afterPlaceholder.add(action) else action.invoke()
    }

    /** Runs [action] with the window not touchable, then makes it touchable again. */
    @JvmStatic
    fun withSuppressedTouch(action: Function0<*>) {
        val root = overlayRoot
        val params = windowParams
        if (root == null || params == null || !root.isAttachedToWindow) {
            action.invoke()
            return
        }
        params.flags = params.flags or WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE
        updateLayout(root, params)
        try {
            action.invoke()
        } finally {
            params.flags = params.flags and WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE.inv()
            updateLayout(root, params)
        }
    }

    /**
     * Runs [task] once after [view] next draws, or after [timeoutMs] if it does not draw by then.
     */
    @JvmStatic
    fun deferUntilDrawn(view: View, timeoutMs: Long, task: Runnable) {
        var done = false
        val runOnce = Runnable {
            if (!done) {
                done = true
                task.run()
            }
        }
        val listener = object : ViewTreeObserver.OnDrawListener {
            override fun onDraw() {
                val observer = view.viewTreeObserver
                // A listener may not be removed during onDraw, so removal is posted.
                handler.post { if (observer.isAlive) observer.removeOnDrawListener(this) }
                handler.post(runOnce)
            }
        }
        view.viewTreeObserver.addOnDrawListener(listener)
        view.invalidate()
        handler.postDelayed(runOnce, timeoutMs)
    }

    /**
     * Reveals the window: the first call marks the first frame as shown, makes the root, the
     * content [view] and the video visible, applies [params] and runs the actions that waited
     * for the window. Later calls do nothing, since visibleFlags[0] is already set.
     */
    @JvmStatic
    fun showOverlay(
        view: View,
        visibleFlags: BooleanArray,
        params: WindowManager.LayoutParams,
        revealed: Ref.BooleanRef,
        manager: WindowManager,
        layout: FrameLayout,
        video: TextureView,
    ) {
        if (visibleFlags.isNotEmpty() && visibleFlags[0]) return
        if (visibleFlags.isNotEmpty()) visibleFlags[0] = true
        firstFrameShown = true
        revealed.element = true
        overlayRoot = layout
        windowManager = manager
        windowParams = params
        appContext = layout.context.applicationContext
        layout.alpha = 1f
        view.visibility = View.VISIBLE
        video.alpha = 1f
        if (layout.isAttachedToWindow) runCatching { manager.updateViewLayout(layout, params) }
        isOpening = false
        val waiting = ArrayList(afterPlaceholder)
        afterPlaceholder.clear()
        for (action in waiting) action.invoke()
    }

    /**
     * Removes the window. [player] keeps playing; [keepService] false also stops the keep-alive
     * service.
     */
    @JvmStatic
    fun hideOverlay(context: Context, player: LannoRoPlayer?, keepService: Boolean) {
        val root = overlayRoot
        val manager = windowManager
            ?: context.getSystemService(Context.WINDOW_SERVICE) as? WindowManager
        closing = true
        try {
            if (root != null && root.isAttachedToWindow && manager != null) {
                runCatching { manager.removeViewImmediate(root) }
            }
            // The window's video view goes away with the window.
            if (player != null && root != null && player.textureView != null &&
                isDescendant(root, player.textureView)
            ) {
                player.textureView = null
            }
        } finally {
            overlayRoot = null
            windowParams = null
            closing = false
            isOpening = false
            isExpandTransition = false
            handoffActive = false
            firstFrameShown = false
            afterPlaceholder.clear()
        }
        if (!keepService) {
            runCatching {
                context.stopService(Intent().setClassName(context, "com.lannoro.ui.player.PlayerKeepAliveService"))
            }
        }
    }

    /** Hides the window and stops the keep-alive service. */
    @JvmStatic
    fun dismissService(context: Context) {
        hideOverlay(context, null, false)
    }

    /** Drops the window and every transient flag, after a crash. */
    @JvmStatic
    fun resetOverlay() {
        val root = overlayRoot
        if (root != null && root.isAttachedToWindow) {
            runCatching { windowManager?.removeViewImmediate(root) }
        }
        overlayRoot = null
        windowParams = null
        closing = false
        isOpening = false
        isExpandTransition = false
        handoffActive = false
        firstFrameShown = false
        collapseRequested = false
        needsDetach = false
        pendingReturn = false
        afterPlaceholder.clear()
    }

    /**
     * Opens MainActivity with the video now playing, which takes it into the fullscreen player
     * at the position the shared player has reached. The request is left in
     * MainActivity.pendingLaunchUri; [fromRecovery] marks a launch after a crash, which is not an
     * expand transition of a showing window.
     */
    @JvmStatic
    fun launchFullscreen(fromRecovery: Boolean) {
        val context = appContext ?: return
        val request = ModalSheetHost.getCurrentRequest() ?: return
        val position = PlayerController2.playbackService?.player?.currentPosition ?: request.positionMs
        MainActivity.pendingLaunchUri = request.copy(positionMs = position)
        MainActivity.pendingLaunchTime = SystemClock.uptimeMillis()
        isExpandTransition = !fromRecovery && isShowing()
        val intent = Intent(context, MainActivity::class.java)
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_REORDER_TO_FRONT)
        runCatching { context.startActivity(intent) }
    }

    /** Hides the window's content while the fullscreen player takes over the video. */
    @JvmStatic
    fun prepareFullscreen() {
        overlayRoot?.alpha = 0f
    }

    /** Stops pending window work before an exit plan runs. */
    @JvmStatic
    fun prepare() {
        afterPlaceholder.clear()
        collapseRequested = false
    }

    /** Takes the window off the screen without ending the session. */
    @JvmStatic
    fun detach() {
        val root = overlayRoot ?: return
        if (root.isAttachedToWindow) runCatching { windowManager?.removeViewImmediate(root) }
        overlayRoot = null
    }

    /** Ends the handoff because the activity came back to the front. */
    @JvmStatic
    fun onActivityLeave(activity: Activity) {
        handoffActive = false
        if (isShowing()) hideOverlay(activity, null, true)
    }

    /** Plays [player] into the window's video view. */
    @JvmStatic
    fun attachSurface(player: LannoRoPlayer) {
        val video = overlayRoot?.let { findTexture(it) } ?: return
        if (player.textureView !== video) player.setVideoTextureView(video)
    }

    /** Cancels a pending collapse of the handoff. */
    @JvmStatic
    fun abortCollapse() {
        collapseRequested = false
        handoffActive = false
    }

    /** Starts or pauses playback. */
    @JvmStatic
    fun togglePlayPause(player: LannoRoPlayer) {
        if (player.isPlaying()) player.pause() else player.play()
    }

    /** Shows the play state on the two play glyphs and in [playingState]. */
    @JvmStatic
    fun updatePlayIcons(player: LannoRoPlayer, first: GlyphView, second: GlyphView, playingState: MutableState<Boolean>) {
        val playing = player.isPlaying()
        playingState.value = playing
        first.isActivated = playing
        second.isActivated = playing
        first.invalidate()
        second.invalidate()
    }

    /** Same as [updatePlayIcons], used after a tap on the locked window. */
    @JvmStatic
    fun refreshPlayControls(player: LannoRoPlayer, playGlyph: GlyphView, other: GlyphView, playingState: MutableState<Boolean>) {
        updatePlayIcons(player, playGlyph, other, playingState)
    }

    /** Shows the playback speed on [label] and in [speedState]. */
    @JvmStatic
    fun updateSpeed(player: LannoRoPlayer, label: TextView, speedState: MutableState<Float>) {
        val speed = player.getPlaybackSpeed()
        speedState.value = speed
        label.text = String.format(Locale.US, "%sx", if (speed % 1f == 0f) speed.toInt().toString() else speed.toString())
    }

    /** Scales the window's video by [zoom]; [zoomed] tells whether it is zoomed at all. */
    @JvmStatic
    fun applyZoom(player: LannoRoPlayer, zoomed: Ref.BooleanRef, zoomState: MutableState<Float>, zoom: Float) {
        zoomState.value = zoom
        zoomed.element = zoom != 1f
        player.textureView?.let {
            it.scaleX = zoom
            it.scaleY = zoom
        }
    }

    /** Points [player] at [video] and undoes any zoom, so the video fills the view again. */
    @JvmStatic
    fun fitVideoToView(video: TextureView, player: LannoRoPlayer) {
        video.scaleX = 1f
        video.scaleY = 1f
        if (player.textureView !== video) player.setVideoTextureView(video)
    }

    /**
     * Shows the position held in [positionState] on the scrubber and the two time labels. The
     * player reports the duration through getCurrentPosition (see ScrubberView.seekToX).
     */
    @JvmStatic
    fun updateProgress(
        player: LannoRoPlayer,
        scrubber: ScrubberView,
        positionText: TextView,
        durationText: TextView,
        positionState: MutableState<*>,
        loadingState: MutableState<*>,
    ) {
        val duration = player.getDuration()
        val position = (positionState.value as? Number)?.toLong() ?: player.getCurrentPosition()
        if (!scrubber.isDragging) {
            scrubber.setFraction(if (duration > 0) (position.toFloat() / duration).coerceIn(0f, 1f) else 0f)
        }
        positionText.text = formatTime(position)
        durationText.text = formatTime(duration)
    }

    /**
     * Shows the controls at [alpha] and restarts their hide timer: the bar, the three texts and
     * the eight glyphs become visible, the play glyph shows the play state and the time text the
     * position. While playing and not seeking, the controls hide again after
     * [CONTROLS_HIDE_DELAY_MS]; the pending hide is kept in [hideJob].
     */
    @JvmStatic
    fun showControls(
        alpha: Float, scale: Float, minScale: Float, maxScale: Float,
        screenWidth: Int, screenHeight: Int, touchSlop: Int,
        params: WindowManager.LayoutParams, container: FrameLayout, controlBar: LinearLayout,
        titleText: TextView, timeText: TextView, hintText: TextView,
        s1: MutableState<*>, s2: MutableState<*>, s3: MutableState<*>, s4: MutableState<*>,
        s5: MutableState<*>, s6: MutableState<*>, s7: MutableState<*>, s8: MutableState<*>,
        playGlyph: GlyphView, g2: GlyphView, g3: GlyphView, g4: GlyphView,
        g5: GlyphView, g6: GlyphView, g7: GlyphView, g8: GlyphView,
        animator: Any?, player: LannoRoPlayer,
        controlsVisible: Ref.BooleanRef, seeking: Ref.BooleanRef, hideJob: Any?,
    ) {
        controlsVisible.element = true
        val views = listOf<View>(controlBar, titleText, timeText, hintText, playGlyph, g2, g3, g4, g5, g6, g7, g8)
        for (v in views) {
            v.visibility = View.VISIBLE
            v.alpha = alpha
        }
        controlBar.scaleX = scale
        controlBar.scaleY = scale
        playGlyph.isActivated = player.isPlaying()
        playGlyph.invalidate()
        timeText.text = formatTime(player.getCurrentPosition())
        @Suppress("UNCHECKED_CAST")
        val job = hideJob as? Ref.ObjectRef<Any?>
        (job?.element as? Runnable)?.let { container.removeCallbacks(it) }
        if (job != null && player.isPlaying() && !seeking.element) {
            val hide = Runnable {
                controlsVisible.element = false
                for (v in views) v.visibility = View.INVISIBLE
                job.element = null
            }
            job.element = hide
            container.postDelayed(hide, CONTROLS_HIDE_DELAY_MS)
        }
    }

    /**
     * Switches the window between its normal form (half the short screen side wide) and the wide
     * form (the whole short side), keeping 16:9 and the window's centre, inside the screen.
     */
    @JvmStatic
    fun toggleWide(
        params: WindowManager.LayoutParams, sizeState: MutableState<*>, location: IntArray,
        s2: MutableState<*>, s3: MutableState<*>, manager: WindowManager, root: FrameLayout,
        panelOpen: Ref.BooleanRef, container: FrameLayout,
        g1: GlyphView, g2: GlyphView, g3: GlyphView, g4: GlyphView, g5: GlyphView, g6: GlyphView,
        titleText: TextView, g7: GlyphView, controlBar: LinearLayout, g8: GlyphView,
        animator: Any?, hideJob: Any?, screenWidth: Int, screenHeight: Int, touchSlop: Int,
        minScale: Float, maxScale: Float, player: LannoRoPlayer, timeText: TextView,
        s4: MutableState<*>, seeking: Ref.BooleanRef, hintText: TextView,
        s5: MutableState<*>, s6: MutableState<*>,
    ) {
        atMaxWidth = !atMaxWidth
        savedWide = atMaxWidth
        val shortSide = min(screenWidth, screenHeight).takeIf { it > 0 } ?: root.resources.displayMetrics.widthPixels
        val width = if (atMaxWidth) shortSide else shortSide / 2
        val centreX = params.x + params.width / 2
        val centreY = params.y + params.height / 2
        params.width = width
        params.height = (width / ASPECT).toInt()
        params.x = centreX - params.width / 2
        params.y = centreY - params.height / 2
        clampToScreen(params, screenWidth, screenHeight)
        location[0] = params.x
        location[1] = params.y
        if (root.isAttachedToWindow) runCatching { manager.updateViewLayout(root, params) }
    }

    /**
     * Moves and resizes the window with one finger drags and two finger pinches; a tap shows or
     * hides the controls and a double tap plays or pauses. Positions stay inside the screen.
     */
    @JvmStatic
    fun handleOverlayTouch(
        dragging: Ref.BooleanRef, resizing: Ref.BooleanRef, activePointer: Ref.IntRef,
        params: WindowManager.LayoutParams, downRawX: Ref.FloatRef, downRawY: Ref.FloatRef,
        startX: Ref.IntRef, startY: Ref.IntRef, lastRawX: Ref.FloatRef, lastRawY: Ref.FloatRef,
        sizeState: MutableState<*>, controlsVisible: Ref.BooleanRef,
        menuOpen: MutableState<*>, panelOpen: MutableState<*>, settingsOpen: MutableState<*>, popupOpen: MutableState<*>,
        container: FrameLayout, playGlyph: GlyphView, prevGlyph: GlyphView, nextGlyph: GlyphView,
        closeGlyph: GlyphView, lockGlyph: GlyphView, fullscreenGlyph: GlyphView, titleText: TextView,
        speedGlyph: GlyphView, controlBar: LinearLayout, resizeGlyph: GlyphView, animator: Any?,
        hideJob: Any?, screenWidth: Int, screenHeight: Int, touchSlop: Int, minScale: Float, maxScale: Float,
        player: LannoRoPlayer, timeText: TextView, progressState: MutableState<*>, seeking: Ref.BooleanRef,
        hintText: TextView, scaleState: MutableState<*>, offsetXState: MutableState<*>, offsetYState: MutableState<*>,
        pinchStartDistance: Ref.FloatRef, pinchStartScale: Ref.FloatRef, pinchStartWidth: Ref.IntRef,
        pinchStartHeight: Ref.IntRef, pinching: Ref.BooleanRef, lastTapX: Ref.FloatRef, lastTapY: Ref.FloatRef,
        lastTapTime: Ref.LongRef, activity: Activity?, dismissSignal: MutableState<*>, manager: WindowManager,
        root: FrameLayout, screenLocation: IntArray, density: Float, event: MotionEvent,
    ) {
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                activePointer.element = event.getPointerId(0)
                downRawX.element = event.rawX
                downRawY.element = event.rawY
                lastRawX.element = event.rawX
                lastRawY.element = event.rawY
                startX.element = params.x
                startY.element = params.y
                dragging.element = false
                resizing.element = false
                pinching.element = false
            }
            MotionEvent.ACTION_POINTER_DOWN -> if (event.pointerCount == 2) {
                pinching.element = true
                resizing.element = true
                pinchStartDistance.element = spread(event)
                pinchStartScale.element = (scaleState.value as? Number)?.toFloat() ?: 1f
                pinchStartWidth.element = params.width
                pinchStartHeight.element = params.height
            }
            MotionEvent.ACTION_MOVE -> {
                if (pinching.element && event.pointerCount >= 2 && pinchStartDistance.element > 0f) {
                    val factor = spread(event) / pinchStartDistance.element
                    val scale = (pinchStartScale.element * factor).coerceIn(minScale, maxScale)
                    val applied = if (pinchStartScale.element > 0f) scale / pinchStartScale.element else factor
                    @Suppress("UNCHECKED_CAST")
                    (scaleState as MutableState<Any?>).value = scale
                    params.width = (pinchStartWidth.element * applied).toInt()
                    params.height = (params.width / ASPECT).toInt()
                    clampToScreen(params, screenWidth, screenHeight)
                    updateLayout(root, params, manager)
                } else if (!pinching.element) {
                    moveWindow(event, params, downRawX, downRawY, startX, startY, dragging, touchSlop, screenWidth, screenHeight, root, manager)
                }
                lastRawX.element = event.rawX
                lastRawY.element = event.rawY
            }
            MotionEvent.ACTION_UP -> {
                if (!dragging.element && !pinching.element && !resizing.element) {
                    val now = SystemClock.uptimeMillis()
                    val near = hypot(event.rawX - lastTapX.element, event.rawY - lastTapY.element) <= 48f * density
                    if (now - lastTapTime.element <= DOUBLE_TAP_MS && near) {
                        lastTapTime.element = 0L
                        togglePlayPause(player)
                        playGlyph.isActivated = player.isPlaying()
                    } else {
                        lastTapTime.element = now
                        lastTapX.element = event.rawX
                        lastTapY.element = event.rawY
                        if (controlsVisible.element) {
                            controlsVisible.element = false
                            for (v in listOf<View>(controlBar, titleText, timeText, hintText, playGlyph, prevGlyph, nextGlyph, closeGlyph, lockGlyph, fullscreenGlyph, speedGlyph, resizeGlyph)) {
                                v.visibility = View.INVISIBLE
                            }
                        } else {
                            showControls(
                                1f, 1f, minScale, maxScale, screenWidth, screenHeight, touchSlop, params, container,
                                controlBar, titleText, timeText, hintText, sizeState, menuOpen, panelOpen, settingsOpen,
                                popupOpen, progressState, scaleState, dismissSignal, playGlyph, prevGlyph, nextGlyph,
                                closeGlyph, lockGlyph, fullscreenGlyph, speedGlyph, resizeGlyph, animator, player,
                                controlsVisible, seeking, hideJob,
                            )
                        }
                    }
                }
                screenLocation[0] = params.x
                screenLocation[1] = params.y
                dragging.element = false
                resizing.element = false
                pinching.element = false
            }
            MotionEvent.ACTION_POINTER_UP -> pinching.element = pinching.element && event.pointerCount > 2
            MotionEvent.ACTION_CANCEL -> {
                dragging.element = false
                resizing.element = false
                pinching.element = false
            }
        }
    }

    /**
     * Touch handling of the window's other form: one finger drags the window inside the screen,
     * a tap shows the controls and a double tap plays or pauses.
     */
    @JvmStatic
    fun handleTouch(
        downRawX: Ref.FloatRef, downRawY: Ref.FloatRef, startX: Ref.IntRef, params: WindowManager.LayoutParams,
        startY: Ref.IntRef, dragging: Ref.BooleanRef, resizing: Ref.BooleanRef, lastTapX: Ref.FloatRef,
        lastTapY: Ref.FloatRef, lastTapTime: Ref.LongRef, activity: Activity?,
        s1: MutableState<*>, s2: MutableState<*>, s3: MutableState<*>, manager: WindowManager,
        root: FrameLayout, screenLocation: IntArray, container: FrameLayout,
        g1: GlyphView, g2: GlyphView, g3: GlyphView, g4: GlyphView, g5: GlyphView, g6: GlyphView,
        titleText: TextView, g7: GlyphView, controlBar: LinearLayout, g8: GlyphView, animator: Any?,
        hideJob: Any?, screenWidth: Int, screenHeight: Int, touchSlop: Int, minScale: Float, maxScale: Float,
        player: LannoRoPlayer, timeText: TextView, s4: MutableState<*>, controlsVisible: Ref.BooleanRef,
        hintText: TextView, s5: MutableState<*>, s6: MutableState<*>, s7: MutableState<*>, s8: MutableState<*>,
        s9: MutableState<*>, s10: MutableState<*>, event: MotionEvent,
    ) {
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                downRawX.element = event.rawX
                downRawY.element = event.rawY
                startX.element = params.x
                startY.element = params.y
                dragging.element = false
                resizing.element = false
            }
            MotionEvent.ACTION_MOVE ->
                moveWindow(event, params, downRawX, downRawY, startX, startY, dragging, touchSlop, screenWidth, screenHeight, root, manager)
            MotionEvent.ACTION_UP -> {
                if (!dragging.element) {
                    val now = SystemClock.uptimeMillis()
                    if (now - lastTapTime.element <= DOUBLE_TAP_MS) {
                        lastTapTime.element = 0L
                        togglePlayPause(player)
                    } else {
                        lastTapTime.element = now
                        lastTapX.element = event.rawX
                        lastTapY.element = event.rawY
                        showControls(
                            1f, 1f, minScale, maxScale, screenWidth, screenHeight, touchSlop, params, container,
                            controlBar, titleText, timeText, hintText, s1, s2, s3, s4, s5, s6, s7, s8,
                            g1, g2, g3, g4, g5, g6, g7, g8, animator, player, controlsVisible, resizing, hideJob,
                        )
                    }
                }
                screenLocation[0] = params.x
                screenLocation[1] = params.y
                dragging.element = false
            }
            MotionEvent.ACTION_CANCEL -> dragging.element = false
        }
    }

    /**
     * Lays the window out again at [scale] of the short screen side (at least [minSize] px),
     * 16:9, moved by the offsets and kept [margin] px inside the screen.
     */
    @JvmStatic
    fun applyLayout(
        laidOut: Ref.BooleanRef, root: FrameLayout, content: GlyphView, scale: Float,
        g1: GlyphView, g2: GlyphView, g3: GlyphView, g4: GlyphView, g5: GlyphView,
        titleText: TextView, seekGlyph: GlyphView, controls: LinearLayout, g6: GlyphView,
        windowStyle: Any?, params: WindowManager.LayoutParams, config: Any?,
        screenWidth: Int, screenHeight: Int, minSize: Float, margin: Int, offsetX: Float, offsetY: Float,
        player: Any?, timeText: TextView, dragState: MutableState<*>, controlsShown: Ref.BooleanRef,
        speedText: TextView, resizeState: MutableState<*>, controlsState: MutableState<*>, lockState: MutableState<*>,
    ) {
        this.screenWidth = screenWidth.toFloat()
        this.screenHeight = screenHeight.toFloat()
        locked = lockState.value == true
        val shortSide = min(screenWidth, screenHeight)
        params.width = max((shortSide * scale).toInt(), minSize.toInt())
        params.height = (params.width / ASPECT).toInt()
        params.x = (params.x + offsetX).toInt().coerceIn(margin, max(margin, screenWidth - params.width - margin))
        params.y = (params.y + offsetY).toInt().coerceIn(margin, max(margin, screenHeight - params.height - margin))
        updateLayout(root, params)
        laidOut.element = true
    }

    /**
     * After a configuration change, reads the new screen size from [activity] (or the system)
     * and moves the window back inside it.
     */
    @JvmStatic
    fun refreshOverlayBounds(
        root: FrameLayout, timeMs: Long, params: WindowManager.LayoutParams, location: IntArray,
        holder: Any?, sizeHolder: Ref.IntRef, activity: Activity?, video: TextureView,
        s1: MutableState<*>, s2: MutableState<*>, s3: MutableState<*>, manager: WindowManager,
        s4: MutableState<*>, s5: MutableState<*>, panelOpen: Ref.BooleanRef, container: FrameLayout,
        g1: GlyphView, g2: GlyphView, g3: GlyphView, g4: GlyphView, g5: GlyphView, g6: GlyphView,
        titleText: TextView, g7: GlyphView, controlBar: LinearLayout, g8: GlyphView, animator: Any?,
        hideJob: Any?, width: Int, height: Int, gravity: Int, scaleX: Float, scaleY: Float,
        player: LannoRoPlayer, timeText: TextView, s6: MutableState<*>, seeking: Ref.BooleanRef,
        hintText: TextView, s7: MutableState<*>, s8: MutableState<*>,
    ) {
        if (overlayRoot !== root) return
        val metrics = (activity?.resources ?: root.resources).displayMetrics
        screenWidth = metrics.widthPixels.toFloat()
        screenHeight = metrics.heightPixels.toFloat()
        clampToScreen(params, metrics.widthPixels, metrics.heightPixels)
        location[0] = params.x
        location[1] = params.y
        if (root.isAttachedToWindow) runCatching { manager.updateViewLayout(root, params) }
    }

    private fun moveWindow(
        event: MotionEvent, params: WindowManager.LayoutParams, downRawX: Ref.FloatRef, downRawY: Ref.FloatRef,
        startX: Ref.IntRef, startY: Ref.IntRef, dragging: Ref.BooleanRef, touchSlop: Int,
        screenWidth: Int, screenHeight: Int, root: FrameLayout, manager: WindowManager,
    ) {
        val dx = event.rawX - downRawX.element
        val dy = event.rawY - downRawY.element
        if (!dragging.element && hypot(dx, dy) > touchSlop) dragging.element = true
        if (!dragging.element) return
        params.x = startX.element + dx.toInt()
        params.y = startY.element + dy.toInt()
        clampToScreen(params, screenWidth, screenHeight)
        updateLayout(root, params, manager)
    }

    private fun clampToScreen(params: WindowManager.LayoutParams, screenWidth: Int, screenHeight: Int) {
        if (screenWidth > 0) params.x = params.x.coerceIn(0, max(0, screenWidth - params.width))
        if (screenHeight > 0) params.y = params.y.coerceIn(0, max(0, screenHeight - params.height))
    }

    private fun updateLayout(root: View, params: WindowManager.LayoutParams, manager: WindowManager? = windowManager) {
        if (manager != null && root.isAttachedToWindow) runCatching { manager.updateViewLayout(root, params) }
    }

    private fun spread(event: MotionEvent): Float =
        if (event.pointerCount < 2) 0f else hypot(event.getX(0) - event.getX(1), event.getY(0) - event.getY(1))

    private fun findTexture(view: View): TextureView? {
        if (view is TextureView) return view
        if (view is android.view.ViewGroup) {
            for (i in 0 until view.childCount) findTexture(view.getChildAt(i))?.let { return it }
        }
        return null
    }

    private fun isDescendant(root: View, view: View?): Boolean {
        var current: Any? = view
        while (current is View) {
            if (current === root) return true
            current = current.parent
        }
        return false
    }
}
