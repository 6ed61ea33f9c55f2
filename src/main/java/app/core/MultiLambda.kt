/*
 * A zero-argument function whose behavior is chosen by an integer kind, with one captured target
 * that each branch casts to the type it needs. Some branches only act and return Unit, such as
 * cancelling a scope, invalidating measurement, deactivating or flagging subcomposed slots,
 * dispatching position callbacks or writing a trigger. Others compute a value such as a boolean,
 * view bounds, an input method manager or an input connection. Any kind above 15 reaches the last
 * branch, and a target of the wrong type makes its cast throw.
 */
package app.core

import android.content.Context
import android.os.Trace
import android.view.View
import android.view.inputmethod.BaseInputConnection
import android.view.inputmethod.InputMethodManager
import kotlin.jvm.internal.Lambda
import kotlinx.coroutines.cancel
import kotlin.Unit

/** A zero-argument lambda whose body is picked by [kind]; [target] is the captured value. */
class MultiLambda(private val target: Any?, private val kind: Int) : Lambda<Any?>(0), Function0<Any?> {
    override fun invoke(): Any? {
        return when (kind) {
            0 -> {
                (target as ScopeOwner).scope.cancel(null)
                Unit
            }
            1 -> {
                target as CallbackHost
                Unit
            }
            2 -> {
                val transition = target as StateTransition
                val current = transition.currentState()
                // True only when the current state and the target state are both PostExit; every
                // other pairing gives false.
                current == EnterExitState.PostExit && transition.targetState.value == EnterExitState.PostExit
            }
            3 -> target as SharedValue
            4 -> {
                val provider = target as ViewProvider
                val sameSize = PackedIntPair.areEqual(0L, 0L)
                val view = provider.view
                // When the pair check holds, the view's own bounds are used; otherwise bounds are
                // built at offset 0 from a zero size scaled by the view's density.
                if (sameSize) {
                    ContentKt.boundsOf(view)
                } else {
                    val density = BookmarkExporter.densityOf(view.context)
                    val size = HashUtils.scaleSize(SizeUtils.toSize(0L), density)
                    ViewBounds(0L, size)
                }
            }
            5 -> {
                (target as Refreshable).refresh()
                Unit
            }
            6 -> {
                val view = (target as ViewReference).target as View
                // Looks up the input method service through the context of the referenced view;
                // the cast throws if the held target is not a View.
                view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            }
            7 -> {
                val layoutDelegate = (target as LayoutTreeNode).layoutDelegate
                // Marks the main measure pass invalid and, when a lookahead pass exists, that one
                // too, so both are redone.
                layoutDelegate.measureDelegate.invalidated = true
                val lookaheadDelegate = layoutDelegate.lookaheadDelegate
                if (lookaheadDelegate != null) {
                    lookaheadDelegate.invalidated = true
                }
                Unit
            }
            8 -> {
                val state = target as SlotNodeState
                // The composition is deactivated only when the slot is no longer active; an active
                // slot, or one with no composition, is left as it is.
                if (!(state.activeState.value as Boolean)) {
                    val composition = state.composition
                    if (composition != null) {
                        composition.deactivate()
                    }
                }
                Unit
            }
            9 -> {
                (target as ContentSession).owner.listener.onContentEnteredComposition()
                Unit
            }
            10 -> (target as ValueHolder).value
            11 -> (target as ValueSource).compute()
            12 -> {
                val popup = target as PopupWindowLayout
                val coordinates = PopupWindowLayout.parentCoordinates(popup)
                (if (coordinates == null || !coordinates.isAttached()) null else coordinates) != null &&
                    popup.popupContentSize != null
            }
            13 -> {
                val dispatcher = target as PositionDispatcher
                // The pending callback is cleared before dispatch, and the trace section is closed
                // in finally so it stays balanced even if dispatch throws.
                dispatcher.pendingCallback = null
                Trace.beginSection("OnPositionedDispatch")
                try {
                    dispatcher.dispatch()
                } finally {
                    Trace.endSection()
                }
                Unit
            }
            14 -> {
                val state = (target as SubcomposeStateRef).getState()
                val root = state.root
                val size = root.children().size
                // Work happens only when the current index differs from the root's child count;
                // when they match, nothing is flagged or remeasured.
                if (state.currentIndex != size) {
                    // Flag every stored node state for recomposition (walks the hash map's slot groups).
                    val nodeStates = state.nodeStates
                    val values = nodeStates.values
                    val metadata = nodeStates.metadata
                    // Metadata holds one long per group of eight one-byte slots, and the last
                    // group walked is at size minus two; e.g. four longs give groups 0, 1 and 2.
                    val lastGroup = metadata.size - 2
                    if (lastGroup >= 0) {
                        var group = 0
                        while (true) {
                            var word = metadata[group]
                            // The test is false only when every byte of the group has its high bit
                            // set and low bit clear, meaning no slot is occupied, so such groups
                            // are skipped.
                            if ((word.inv() shl 7 and word and -0x7f7f7f7f7f7f7f80L) != -0x7f7f7f7f7f7f7f80L) {
                                // Earlier groups scan 8 slots and the last scans 7: group 0 with
                                // lastGroup 2 gives 8 - 0 = 8, while group 2 gives 8 - 1 = 7, and
                                // the loop then stops.
                                val slotCount = 8 - ((group - lastGroup).inv() ushr 31)
                                for (slot in 0 until slotCount) {
                                    // A slot byte below 128, with the high bit clear, marks an
                                    // occupied entry whose value sits at index group * 8 + slot.
                                    if ((word and 0xffL) < 128L) {
                                        (values[(group shl 3) + slot] as SlotNodeState).forceRecompose = true
                                    }
                                    word = word shr 8
                                }
                                if (slotCount != 8) {
                                    break
                                }
                            }
                            if (group == lastGroup) {
                                break
                            }
                            group++
                        }
                    }
                    // The root is asked to remeasure once, through the lookahead pass if it has a
                    // lookahead root and otherwise through the normal pass, and not again when
                    // that pass is already pending.
                    if (root.lookaheadRoot != null) {
                        if (!root.layoutDelegate.lookaheadMeasurePending) {
                            root.requestLookaheadRemeasure()
                        }
                    } else if (!root.isMeasurePending()) {
                        root.requestRemeasure()
                    }
                }
                Unit
            }
            // The connection wraps the held view with fullEditor set to false.
            15 -> BaseInputConnection((target as InputViewHolder).view, false)
            else -> {
                (target as RefreshTrigger).trigger.value = Unit
                Unit
            }
        }
    }
}
