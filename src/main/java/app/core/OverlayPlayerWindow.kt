/*
 * The floating player window's own controls (the part of OverlayPlayerWindow.kt that dresses the
 * window [startHandoff] adds): the buttons over the video and the window's touch handling, joined
 * to the app's listeners and actions for that window.
 */
@file:JvmName("OverlayPlayerWindowKt")

package app.core

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.view.Gravity
import android.view.View
import android.view.ViewConfiguration
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import com.lannoro.ui.player.PlayerKeepAliveService
import kotlin.jvm.internal.Ref

/** Side of each of the window's buttons, in dp. */
private const val BUTTON_DP = 32

/** The window's narrowest and widest form as a share of the screen's short side (see PlayerFloatWindow.toggleWide). */
private const val NORMAL_SCALE = 0.5f
private const val WIDE_SCALE = 1f

/**
 * Puts the floating window's controls over the video in [root], the window [manager] shows with
 * [params]:
 * - a drag anywhere off the buttons moves the window inside the screen, a tap shows the controls
 *   and a double tap plays or pauses ([FloatingWindowTouchListener] → PlayerFloatWindow.handleTouch);
 * - 展开 (top left) brings the video back into the app at the place it has reached
 *   (PlayerFloatWindow.launchFullscreen);
 * - 关闭 (top right) removes the window (DispatchAction 28) and then ends the session: the player
 *   stops, the session closes and the keep-alive service stops, before [onDone] runs;
 * - in the bar at the bottom, 暂停 / 播放 ([LockToggleClickListener] mode 1), the position, and
 *   半宽/满宽 ([OverlayClickListener]: the window switches between half and the whole short side
 *   of the screen, 16:9, around its centre), the speed and 倍速 ([OverlayToggleBlock] stage 0: the
 *   next speed choice, wrapping to the slowest after the fastest).
 * The controls show at first and hide by themselves while the video plays (PlayerFloatWindow.showControls).
 */
