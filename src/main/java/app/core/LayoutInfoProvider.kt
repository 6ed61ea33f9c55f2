package app.core

/**
 * The visible part of the window the mini player sits in, in window pixels: the mini window's
 * resize keeps its top below the viewport's top as well as below the safe inset.
 */
fun interface LayoutInfoProvider {
    /** The visible frame as it stands now. */
    fun getViewport(): android.graphics.Rect
}
