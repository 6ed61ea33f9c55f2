@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.core

import android.content.Context
import androidx.compose.foundation.AndroidEdgeEffectOverscrollEffect
import androidx.compose.foundation.OverscrollEffect
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Density

/**
 * Compose foundation's Android edge-effect overscroll (AndroidEdgeEffectOverscrollEffect), built
 * from a context, density, packed glow colour and glow draw padding. The library's constructor
 * takes the colour as a Color value, which Java can't pass, so this class builds the library
 * effect and hands every overscroll call (scroll, fling, progress and its modifier node) to it.
 */
class EdgeEffectOverscroll(
    context: Context,
    density: Density,
    glowColor: Long,
    padding: PaddingValues,
) : OverscrollEffect by AndroidEdgeEffectOverscrollEffect(context, density, Color(glowColor.toULong()), padding)
