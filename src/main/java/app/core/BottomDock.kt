/*
 * Draws the browser's bottom dock: a vertical drag surface that expands or collapses it, a
 * two-page pager of item slots, and page dots beneath. BottomDock owns the expand gesture and
 * reports it through onExpandedChange. DockPages splits DockRegistry.items between the pages using
 * the toggles map, and DockSlot draws each slot and turns taps, vertical swipes and long presses
 * into the callbacks it is given. Each slot's enabled flag, label and icon are read from
 * BrowserController and LocalStore while composing. The top-level Dp values size every piece, and
 * several are aliases of others.
 */
package app.core

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.gestures.draggable
import androidx.compose.foundation.gestures.rememberDraggableState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.draw.scale
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalViewConfiguration
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.lannoro.R
import com.lannoro.ui.LocalStore
import kotlin.Unit

/**
 * Shared sizing constants; several below reuse another constant rather than a literal, so changing
 * one of these also moves every alias of it.
 */
val DockHeight = 68.dp
val Hairline = 2.dp
val DockGap = 8.dp
val DockInset = 6.dp
val SmallCorner = 9.dp
val SlotCorner = 11.dp
val SlotTopPadding = 7.dp
val SlotBottomPadding = DockInset
val LabelGap = 4.dp
val PillWidth = 34.dp
val PillCorner = 10.dp
val PillWidthCompact = 32.dp
val PillCornerCompact = SmallCorner
val IconSize = 21.dp
val IconSizeCompact = 20.dp
val IndicatorHeight = 15.dp
val DockPadding = 18.dp
val DotSize = PillCornerCompact
val DotBorder = 1.5.dp
val BadgeHeight = 14.dp
val BadgeMinWidth = BadgeHeight
val BadgeCorner = SlotTopPadding
val SmallSpacing = 3.dp
val BadgeOffsetX = LabelGap
/**
 * Negative so the badge sits 3dp above the pill's top edge, while BadgeOffsetX pushes it 4dp past
 * the right edge.
 */
val BadgeOffsetY = -SmallSpacing
val SwipeDistance = 16.dp
val SwipeUpDistance = 48.dp
val LiftThreshold = DockGap
val ExpandThreshold = 22.dp
/**
 * Used as the pager's height: 2×2 + 68×3 = 4 + 204 = 208dp, so changing Hairline, DockHeight or
 * SmallSpacing also changes the pager height.
 */
val minWidth = Dp(Hairline.value * Hairline.value + DockHeight.value * SmallSpacing.value)

/**
 * Hosts the pager inside a vertical drag area that changes the expanded state only when the drag
 * is released, not while it is moving.
 */
@Composable
fun BottomDock(
    state: BrowserController,
    expanded: Boolean,
    onExpandedChange: (Boolean) -> Unit,
    toggles: Map<String, Boolean>,
    tabCount: Int,
    onAction: (String) -> Unit,
    overlayOpen: Boolean,
    modifier: Modifier = Modifier,
) {
    // An upward drag must pass 22dp to expand, but a downward drag only needs 16dp to collapse;
    // both are converted to pixels at the current density.
    val expandPx = with(LocalDensity.current) { ExpandThreshold.toPx() }
    val collapsePx = with(LocalDensity.current) { SwipeDistance.toPx() }
    val viewConfiguration = LocalViewConfiguration.current
    // 坞内换用专用触控配置
    val dockViewConfiguration = remember(viewConfiguration) { DockViewConfiguration(viewConfiguration) }
    // Everything inside, including the pager and the slots, reads the replaced configuration from
    // LocalViewConfiguration.
    CompositionLocalProvider(LocalViewConfiguration provides dockViewConfiguration) {
        // Running sum of vertical drag deltas in pixels; upward movement is negative.
        var dragTotal by remember { mutableFloatStateOf(0f) }
        // Dragging is disabled while an overlay is open. On release, a drag up of more than
        // expandPx expands only from collapsed, and a drag down of more than collapsePx collapses
        // only from expanded. The sum is reset after every release, so each gesture starts from
        // zero.
        Box(
            Modifier
                .fillMaxWidth()
                .draggable(
                    state = rememberDraggableState { delta -> dragTotal += delta },
                    orientation = Orientation.Vertical,
                    enabled = !overlayOpen,
                    onDragStopped = {
                        // 上拉过阈→展开；下拉过阈→收起
                        if (!expanded && dragTotal < -expandPx) onExpandedChange(true)
                        else if (expanded && dragTotal > collapsePx) onExpandedChange(false)
                        dragTotal = 0f
                    },
                ),
        ) {
            // The same onAction is handed in as both the tap callback and the swipe-up callback,
            // so both report the item id through it.
            DockPages(
                state = state, toggles = toggles, tabCount = tabCount,
                onAction = onAction, onSelfHide = onAction, onExpandedChange = onExpandedChange, expanded = expanded,
            )
        }
    }
}

