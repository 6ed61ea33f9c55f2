package app.core;

import kotlin.Result;

/**
 * Kotlin's Result helpers under their obfuscated name, for Java callers that hold a result as a
 * plain Object (the value itself, or a Result.Failure).
 */
public final class dm0 {
    private dm0() {
    }

    /** Result.exceptionOrNull: the failure's exception, or null when result holds a value. */
    public static Throwable a(Object result) {
        return result instanceof Result.Failure ? ((Result.Failure) result).exception : null;
    }
}
