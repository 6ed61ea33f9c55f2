package app.core;

import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.platform.InspectableValueKt;
import java.io.Closeable;
import kotlin.io.CloseableKt;
import kotlin.jvm.functions.Function3;

/**
 * Library statics (Kotlin standard library, Compose UI) merged under one obfuscated name, each
 * member under the letter its callers use.
 */
public final class EN {
    private EN() {
    }

    /** closeFinally: closes closeable after cause was thrown, keeping cause as the error that counts. */
    public static void i(Closeable closeable, Throwable cause) {
        CloseableKt.closeFinally(closeable, cause);
    }

    /**
     * composed: modifier followed by a modifier that factory builds anew for each layout node it is
     * applied to, composed at that node; no inspector information.
     */
    public static Modifier j(Modifier modifier, Function3 factory) {
        return ComposedModifierKt.composed(modifier, InspectableValueKt.getNoInspectorInfo(), factory);
    }
}
