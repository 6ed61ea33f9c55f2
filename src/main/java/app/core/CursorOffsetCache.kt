/*
 * Measures horizontal text positions through a TextLayout and remembers one result keyed by offset
 * and mode. When built from a suspend action instead, it adds that action's results to
 * cachedOffset. The constructor decides which method works: measureOffset casts source to
 * TextLayout, and accumulate casts it to the action.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE")

package app.core

import androidx.compose.ui.text.android.TextLayout

class CursorOffsetCache {
    @JvmField
    var cachedOffset: Float = 0f

    @JvmField
    var cachedKey: Int

    @JvmField
    val source: Any

    constructor(cachedKey: Int, action: suspend (Float) -> Number) {
        this.cachedKey = cachedKey
        this.source = action
    }

    constructor(source: TextLayout) {
        this.source = source
        // No key that measureOffset builds from a non-negative start equals -1, so the first
        // lookup always measures.
        cachedKey = -1
    }

    fun measureOffset(start: Int, isAnchor: Boolean, isPivot: Boolean, isCursor: Boolean): Float {
        val holder = source as TextLayout
        // Only anchor requests check for a line boundary; every other request uses the
        // non-boundary slots.
        val atBoundary = if (isAnchor) {
            val line = getLineForOffset(holder.layout, start, isAnchor)
            val lineStart = holder.layout.getLineStart(line)
            val lineEnd = holder.getLineEnd(line)
            start == lineStart || start == lineEnd
        } else {
            false
        }

        // Each offset has four cache slots: primary or secondary position, on a line boundary or not
        val key = ((if (isCursor) if (atBoundary) 0 else 1 else if (atBoundary) 2 else 3) + start * 4)

        // For start 5 as a cursor offset that is not on a boundary, the key is 1 + 5 * 4 = 21,
        // which matches only that offset and mode.
        if (cachedKey == key) {
            return cachedOffset
        }

        val offset = if (isCursor) {
            holder.getPrimaryHorizontal(start, isAnchor)
        } else {
            holder.getSecondaryHorizontal(start, isAnchor)
        }
        // Only pivot calls store their result, so other calls can read the cache but never replace
        // it.
        if (isPivot) {
            cachedKey = key
            cachedOffset = offset
        }
        return offset
    }

    /**
     * Each action result is added to the running cachedOffset, which starts at 0 unless
     * measureOffset has stored a value.
     */
    suspend fun accumulate(value: Float) {
        @Suppress("UNCHECKED_CAST")
        val action = source as suspend (Float) -> Number
        cachedOffset += action(value).toFloat()
    }
}
