package app.core

import androidx.compose.ui.graphics.Color

/**
 * The skins the `skin` setting names, in the order the dock's skin button steps through them.
 *
 * Eight sets, default `klein`: six coloured ones (a full-colour shell with white text) and the
 * plain `light` and `dark`, which have no palette. The app's own colour values appear nowhere in
 * the tree, so the palette colours are placeholders: one distinct shell colour per skin, dark
 * enough for white text, with a light tint of it as the primary container.
 */
object SkinOptions {
    /** Each skin's id and the name the toast and the settings page show. */
    val labels: List<Pair<String, String>> = listOf(
        "klein" to "克莱因蓝",
        "wine" to "酒红",
        "green" to "英伦绿",
        "purple" to "皇家紫",
        "pink" to "玫粉",
        "amber" to "琥珀橙",
        "light" to "浅色",
        "dark" to "暗夜",
    )

    /** The skin ids in stepping order; the first is the default. */
    val ids: List<String> = labels.map { it.first }

    private val palettes: Map<String, SkinPalette> = mapOf(
        "klein" to palette(0xFF002FA7, 0xFFD6E0FF, 0xFF1A45B8),
        "wine" to palette(0xFF7B1E34, 0xFFF6D9DF, 0xFF8E3248),
        "green" to palette(0xFF1B4D3E, 0xFFD3EBDF, 0xFF2A6151),
        "purple" to palette(0xFF5B2C83, 0xFFE9DDF5, 0xFF6E4096),
        "pink" to palette(0xFFC2185B, 0xFFFBD9E6, 0xFFCF3B73),
        "amber" to palette(0xFFC25E00, 0xFFFFE3C7, 0xFFCF7420),
    )

    /** The palette of the skin [name], or null for `light`, `dark`, `follow` and unknown names. */
    @JvmStatic
    fun forName(name: String?): SkinPalette? = palettes[name]

    /** A palette whose shell colour is both the primary and the background. */
    private fun palette(shell: Long, container: Long, shellVariant: Long): SkinPalette =
        SkinPalette(packed(shell), packed(container), packed(shell), packed(shellVariant))

    private fun packed(argb: Long): Long = Color(argb).value.toLong()
}
