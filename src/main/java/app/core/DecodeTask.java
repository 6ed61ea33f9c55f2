package app.core;

/**
 * Decoding gets a completion callback and may fail with DecodeException or DecodeError.
 */
public interface DecodeTask {
    Object decode(CompletionCallback completionCallback) throws DecodeException, DecodeError;
}
