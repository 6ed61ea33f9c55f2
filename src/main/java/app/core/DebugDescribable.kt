/*
 * Base type for objects that render themselves as indented debug text.
 */
package app.core

abstract class DebugDescribable {
    abstract fun toDebugString(indent: String = "  "): String
}
