/*
 * Routes one-argument calls to one of 26 behaviours chosen by caseIndex: cases 0 to 24 plus the
 * else branch. The captured field supplies the object each behaviour works on, and input supplies
 * the call argument. Each branch casts both to the types it expects, so pairing a caseIndex with
 * the wrong captured object fails with a ClassCastException at call time. The branches build
 * serial descriptors, collect values during a node traversal, clamp scroll-style deltas, update a
 * text selection from a pointer drag, draw a Drawable into a draw scope, set layer alpha and
 * detach views from their parents.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.core

import android.content.Context
import android.graphics.drawable.Drawable
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import app.core.A10
import app.core.At0
import app.core.Bk0
import app.core.C3
import kotlinx.serialization.descriptors.SerialDescriptor
import app.core.Eu0
import app.core.Fr0
import app.core.Fu0
import app.core.Gu0
import app.core.Iu0
import androidx.compose.runtime.MutableState
import app.core.PointerInputChange
import app.core.Kk0
import app.core.L2
import app.core.Lp0
import app.core.Nl
import app.core.Ol
import androidx.compose.ui.graphics.drawscope.DrawScope
import app.core.QE0
import app.core.RE0
import app.core.TE0
import app.core.Th0
import app.core.Uw0
import app.core.Uz0
import app.core.Vh0
import app.core.X5
import app.core.XA0
import app.core.Yu0
import app.core.cA
import app.core.e3
import app.core.eE0
import app.core.go0
import app.core.gx0
import app.core.ha
import app.core.it0
import app.core.jB0
import app.core.jX
import app.core.jp0
import app.core.jr
import app.core.no0
import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.geometry.Offset
import app.core.tl0
import app.core.x4
import kotlin.jvm.internal.Ref
import androidx.compose.foundation.text.selection.SelectionAdjustment
import kotlin.Unit

class DispatchFunction(
    public val captured: Any?,
    public val caseIndex: Int,
) : (Any?) -> Any? {

    /**
     * Wraps another DispatchFunction under case 21, so the new instance checks each traversed node
     * and passes its e0 to the wrapped function; the marker parameter is not read.
     */
    constructor(other: DispatchFunction, marker: ConstructorMarker?) : this(other, 21)

    override fun invoke(input: Any?): Any? {
        // Any caseIndex outside 0 to 24, including negative values, falls to the else branch.
        when (caseIndex) {
            0 -> {
                val builder = input as Ol
                Ol.a(builder, "type", Uw0.b)
                val defaultSerializerOrContext = (captured as Vh0).a as Nl
                val baseClass = defaultSerializerOrContext.c()
                // Declares a two-element structure, a "type" element and then a "value" element,
                // whose descriptor name is built from the string form of the value returned by
                // c(); a base class Foo would give kotlinx.serialization.Polymorphic<Foo>.
                val fallbackName = "kotlinx.serialization.Polymorphic<" + baseClass + ">"
                val descriptor = Th0.i
                val typeParameters = emptyArray<SerialDescriptor>()
                if (fallbackName.isBlank()) {
                    throw IllegalArgumentException("Blank serial names are prohibited")
                }
                if (descriptor.equals(gx0.h)) {
                    throw IllegalArgumentException("For StructureKind.CLASS please use 'buildClassSerialDescriptor' instead")
                }
                val sdBuilder = Ol(fallbackName)
                val polyDescriptor = Fr0(fallbackName, descriptor, sdBuilder.b.size, ha.t0(typeParameters), sdBuilder)
                Ol.a(builder, "value", polyDescriptor)
                return Unit
            }

            1 -> {
                val prefetchState = (input as TE0).e0
                val ref = captured as Ref.ObjectRef<Any?>
                // The list is created lazily on the first matching node, so ref.element stays null
                // when no node is visited.
                var targets = ref.element as MutableList<Any?>?
                if (targets != null) {
                    targets.add(prefetchState)
                } else {
                    targets = jX.R(arrayOf(prefetchState))
                }
                ref.element = targets
                // Children of a matched node are not visited, but traversal continues to its
                // siblings.
                return QE0.SkipSubtreeAndContinueTraversal
            }

            2 -> return Bk0.c(captured as jr, input)
            3 -> return Bk0.g(captured as Bk0, input as Throwable)
            4 -> {
                val listener = input as cA
                (captured as Kk0).a(listener)
                return Unit
            }

            5 -> return tl0.a(captured as no0, input as MutableState<Any?>)
            6 -> return go0.c(captured as go0, input)
            7 -> {
                val floatValue = input as Float
                val state = captured as jp0
                // Adding the carried fraction f lets sub-pixel deltas accumulate across calls
                // instead of being rounded away each time.
                val position = state.a.intValue + floatValue + state.f
                val limited = position.coerceIn(0.0f, state.e.intValue.toFloat())
                val wasNonLimited = position == limited
                val consumed = limited - state.a.intValue
                val willConsume = Math.round(consumed)
                state.a.intValue = state.a.intValue + willConsume
                // keep the fractional remainder for the next delta
                state.f = consumed - willConsume
                // Returns the full delta when nothing was clamped, otherwise only the part
                // absorbed. With a=98, e=100, f=0 and delta 5, position is 103 and limited is 100,
                // so 2 is consumed, a becomes 100 and 2 is returned. Unclamped with a=10, f=0.3
                // and delta 2.4, consumed is 2.7, a becomes 13, f becomes -0.3 and 2.4 is
                // returned.
                return if (wasNonLimited) floatValue else consumed
            }

            8 -> {
                val offset = input as Offset
                val node = captured as Lp0
                return Offset(node.c(node.k, offset.packedValue, node.j))
            }

            9 -> {
                val change = input as PointerInputChange
                val drag = change.position
                val selectableState = captured as X5
                val manager = selectableState.T as jB0
                var afterTraverse = false
                // The selection is updated only when m() holds, the text is not empty and a layout
                // is available; otherwise the change is left unconsumed for other handlers.
                if (manager.m() && manager.p().a.b.length != 0) {
                    val layoutToBeUsed = manager.d
                    if (layoutToBeUsed != null && layoutToBeUsed.d() != null) {
                        selectableState.t(manager.p(), drag, false, SelectionAdjustment.None)
                        afterTraverse = true
                    }
                }
                if (afterTraverse) {
                    // Consuming the change marks it as handled, so later pointer handlers see it
                    // as already used.
                    change.consume()
                }
                return Unit
            }

            10 -> return (captured as L2).invoke()

            11 -> {
                val index = input as Int
                val descriptor = captured as Fr0
                // Reads the parallel arrays e and f at the same index, giving the element name, a
                // colon, and the a() result of that element's descriptor.
                return "${descriptor.e[index]}: ${descriptor.f[index].a()}"
            }

            12 -> return it0.b(captured as it0, input)

            13 -> return At0.a(captured as At0, input as A10)

            14 -> {
                val f = input as Float
                return Eu0.b(captured as Eu0, f)
            }

            15 -> {
                val f = input as Int
                return Fu0.b(captured as Fu0, f)
            }

            16 -> {
                val offset = input as Long
                return Gu0.b(captured as Gu0, offset)
            }

            17 -> return Iu0.b(captured as Iu0, input)
            18 -> return Yu0.c(captured as Yu0, input)
            19 -> {
                val drawScope = input as DrawScope
                val canvas = drawScope.drawContext.canvas
                // width and height are packed as float bits in the upper and lower halves
                val width = Float.fromBits((drawScope.size.packedValue shr 32).toInt()).toInt()
                val height = Float.fromBits((drawScope.size.packedValue and 0xffffffffL).toInt()).toInt()
                val drawable = captured as Drawable
                // Bounds are reset on every draw, so the drawable always fills the current draw
                // size, truncated to whole pixels.
                drawable.setBounds(0, 0, width, height)
                drawable.draw(x4.a(canvas))
                return Unit
            }

            20 -> {
                val lambda = input as (Any?) -> Any?
                lambda.invoke(captured as Uz0)
                return Unit
            }

            21 -> {
                val node = input as RE0
                // Every traversed node must be an e3; any other node type attached under this key
                // stops the traversal with an exception.
                if (node !is e3) {
                    throw IllegalStateException("TextContextMenuDataNode.TraverseKey key must only be attached to instances of TextContextMenuDataNode.")
                }
                val data = node.e0
                (captured as DispatchFunction).invoke(data)
                // The wrapped function's result is ignored, and this branch always answers true.
                return true
            }

            22 -> {
                val drawScope = input as GraphicsLayerScope
                val alpha = captured as eE0
                // X.value is read through Number, so any numeric state type is converted to the
                // float alpha.
                drawScope.alpha = (alpha.X.value as Number).toFloat()
                return Unit
            }

            23 -> {
                val delta = input as Float
                val state = captured as XA0
                val newOffset = state.a.floatValue + delta
                // Clamps the offset to the range 0 to b and returns the part of delta actually
                // applied. From a=90 with b=100, delta 20 yields 10 and a becomes 100, while delta
                // -95 yields -90 and a becomes 0.
                val limitedDelta = when {
                    newOffset > state.b.floatValue -> state.b.floatValue - state.a.floatValue
                    newOffset < 0.0f -> -state.a.floatValue
                    else -> delta
                }
                state.a.floatValue = state.a.floatValue + limitedDelta
                return limitedDelta
            }

            24 -> {
                input as Context
                val view = captured as View
                (view.parent as? ViewGroup)?.removeView(view)
                return view
            }

            else -> {
                // Same detach step as case 24, applied to a WebView for every remaining caseIndex.
                input as Context
                val webView = captured as WebView
                (webView.parent as? ViewGroup)?.removeView(webView)
                return webView
            }
        }
    }

}
