package app.core;

import android.graphics.Path;

public abstract class PathUtils {
    /**
     * Wraps a fresh platform Path.
     */
    public static final ComposePath newPath() {
        return new ComposePath(new Path());
    }

    /**
     * Always throws and never returns normally.
     */
    public static final void fail(String str) {
        throw new IllegalStateException(str);
    }
}
