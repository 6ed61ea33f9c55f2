package app.core

import androidx.compose.ui.text.font.FontFamily

/** The app's font family for Java composables. */
object AppFonts {
    /** The family all app text uses, [AppFontFamily]. */
    @JvmField
    val DEFAULT: FontFamily = AppFontFamily
}
