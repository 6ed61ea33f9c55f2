@file:JvmName("MeasurePolicies")

package app.core

import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.unit.Constraints

/*
 * Lets the Java measure code run a MeasurePolicy. Its measure function takes Constraints, a value
 * class, so its JVM name is mangled and Java can't call it.
 */

/** Measures [measurables] in [scope] with [policy] under [constraints] and returns its result. */
@JvmName("measure")
fun measure(
    policy: MeasurePolicy,
    scope: MeasureScope,
    measurables: List<Measurable>,
    constraints: Constraints,
): MeasureResult = with(policy) { scope.measure(measurables, constraints) }
