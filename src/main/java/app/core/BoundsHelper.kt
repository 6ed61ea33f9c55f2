package app.core

import android.app.Activity
import android.graphics.Rect

/**
 * The bounds of an activity's window, as MediaDisplayUtil's kinds work them out for each Android
 * version. It is the app's own form of Compose UI's window-bounds helper, which is package-private
 * in the library, so a class of this package can't implement that one.
 */
interface BoundsHelper {
    /** The bounds of [activity]'s window in pixels. */
    fun currentWindowBounds(activity: Activity): Rect
}
