/*
 * Identifies a group by its parent identity and index; equality and hashing use both fields, and
 * toString prints a fixed label.
 */
package app.core

data class GroupIdentity(
    val parentIdentity: Any,
    val index: Int,
) {
    override fun toString(): String =
        "SourceInformationSlotTableGroupIdentity(parentIdentity=$parentIdentity, index=$index)"
}