fun addOverlayControls(
    context: Context, activity: Activity?, manager: WindowManager, params: WindowManager.LayoutParams,
    root: FrameLayout, player: LannoRoPlayer, onDone: Function0<Any?>?,
) {
    val metrics = context.resources.displayMetrics
    val screenWidth = metrics.widthPixels
    val screenHeight = metrics.heightPixels
    PlayerFloatWindow.screenWidth = screenWidth.toFloat()
    PlayerFloatWindow.screenHeight = screenHeight.toFloat()
    PlayerFloatWindow.atMaxWidth = params.width >= kotlin.math.min(screenWidth, screenHeight)
    val touchSlop = ViewConfiguration.get(context).scaledTouchSlop
    val button = PlayerFloatWindow.dp(BUTTON_DP)

    // The eight buttons the window's listeners know. The series (上一个 / 下一个) and lock buttons
    // have no action in this window, so they are not put on it.
    fun glyph(label: String?): GlyphView = GlyphView(root.context).apply {
        contentDescription = label
        // A plain placeholder shape: the buttons have no art of their own.
        setBackgroundColor(0x66000000)
    }
    val playGlyph = glyph("暂停 / 播放")
    val prevGlyph = glyph(null)
    val nextGlyph = glyph(null)
    val closeGlyph = glyph("关闭")
    val lockGlyph = glyph(null)
    val fullscreenGlyph = glyph("展开")
    val speedGlyph = glyph(null)
    val resizeGlyph = glyph("半宽/满宽")
    val titleText = TextView(root.context)
    val hintText = TextView(root.context)
    val timeText = TextView(root.context).apply {
        setTextColor(Color.WHITE)
        gravity = Gravity.CENTER_VERTICAL
    }
    val controlBar = LinearLayout(root.context).apply { orientation = LinearLayout.HORIZONTAL }
    controlBar.addView(playGlyph, LinearLayout.LayoutParams(button, button))
    controlBar.addView(timeText, LinearLayout.LayoutParams(0, button, 1f))
    controlBar.addView(resizeGlyph, LinearLayout.LayoutParams(button, button))
    // The speed button and the speed it shows, at the bar's end.
    speedGlyph.contentDescription = "倍速"
    val speedText = TextView(root.context).apply {
        setTextColor(Color.WHITE)
        gravity = Gravity.CENTER_VERTICAL
    }
    controlBar.addView(speedText, LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, button))
    controlBar.addView(speedGlyph, LinearLayout.LayoutParams(button, button))
    root.addView(fullscreenGlyph, FrameLayout.LayoutParams(button, button, Gravity.TOP or Gravity.START))
    root.addView(closeGlyph, FrameLayout.LayoutParams(button, button, Gravity.TOP or Gravity.END))
    root.addView(controlBar, FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, button, Gravity.BOTTOM))

    // The window's shared gesture and control state.
    val downRawX = Ref.FloatRef()
    val downRawY = Ref.FloatRef()
    val startX = Ref.IntRef()
    val startY = Ref.IntRef()
    val dragging = Ref.BooleanRef()
    val resizing = Ref.BooleanRef()
    val lastTapX = Ref.FloatRef()
    val lastTapY = Ref.FloatRef()
    val lastTapTime = Ref.LongRef()
    val controlsVisible = Ref.BooleanRef()
    val seeking = Ref.BooleanRef()
    val panelOpen = Ref.BooleanRef()
    val hideJob = Ref.ObjectRef<Any?>()
    val location = intArrayOf(params.x, params.y)
    val playing: MutableState<Any?> = mutableStateOf(player.isPlaying())
    val sizeState: MutableState<Any?> = mutableStateOf(params.width)
    fun flag(): MutableState<Any?> = mutableStateOf(false)
    val s1 = flag(); val s2 = flag(); val s3 = flag(); val s4 = flag(); val s5 = flag()
    val s6 = flag(); val s7 = flag(); val s8 = flag(); val s9 = flag(); val s10 = flag()

    root.setOnTouchListener(
        FloatingWindowTouchListener(
            downRawX, downRawY, startX, params, startY, dragging, resizing, lastTapX, lastTapY, lastTapTime,
            activity, s1, s2, s3, manager, root, location, root,
            playGlyph, prevGlyph, nextGlyph, closeGlyph, lockGlyph, fullscreenGlyph, titleText, speedGlyph,
            controlBar, resizeGlyph, null, hideJob, screenWidth, screenHeight, touchSlop, NORMAL_SCALE, WIDE_SCALE,
            player, timeText, s4, controlsVisible, hintText, s5, s6, s7, s8, s9, s10,
        ),
    )
    resizeGlyph.setOnClickListener(
        OverlayClickListener(
            params, sizeState, location, s2, s3, manager, root, controlsVisible, root,
            playGlyph, prevGlyph, nextGlyph, closeGlyph, lockGlyph, fullscreenGlyph, titleText, speedGlyph,
            controlBar, resizeGlyph, null, hideJob, screenWidth, screenHeight, touchSlop, NORMAL_SCALE, WIDE_SCALE,
            player, timeText, s4, seeking, hintText, s5, s6, s7, s8, s9, s10,
        ),
    )
    playGlyph.setOnClickListener(
        LockToggleClickListener(
            player, playGlyph, playGlyph, playing, controlsVisible, root,
            prevGlyph, nextGlyph, closeGlyph, lockGlyph, fullscreenGlyph, titleText, resizeGlyph, controlBar,
            null, params, hideJob, screenWidth, screenHeight, touchSlop, NORMAL_SCALE, WIDE_SCALE, timeText,
            s1, seeking, hintText, s2, s3, s4, s5, s6, s7, s8, 1,
        ),
    )
    fullscreenGlyph.setOnClickListener { PlayerFloatWindow.launchFullscreen(false) }
    // 倍速 steps the speed to the next choice (OverlayToggleBlock stage 0 reads the speed the
    // player has, kept in speedNow, and writes the next one into speedChoice); the window plays at
    // that speed and shows it.
    val speedNow: MutableState<Float> = mutableStateOf(player.getPlaybackSpeed())
    val speedChoice: MutableState<Any?> = mutableStateOf(null)
    PlayerFloatWindow.updateSpeed(player, speedText, speedNow)
    speedGlyph.setOnClickListener {
        OverlayToggleBlock(
            speedNow, speedChoice, mutableStateOf(false), mutableStateOf(false), controlsVisible, root,
            playGlyph, prevGlyph, nextGlyph, closeGlyph, lockGlyph, fullscreenGlyph, titleText, speedGlyph,
            controlBar, resizeGlyph, null, params, hideJob, screenWidth, screenHeight, touchSlop,
            NORMAL_SCALE, WIDE_SCALE, player, timeText, seeking, hintText, s2, s3, s4, s5, s6,
        ).invoke()
        (speedChoice.value as? Float)?.let { player.setPlaybackSpeed(it) }
        PlayerFloatWindow.updateSpeed(player, speedText, speedNow)
    }
    // The close action hides the window and keeps the service; ending the session is the job of
    // the callback it runs after that.
    PlayerFloatWindow.onDone = {
        player.pause()
        PlayerController2.INSTANCE.reset()
        PlayerKeepAliveService.stop(context)
        onDone?.invoke()
        PlayerFloatWindow.onDone = null
    }
    closeGlyph.setOnClickListener { DispatchAction(28, activity, player).invoke() }

    PlayerFloatWindow.showControls(
        1f, 1f, NORMAL_SCALE, WIDE_SCALE, screenWidth, screenHeight, touchSlop, params, root, controlBar,
        titleText, timeText, hintText, s1, s2, s3, s4, s5, s6, s7, s8,
        playGlyph, prevGlyph, nextGlyph, closeGlyph, lockGlyph, fullscreenGlyph, speedGlyph, resizeGlyph,
        null, player, controlsVisible, seeking, hideJob,
    )
}

