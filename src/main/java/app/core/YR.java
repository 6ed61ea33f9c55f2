package app.core;

import androidx.compose.ui.graphics.RectHelper_androidKt;
import androidx.compose.ui.unit.IntRect;

/**
 * Static helpers under an obfuscated name (R8 gathered unrelated statics in one class). Only the
 * helpers the built files call are written here: k tells whether one node list can be morphed
 * into another and s copies a node list (PathDataEvaluator); M turns an IntRect into an
 * android.graphics.Rect (ScrollCaptureCoroutine.kt). ComposeContentLambda's YR.j is added with
 * that file.
 */
public final class YR {
    private YR() {
    }

    /**
     * True when both lists exist, have the same length, and each pair of nodes has the same
     * command and the same number of parameters; only then can one be blended into the other.
     */
    public static boolean k(PathDataNode[] from, PathDataNode[] to) {
        if (from == null || to == null || from.length != to.length) {
            return false;
        }
        for (int i = 0; i < from.length; i++) {
            if (from[i].type != to[i].type || from[i].params.length != to[i].params.length) {
                return false;
            }
        }
        return true;
    }

    /** Returns a copy of source whose nodes share no parameter array with it. */
    public static PathDataNode[] s(PathDataNode[] source) {
        PathDataNode[] copy = new PathDataNode[source.length];
        for (int i = 0; i < source.length; i++) {
            copy[i] = new PathDataNode(source[i]);
        }
        return copy;
    }

    /** Returns an android.graphics.Rect with the same four edges as rect. */
    public static android.graphics.Rect M(IntRect rect) {
        return RectHelper_androidKt.toAndroidRect(rect);
    }
}
