package app.core;

/**
 * The outcome of adding one URL to a workspace. Callers branch on the ordinal, so the
 * declaration order is fixed: ADDED, ALREADY_PRESENT, NOT_ADDABLE, then NO_WORKSPACE.
 */
public enum AddUrlResult {
    /** The URL was appended to the workspace. */
    ADDED,
    /** The workspace already holds this URL, so nothing changed. */
    ALREADY_PRESENT,
    /** The URL is not an http or https address and cannot be kept in a workspace. */
    NOT_ADDABLE,
    /** No workspace has the given id any more. */
    NO_WORKSPACE
}
