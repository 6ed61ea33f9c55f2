/*
 * Guava CharMatcher that rejects every character. The shared NONE instance reports itself as
 * CharMatcher.none() through toString, which returns the stored description.
 */
package app.core;
import com.google.common.base.CharMatcher;

public final class NoneMatcher extends CharMatcher {
    public static final NoneMatcher NONE = new NoneMatcher("CharMatcher.none()");
    public final String description;

    @Override // app.core.CharMatcher
    public final boolean matches(char c) {
        return false;
    }

    public NoneMatcher(String str) {
        this.description = str;
    }

    @Override
    public final String toString() {
        return this.description;
    }
}
