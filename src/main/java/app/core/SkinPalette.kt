package app.core

/**
 * The colours one skin gives LannoRoTheme's light scheme, as packed colour longs: [primary] and
 * [primaryContainer] fill those roles, [background] (the skin's shell colour) fills the surface
 * and [surface] the surface variant. A dark [background] also makes LannoRoDarkChrome report dark
 * chrome, so the shell carries white text.
 */
class SkinPalette(
    @JvmField val primary: Long,
    @JvmField val primaryContainer: Long,
    @JvmField val background: Long,
    @JvmField val surface: Long,
)
