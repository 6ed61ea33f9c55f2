/*
 * Builds the on-screen controls of an overlay video player with Jetpack Compose.
 * OverlayPlayerChrome takes the playback state and callbacks, fills the available space and passes
 * them on to OverlayChromeContent. The smaller pieces draw a four-corner fullscreen icon, a 48dp
 * fullscreen button and a compact menu in which each item runs its action and then onDismiss.
 * chromeRegion tags elements with the name of their region. chromeMetrics turns the container size
 * and a scale factor into alpha, padding and stroke width, each with a lower bound.
 */
@file:JvmName("OverlayPlayerChromeKt")

package app.core

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.compositionLocalOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.role
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import kotlin.math.min
import kotlin.Unit

/**
 * Because the type is Nothing?, null is the only value this local can hold or be provided with.
 */
val LocalPlayerChromeStyle: ProvidableCompositionLocal<Nothing?> = compositionLocalOf { null }

@Composable
fun FullscreenGlyph(modifier: Modifier = Modifier) {
    // The canvas is 21.5 by 18 dp, so minDimension is the 18dp height. For example, at 18px the
    // stroke is 2.52px and each leg is 6.12px.
    Canvas(modifier.size(21.5.dp, 18.dp)) {
        val strokeWidth = size.minDimension * 0.14f
        val leg = size.minDimension * 0.34f
        val (w, h) = size
        // Draws a horizontal arm and then a vertical arm from the anchor. Signed extents let
        // anchors on the right or bottom edge point their arms back inward.
        fun corner(ax: Float, ay: Float, ex: Float, ey: Float) {
            drawLine(
                color = Color.White,
                start = Offset(ax, ay), end = Offset(ax + ex, ay),
                strokeWidth = strokeWidth, cap = StrokeCap.Round,
            )
            drawLine(
                color = Color.White,
                start = Offset(ax, ay), end = Offset(ax, ay + ey),
                strokeWidth = strokeWidth, cap = StrokeCap.Round,
            )
        }
        // The four anchors are the canvas corners, and the leg signs always point toward the
        // centre.
        corner(0f, 0f, leg, leg)
        corner(w, 0f, -leg, leg)
        corner(0f, h, leg, -leg)
        corner(w, h, -leg, -leg)
    }
}

@Composable
fun OverlayPlayerChrome(
    visible: Boolean,
    isWide: Boolean,
    title: String,
    isPlaying: Boolean,
    isBuffering: Boolean,
    progress: Float,
    positionMs: Long,
    durationMs: Long,
    isMaximized: Boolean,
    volume: Float,
    brightness: Float,
    playbackSpeed: Float,
    onClose: () -> Unit,
    onPlayPause: () -> Unit,
    onToggleMaximized: () -> Unit,
    onReturnToBrowser: () -> Unit,
    onMore: () -> Unit,
    onToggleLock: () -> Unit,
    onToggleSubtitles: () -> Unit,
    onToggleSpeed: () -> Unit,
    onOpenAspect: () -> Unit,
    isMuted: Boolean,
    aspectMode: AspectMode?,
    zoom: Float,
    onAllSettings: (() -> Unit)?,
    onDragGesture: ((Float, Float) -> Unit)?,
    subtitlesOn: Boolean,
    onVolumeChange: ((Float) -> Unit)?,
    isLocked: Boolean,
    controlsAlpha: Float,
    onToggleMute: (() -> Unit)?,
    onBrightnessChange: ((Float) -> Unit)?,
    onSpeedChange: ((Float) -> Unit)?,
    onSeekPreview: (Float) -> Unit,
    onSeekCommit: (Float) -> Unit,
    showMoreMenu: Boolean,
    showAspectPanel: Boolean,
    onDismissMenu: (() -> Unit)?,
    onFullscreen: (() -> Unit)?,
    onControlsShown: () -> Unit = {},
    compactLayout: Boolean,
    onDoubleTap: (() -> Unit)? = null,
    lockPreview: LockPreview? = null,
    containerWidth: Float,
    containerHeight: Float,
) {
    BoxWithConstraints(Modifier.fillMaxSize()) {
        // Arguments are passed by position in an order different from this function's own
        // parameters, so any change must follow the callee's parameter order exactly.
        OverlayChromeContent(
            containerWidth, containerHeight, compactLayout, visible, lockPreview, isWide, showMoreMenu,
            showAspectPanel, aspectMode, zoom, onFullscreen, onOpenAspect, onDoubleTap, onReturnToBrowser,
            onDismissMenu, isMuted, isPlaying, isBuffering, progress, positionMs, durationMs, onSeekPreview,
            onSeekCommit, onPlayPause, onToggleSubtitles, onToggleSpeed, subtitlesOn, isLocked, onClose, title,
            onToggleMaximized, onMore, onDragGesture, isMaximized, onToggleLock, controlsAlpha, onBrightnessChange,
            onSpeedChange, onVolumeChange, onToggleMute,
        )
    }
}

