@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.core

import androidx.compose.foundation.layout.BoxChildDataElement
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.debugInspectorInfo

/*
 * Bridge to the Box child-data modifier of compose foundation (BoxChildDataElement, internal), for
 * the copied BoxScope bodies in MediaDisplayUtil (align and matchParentSize).
 */

/**
 * The modifier that places a Box child by [alignment]; with [matchParentSize] the child is sized
 * to the Box after the other children are measured. Same element as BoxScope.align (false) and
 * BoxScope.matchParentSize (true, with Alignment.Center).
 */
fun Transform(alignment: Alignment, matchParentSize: Boolean): Modifier =
    BoxChildDataElement(
        alignment,
        matchParentSize,
        debugInspectorInfo {
            if (matchParentSize) {
                name = "matchParentSize"
            } else {
                name = "align"
                value = alignment
            }
        },
    )
