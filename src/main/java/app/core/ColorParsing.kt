package app.core

/*
 * CSS colours as a page reports them (getComputedStyle gives "rgb(r, g, b)" or
 * "rgba(r, g, b, a)"), turned into ARGB ints.
 */

private val cssRgb = Regex("""rgba?\(\s*([\d.]+)\s*,\s*([\d.]+)\s*,\s*([\d.]+)\s*(?:,\s*([\d.]+)\s*)?\)""", RegexOption.IGNORE_CASE)

/**
 * The ARGB colour of a CSS rgb()/rgba() string, or null when the text is not one. Channels are
 * clamped to 0–255 and the alpha (0–1, 1 when absent) is scaled to 0–255.
 */
fun String.parseColor(): Int? {
    val m = cssRgb.matchEntire(trim()) ?: return null
    val (r, g, b) = (1..3).map { m.groupValues[it].toFloat().toInt().coerceIn(0, 255) }
    val a = m.groupValues[4].ifEmpty { "1" }.toFloat().coerceIn(0f, 1f)
    return ((a * 255 + 0.5f).toInt() shl 24) or (r shl 16) or (g shl 8) or b
}

/**
 * The colour of a script result from evaluateJavascript: the JSON-quoted string is unquoted
 * first, so "\"rgb(1, 2, 3)\"" parses like rgb(1, 2, 3). Null when it is no colour.
 */
fun parseColorValue(result: String): Int? = result.trim().removeSurrounding("\"").parseColor()
