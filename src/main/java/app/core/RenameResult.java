package app.core;

/**
 * The outcome of renaming a downloaded file. ActionHandler2 case 22 picks its toast by the ordinal,
 * so the order of the constants is fixed: DONE (renamed), FAILED (the file could not be renamed),
 * AMBIGUOUS (several files of that name and no way to tell which one is meant).
 */
public enum RenameResult {
    DONE,
    FAILED,
    AMBIGUOUS
}
