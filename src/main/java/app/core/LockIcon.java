package app.core;

/**
 * The glyphs the floating player's lock button can show. LOCK offers to lock the controls and
 * LOCK_OPEN offers to unlock them again.
 */
public enum LockIcon {
    LOCK,
    LOCK_OPEN
}
