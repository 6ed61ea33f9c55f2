package app.core;

/**
 * How a check on the security check page came out. OK means the check passed; WARN means the page
 * suggests the user act on it, and such checks are what the page's headline counts.
 */
public enum CheckLevel {
    OK,
    WARN
}
