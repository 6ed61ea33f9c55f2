// Stand-in for an unidentified library-internal class that MediaDisplayUtil copies; only the members the copy uses.
package app.core;

import android.content.ContextWrapper;

/**
 * A source of the display density of a context (MediaDisplayUtil's density override). It looks
 * like androidx.window's density helper, which is not on the class path; nothing in the app calls
 * it.
 */
public interface DensitySource {
    /** The display density of the given context. */
    float density(ContextWrapper wrapper);
}
