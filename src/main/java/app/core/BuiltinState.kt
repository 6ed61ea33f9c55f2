package app.core

/**
 * Look of the rows inside a built-in page, provided through [LocalBuiltinState]. A grouped page sets
 * both flags: [emphasized] gives section titles and rows more room, [bordered] leaves out the
 * dividers between rows. Outside a page both are false.
 */
data class BuiltinState(val emphasized: Boolean, val bordered: Boolean)
