package app.core

import kotlin.jvm.internal.Ref

/**
 * One touch coordinate in view pixels, shared between the WebView's touch recorder and its
 * long-click listener (which take the Ref.FloatRef it is).
 */
typealias CoordinateHolder = Ref.FloatRef
