package app.core;
import androidx.compose.ui.input.key.Key;

import java.io.Closeable;
import kotlin.jvm.internal.Intrinsics;

/**
 * A null Key.Key fails initialization of this class at load time.
 */
public abstract class BaseKeyStore extends Key implements Closeable, AutoCloseable {
    static {
        Intrinsics.checkNotNullParameter(Key.Key, "baseKey");
    }
}
