/*
 * Resolver for CallbackToFutureAdapter that stores the completer in the shared AtomicReference, so
 * other code can complete the future later. The returned object, which the adapter uses as a debug
 * tag, is built by fi.o from the name and a suffix chosen by kind: -cancellation for 0, -status
 * for 1 and -Surface otherwise.
 */
package app.core;
import androidx.concurrent.futures.CallbackToFutureAdapter;

import java.util.concurrent.atomic.AtomicReference;

public final class NamedCancelToken implements CallbackToFutureAdapter.Resolver {
    public final int kind;
    public final AtomicReference ref;
    public final String name;

    public NamedCancelToken(AtomicReference reference, String name, int kind) {
        this.kind = kind;
        ref = reference;
        this.name = name;
    }

    @Override
    public final Object attachCompleter(CallbackToFutureAdapter.Completer completer) {
        switch (kind) {
            case 0:
                ref.set(completer);
                return fi.o(new StringBuilder(), name, "-cancellation");
            case 1:
                ref.set(completer);
                return fi.o(new StringBuilder(), name, "-status");
            default:
                ref.set(completer);
                return fi.o(new StringBuilder(), name, "-Surface");
        }
    }
}
