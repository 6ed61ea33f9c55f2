package app.core;

/**
 * The caller picks T; nothing ties the returned type to the key.
 */
public interface ValueProvider2 {
    <T> T getCurrentValue(Key2 key2);
}
