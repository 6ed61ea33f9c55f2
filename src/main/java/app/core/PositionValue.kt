package app.core

/**
 * A playback position of the player layer, in milliseconds; a new video starts from
 * PositionValue(0).
 */
data class PositionValue(@JvmField val positionMs: Long)
