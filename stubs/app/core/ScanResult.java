// Stand-in for an unidentified class that TaskRunner copies (kind 5); only the members the copy uses.
package app.core;

/**
 * The value TaskRunner kind 5 hands to its callback; the copy only casts it, so it has no members.
 * Nothing in the app builds a TaskRunner of kind 5 or one of these.
 */
public final class ScanResult {
    private ScanResult() {
    }
}
