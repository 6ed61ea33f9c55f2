@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.core

import androidx.compose.foundation.text.selection.OffsetProvider
import androidx.compose.foundation.text.selection.TextFieldSelectionManager
import androidx.compose.ui.geometry.Offset

/**
 * Bridge for Java implementations of foundation's OffsetProvider (TimeSource), whose provide
 * method Java can't name or override: its JVM name is mangled for the Offset value class. An
 * implementation gives the packed offset from [read], and [provide] hands it on as an Offset.
 */
internal interface TimeProvider : OffsetProvider {
    /** The position to report, packed as an Offset's bits. */
    fun read(): Long

    override fun provide(): Offset = Offset(read())
}

/**
 * The position of the start (or end) selection handle of [manager], packed as an Offset's bits:
 * TextFieldSelectionManager.getHandlePosition, which is internal and mangled for Java callers.
 */
@Suppress("EXPOSED_PARAMETER_TYPE")
fun handlePosition(manager: TextFieldSelectionManager, isStartHandle: Boolean): Long =
    manager.getHandlePosition(isStartHandle).packedValue
