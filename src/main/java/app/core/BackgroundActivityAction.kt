package app.core

import android.app.Activity

/**
 * A step run once the floating player window stands (PlayerFloatWindow.runAfterPlaceholder):
 * kind 1 sends the app's task to the back, so the floating window is what stays on screen after
 * a handoff from the app.
 */
class BackgroundActivityAction(private val activity: Activity, private val kind: Int) : () -> kotlin.Unit {
    override fun invoke(): kotlin.Unit {
        if (kind == 1) runCatching { activity.moveTaskToBack(true) }
    }
}
