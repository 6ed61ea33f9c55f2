@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.core

import androidx.compose.runtime.external.kotlinx.collections.immutable.internal.assert as collectionsAssert

/**
 * The debug assertion of Compose's persistent collections for Java callers (Java can't name a
 * method `assert`): fails with an AssertionError when [condition] is false and JVM assertions are
 * enabled, and does nothing otherwise.
 */
object DebugChecks {
    @JvmStatic
    fun assertTrue(condition: Boolean) {
        collectionsAssert(condition)
    }
}
