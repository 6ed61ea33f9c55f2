package app.core

import androidx.compose.foundation.lazy.layout.LazyLayoutMeasurePolicy
import androidx.compose.foundation.lazy.layout.LazyLayoutMeasureScope
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.unit.Constraints

/**
 * Bridges for the Java copy of Compose's LazyLayout body (ComposeLambda5 case 0): the parts of the
 * lazy-layout API that Java can't call in their Kotlin form.
 */
object LazyLayoutBridges {
    /**
     * Measures a lazy layout: [measurePolicy] measures in [scope] with [constraints], a boxed
     * [Constraints] as a measure block receives it.
     */
    @JvmStatic
    fun measure(measurePolicy: LazyLayoutMeasurePolicy, scope: LazyLayoutMeasureScope, constraints: Any): MeasureResult =
        with(measurePolicy) { scope.measure(constraints as Constraints) }
}
