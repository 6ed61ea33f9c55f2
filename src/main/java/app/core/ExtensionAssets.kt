package app.core

/**
 * Scripts of installed extensions, read from their files once and kept for later pages.
 */
object ExtensionAssets {

    /** The ad-mark extension's mark.js, or null while it hasn't been read (or couldn't be). */
    @JvmField
    var adMarkScript: String? = null

    /** True once mark.js was read; uninstalling the extension clears it so the file is read again. */
    @JvmField
    var isAdMarkLoaded: Boolean = false
}
