/*
 * Four seconds after a handoff starts, if it is still active, this clears the handoff flags, shows
 * the player overlay for the target package, and can send the activity's task to the back once
 * drawn.
 */
package app.core

import android.app.Activity
import android.os.SystemClock
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * HANDOFF 超时清理。
 *
 * 启动条件：handoffActive=true。
 * 执行条件：4s 后 handoffActive 仍为 true。
 * 先清 handoffActive / pendingSend / wasVisible，再按播放器状态切换 overlay 并按需回送后台。
 */
suspend fun CoroutineScope.awaitHandoffTimeout(
    activity: Activity?,
    handoffActive: MutableState<Boolean>,
    pendingSend: MutableState<Boolean>,
    wasVisible: MutableState<Boolean>,
    targetPackage: MutableState<String?>,
    overlayMode: MutableState<PlayerMode>,
    overlayPending: MutableState<PlayerMode?>,
) {
    if (!handoffActive.value) return
    delay(4000L)
    // Checked again after the delay, so clearing handoffActive elsewhere during the wait cancels
    // the cleanup.
    if (!handoffActive.value) return

    // These three flags are cleared before any early return below, so they reset even when no
    // overlay is shown.
    handoffActive.value = false
    val wasSend = pendingSend.value
    pendingSend.value = false
    val restore = wasVisible.value
    wasVisible.value = false

    val playerState = PlayerController2.state.value
    if (!playerState.active) return
    if (playerState.media?.packageName != targetPackage.value) return

    // 已在 overlay 时不做处理。
    if (overlayMode.value == PlayerMode.OVERLAY) return
    if (OverlayHost.isBusy() || OverlayHost.isTransitioning() || !OverlayHost.isReady()) return

    // A previously visible overlay is requested expanded through overlayPending; otherwise the
    // mode switches straight to OVERLAY.
    if (restore) {
        overlayPending.setExpanded(true)
    } else {
        overlayMode.value = PlayerMode.OVERLAY
    }

    // 发后台：在 activity 绘制后执行。
    if (wasSend) {
        SystemClock.uptimeMillis()
        HandoffLogger.log("HANDOFF", "self send-back marked")
        activity?.runWhenDrawn { launch { activity.moveTaskToBack(true) } }
    }
}
