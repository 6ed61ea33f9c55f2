package app.core

/**
 * Marks an item that a filter leaves out: [MapperFunction] kind 0 keeps every value that is not
 * an [ExcludedItem].
 */
interface ExcludedItem