/** 展开态 pager：固定两页，下方为页指示点。 */
@Composable
private fun DockPages(
    state: BrowserController,
    toggles: Map<String, Boolean>,
    tabCount: Int,
    onAction: (String) -> Unit,
    onSelfHide: (String) -> Unit,
    onExpandedChange: (Boolean) -> Unit,
    expanded: Boolean,
) {
    // The page count is fixed at 2 here and must match the range in the indicator loop below.
    val pagerState = rememberPagerState { 2 }
    Column(Modifier.fillMaxWidth()) {
        // Page 0 lists items whose toggle is true or missing, and page 1 lists items toggled
        // false. For example, toggles {"fwd": false} puts fwd on page 1 and every other item on
        // page 0.
        HorizontalPager(
            state = pagerState,
            modifier = Modifier.fillMaxWidth().height(minWidth),
        ) { page ->
            val items = DockRegistry.items.filter { (toggles[it.id] ?: true) == (page == 0) }
            // Each slot gets weight 1f, so a page's slots split its width equally whatever their
            // count.
            Row(Modifier.fillMaxSize()) {
                // info comes from dockItemOf with !expanded as its enabled flag. While collapsed,
                // back is always enabled and forward always disabled. When expanded, back needs
                // canGoBack and forward needs canGoForward.
                items.forEach { item ->
                    DockSlot(
                        item = item,
                        iconRes = iconResource(state, item),
                        info = dockItemOf(state, item, !expanded),
                        selected = false,
                        compact = !expanded,
                        badge = null,
                        onToggle = { onAction(item.id) },
                        onReorder = null,
                        onSelfHide = { onSelfHide(item.id) },
                        onSwipeDown = { onExpandedChange(false) },
                        modifier = Modifier.weight(1f),
                    )
                }
            }
        }
        // 页指示点：当前页拉长
        Row(
            Modifier.fillMaxWidth().height(IndicatorHeight),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The current page's dot is 15dp wide and the other is 5dp, so the dot row's width
            // changes with the page.
            for (page in 0 until 2) {
                val selected = pagerState.currentPage == page
                Box(
                    Modifier
                        .padding(horizontal = 2.5.dp)
                        .size(width = if (selected) 15.dp else 5.dp, height = 5.dp)
                        .clip(RoundedCornerShape(3.dp))
                        .background(
                            if (selected) LannoRoColors.accent
                            else LannoRoColors.dockMuted.copy(alpha = 0.35f)
                        )
                )
            }
        }
    }
}

// ─── 橼体 ───────────────────────────────────────────────────────

