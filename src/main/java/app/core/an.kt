package app.core

import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridItemSpanScope

/**
 * The span of a grid item whose own span was not given. [kind] 29 is the grid content's default
 * (ConfigBuilder.DEFAULTS): every such item takes one cell of its line.
 */
class an(@JvmField val kind: Int) : (LazyGridItemSpanScope, Int) -> GridItemSpan {
    override fun invoke(scope: LazyGridItemSpanScope, index: Int): GridItemSpan = GridItemSpan(1)
}
