/*
 * Pairs a fixed int with a mutable retained flag that starts false.
 */
package app.core;

public final class IntFlagHolder {
    public boolean retained;
    public final int value_;

    public IntFlagHolder(int value_) {
        this.value_ = value_;
    }
}