@Composable
fun WideFullscreenButton(onClick: () -> Unit) {
    // The 48dp box gives a larger touch target than the glyph, and the semantics mark it as a
    // button for accessibility.
    Box(
        modifier = Modifier
            .size(48.dp)
            .chromeRegion("top")
            .clickable(onClick = onClick)
            .semantics(mergeDescendants = false) { role = Role.Button },
        contentAlignment = Alignment.Center,
    ) {
        FullscreenGlyph()
    }
}

@Composable
fun WideMiniMoreMenu(
    isMuted: Boolean,
    aspectMode: AspectMode,
    zoom: Float,
    onToggleMute: () -> Unit,
    onOpenAspect: () -> Unit,
    onAllSettings: () -> Unit,
    onDismiss: () -> Unit,
    modifier: Modifier,
) {
    // The region tag comes before the background, so it covers the whole padded, rounded menu.
    Column(
        modifier
            .chromeRegion("menu")
            .background(Color(0xF01C2330), RoundedCornerShape(10.dp))
            .padding(vertical = 6.dp),
    ) {
        // The label depends on isMuted. Tapping toggles mute and then closes the menu.
        Text(
            text = if (isMuted) "\u53d6\u6d88\u9759\u97f3" else "\u9759\u97f3",
            modifier = Modifier
                .clickable { onToggleMute(); onDismiss() }
                .padding(horizontal = 16.dp, vertical = 10.dp),
            color = Color.White,
            fontSize = 14.sp,
            fontWeight = FontWeight.Medium,
        )
        // Tapping the whole row opens the aspect panel and closes the menu.
        Row(
            modifier = Modifier
                .clickable { onOpenAspect(); onDismiss() }
                .padding(horizontal = 16.dp, vertical = 10.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Text(
                text = "\u753b\u9762\uff1a",
                color = Color.White,
                fontSize = 14.sp,
                fontWeight = FontWeight.Medium,
            )
            // The when has no else branch, so every AspectMode entry must be listed here.
            val aspectLabel = when (aspectMode) {
                AspectMode.FIT -> "\u81ea\u9002\u5e94"
                AspectMode.STRETCH -> "\u94fa\u6ee1"
                AspectMode.CROP -> "\u88c1\u5207"
                // The zoom factor is shown as a truncated percentage: 1.257 becomes 125%.
                AspectMode.ZOOM -> "\u7f29\u653e ${(100 * zoom).toInt()}%"
            }
            // Shown dimmer than the row label, in translucent white.
            Text(
                text = aspectLabel,
                color = Color(0x99FFFFFF),
                fontSize = 13.sp,
            )
        }
        Text(
            text = "\u56de\u5e94\u7528\u67e5\u770b\u5168\u90e8\u8bbe\u7f6e",
            modifier = Modifier
                .clickable { onAllSettings(); onDismiss() }
                .padding(horizontal = 16.dp, vertical = 10.dp),
            color = Color.White,
            fontSize = 14.sp,
            fontWeight = FontWeight.Medium,
        )
    }
}

/** Marks this element as a chrome region of the given kind, such as "top" or "menu". */
fun Modifier.chromeRegion(kind: String): Modifier = composed { Modifier.testTag(kind) }

/** Scales the chrome to the smaller side of the container, never below the minimum sizes. */
fun chromeMetrics(width: Float, height: Float, highlighted: Boolean, scale: Float): ChromeMetrics {
    // The scale is floored at 0.1 so the divisions below never use zero or a negative value; for
    // example, a scale of 0 becomes 0.1.
    val safeScale = if (scale < 0.1f) 0.1f else scale
    // The shorter side drives all sizes, and it is raised to 1 for empty or degenerate containers.
    var base = min(width, height)
    if (base < 1f) {
        base = 1f
    }
    // Non-highlighted chrome is drawn at 72% opacity.
    val alpha = if (highlighted) 1f else 0.72f
    // Padding is 1.6% of base divided by scale, with a 4dp minimum. For example, base 1000 at
    // scale 2 gives 8dp, while base 200 at scale 1 gives 3.2 and is raised to 4dp.
    val padding = maxOf((0.016f * base / safeScale).dp, 4.dp)
    // Stroke is 0.5% of base divided by scale, with a 2dp minimum. For example, base 1000 gives
    // 5dp, and base 300 gives 1.5, which is raised to 2dp.
    val stroke = maxOf((base * 0.5f * 0.01f / safeScale).dp, 2.dp)
    return ChromeMetrics(alpha, padding, stroke)
}
