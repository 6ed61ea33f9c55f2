package app.core

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

class ViewStateHolder{
    @Volatile
    var alive: Boolean = false

    @Volatile
    var pos = 0L

    /** When a two-finger touch last moved (System.currentTimeMillis), written by PinchZoomLoop. */
    var lastTimestamp = 0L

    /** Whether a pinch is under way, from its first two-finger step until every finger lifts. */
    var hasPending = false

    // ------------------------
    // MODE (UI visibility mode)
    // ------------------------

    @JvmField
    val mode: MutableState<ControlsModeEnum> =
        mutableStateOf(ControlsModeEnum.FULL)

    // ------------------------
    // VISIBLE
    // ------------------------

    @JvmField
    val visible: MutableState<Boolean> =
        mutableStateOf(false)

    /**
     * A plain field, so changing it alone triggers no recomposition; only mode is observed.
     */
    @JvmField
    var profile: ControlsModeEnum = ControlsModeEnum.FULL

    val mixed: MutableState<Boolean> =
        mutableStateOf(false)

    // ------------------------
    // EXTRA UI INPUTS
    // ------------------------

    private val mainScreenLayout: MutableState<Float?> =
        mutableStateOf(null)

    private val playbackEnded: MutableState<Float?> =
        mutableStateOf(null)

    private val live: MutableState<String?> =
        mutableStateOf(null)

    private val network: MutableState<String?> =
        mutableStateOf(null)

    /**
     * Returns mainScreenLayout, not the alive field.
     */
    val isAlive: Float?
        get() = mainScreenLayout.value
    val isVisible: Boolean
        get() = visible.value
    val populateHeader: String?
        get() = live.value
    val populateSubtitle: String?
        get() = network.value
    val currentMode: ControlsModeEnum
        get() = mode.value
    val handlePlaybackEnded: Float?
        get() = playbackEnded.value



    /**
     * Whether the controls are held open while the user drags the seek bar: a drag sets it and
     * applying the chosen position clears it. Its callers store a Boolean through the erased type.
     */
    @JvmField
    val expanded: MutableState<Any?> =
        mutableStateOf(false)

    /** Whether the player's controls show now. */
    fun getVisible(): Boolean = visible.value

    /**
     * Only the mode returns to FULL; visibility, mixed and the text and float inputs keep their
     * values.
     */
    fun reset() {
        profile = ControlsModeEnum.FULL
        mode.value = profile
    }

    /**
     * The screen brightness a brightness swipe last set (0.02 to 1), shown while the swipe lasts;
     * null before any.
     */
    @JvmField
    val progress: MutableState<Float?> = mainScreenLayout

    /** The media volume a volume swipe last set, as a fraction of the maximum; null before any. */
    @JvmField
    val volumeLevel: MutableState<Float?> = playbackEnded

    /** The mode to return to when a swipe that showed a level ends (kept in [profile]). */
    var lastMode: ControlsModeEnum
        get() = profile
        set(value) {
            profile = value
        }

    /** The hint shown over the player while a drag along the bottom strip lasts; null for none. */
    var subtitle: String?
        get() = network.value
        set(value) {
            network.value = value
        }
}
