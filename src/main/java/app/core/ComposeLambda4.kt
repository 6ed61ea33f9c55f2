/*
 * Implements one three-argument function whose body is chosen by kind. The kinds are: a Throwable
 * handler (0), a text-field selection setter that returns whether it changed the value (1), a
 * pointer-position forwarder (2), composable bodies for a deletion log page and a check list (3 to
 * 5), a lock release (6), and a magnifier modifier builder for every other kind. Each instance
 * captures one value whose expected type depends on kind, and the branch casts it on each call.
 * Kind 4 builds kind 3 instances, one per non-empty day group, with that group's list as the
 * capture. Composable kinds take the Composer in p2 and the changed flags in p3.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package app.core

import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.internal.rememberComposableLambda
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import com.lannoro.ui.LocalStore
import app.core.ComposerCalls.CheckRow
import app.core.DU
import app.core.EN
import androidx.compose.foundation.text.input.internal.CoreTextFieldSemanticsModifierNode
import app.core.PointerInputChange
import androidx.compose.ui.unit.IntSize
import app.core.L70
import androidx.compose.foundation.text.HandleState
import androidx.compose.ui.unit.Density
import app.core.Wp
import app.core.ComposerCalls.rememberComposableLambda
import androidx.compose.foundation.text.selection.TextFieldSelectionManager
import androidx.compose.ui.text.TextRange
import app.core.mB0
import kotlinx.coroutines.sync.SemaphoreAndMutexImpl
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.foundation.text.selection.SelectionAdjustment
import app.core.BuiltinPageKt.emptyHint
import app.core.BuiltinPageKt.footNote
import app.core.BuiltinPageKt.groupCard
import kotlin.Unit

/**
 * Several callbacks and composable bodies sharing one class; [kind] selects the body
 * and [captured] holds the value it closes over.
 */
