package app.core

import android.widget.FrameLayout

/**
 * The in-app fullscreen player overlay. [container] holds the layout the overlay shows the player
 * in, and is null while there is none. SwitchLambda2 kind 10 (which adds a frozen video frame to a
 * layout) reads it only to load this object; nothing in the tree sets it yet.
 */
object FullscreenOverlay {
    @JvmField
    var container: FrameLayout? = null
}
