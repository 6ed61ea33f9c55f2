package app.core

import android.app.Activity
import android.content.Context
import android.view.View
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf

/**
 * Sets the player layer's resume hook, which MainActivity.onResume runs when onStop ran the stop
 * hook ([PlayerBridge.resumePlayer]): [MiniPlayerAction] brings the session back to the app when
 * the floating window is gone, hands the mini window's video to the floating window when
 * videoFloatPlay is on and drawing over other apps is now allowed, and otherwise plays the video
 * again when the stop hook paused it while it played ([resume], which the stop hook
 * [OverlayStopHandoff] fills and the action clears). The hook is cleared when the layer leaves or
 * plays another [request].
 */
@Composable
fun MiniResumeHandoff(
    context: Context, activity: Activity?, settings: State<Map<String, String>>,
    playerMode: MutableState<PlayerMode>, request: BrowserLaunchRequest, player: LannoRoPlayer, view: View,
    resume: MutableState<Any?>,
) {
    DisposableEffect(player, request) {
        val resumeHook: () -> kotlin.Unit = {
            fun spare() = mutableStateOf<Any?>(null)
            fun flag() = mutableStateOf<Any?>(false)
            MiniPlayerAction(
                settings.value, context, player, flag(), flag(), flag(), flag(), playerMode, activity, request,
                spare(), resume, spare(), spare(), spare(), spare(), spare(), spare(), spare(), spare(), view,
                spare(), spare(), spare(), spare(), spare(), spare(), spare(), spare(), ViewStateHolder(),
                { _: Any? -> kotlin.Unit }, spare(), request.uriString, { kotlin.Unit },
            ).invoke()
        }
        PlayerBridge.resumePlayer = resumeHook
        onDispose { if (PlayerBridge.resumePlayer === resumeHook) PlayerBridge.resumePlayer = null }
    }
}
