package app.core;

/**
 * The checked failure a DecodeTask may throw while decoding. It declares no members of its own:
 * nothing that is built constructs or reads one.
 */
public final class DecodeException extends Exception {
}
