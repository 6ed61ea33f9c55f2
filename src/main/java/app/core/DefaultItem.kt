package app.core

/**
 * The default item: one shared instance, [value], that [MapperFunction] kind 27 returns for
 * every input.
 */
class DefaultItem private constructor() {
    companion object {
        /** The shared default item. */
        @JvmField
        val value = DefaultItem()
    }
}
