/*
 * Holds one composition local of any type whose default is null.
 */
package app.core

import androidx.compose.runtime.compositionLocalOf

internal object ComposeLocals {
    val DefaultLocal = compositionLocalOf<Any?> { null }
}
