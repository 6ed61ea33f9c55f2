package app.core

/**
 * The player layer's rotation as [OrientationTracker] last cached it: -1 or 1 for the two
 * landscape sides. OrientationTracker refreshes it on every known reading of the sensor.
 */
@JvmField
var defaultIndex: Int = 0

/**
 * Whether [OrientationTracker] last saw the device in landscape; null until its first known
 * reading.
 */
@JvmField
var cachedFlag: Boolean? = null
