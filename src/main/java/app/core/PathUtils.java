/*
 * Static helpers that wrap a new Android Path in a Compose AndroidPath, and that throw
 * IllegalStateException with a given message.
 */
package app.core;

import android.graphics.Path;
import androidx.compose.ui.graphics.AndroidPath;

public abstract class PathUtils {
    public static final AndroidPath newPath() {
        return new AndroidPath(new Path());
    }

    public static final void fail(String str) {
        throw new IllegalStateException(str);
    }
}
