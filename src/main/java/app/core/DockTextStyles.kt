package app.core

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.sp

/** Text styles of the bottom dock's slots, in the app font. */
object DockTextStyles {
    /** Label under a slot's icon in the expanded dock. */
    val label = TextStyle(fontSize = 10.sp, fontFamily = AppFontFamily)

    /** Label under a slot's icon in the collapsed dock, where slots are narrower. */
    val labelCompact = TextStyle(fontSize = 9.5.sp, fontFamily = AppFontFamily)

    /** Number shown in a slot's badge. */
    val badge = TextStyle(fontSize = 9.sp, fontFamily = AppFontFamily)
}

/** Colour of a slot's dot while the slot is selected: it sits on the accent pill. */
val DotActive: Color
    @Composable get() = LannoRoColors.onAccent
