@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.core

import android.text.Layout
import androidx.compose.ui.text.android.getLineForOffset as layoutLineForOffset

/**
 * The line of [layout] that holds [offset]. With [upstream] set, an offset at a line break belongs
 * to the line that ends there rather than the one that starts there. This is Compose UI text's own
 * rule, reached here under a name that takes the layout as its first argument.
 */
fun getLineForOffset(layout: Layout, offset: Int, upstream: Boolean): Int =
    layout.layoutLineForOffset(offset, upstream)
