/*
 * Caches whether the device runs Android API level 34 or later, computed once when the class
 * loads.
 */
package app.core;

import android.os.Build;

public abstract class ApiLevelFlags {
    public static final boolean isApi34OrLater;

    static {
        boolean z;
        if (Build.VERSION.SDK_INT >= 34) {
            z = true;
        } else {
            z = false;
        }
        isApi34OrLater = z;
    }
}
