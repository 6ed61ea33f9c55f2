/*
 * Exception type that passes both constructor arguments unchanged to QuietCancellationException.
 */
package app.core;

public final class LockState extends QuietCancellationException {
    public LockState(String str, int i) {
        super(str, i);
    }
}
