@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.core

import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.unit.Constraints

/**
 * Base for the measure policies written in Java. MeasurePolicy's measure takes Constraints, a
 * value class, so its JVM name is mangled and Java can't override it; this class overrides it and
 * hands the call to [measure] with the constraints as the packed long the Java code holds (the
 * value class's own value, read past its internal visibility).
 */
abstract class JavaMeasurePolicy : MeasurePolicy {
    final override fun MeasureScope.measure(
        measurables: List<Measurable>,
        constraints: Constraints,
    ): MeasureResult = measure(this, measurables, constraints.value)

    /** Measures [measurables] in [scope] under [constraints] and returns the layout. */
    abstract fun measure(scope: MeasureScope, measurables: List<Measurable>, constraints: Long): MeasureResult
}