@Composable
fun DockSlot(
    item: DockItem,
    iconRes: Int,
    info: Pair<Boolean, String>,
    selected: Boolean,
    compact: Boolean,
    badge: Int?,
    onToggle: () -> Unit,
    onReorder: ((Offset) -> Unit)?,
    onSelfHide: (() -> Unit)? = null,
    onSwipeDown: (() -> Unit)? = null,
    modifier: Modifier,
) {
    // enabled dims the slot and blocks its click but does not stop drags. label is drawn as text
    // and also becomes the slot's contentDescription.
    val (enabled, label) = info
    // Vertical drag distance in pixels for the current gesture, reset to zero on release.
    val dragOffset = remember { mutableFloatStateOf(0f) }
    val swipeDownPx = with(LocalDensity.current) { SwipeDistance.toPx() }
    val swipeUpPx = with(LocalDensity.current) { SwipeUpDistance.toPx() }
    val liftPx = with(LocalDensity.current) { LiftThreshold.toPx() }
    // Set only while dragging, for the lift scale; cleared on release so the slot scales back to
    // 1f.
    val lifted = remember { mutableStateOf(false) }
    val lift by animateFloatAsState(if (lifted.value) 1.12f else 1f, tween(120), label = "slotLift")
    val alpha by animateFloatAsState(if (enabled) 1f else 0.36f, tween(150), label = "slotAlpha")
    // The compact flag shrinks the pill, corner, icon and label style together.
    val pillWidth = if (compact) PillWidthCompact else PillWidth
    val pillCorner = if (compact) PillCornerCompact else PillCorner
    val iconSize = if (compact) IconSizeCompact else IconSize
    val accent = LannoRoColors.accent
    val pillColor = if (selected) accent else LannoRoColors.dockPill
    val iconTint = if (selected) LannoRoColors.onAccent else LannoRoColors.dockIcon
    val labelColor = if (selected) accent else LannoRoColors.dockIcon
    val textStyle = if (compact) DockTextStyles.labelCompact else DockTextStyles.label

    // An empty id renders the add placeholder, which clicks through onToggle regardless of enabled
    // and has no drag or long-press handling.
    if (item.id.isEmpty()) {
        // 空槽：虚线框“＋ 添加”
        val dashColor = LannoRoColors.dockMuted.copy(alpha = 0.55f)
        val plusColor = LannoRoColors.dockMuted
        Box(
            modifier
                .fillMaxSize()
                .clip(RoundedCornerShape(SlotCorner))
                .clickable(onClick = onToggle)
                .semantics { contentDescription = "添加" },
            contentAlignment = Alignment.TopCenter,
        ) {
            Column(
                Modifier.padding(top = SlotTopPadding, bottom = SlotBottomPadding),
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                Box(
                    Modifier
                        .size(pillWidth)
                        .drawBehind {
                            // The outline uses a solid 1dp stroke in the pill's corner radius
                            // around the "＋" text.
                            drawRoundRect(
                                color = dashColor,
                                cornerRadius = CornerRadius(pillCorner.toPx()),
                                style = Stroke(width = 1.dp.toPx()),
                            )
                        },
                    contentAlignment = Alignment.Center,
                ) {
                    Text("＋", color = plusColor, style = TextStyle(fontSize = 12.sp, fontFamily = FontFamily.Default))
                }
                Spacer(Modifier.height(LabelGap))
                Text("添加", color = plusColor.copy(alpha = 0.75f), maxLines = 1, style = textStyle)
            }
        }
        // Returning here skips the normal slot layout below.
        return
    }

    // Modifier order matters: scale comes before clip, so the lifted slot is clipped at its
    // enlarged size. The drag handler is attached only when at least one of onReorder, onSelfHide
    // and onSwipeDown is given.
    Box(
        modifier
            .fillMaxSize()
            .scale(lift)
            .clip(RoundedCornerShape(SlotCorner))
            .clickable(enabled = enabled, onClick = onToggle)
            .then(
                if (onReorder == null && onSelfHide == null && onSwipeDown == null) Modifier
                else Modifier.draggable(
                    // 竖向拖动：上拉过阈抬起，松手按位移触发上滑/下滑
                    state = rememberDraggableState { delta ->
                        dragOffset.floatValue += delta
                        // The slot lifts only when onSelfHide exists and the drag is more than 8dp
                        // upward. On release, an upward drag of at least 48dp calls onSelfHide and
                        // a downward drag of at least 16dp calls onSwipeDown. An upward drag of
                        // 30dp lifts the slot but does nothing on release.
                        lifted.value = onSelfHide != null && dragOffset.floatValue < -liftPx
                    },
                    orientation = Orientation.Vertical,
                    onDragStopped = {
                        val offset = dragOffset.floatValue
                        dragOffset.floatValue = 0f
                        lifted.value = false
                        if (offset <= -swipeUpPx) onSelfHide?.invoke()
                        else if (offset >= swipeDownPx) onSwipeDown?.invoke()
                    },
                )
            )
            .then(
                if (onReorder == null) Modifier
                else Modifier.pointerInput(onReorder) { detectTapGestures(onLongPress = onReorder) }
            )
            .semantics { contentDescription = label },
        contentAlignment = Alignment.TopCenter,
    ) {
        // The alpha applies to the whole column, so a disabled slot dims its pill, badge, dot and
        // label together.
        Column(
            Modifier
                .alpha(alpha)
                .padding(top = SlotTopPadding, bottom = SlotBottomPadding),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // The pill is a square of pillWidth, and badge and dot are aligned to its corners, so
            // they move with the pill size.
            Box(Modifier.size(pillWidth)) {
                Box(
                    Modifier
                        .fillMaxSize()
                        .clip(RoundedCornerShape(pillCorner))
                        .background(pillColor),
                    contentAlignment = Alignment.Center,
                ) {
                    Icon(painterResource(iconRes), null, modifier = Modifier.size(iconSize), tint = iconTint)
                }
                // The badge is at least 14dp wide with 3dp side padding, so a single digit gives a
                // near-round shape and longer counts widen it.
                if (badge != null) {
                    Box(
                        Modifier
                            .align(Alignment.TopEnd)
                            .offset(x = BadgeOffsetX, y = BadgeOffsetY)
                            .height(BadgeHeight)
                            .widthIn(min = BadgeMinWidth)
                            .clip(RoundedCornerShape(BadgeCorner))
                            .background(LannoRoColors.accent)
                            .padding(horizontal = SmallSpacing),
                        contentAlignment = Alignment.Center,
                    ) {
                        Text(badge.toString(), color = LannoRoColors.onAccent, maxLines = 1, style = DockTextStyles.badge)
                    }
                }
                // The dot uses DotActive only when selected and a faded muted colour otherwise,
                // with a dock-outline border.
                if (item.showDot) {
                    Box(
                        Modifier
                            .align(Alignment.BottomEnd)
                            .offset(3.dp, 2.dp)
                            .size(DotSize)
                            .clip(CircleShape)
                            .background(if (selected) DotActive else LannoRoColors.dockMuted.copy(alpha = 0.45f))
                            .border(DotBorder, LannoRoColors.dockOutline, CircleShape)
                    )
                }
            }
            Spacer(Modifier.height(LabelGap))
            // Labels are cut to one line, so a long label does not change the slot height.
            Text(label, color = labelColor, maxLines = 1, style = textStyle)
        }
    }
}

/** 槽之可用性与标签。 */
private fun dockItemOf(state: BrowserController, item: DockItem, enabled: Boolean): Pair<Boolean, String> = when (item.id) {
    "back" -> (state.canGoBack || enabled) to "上一页"
    "fwd" -> (!enabled && state.canGoForward) to "下一页"
    "jump" -> true to (if (state.atTop) "到底部" else "回顶部")
    "addbm" -> true to (if (LocalStore.isBookmarked(state.currentUrl)) "已加入" else "加入书签")
    else -> true to item.label
}

/** 槽→图标资源。 */
private fun iconResource(state: BrowserController, item: DockItem): Int = when {
    // Case order matters: a bookmarked addbm gets the filled icon, and an unbookmarked addbm falls
    // through to its registry icon. The jump icon follows atTop like its label, with a down arrow
    // while at the top.
    item.id == "addbm" && LocalStore.isBookmarked(state.currentUrl) -> R.drawable.ic_dock_addbm_filled
    item.id == "jump" -> if (state.atTop) R.drawable.ic_nav_jump_down else R.drawable.ic_nav_jump_up
    else -> DockRegistry.findItem(item.id).icon
}
