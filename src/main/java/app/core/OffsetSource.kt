@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE")

package app.core

import androidx.compose.foundation.text.selection.OffsetProvider

/**
 * A selection handle's position source for the Java popup position provider (PositionTracker).
 * Java can't call foundation's OffsetProvider.provide in its Kotlin form, whose name the Offset
 * value class mangles; [get] asks [provider] and returns the offset packed as a long (x's float
 * bits high, y's low; Offset.Unspecified when the handle has no position).
 */
class OffsetSource(private val provider: OffsetProvider) {
    fun get(): Long = provider.provide().packedValue
}
