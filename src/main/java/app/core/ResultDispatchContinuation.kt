package app.core

import kotlin.Unit

/** Calls [action] with this dispatcher's target and both parts of [segment]. */
suspend fun ResultDispatcher.ResultDispatchContinuation(
    action: suspend (DispatchTarget, Expr, Any?) -> Unit,
    segment: MathObject
) {
    // Throws before action runs unless segment.first is a non-null Expr.
    val keyframe = segment.first as Expr
    action(target, keyframe, segment.second)
}
