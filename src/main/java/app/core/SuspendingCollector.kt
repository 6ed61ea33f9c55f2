/*
 * Runs one suspending call as a hand-built coroutine state machine. invoke builds a fresh instance
 * through create and starts it. invokeSuspend passes the instance to sheet.perform as its
 * continuation. label records progress, so a resumption after suspension enters state 1, rethrows
 * any failure and otherwise returns Unit.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.core

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlinx.coroutines.CoroutineScope
import kotlin.Unit

@Suppress("ktlint", "detekt")
class SuspendingCollector(
    val sheet: SheetController,
    p: Continuation<Any?>?
) : SuspendLambda(2, p),
    Function2<CoroutineScope, Continuation<Unit>, Any?> {

    var label = 0

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        @Suppress("UNCHECKED_CAST")
        return SuspendingCollector(sheet, completion as Continuation<Any?>)
    }

    override fun invoke(p1: CoroutineScope, p2: Continuation<Unit>): Any? {
        return (create(p1, p2) as SuspendingCollector).invokeSuspend(Result.success(Unit))
    }

    override fun invokeSuspend(result: Result<Any?>): Any? {
        val suspended = COROUTINE_SUSPENDED
        when (label) {
            0 -> {
                result.getOrThrow()
                // label is advanced before perform runs because perform may resume this
                // continuation, which re-enters invokeSuspend and must land in state 1.
                label = 1
                if (sheet.perform(this) === suspended) {
                    return suspended
                }
            }
            1 -> result.getOrThrow()
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        return Unit
    }
}
