package app.core

/**
 * Defaults of a text field's cursor.
 */
object CursorDefaults {
    /** The cursor's stroke width in dp. */
    @JvmField
    val width: Float = 2f
}
