package app.core;

/**
 * The unrecoverable decoding failure a DecodeTask may throw. It declares no members of its own:
 * nothing that is built constructs or reads one.
 */
public final class DecodeError extends Error {
}
