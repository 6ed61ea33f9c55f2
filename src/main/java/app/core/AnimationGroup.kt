package app.core

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collection.MutableVector
import androidx.compose.runtime.collection.mutableVectorOf
import androidx.compose.runtime.mutableStateOf

/**
 * A group of endlessly repeating float animations run on one frame clock. [startTime] is the
 * frame time the group started at, [Long.MIN_VALUE] until its first frame; [running] is true while
 * any animation of the group has not finished; [flag] asks for a new frame loop after an animation
 * got new values.
 */
class AnimationGroup {
    @JvmField
    var startTime: Long = Long.MIN_VALUE

    @JvmField
    val animations: MutableVector<AnimatedFloatState> = mutableVectorOf()

    @JvmField
    val running: MutableState<Boolean> = mutableStateOf(false)

    @JvmField
    val flag: MutableState<Boolean> = mutableStateOf(false)
}
