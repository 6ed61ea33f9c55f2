package app.core

import android.app.Activity
import androidx.compose.runtime.mutableStateOf
import kotlin.Unit

/**
 * What MainActivity needs from the native player. The player sets the hooks while it is shown
 * and clears them when it goes away; a hook that is null is skipped.
 */
object PlayerBridge {
    /** Whether MainActivity is in picture-in-picture mode; MainActivity keeps it current. */
    @JvmField
    val pipMode = mutableStateOf(false)

    /**
     * Set by the player. While true, MainActivity does not hand the player off in onStop and
     * does not call [onWindowDimmed] in onUserLeaveHint.
     */
    @JvmField
    var isPlaybackActive: Boolean = false

    /** Brings the player back after MainActivity.onStop handed it off; run by onResume. */
    @JvmField
    var resumePlayer: (() -> Unit)? = null

    /** Returns the main player's position in milliseconds, saved with the instance state. */
    @JvmField
    var getMainPosition: (() -> Long)? = null

    /** Detaches the player from the activity when it stops, so the floating window can take it. */
    @JvmField
    var getDetachOverlayPlayer: (() -> Unit)? = null

    /** Reattaches the player's video surface; used on stop when no detach hook is set. */
    @JvmField
    var tryReattachSurface: (() -> Unit)? = null

    /** Called when the user leaves the app while the player may be handed off. */
    @JvmField
    var onWindowDimmed: (() -> Unit)? = null

    /**
     * Makes the activity's window fully transparent while [dimmed] is true, so nothing of the app
     * shows while the player moves to another window, and fully opaque again when it is false.
     */
    @JvmStatic
    fun setWindowDimmed(activity: Activity, dimmed: Boolean) {
        val params = activity.window.attributes
        params.alpha = if (dimmed) 0f else 1f
        activity.window.attributes = params
    }
}
