/*
 * Abstract closeable coroutine dispatcher; when the class loads, it only checks that the
 * dispatcher key is non-null.
 */
package app.core;
import kotlinx.coroutines.CoroutineDispatcher;

import java.io.Closeable;
import kotlin.jvm.internal.Intrinsics;

public abstract class BaseKeyStore extends CoroutineDispatcher implements Closeable, AutoCloseable {
    static {
        Intrinsics.checkNotNullParameter(CoroutineDispatcher.Key, "baseKey");
    }
}
