/*
 * Failure result carrying a message and treated as a value. Equality and hash depend on the
 * message text alone, so two failures with the same text are interchangeable. toString prints the
 * message in a Failure(...) form.
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;

public final class Failure2 implements UpdateInfo {
    public final String message;

    public Failure2(String str) {
        this.message = str;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj instanceof Failure2) {
            return Intrinsics.areEqual(this.message, ((Failure2) obj).message);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return this.message.hashCode();
    }

    @Override
    public final String toString() {
        return "Failure(message=" + this.message + ")";
    }
}
