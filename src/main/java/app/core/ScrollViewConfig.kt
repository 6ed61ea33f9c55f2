package app.core

import android.view.ViewConfiguration

/** The platform view configuration that mouse-wheel scrolling reads its scroll factors from. */
class ScrollViewConfig(@JvmField val viewConfiguration: ViewConfiguration)
