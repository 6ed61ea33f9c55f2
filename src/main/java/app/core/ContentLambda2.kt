/*
 * Bundles ten unrelated three-argument bodies into one Function3, where kind picks the body and
 * primary and value carry the two captured objects that each body casts to the type it needs.
 * Kinds 0, 3, 4 and 5 emit Compose UI under the composer passed as p2. Kind 7 and the fallback
 * branch build magnifier or press modifiers from remembered state. Kind 6 chooses a pager snap
 * bound, kind 8 applies a typeface span, kind 1 opens a video and kind 2 releases a mutex. The
 * composable bodies read and write the composer's slots by position, so each must call
 * rememberedValue and updateRememberedValue in the same order on every run.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package app.core

import androidx.compose.ui.geometry.Offset
import androidx.compose.foundation.interaction.MutableInteractionSource

import android.content.Context
import android.graphics.Typeface
import android.text.Spannable
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.sp
import com.lannoro.ui.LocalStore
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.math.abs
import kotlin.math.min
import kotlinx.coroutines.CoroutineScope
import androidx.compose.foundation.layout.ColumnScope
import kotlin.Unit
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector
import androidx.compose.foundation.contextmenu.ContextMenuColors
import androidx.compose.foundation.contextmenu.ContextMenuScope
import androidx.compose.foundation.gestures.snapping.MinFlingVelocityDp
import androidx.compose.foundation.layout.LayoutWeightElement
import androidx.compose.foundation.layout.internal.throwIllegalArgumentException
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.foundation.pager.DefaultPositionThreshold
import androidx.compose.foundation.pager.PagerState
import androidx.compose.ui.Alignment
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.android.style.TypefaceSpan
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.font.TypefaceResult
import androidx.compose.ui.text.platform.AndroidParagraphIntrinsics
import androidx.compose.ui.text.platform.TypefaceDirtyTrackerLinkedList
import app.core.BuiltinPageKt.folderRow
import app.core.BuiltinPageKt.pageButton
import kotlinx.coroutines.sync.MutexImpl

// Several three-argument lambdas merged into one class; [kind] selects the body that runs.
class ContentLambda2(
    @JvmField val kind: Int,
    @JvmField val primary: Any?,
    @JvmField val value: Any?,
) : Function3<Any?, Any?, Any?, Any?> {

    /**
     * Takes the value before the callback and stores the callback as primary, so a call such as
     * (1, context, onError) leaves primary = onError and value = context, which is the layout kind
     * 1 casts from.
     */
    constructor(kind: Int, value: Any?, callback: Function1<*, *>) : this(kind, callback, value)

    /**
     * Every argument and captured field is cast unchecked to the type its branch expects, so an
     * instance built with the wrong captures for its kind fails with ClassCastException only when
     * invoked.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? = when (kind) {
        0 -> invokeKind0(p1 as ColumnScope, p2 as Composer, p3 as Int)
        1 -> {
            val currentController = p1 as BrowserController
            val url = p2 as String
            val startAtMs = p3 as Long
            // A null result means the link could not be made absolute against the page the
            // controller currently shows; the fixed message is then passed to primary and nothing
            // is opened.
            val absoluteUrl = BrowserHelpers.resolveUrl(url, currentController.currentUrl)
            if (absoluteUrl == null) {
                (primary as Function1<String, Unit>).invoke("该视频暂不支持独立播放")
            } else {
                // value supplies the Context; the request carries the start position in
                // milliseconds and marks the launch as coming from a web page.
                ModalSheetHost.openVideo(
                    value as Context,
                    BrowserLaunchRequest(absoluteUrl, startAtMs, currentController, LaunchSource.WEB_PAGE),
                )
            }
            Unit
        }
        2 -> {
            val ownerUpdater = MutexOwners.ownerUpdater
            (value as ContinuationWrapper)
            val lock = primary as MutexImpl
            // Clears the mutex's recorded owner first, then releases the lock without naming an
            // owner.
            ownerUpdater.set(lock, null)
            lock.unlock(null)
            Unit
        }
        3 -> invokeKind3(p1 as ColumnScope, p2 as Composer, p3 as Int)
        4 -> invokeKind4(p1 as LazyGridItemScope, p2 as Composer, p3 as Int)
        5 -> invokeKind5(p1 as ColumnScope, p2 as Composer, p3 as Int)
        6 -> {
            // Picks the snapping bound for a fling: p1 is the velocity, p2/p3 the lower/upper bounds.
            val velocity = p1 as Float
            var lowerBound = p2 as Float
            val upperBound = p3 as Float
            val pager = primary as PagerState
            // forward comes from the pager's own direction test on the velocity, and it is
            // inverted for horizontal pagers whose layout direction is not left-to-right.
            var forward = PagerMath.isForward(pager, velocity)
            val orientation = pager.layoutInfo.orientation
            var direction = 0
            if (orientation != Orientation.Vertical) {
                if (value as LayoutDirection != LayoutDirection.Ltr) {
                    forward = !forward
                }
            }
            val pageSize = pager.layoutInfo.pageSize
            // Pages scrolled as a fraction, guarded against a zero page size; an offset of 1700 px
            // over 1000 px pages gives 1.7, and the next line keeps only the 0.7 part.
            val pagesScrolled = if (pageSize == 0) 0.0f else PagerMath.scrollOffset(pager) / pageSize
            val pagesScrolledTruncated = pagesScrolled - pagesScrolled.toInt()
            val density = pager.density
            // Speeds below the minimum fling velocity leave direction at 0, so the pager settles
            // by position; faster ones set 1 for a positive velocity and 2 otherwise.
            if (!(abs(velocity) < density.toPx(MinFlingVelocityDp))) {
                direction = if (velocity > 0.0f) 1 else 2
            }
            if (direction == 0) {
                // With no fling, being more than half a page past the boundary takes the upper
                // bound when moving forward. Failing that, an offset at or past the positional
                // threshold (capped at half a page and measured in pages) takes it when moving
                // backward. Otherwise the bound nearer zero wins, and a tie goes to the upper
                // bound. In the 0.7 example with forward true, the upper bound is chosen.
                val takeUpper = when {
                    abs(pagesScrolledTruncated) > 0.5f -> forward
                    abs(pagesScrolled) >= abs(
                        min(pager.density.toPx(DefaultPositionThreshold), pager.pageSize / 2.0f) / pager.pageSize
                    ) -> !forward
                    else -> !(abs(lowerBound) < abs(upperBound))
                }
                if (takeUpper) {
                    lowerBound = upperBound
                }
            } else if (direction != 1) {
                if (direction != 2) {
                    lowerBound = 0.0f
                }
            } else {
                // A positive fling snaps to the upper bound; direction 2 passes through the branch
                // above and keeps the lower bound.
                lowerBound = upperBound
            }
            // lowerBound doubles as the result, holding whichever bound was chosen.
            lowerBound
        }
        7 -> {
            val composer = p2 as Composer
            val changed = p3 as Int
            // This replace group wraps every remembered slot below, and the slots must be read in
            // this fixed order: target state, animatable, effect, position provider.
            composer.startReplaceGroup(759876635)
            if (isTraceInProgress()) {
                traceEventStart(
                    759876635,
                    changed,
                    -1,
                    "androidx.compose.foundation.text.selection.animatedSelectionMagnifier.<anonymous> (SelectionMagnifier.kt:64)",
                )
            }
            if (isTraceInProgress()) {
                traceEventStart(
                    -1589795249,
                    0,
                    -1,
                    "androidx.compose.foundation.text.selection.rememberAnimatedMagnifierPosition (SelectionMagnifier.kt:73)",
                )
            }
            var rememberedTarget = composer.rememberedValue()
            if (rememberedTarget == Composer.Empty) {
                // Created only on first composition as a derived state over the position lambda in
                // value, so later reads track whatever state that lambda reads.
                rememberedTarget = derivedStateOf(value as () -> Any?)
                composer.updateRememberedValue(rememberedTarget)
            }
            val targetState = rememberedTarget as State<*>
            var rememberedAnimatable = composer.rememberedValue()
            if (rememberedAnimatable == Composer.Empty) {
                // The animatable starts at the target's offset as read at first composition.
                val initialPosition = (targetState.value as Offset).packedValue
                rememberedAnimatable = Animatable(
                    Offset(initialPosition),
                    MagnifierDefaults.offsetConverter,
                    Offset(MagnifierDefaults.visibilityThreshold),
                    8,
                )
                composer.updateRememberedValue(rememberedAnimatable)
            }
            val animatable = rememberedAnimatable as Animatable<Any?, AnimationVector>
            val effectKey = Unit
            val animatableChanged = composer.changedInstance(animatable)
            var rememberedEffect = composer.rememberedValue()
            // The effect that moves the animatable toward the target is rebuilt only when the
            // animatable instance changes; keying LaunchedEffect on Unit launches it once while
            // this group stays in composition.
            if (animatableChanged || rememberedEffect == Composer.Empty) {
                rememberedEffect = MagnifierEffect(targetState, animatable, null)
                composer.updateRememberedValue(rememberedEffect)
            }
            EffectsKt.LaunchedEffect(effectKey, rememberedEffect as Function2<*, *, *>, composer, 6)
            val animatedState = animatable.asState()
            // Closes the inner trace section opened second; the later traceEventEnd closes the
            // outer one.
            if (isTraceInProgress()) {
                traceEventEnd()
            }
            val stateChanged = composer.changed(animatedState)
            var rememberedProvider = composer.rememberedValue()
            if (stateChanged || rememberedProvider == Composer.Empty) {
                // The provider reads the animated state; primary turns it into the magnifier
                // modifier that this branch returns.
                rememberedProvider = PositionReader(animatedState, 0)
                composer.updateRememberedValue(rememberedProvider)
            }
            val positionProvider = rememberedProvider as Function0<*>
            val magnifierModifier = (primary as Function1<Any?, Any?>).invoke(positionProvider) as Modifier
            if (isTraceInProgress()) {
                traceEventEnd()
            }
            composer.endReplaceGroup()
            magnifierModifier
        }
        8 -> {
            // Resolves the span's font and applies it as a typeface span over [start, end).
            val spanStyle = p1 as SpanStyle
            val start = p2 as Int
            val end = p3 as Int
            val fontFamily = spanStyle.fontFamily
            // Absent weight, style and synthesis fall back to defaults, so the resolver always
            // receives concrete values.
            val fontWeight = spanStyle.fontWeight ?: FontWeight.Normal
            val fontStyle = spanStyle.fontStyle?.value ?: 0
            val fontSynthesis = spanStyle.fontSynthesis?.value ?: 65535
            val intrinsics = (value as IntrinsicsHolder).intrinsics as AndroidParagraphIntrinsics
            val result = (intrinsics.fontFamilyResolver as FontFamily.Resolver).resolve(fontFamily, fontWeight, fontStyle, fontSynthesis)
            val typeface: Typeface
            // An immutable result hands back its typeface directly. Any other result is chained in
            // front of the paragraph's existing typeface tracker and stored back, so the
            // intrinsics keep every non-immutable result resolved through them, and the tracker's
            // typeface is used.
            if (result !is TypefaceResult.Immutable) {
                val previous = intrinsics.typefaceTracker
                val tracker = TypefaceDirtyTrackerLinkedList(result, previous)
                intrinsics.typefaceTracker = tracker
                typeface = tracker.typeface as Typeface
            } else {
                typeface = result.value as Typeface
            }
            val span = TypefaceSpan(typeface)
            (primary as Spannable).setSpan(span, start, end, 33)
            Unit
        }
        else -> {
            val composer = p2 as Composer
            val changed = p3 as Int
            composer.startReplaceGroup(-102778667)
            if (isTraceInProgress()) {
                traceEventStart(
                    -102778667,
                    changed,
                    -1,
                    "androidx.compose.foundation.text.tapPressTextFieldModifier.<anonymous> (TextFieldPressGestureFilter.kt:40)",
                )
            }
            // Remembers, in order, a composition coroutine scope and a press state that starts at
            // null; both persist across recompositions of this group.
            var rememberedScope = composer.rememberedValue()
            if (rememberedScope == Composer.Empty) {
                rememberedScope = EffectsKt.createCompositionCoroutineScope(EmptyCoroutineContext, composer)
                composer.updateRememberedValue(rememberedScope)
            }
            val coroutineScope = rememberedScope as CoroutineScope
            var rememberedPress = composer.rememberedValue()
            if (rememberedPress == Composer.Empty) {
                rememberedPress = mutableStateOf<Any?>(null)
                composer.updateRememberedValue(rememberedPress)
            }
            val pressTap = rememberedPress as MutableState<Any?>
            // rememberUpdatedState lets the pointer handler see the newest primary callback
            // without being rebuilt when only the callback changes.
            val onTapState = SnapshotStateKt.rememberUpdatedState(primary, composer, 0)
            val interactionSource = value as MutableInteractionSource
            val sourceChanged = composer.changed(interactionSource)
            var rememberedEffect = composer.rememberedValue()
            // The disposable effect is recreated and re-keyed whenever the interaction source
            // changes, pairing the press state with the new source.
            if (sourceChanged || rememberedEffect == Composer.Empty) {
                rememberedEffect = SwitchLambda2(25, pressTap, interactionSource)
                composer.updateRememberedValue(rememberedEffect)
            }
            EffectsKt.DisposableEffect(interactionSource, rememberedEffect as Function1<*, *>, composer, 0)
            val handlerInputsChanged = composer.changedInstance(coroutineScope) or composer.changed(interactionSource) or
                composer.changed(onTapState)
            var rememberedHandler = composer.rememberedValue()
            // The handler is recreated when the scope instance, the interaction source or the
            // on-tap state object changes; the modifier built from it is this branch's result.
            if (handlerInputsChanged || rememberedHandler == Composer.Empty) {
                rememberedHandler = PointerInputHandler2(coroutineScope, pressTap, interactionSource, onTapState, 3)
                composer.updateRememberedValue(rememberedHandler)
            }
            val handler = rememberedHandler as PointerInputEventHandler
            val pointerModifier = PointerModifier(interactionSource, null, handler, 6)
            if (isTraceInProgress()) {
                traceEventEnd()
            }
            composer.endReplaceGroup()
            pointerModifier
        }
    }

    /**
     * Builds the context menu column: one remembered ContextMenuScope is reused across
     * recompositions, cleared, refilled by primary, then rendered with the colors in value.
     */
    private fun invokeKind0(scope: ColumnScope, composer: Composer, changed: Int): Any? {
        // Runs the body only when shouldExecute reports work for this change mask; otherwise
        // skipToGroupEnd leaves the whole group as it was.
        if (composer.shouldExecute(changed and 17 != 16, changed and 1)) {
            if (isTraceInProgress()) {
                traceEventStart(
                    -250345048,
                    changed,
                    -1,
                    "androidx.compose.foundation.contextmenu.ContextMenuColumnBuilder.<anonymous> (ContextMenuUi.kt:134)",
                )
            }
            var remembered = composer.rememberedValue()
            if (remembered == Composer.Empty) {
                remembered =
                    ContextMenuScope()
                composer.updateRememberedValue(remembered)
            }
            val menuScope = remembered as ContextMenuScope
            // Clearing before primary runs keeps items from the previous composition from piling
            // up in the reused scope.
            menuScope.clear()
            (primary as Function1<ContextMenuScope, Unit>).invoke(menuScope)
            ContextMenuBridges.content(menuScope, value as ContextMenuColors, composer, 0)
            if (isTraceInProgress()) {
                traceEventEnd()
            }
            return Unit
        } else {
            composer.skipToGroupEnd()
            return Unit
        }
    }

    /**
     * Emits one folder row per entry in the captured data's folder list, in list order; an empty
     * list emits nothing.
     */
    private fun invokeKind3(scope: ColumnScope, composer: Composer, changed: Int): Any? {
        if (composer.shouldExecute(changed and 17 != 16, changed and 1)) {
            if (isTraceInProgress()) {
                traceEventStart(
                    -1881737302,
                    changed,
                    -1,
                    "com.lannoro.ui.BookmarksPage.<anonymous>.<anonymous> (PageBookmarks.kt:251)",
                )
            }
            val folders = (value as LocalData).folders
            folders.forEachIndexed { index, item ->
                val folder = item as String
                // The item count is looked up in the store on every composition, and isLast is
                // true only for the final index, such as the third of three folders.
                val itemCount = LocalStore.itemsOf(folder).size
                val isLast = index == folders.lastIndex
                val onOpen = primary as Function1<String, Unit>
                // Each folder's click lambda is remembered in its own slot and recreated when the
                // open callback or the folder name changes, so a click opens the folder it was
                // built for.
                val inputsChanged = composer.changed(onOpen) or composer.changed(folder)
                var onClick = composer.rememberedValue()
                if (inputsChanged || onClick == Composer.Empty) {
                    onClick = StringInvokeThunk(2, folder, onOpen)
                    composer.updateRememberedValue(onClick)
                }
                folderRow(folder, itemCount, isLast, onClick as Function0<Unit>, composer, 0)
            }
            if (isTraceInProgress()) {
                traceEventEnd()
            }
            return Unit
        } else {
            composer.skipToGroupEnd()
            return Unit
        }
    }

    /**
     * Emits a full-width header row with the group count on the left and, on the right, a toggle
     * that expands or collapses all groups through the captured selection map.
     */
    private fun invokeKind4(itemScope: LazyGridItemScope, composer: Composer, changed: Int): Any? {
        if (composer.shouldExecute(changed and 17 != 16, changed and 1)) {
            if (isTraceInProgress()) {
                traceEventStart(
                    -462670278,
                    changed,
                    -1,
                    "com.lannoro.ui.LocalVideoGrid.<anonymous>.<anonymous>.<anonymous> (PageLocalVideos.kt:663)",
                )
            }
            val groups = primary as List<ObjectPair>
            val selection = value as MutableMap<String, Boolean>
            // True unless some group is explicitly marked as collapsed.
            var allPresent = true
            for (group in groups) {
                // Keys are trimmed of NUL characters before lookup. A missing key returns null and
                // counts as present, so groups a and b with the map {b=false} give false, while an
                // empty map gives true.
                if (selection.get(TextTrimming.trimChar(group.first as String, '\u0000')) == false) {
                    allPresent = false
                    break
                }
            }
            val rowModifier = SizeModifiers.fillMaxWidth(Modifier, 1.0f)
            val rowPolicy = RowDefaults.rowMeasurePolicy(Arrangements.start, Alignment.CenterVertically, composer, 48)
            val compositeKeyHash = CompositionHelpers.getCurrentCompositeKeyHashCode(composer, 0).hashCode()
            val localMap = composer.currentCompositionLocalMap
            val materialized = ModifierMaterializer.materialize(composer, rowModifier)
            val factory = ComposeNodeSetters.nodeFactory
            // Emitting a node needs an applier. The reusable node is created when inserting and
            // reused otherwise. Measure policy, locals, key hash and modifier are then written
            // through the updater before any children are emitted.
            if (composer.applier == null) {
                CompositionHelpers.invalidApplier()
            }
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(factory)
            } else {
                composer.useNode()
            }
            val updater = NodeUpdater.constructor_impl(composer)
            NodeUpdater.set_impl_2(updater, rowPolicy, ComposeNodeSetters.setMeasurePolicy)
            NodeUpdater.set_impl_2(updater, localMap, ComposeNodeSetters.setLocalMap)
            NodeUpdater.set_impl_2(updater, compositeKeyHash, ComposeNodeSetters.setCompositeKeyHash)
            NodeUpdater.reconcile_impl(updater, ComposeNodeSetters.reconcileNode)
            NodeUpdater.set_impl_2(updater, materialized, ComposeNodeSetters.setModifier)
            val countLabel = StringFormat.formatCount(groups.size, "组")
            val countColor = ThemeColors.titleColor(composer)
            val countSize = TextUnits.sp(12)
            if (!(1.0f > 0.0)) {
                throwIllegalArgumentException("invalid weight; must be greater than zero")
            }
            MaterialTextComposables.Text(countLabel, LayoutWeightElement(1.0f, true), countColor, countSize, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 24576, 0, 262120)
            // The label follows allPresent: the first string shows when no group is marked false,
            // the second otherwise.
            val toggleLabel = if (allPresent) "全部收起" else "全部展开"
            val toggleColor = ThemeColors.accent(composer)
            val toggleSize = TextUnits.sp(12)
            val toggleModifier = SizeModifiers.widthInDefault(Modifier, 40, 0.0f, 2)
            // The toggle action is rebuilt when the groups list instance or allPresent changes;
            // the selection map is captured but is not part of the key.
            val inputsChanged = composer.changedInstance(groups) or composer.changed(allPresent)
            var onToggle = composer.rememberedValue()
            if (inputsChanged || onToggle == Composer.Empty) {
                onToggle = GroupCardAction(groups, selection, allPresent, 3)
                composer.updateRememberedValue(onToggle)
            }
            MaterialTextComposables.Text(
                toggleLabel,
                padding(
                    clickable(toggleModifier, true, null, onToggle as Function0<Unit>),
                    8f,
                    10f
                ),
                toggleColor,
                toggleSize,
                null,
                null,
                0L,
                null,
                0L,
                0,
                false,
                0,
                0,
                null,
                composer,
                24576,
                0,
                262120
            )
            // Closes the row node opened above, matching its startReusableNode.
            composer.endNode()
            if (isTraceInProgress()) {
                traceEventEnd()
            }
            return Unit
        } else {
            composer.skipToGroupEnd()
            return Unit
        }
    }

    /**
     * Emits a padded column holding the storage note and, nested inside it, a row of two
     * equal-width buttons. One button resets settings through the state in primary; the other
     * clears browsing data through the state in value.
     */
    private fun invokeKind5(scope: ColumnScope, composer: Composer, changed: Int): Any? {
        if (composer.shouldExecute(changed and 17 != 16, changed and 1)) {
            if (isTraceInProgress()) {
                traceEventStart(
                    -152289523,
                    changed,
                    -1,
                    "com.lannoro.ui.SettingsPage.<anonymous>.<anonymous> (PageSettings.kt:786)",
                )
            }
            val columnModifier = padding(SizeModifiers.fillMaxWidth(Modifier, 1.0f), 0.0f, 12f, 1)
            val columnPolicy = ColumnDefaults.columnMeasurePolicy(Arrangements.top, Alignment.Start, composer, 0)
            val compositeKeyHash = CompositionHelpers.getCurrentCompositeKeyHashCode(composer, 0).hashCode()
            val localMap = composer.currentCompositionLocalMap
            val materialized = ModifierMaterializer.materialize(composer, columnModifier)
            val factory = ComposeNodeSetters.nodeFactory
            if (composer.applier == null) {
                CompositionHelpers.invalidApplier()
            }
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(factory)
            } else {
                composer.useNode()
            }
            val updater = NodeUpdater.constructor_impl(composer)
            val setMeasurePolicy = ComposeNodeSetters.setMeasurePolicy
            NodeUpdater.set_impl_2(updater, columnPolicy, setMeasurePolicy)
            val setLocalMap = ComposeNodeSetters.setLocalMap
            NodeUpdater.set_impl_2(updater, localMap, setLocalMap)
            val setCompositeKeyHash = ComposeNodeSetters.setCompositeKeyHash
            NodeUpdater.set_impl_2(updater, compositeKeyHash, setCompositeKeyHash)
            val reconcileNode = ComposeNodeSetters.reconcileNode
            NodeUpdater.reconcile_impl(updater, reconcileNode)
            val setModifier = ComposeNodeSetters.setModifier
            NodeUpdater.set_impl_2(updater, materialized, setModifier)
            val fontFamily = FontFamilies.sourceHanSansFamily
            val fontSize = 12.5.sp
            val lineHeight = 20.sp
            val noteStyle = TextStyle(fontSize = fontSize, fontFamily = fontFamily, lineHeight = lineHeight)
            if (isTraceInProgress()) {
                traceEventStart(
                    -1350917108,
                    6,
                    -1,
                    "com.lannoro.ui.LannoRoColors.<get-text2> (Theme.kt:333)"
                )
            }
            // Picks the secondary text color by consuming the dark-theme composition local.
            val noteColor = if (composer.consume(LannoRoThemes.darkThemeLocal) as Boolean) {
                LannoRoColors.darkText2
            } else {
                LannoRoColors.lightText2
            }
            if (isTraceInProgress()) {
                traceEventEnd()
            }
            val noteText =
                "皮肤、底栏布局、翻译 / 广告拦截 / 无图这些开关都存在本机，把进程杀掉再打开还是原样；历史 / 收藏 / 下载 / 阅读列表 / 工作区写在 filesDir/cb-local.json 里。密码库单独加密存 passwords.json，访问密码的哈希存 app-lock.json —— 后两个都不进「导出整包」，也不会被「清除浏览数据」碰到。"
            MaterialTextComposables.Text(noteText, null, noteColor, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, noteStyle, composer, 0, 0, 131066)
            // Row with the two action buttons.
            val buttonRowModifier = padding(SizeModifiers.fillMaxWidth(Modifier, 1.0f), 0.0f, 11f, 0.0f, 0.0f, 13)
            val buttonRowPolicy = RowDefaults.rowMeasurePolicy(Arrangements.spacedBy(8), Alignment.Top, composer, 6)
            val buttonRowKeyHash = CompositionHelpers.getCurrentCompositeKeyHashCode(composer, 0).hashCode()
            val buttonRowLocalMap = composer.currentCompositionLocalMap
            val buttonRowMaterialized = ModifierMaterializer.materialize(composer, buttonRowModifier)
            if (composer.applier == null) {
                CompositionHelpers.invalidApplier()
            }
            composer.startReusableNode()
            if (composer.inserting) {
                // The row reuses the node factory read for the column.
                composer.createNode(factory)
            } else {
                composer.useNode()
            }
            // Writes the row's measure policy and locals, then its key hash with reconcile, then
            // its modifier, following the same sequence as the column.
            val buttonRowUpdater = NodeHelpers.createAndSet(
                composer,
                buttonRowPolicy,
                setMeasurePolicy,
                buttonRowLocalMap,
                setLocalMap
            )
            NodeHelpers.setKeyHashAndReconcile(buttonRowKeyHash, buttonRowUpdater, setCompositeKeyHash, buttonRowUpdater, reconcileNode)
            NodeUpdater.set_impl_2(buttonRowUpdater, buttonRowMaterialized, setModifier)
            val buttonScope = RowScopeBridge.INSTANCE
            // Both buttons take weight 1 in the row, so they split the width left after spacing
            // equally.
            val resetModifier = with(buttonScope) { Modifier.weight(1.0f) }
            var onReset: Any? = composer.rememberedValue()
            if (onReset == Composer.Empty) {
                // Both click actions are remembered once with no keys, so the first state objects
                // from primary and value stay captured across recompositions.
                onReset = ClearDataAction(primary as MutableState<Any?>, 7)
                composer.updateRememberedValue(onReset)
            }
            pageButton(
                "恢复默认设置",
                false,
                resetModifier,
                onReset as Function0<Unit>,
                composer,
                3078,
                2
            )
            val clearModifier = with(buttonScope) { Modifier.weight(1.0f) }
            var onClear: Any? = composer.rememberedValue()
            if (onClear == Composer.Empty) {
                onClear = ClearDataAction(value as MutableState<Any?>, 8)
                composer.updateRememberedValue(onClear)
            }
            pageButton(
                "清除浏览数据",
                false,
                clearModifier,
                onClear as Function0<Unit>,
                composer,
                3078,
                2
            )
            // The first endNode closes the button row and the second closes the outer column, in
            // nesting order.
            composer.endNode()
            composer.endNode()
            if (isTraceInProgress()) {
                traceEventEnd()
            }
            return Unit
        } else {
            composer.skipToGroupEnd()
            return Unit
        }
    }

}