/**
 * Sets the player layer's stop hook, which MainActivity.onStop runs while a video is open
 * ([PlayerBridge.getDetachOverlayPlayer]): [PlayerHandoffAction] hands the video to the floating
 * window as leaving the app does (the mini window in its own width, [wide]; fullscreen at the
 * whole width) when videoFloatPlay is on and drawing over other apps is allowed, and otherwise
 * pauses it. The hook is cleared when the layer leaves or plays another [request]. A video it
 * pauses leaves whether it was playing in [resume], where the resume hook ([MiniResumeHandoff])
 * reads it back.
 */
@androidx.compose.runtime.Composable
fun OverlayStopHandoff(
    context: Context, activity: Activity?, settings: androidx.compose.runtime.State<Map<String, String>>,
    wide: androidx.compose.runtime.State<Boolean>, playerMode: MutableState<PlayerMode>, density: Controller2,
    request: BrowserLaunchRequest, player: LannoRoPlayer, view: View,
    resume: MutableState<Any?>? = null,
) {
    // Raised by the stop hook when videoFloatPlay is on but drawing over other apps is not
    // allowed; the second flag records that the user went to the system page to allow it.
    val permissionPrompt = androidx.compose.runtime.remember { mutableStateOf<Any?>(false) }
    val permissionAsked = androidx.compose.runtime.remember { mutableStateOf<Any?>(false) }
    if (permissionPrompt.value == true) OverlayPermissionPrompt(context, permissionPrompt, permissionAsked)
    androidx.compose.runtime.DisposableEffect(player, request) {
        val stopHook: () -> kotlin.Unit = {
            fun spare() = mutableStateOf<Any?>(null)
            PlayerHandoffAction(
                context, settings.value, wide.value, player.isPlaying(), player, playerMode, 1.7777778f, 10_000L,
                density, ViewStateHolder(), spare(), spare(), spare(),
                androidx.compose.runtime.mutableIntStateOf(0), androidx.compose.runtime.mutableIntStateOf(0),
                spare(), spare(), spare(), androidx.compose.runtime.mutableFloatStateOf(0f), spare(), spare(), spare(), spare(),
                request, spare(), spare(), activity, spare(), spare(), mutableStateOf(false), spare(), resume ?: spare(),
                permissionPrompt, view, spare(), spare(), spare(), spare(), spare(), spare(), spare(),
                { _: Any? -> kotlin.Unit }, request.uriString, { kotlin.Unit },
            ).invoke()
        }
        PlayerBridge.getDetachOverlayPlayer = stopHook
        onDispose { if (PlayerBridge.getDetachOverlayPlayer === stopHook) PlayerBridge.getDetachOverlayPlayer = null }
    }
}

/** Title of the floating-window permission prompt (想让小窗悬浮到桌面上？). */
private val overlayPromptTitle =
    androidx.compose.runtime.internal.composableLambdaInstance(257043218, false, ComposeLambdaFunction(18))

/**
 * The prompt the player layer shows once the stop hook found the floating window wanted but not
 * allowed ([prompt] holds true): the title, the text (with the extra step Xiaomi devices need), 去开启,
 * which closes the prompt, sets [asked] and opens the system page for drawing over other apps, and
 * 知道了, which only closes it, as does a tap outside.
 */
@androidx.compose.runtime.Composable
fun OverlayPermissionPrompt(context: Context, prompt: MutableState<Any?>, asked: MutableState<Any?>) {
    val xiaomi = android.os.Build.MANUFACTURER.equals("Xiaomi", ignoreCase = true)
    val text = androidx.compose.runtime.internal.rememberComposableLambda(520740243, true, ComposeLambda2(2, xiaomi))
    val confirm = androidx.compose.runtime.internal.rememberComposableLambda(
        -797744882, true, ComposeContentLambda3(context, prompt, asked, 7),
    )
    val dismiss = androidx.compose.runtime.internal.rememberComposableLambda(-270350832, true, ComposeScreenLambda(prompt, 5))
    androidx.compose.material3.AlertDialog(
        onDismissRequest = { prompt.value = false },
        confirmButton = { confirm.invoke(androidx.compose.runtime.currentComposer, 0) },
        dismissButton = { dismiss.invoke(androidx.compose.runtime.currentComposer, 0) },
        title = { overlayPromptTitle.invoke(androidx.compose.runtime.currentComposer, 0) },
        text = { text.invoke(androidx.compose.runtime.currentComposer, 0) },
    )
}
