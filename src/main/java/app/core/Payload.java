package app.core;

/**
 * The value a PayloadHolder holds. It declares no members: nothing that is built reads any.
 */
public interface Payload {
}
