package app.core

/**
 * String trimming in the static form some decompiled callers use for Kotlin's String.trim(vararg
 * chars), which has no static form a Kotlin caller can name.
 */
object TextTrimming {
    /** [text] without any leading or trailing [char], e.g. "\u0000a\u0000" and NUL give "a". */
    @JvmStatic
    fun trimChar(text: String, char: Char): String = text.trim(char)
}
