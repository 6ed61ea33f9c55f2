package app.core

import androidx.compose.ui.graphics.Color

/** Fixed colours for Java composables, as the packed colour longs they pass around. */
object Colors {
    /** White, for text on the accent colour. */
    @JvmField
    val LIGHT: Long = Color.White.value.toLong()
}
