/*
 * Runs one fling of a sheet's anchored drag as a suspend lambda with two states. invoke builds a
 * fresh instance around the given continuation, stores the three call arguments in fields and
 * starts it. State 0 computes a target and ends at once when it is NaN. Otherwise it suspends in
 * jL0.j starting from the current offset. State 1 only rethrows a failure from that call. Both
 * paths finish with Unit.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.core

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.jvm.internal.Ref
import androidx.compose.material3.SheetState
import app.core.Qs0
import app.core.TC
import app.core.UW
import app.core.V3
import app.core.j4
import app.core.jL0
import kotlin.Unit

internal class FlingCoroutine(
    private val provider: SheetState,
    private val velocity: Float,
    private val animationSpec: TC,
    completion: Continuation<Any?>?,
) : SuspendLambda(4, completion),
    Function4<Any?, Any?, Any?, Any?, Any?> {
    /**
     * 0 before the first step and 1 while waiting on jL0.j. Any other value throws on resume.
     */
    private var label = 0

    private var scope: j4? = null

    private var flingState: UW? = null

    /**
     * Set only in invoke, so invokeSuspend must run on an instance made there. It is read once, in
     * state 0.
     */
    private lateinit var decayState: Qs0

    @Suppress("UNCHECKED_CAST")
    override fun invoke(
        p1: Any?,
        p2: Any?,
        p3: Any?,
        p4: Any?,
    ): Any? {
        // Each call gets a new instance, so only the constructor values are shared and this object
        // is never advanced itself. The per-call arguments go into the copy's fields.
        val coroutine = FlingCoroutine(
            provider,
            velocity,
            animationSpec,
            p4 as Continuation<Any?>?,
        )
        coroutine.scope = p1 as j4
        coroutine.flingState = p2 as UW
        coroutine.decayState = p3 as Qs0
        return coroutine.invokeSuspend(Result.success(Unit))
    }

    override fun invokeSuspend(result: Result<Any?>): Any? {
        when (label) {
            0 -> {
                result.getOrThrow()
                val dragScope = scope
                // A NaN target ends the coroutine with Unit: no animation runs and no frame
                // callback is built.
                val target = flingState!!.d(decayState)
                if (!target.isNaN()) {
                    // Start from the current offset, or from 0 while it is not yet known.
                    val previous = Ref.FloatRef()
                    // Example: a NaN offset gives a start of 0.0f, so previous also holds 0.0f
                    // before the first frame.
                    val startValue =
                        if (provider.anchoredDraggableState.offset.isNaN()) 0.0f else provider.anchoredDraggableState.offset
                    previous.element = startValue
                    val onFrame = V3(dragScope, previous, 1)
                    // The fields are cleared before suspending so the paused object no longer
                    // holds them. After this, dragScope is reachable only through onFrame.
                    scope = null
                    flingState = null
                    // Set before the call so that a later resume enters state 1.
                    label = 1
                    if (jL0.j(
                            startValue,
                            target,
                            velocity,
                            animationSpec,
                            onFrame,
                            this,
                        ) === COROUTINE_SUSPENDED
                    ) {
                        return COROUTINE_SUSPENDED
                    }
                }
            }
            1 -> {
                result.getOrThrow()
            }
            else -> {
                throw IllegalStateException(
                    "call to 'resume' before 'invoke' with coroutine",
                )
            }
        }
        return Unit
    }
}