@Suppress("UNCHECKED_CAST")
internal class ComposeLambda4(
    private val captured: Any?,
    private val kind: Int,
) : Function3<Any?, Any?, Any?, Any?> {
    /**
     * Which of p1, p2 and p3 are read, and as what type, depends entirely on kind. Arguments a
     * branch does not read are ignored.
     */
    override fun invoke(
        p1: Any?,
        p2: Any?,
        p3: Any?,
    ): Any? {
        // Unit is what every branch returns except kind 1, which returns a Boolean, and the
        // default branch, which returns a Modifier.
        val result = Unit
        val target = captured
        when (kind) {
            // Passes p1, cast to Throwable, to the captured handler and ignores p2 and p3.
            0 -> {
                val newThrowable = p1 as Throwable
                (target as (Throwable) -> Unit).invoke(newThrowable)
                return result
            }
            1 -> {
                // p3 tells whether the offsets already refer to the original text.
                val state = p3 as Boolean
                // p1 and p2 are the requested start and end offsets and may arrive in either
                // order. The selection changes only through this node's manager and its state
                // callback.
                val delegate = target as CoreTextFieldSemanticsModifierNode

                // Offsets are mapped through offsetMapping only when p3 is false. Otherwise they are used
                // exactly as passed.
                val mappedMin =
                    if (state) {
                        p1 as Int
                    } else {
                        delegate.offsetMapping.transformedToOriginal(p1 as Int)
                    }
                val mappedMax =
                    if (state) {
                        p2 as Int
                    } else {
                        delegate.offsetMapping.transformedToOriginal(p2 as Int)
                    }
                // A disabled field rejects every request without touching the manager or the
                // value.
                return if (!delegate.enabled) {
                    false
                } else {
                    // The current selection is packed with start in the upper 32 bits and end in
                    // the lower 32. The request is a no-op only when both match in the same order.
                    // Example: for selection 2..5, a request of (2, 5) returns false, while (5, 2)
                    // differs and continues.
                    val oldSelection = packedTextRange(delegate.value.selection)
                    if ((oldSelection shr 32).toInt() == mappedMin && ((oldSelection and 0xFFFFFFFFL).toInt()) == mappedMax) {
                        false
                    } else {
                        // The bounds check uses the ordered pair, but the new TextRange below
                        // keeps the requested order, so a reversed selection is stored as given.
                        // Example: on a 5-character text, (7, 3) gives max 7 > 5 and is rejected,
                        // while (4, 1) passes and is stored as TextRange(4, 1).
                        val minOffset = minOf(mappedMin, mappedMax)
                        val maxOffset = maxOf(mappedMin, mappedMax)
                        // Out-of-range offsets reset the manager and return false without updating the
                        // value, so the caller never sees an invalid range.
                        if (minOffset < 0 || maxOffset > delegate.value.annotatedString.text.length) {
                            SelectionManagerBridges.updateFloatingToolbar(delegate.manager, false)
                            SelectionManagerBridges.setHandleState(delegate.manager, HandleState.None)
                            false
                        } else {
                            // Already-mapped offsets and collapsed ranges (min == max) reset the manager.
                            // Only a non-empty range mapped here enters selection mode.
                            if (state || mappedMin == mappedMax) {
                                SelectionManagerBridges.updateFloatingToolbar(delegate.manager, false)
                                SelectionManagerBridges.setHandleState(delegate.manager, HandleState.None)
                            } else {
                                delegate.manager.enterSelectionMode(true)
                            }

                            // The new value keeps the text of the value and replaces only the range;
                            // the callback runs only on this path, which returns true.
                            delegate.state.onValueChange.invoke(
                                TextFieldValue(delegate.value.annotatedString, TextRange(mappedMin, mappedMax), null),
                            )
                            true
                        }
                    }
                }
            }
            // Passes the pointer change's position, with SelectionAdjustment.None, to R.e of the
            // captured DU. p1 and p3 are not read, and nothing here consumes the change.
            2 -> {
                val change = p2 as PointerInputChange
                val position = change.position
                val drawAction = target as DU
                drawAction.R.e(position, SelectionAdjustment.None)
                return result
            }
            // Draws the rows of one day group inside the group card built by kind 4, with that
            // group's list as the capture.
            3 -> {
                val composer: Composer = p2 as Composer
                val changed: Int = p3 as Int
                // shouldExecute gets whether the masked changed bits differ from the unchanged
                // pattern, plus the lowest bit. When it returns false, skipToGroupEnd keeps what
                // this group emitted before. Kinds 4 and 5 use the same gate.
                return if (composer.shouldExecute(changed and 0x11 != 16, changed and 1)) {
                    if (isTraceInProgress()) {
                        traceEventStart(
                            -75915232,
                            changed,
                            -1,
                            "com.lannoro.ui.OpLogPage.<anonymous>.<anonymous>.<anonymous> (PageOpLog.kt:46)",
                        )
                    }
                    val entries = target as ArrayList<OpLogEntry>
                    entries.forEachIndexed { index, entry ->
                        val detailPieces = listOf(entry.kind, entry.detail)
                        // Blank parts are dropped before joining, so an empty detail leaves only
                        // the kind. Example: kind "下载" with detail "" gives "下载", and with detail
                        // "a.pdf" gives "下载 · a.pdf".
                        val detailSub =
                            detailPieces
                                .filter {
                                    !it.isBlank()
                                }.joinToString(" · ")
                        // Maps the kind to a one-character icon and a tint. "下载" and "下载记录" share
                        // the same pair. Any kind not listed, including an empty one, falls back
                        // to "删" with its own tint.
                        val (iconText, tintLong) =
                            when (entry.kind) {
                                "收藏" -> {
                                    "藏" to Color(0xFF2563EB)
                                }

                                "收藏夹" -> {
                                    "夹" to Color(0xFF2563EB)
                                }

                                "阅读" -> {
                                    "读" to Color(0xFF7C5CBF)
                                }

                                "历史" -> {
                                    "历" to Color(0xFF64748B)
                                }

                                "下载记录" -> {
                                    "下" to Color(0xFF64748B)
                                }

                                "下载" -> {
                                    "下" to Color(0xFF64748B)
                                }

                                "工作区" -> {
                                    "工" to Color(0xFF0E7490)
                                }

                                "离线快照" -> {
                                    "离" to Color(0xFF15803D)
                                }

                                "快捷方式" -> {
                                    "捷" to Color(0xFFB45309)
                                }

                                else -> {
                                    "删" to Color(0xFF9AA4B2)
                                }
                            }
                        // Each loop pass reads the next remembered slot, so each row gets its own
                        // ActionLambda(9), created only the first time that slot is composed.
                        // Slots follow row position, not entry identity.
                        var onLongClick = composer.rememberedValue()
                        if (onLongClick === Composer.Empty) {
                            onLongClick = ActionLambda(9)
                            composer.updateRememberedValue(onLongClick)
                        }
                        // last is true only for the final entry of this group, so each card marks
                        // its own last row. onClick stays null, so the long-press lambda is the
                        // only action passed.
                        listRow(
                            primary = entry.target,
                            subtitle = detailSub,
                            icon = iconText,
                            tint = tintLong,
                            trailing = LocalStore.dateTimeText(entry.at),
                            destructive = false,
                            last = index == entries.lastIndex,
                            onClick = null,
                            onLongClick = onLongClick as () -> Unit,
                            composer,
                            806879232,
                            0x120,
                        )
                    }
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                    result
                } else {
                    composer.skipToGroupEnd()
                    result
                }
            }
            // Page body. It shows an empty-state hint when the captured list is empty and day
            // sections otherwise, and it shows the footnote in both cases.
            4 -> {
                val composer: Composer = p2 as Composer
                val changed = p3 as Int
                return if (composer.shouldExecute(changed and 0x11 != 16, changed and 1)) {
                    if (isTraceInProgress()) {
                        traceEventStart(
                            -925829344,
                            changed,
                            -1,
                            "com.lannoro.ui.OpLogPage.<anonymous> (PageOpLog.kt:37)",
                        )
                    }
                    val entries = target as List<OpLogEntry>
                    if (entries.isEmpty()) {
                        // The two branches use different replace-group keys. Switching between
                        // empty and non-empty therefore replaces the slot contents instead of
                        // matching one branch's remembered state against the other's.
                        composer.startReplaceGroup(898019585)
                        emptyHint(
                            composer,
                            6,
                            "还没有删过东西 —— 这里专门记「删了什么」，删错了好找",
                        )
                        composer.endReplaceGroup()
                    } else {
                        composer.startReplaceGroup(898119684)
                        // Buckets always appear in this fixed order, whatever the list order. Each
                        // bucket filters the full list again, so entries keep their list order
                        // within a bucket. An entry whose dayBucket returns any other text appears
                        // in no section.
                        val days = listOf("今天", "昨天", "更早")
                        for (day in days) {
                            val group = entries.filter { LocalStore.dayBucket(it.at) == day }
                            if (group.isNotEmpty()) {
                                sectionTitle(day, group.size, modifier = null, modifier2 = null, modifier3 = null, composer, 0, 0x1C)
                                // A fresh kind 3 instance capturing this bucket's list is built on
                                // each pass and wrapped by rememberComposableLambda. Empty buckets
                                // get neither a title nor a card.
                                groupCard(
                                    rememberComposableLambda(
                                        -75915232,
                                        true,
                                        ComposeLambda4(group, 3),
                                        composer,
                                        54,
                                    ),
                                    composer,
                                    6,
                                )
                            }
                        }
                        composer.endReplaceGroup()
                    }
                    // Drawn after both branches and outside both replace groups, so it keeps the
                    // same slot position whether the list is empty or not.
                    footNote(
                        composer,
                        0,
                        "这里只记「删了什么」：收藏、收藏夹、阅读、工作区、快捷方式、离线快照、历史和下载记录。\n" +
                            "删收藏夹会连里面的收藏一起删，日志里只记收藏夹那一条（里面 N 条会写清楚）。\n" +
                            "超过 30 天的记录自动过期；这一页只在**本机**，不上传任何东西。",
                    )
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                    result
                } else {
                    composer.skipToGroupEnd()
                    result
                }
            }
            // Draws a check list. Each element is cast to CheckItem as its row is drawn, and only
            // the last index is passed true.
            5 -> {
                val composer: Composer = p2 as Composer
                val changed: Int = p3 as Int
                return if (composer.shouldExecute(changed and 0x11 != 16, changed and 1)) {
                    if (isTraceInProgress()) {
                        traceEventStart(
                            3799861,
                            changed,
                            -1,
                            "com.lannoro.ui.SecurityCheckPage.<anonymous>.<anonymous> (PageSecurity.kt:215)",
                        )
                    }
                    val checks = target as List<*>
                    checks.forEachIndexed { index, check ->
                        CheckRow(check as CheckItem, index == checks.lastIndex, composer, 0)
                    }
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                    result
                } else {
                    composer.skipToGroupEnd()
                    result
                }
            }
            // Releases the captured SemaphoreAndMutexImpl once per call and ignores p1 to p3.
            6 -> {
                (target as SemaphoreAndMutexImpl).release()
                return result
            }
            else -> {
                // Default branch. p1 is the modifier to extend, and the extended Modifier is built
                // inside this branch's own replace group and returned.
                val modifier = p1 as Modifier
                val composer: Composer = p2 as Composer
                val changed = p3 as Int
                composer.startReplaceGroup(1980580247)
                if (isTraceInProgress()) {
                    traceEventStart(1980580247, changed, -1, "androidx.compose.foundation.text.selection.textFieldMagnifier.<anonymous> (TextFieldSelectionManager.android.kt:54)")
                }
                // Density is read before any remembered slot. The three rememberedValue reads
                // below always run in this order, so each cached object stays in its own slot
                // across recompositions.
                val localValue = composer.consume(Wp.h) as Density
                // The IntSize state starts at IntSize.Zero and is created only once. It is the one
                // object shared by the two lambdas below: one receives it with the selection
                // manager, the other with the density.
                var sourceCenter = composer.rememberedValue()
                if (sourceCenter === Composer.Empty) {
                    sourceCenter = mutableStateOf(IntSize.Zero)
                    composer.updateRememberedValue(sourceCenter)
                }
                val sourceState = sourceCenter as MutableState<IntSize>
                val selectionState = target as TextFieldSelectionManager

                // changedInstance compares by identity, so any new TextFieldSelectionManager
                // object rebuilds the L70 provider. On first composition the Empty check builds
                // it.
                val selectionChanged = composer.changedInstance(selectionState)
                var centerProvider = composer.rememberedValue()
                if (selectionChanged || centerProvider === Composer.Empty) {
                    centerProvider = L70(14, selectionState, sourceState)
                    composer.updateRememberedValue(centerProvider)
                }

                // changed compares the Density by equality, so the mB0 updater is rebuilt only
                // when the density value differs, not when just the instance changes.
                val localChanged = composer.changed(localValue)
                var sizeUpdater = composer.rememberedValue()
                if (localChanged || sizeUpdater === Composer.Empty) {
                    sizeUpdater = mB0(localValue, sourceState, 0)
                    composer.updateRememberedValue(sizeUpdater)
                }

                // The provider and the updater are wrapped in a kind 7 ContentLambda2, which is
                // passed with the incoming modifier to EN.j. Its result becomes the return value.
                val magnifierModifier =
                    EN.j(
                        modifier,
                        ContentLambda2(7, centerProvider as Function0<*>, sizeUpdater as Function1<*, *>),
                    )
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
                // Pairs with the startReplaceGroup above. No return sits between them, so the
                // group is always closed before the modifier is returned.
                composer.endReplaceGroup()
                return magnifierModifier
            }
        }
    }
}
