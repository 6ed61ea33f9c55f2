package app.core

import androidx.compose.foundation.pager.PagerState
import java.lang.reflect.Method

/**
 * Two private steps of foundation's pager snapping (PagerSnapLayoutInfoProvider.kt) that copied
 * library code calls by themselves. The library gives no public or internal way to either, so
 * each function is looked up once by reflection, on first use.
 */
object PagerMath {
    private val snappingFunctions: Class<*> by lazy {
        Class.forName("androidx.compose.foundation.gestures.snapping.PagerSnapLayoutInfoProviderKt")
    }

    private val isScrollingForwardMethod: Method by lazy {
        snappingFunctions
            .getDeclaredMethod("isScrollingForward", PagerState::class.java, Float::class.javaPrimitiveType)
            .apply { isAccessible = true }
    }

    private val dragGestureDeltaMethod: Method by lazy {
        snappingFunctions.getDeclaredMethod("dragGestureDelta", PagerState::class.java).apply { isAccessible = true }
    }

    /** Whether the pager's scroll with the fling [velocity] counts as moving forward. */
    @JvmStatic
    fun isForward(pager: PagerState, velocity: Float): Boolean =
        isScrollingForwardMethod.invoke(null, pager, velocity) as Boolean

    /** How far, in pixels along the pager's axis, the current drag has moved it off its page. */
    @JvmStatic
    fun scrollOffset(pager: PagerState): Float = dragGestureDeltaMethod.invoke(null, pager) as Float
}
