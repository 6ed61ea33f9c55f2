@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.core

import androidx.compose.animation.core.MutableTransitionState
import androidx.compose.foundation.ScrollState
import androidx.compose.material3.DropdownMenuContent
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.TransformOrigin
import androidx.compose.ui.unit.Dp

/**
 * material3's dropdown-menu surface (its internal DropdownMenuContent), for the Java copy of
 * DropdownMenu's popup content (DropdownMenuContent2); the library's form has a mangled name and
 * takes the content as a column-scoped composable, which Java can't hand it.
 */
object DropdownMenuImpl {
    /**
     * The menu's surface: it scales and fades in and out with [expandedState] from the
     * [transformOriginState] origin, scrolls its column of items with [scrollState], and is drawn
     * in [shape] and [containerColor] with the given elevations and no border.
     */
    @JvmStatic
    @JvmName("menuContent")
    @Composable
    fun menuContent(
        modifier: Modifier,
        expandedState: MutableTransitionState<Boolean>,
        transformOriginState: MutableState<TransformOrigin>,
        scrollState: ScrollState,
        shape: Shape,
        containerColor: Color,
        tonalElevation: Dp,
        shadowElevation: Dp,
        content: ComposableLambda,
    ) {
        DropdownMenuContent(
            modifier = modifier,
            expandedState = expandedState,
            transformOriginState = transformOriginState,
            scrollState = scrollState,
            shape = shape,
            containerColor = containerColor,
            tonalElevation = tonalElevation,
            shadowElevation = shadowElevation,
            border = null,
            content = { content.invoke(this, currentComposer, 0) },
        )
    }
}
