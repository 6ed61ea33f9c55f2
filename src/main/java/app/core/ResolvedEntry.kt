package app.core

/**
 * An entry that has been resolved. [MapperFunction] kind 13 passes a value on as a
 * [ResolvedEntry] when it is one and gives null for anything else.
 */
interface ResolvedEntry
