package app.core

import androidx.compose.ui.graphics.Paint

/**
 * Factory Java code uses for compose graphics objects it can't construct through their Kotlin API.
 */
object CompatHelpers {
    /** A new compose paint with default settings, wrapped for Java callers. */
    @JvmStatic
    fun createPaint(): PaintAdapter = PaintAdapter(Paint())
}
