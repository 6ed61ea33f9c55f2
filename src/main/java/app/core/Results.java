package app.core;

import kotlin.Result;

/**
 * Reads of a kotlin.Result in its boxed form, where Java holds either the value itself or a
 * Result.Failure made by ResultKt.createFailure.
 */
public final class Results {
    private Results() {
    }

    /**
     * The exception a failed result carries, or null when the result holds a value (Kotlin's
     * Result.exceptionOrNull).
     */
    public static Throwable exceptionOrNull(Object result) {
        if (result instanceof Result.Failure) {
            return ((Result.Failure) result).exception;
        }
        return null;
    }
}
