/*
 * Value wrapper around a string key, compared and hashed by that string.
 */
package app.core

data class OpaqueKey(val key: String)
