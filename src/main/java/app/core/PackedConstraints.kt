@file:JvmName("PackedConstraints")

package app.core

import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.unit.Constraints

/*
 * Reads layout constraints for the Java measure code, which holds them as the packed long that
 * Constraints wraps. Java can't call Constraints' own getters, whose names the value class
 * mangles, so each one is offered here under its plain name.
 */

/** The packed value of a boxed [Constraints], as the measure lambdas receive it. */
@JvmName("packedOf")
fun packedOf(constraints: Any): Constraints = constraints as Constraints

/** The smallest width the constraints allow. */
@JvmName("minWidth")
fun minWidth(constraints: Constraints): Int = constraints.minWidth

/** The largest width the constraints allow, Constraints.Infinity when unbounded. */
@JvmName("maxWidth")
fun maxWidth(constraints: Constraints): Int = constraints.maxWidth

/** The smallest height the constraints allow. */
@JvmName("minHeight")
fun minHeight(constraints: Constraints): Int = constraints.minHeight

/** The largest height the constraints allow, Constraints.Infinity when unbounded. */
@JvmName("maxHeight")
fun maxHeight(constraints: Constraints): Int = constraints.maxHeight

/** True when the smallest and largest widths are the same. */
@JvmName("hasFixedWidth")
fun hasFixedWidth(constraints: Constraints): Boolean = constraints.hasFixedWidth

/** True when the smallest and largest heights are the same. */
@JvmName("hasFixedHeight")
fun hasFixedHeight(constraints: Constraints): Boolean = constraints.hasFixedHeight

/** Measures [measurable] under [constraints]; Java can't call Measurable.measure, whose name the value class mangles. */
@JvmName("measure")
fun measure(measurable: Measurable, constraints: Constraints): Placeable = measurable.measure(constraints)

/** True when the two constraints allow the same widths and heights. */
@JvmName("areEqual")
fun areEqual(first: Constraints, second: Constraints): Boolean = first == second
