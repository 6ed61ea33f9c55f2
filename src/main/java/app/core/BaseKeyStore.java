package app.core;

import java.io.Closeable;

/**
 * A null Key.Key fails initialization of this class at load time.
 */
public abstract class BaseKeyStore extends Key implements Closeable, AutoCloseable {
    static {
        Intrinsics.checkNotNullArg(Key.Key, "baseKey");
    }
}
