/*
 * Wraps a single captured value together with an integer selector and, when invoked, runs the
 * small action that kind picks. Each branch casts value to the type it needs. It then either
 * performs a side effect and returns Unit, or computes and returns a result such as a descriptor,
 * a system service or a value read from a holder. A kind that does not match the stored value
 * fails with a ClassCastException at the cast. Every kind outside 0 through 28 falls through to
 * resolving a DeferredValue.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.core

import android.view.View
import android.view.inputmethod.BaseInputConnection
import android.view.inputmethod.InputMethodManager
import android.widget.FrameLayout
import android.widget.TextView
import androidx.compose.foundation.text.LegacyTextFieldState
import androidx.lifecycle.CoroutineLiveData
import kotlin.jvm.internal.Ref
import kotlin.Unit
import kotlinx.coroutines.CoroutineScope

/** Runs one of several small captured actions on [value], chosen by [kind]. */
class ThunkInvoker(
    val value: Any?,

    val kind: Int,
) : Function0<Any?> {

    /**
     * The selected branch's result is returned as Any?, so callers must cast it to the type that
     * the kind produces.
     */
    override fun invoke(): Any? {
        val unit = Unit
        val target = value
        return when (kind) {
            0 -> {
                SharedFunctions.dispose(target as DisposableItem)
                unit
            }

            1 -> (target as ValueProvider).provide()

            2 -> ArrayFunctions.wrap(target as Array<Any?>)

            3 -> target as ResultValue

            // When onDismiss is null, the call is skipped, but the branch still reports TRUE.
            4 -> {
                val sf = (target as DismissHost).onDismiss
                if (sf != null) sf.invoke();
                java.lang.Boolean.TRUE
            }

            5 -> AxisValue(target as Orientation, 0.0f)
            6 -> (target as LegacyTextFieldState).layoutResult
            7 -> CoroutineLiveData.a(target as CoroutineLiveData<*>)
            // This reads the third element and throws when the list has fewer than three entries
            // or that element is not an Int.
            8 -> (target as List<*>)[2] as Int
            9 -> {
                (target as ResourceHandle).close();
                unit
            }

            10 -> (target as ArrayList<*>).size
            11 -> AnimateUtils.jobOf((target as CoroutineScope).coroutineContext)

            // The holder's view is cast to View to reach its context. The service lookup is then
            // cast to a non-null InputMethodManager, which throws if the lookup returns null.
            12 -> ((target as CameraDeviceHolder).view as View).context.getSystemService("input_method")
                as InputMethodManager

            13 -> (target as SnapshotOwner).snapshot().value
            14 -> BaseInputConnection((target as InputTarget).view, false)
            15 -> {
                LifecycleExtensionsKt.release(target as FocusManager);
                unit
            }

            16 -> {
                (target as TabState).refresh();
                unit
            }

            17 -> {
                (target as IndexedState).state.reset();
                unit
            }

            // This produces the active index paired with one name and label pair per tab, in list
            // order. An empty tab list yields an empty inner list.
            18 -> (target as TabList).let { tabState ->
                ValuePair(
                    first = tabState.activeIndex,
                    second = tabState.tabs.map {
                        ValuePair(
                            first = it.state.name(),
                            second = it.state.label()
                        )
                    })
            }
            19 -> {
                (target as ActionHolder).action.invoke();
                unit
            }

            20 -> AnimateUtils.buildDescriptor(
                "kotlin.Unit",
                SingletonKind.INSTANCE,
                arrayOf<Descriptor>(),
                SwitchLambda(target as SingletonSerializer, 24)
            )

            21 -> BackInvokedAdapter(target as BackInvokedHelper)
            22 -> (target as FloatStateHolder).let {
                // The holder's current float and the two ContentRestarter bounds are passed to
                // interpolate, and the result is wrapped in FloatUtils.
                val f = LeftCoroutine.interpolate(ContentRestarter.lowerBound, ContentRestarter.upperBound, it.getFloatValue())
                FloatUtils(f)
            }

            23 -> {
                (target as RunnableTask).run();
                unit
            }

            // When the reference holds null, nothing is invoked, and the branch still returns
            // Unit.
            24 -> {
                ((target as Ref.ObjectRef<*>).element as Function0<Any?>?)?.invoke();
                unit
            }

            25 -> {
                (target as GlyphView).performClick()
                unit
            }

            26 -> {
                (target as TextView).performClick()
                unit
            }

            27 -> {
                val frame: FrameLayout? = PlayerFloatWindow.overlayRoot
                PlayerFloatWindow.prepare()
                // The flag is cleared before detach runs, so the detach happens at most once until
                // something sets the flag again. The exit plan runs only after prepare and any
                // detach have finished.
                if (PlayerFloatWindow.needsDetach) {
                    PlayerFloatWindow.needsDetach = false
                    PlayerFloatWindow.detach()
                }
                (target as ExitPlan).invoke()
                unit
            }

            // A polymorphic descriptor without element descriptors is built around the holder and
            // then wrapped as a contextual descriptor that uses the holder's context.
            28 -> (target as PolymorphicHolder).let { holder ->
                val fr =
                    AnimateUtils.buildDescriptor(
                        "kotlinx.serialization.Polymorphic",
                        OpenKind.INSTANCE, arrayOf<Descriptor>(), DispatchFunction(holder, 0)
                    )
                ContextualDescriptor(fr, holder.context)
            }

            else -> DeferredValue.resolve(target as DeferredValue)
        }
    }

}
