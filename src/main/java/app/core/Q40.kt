package app.core

import java.nio.ByteBuffer

/**
 * One typed chunk that [AppUtils2.readChunks] splits out of a buffer: its 4-bit [type] and a view
 * over exactly its data bytes (no copy of the source buffer).
 */
class Q40(val type: Int, val data: ByteBuffer)
