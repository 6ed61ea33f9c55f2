/*
 * Single-method task that produces a result given a future completer and may throw DecodeException
 * or DecodeError.
 */
package app.core;

import androidx.concurrent.futures.CallbackToFutureAdapter;

public interface DecodeTask {
    Object decode(CallbackToFutureAdapter.Completer completionCallback) throws DecodeException, DecodeError;
}
