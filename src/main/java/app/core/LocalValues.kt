package app.core

import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.staticCompositionLocalOf

/**
 * Composition locals read by the Java composables.
 */
object LocalValues {
    /** The primary local value; null where no provider sets it. */
    @JvmField
    val primary: ProvidableCompositionLocal<Any?> = staticCompositionLocalOf { null }
}
