/*
 * Bit set of reader kinds, bit 0 composition, bit 1 snapshotStateObserver; combined with or,
 * tested with and.
 */
package app.core

@JvmInline
value class ReaderKind(val mask: Int = 0) {
    fun isReadIn(kind: ReaderKind): Boolean = (mask and kind.mask) != 0
    fun withReadIn(kind: ReaderKind): ReaderKind = ReaderKind(mask or kind.mask)

    companion object {
        val composition = ReaderKind(1 shl 0)
        val snapshotStateObserver = ReaderKind(1 shl 1)
    }
}
