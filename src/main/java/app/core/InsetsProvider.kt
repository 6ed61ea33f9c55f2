package app.core

/**
 * The safe insets of the window the mini player sits in (system bars and display cutout), in
 * pixels: the mini window's resize keeps its left edge right of [insets]'s left, its right edge
 * left of the area's width minus [insets]'s right, and its top below [insets]'s top.
 */
fun interface InsetsProvider {
    /** The insets as they stand now. */
    fun getInsets(): androidx.core.graphics.Insets
}
