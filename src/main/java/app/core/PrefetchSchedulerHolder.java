package app.core;

import android.os.Build;

import java.util.Locale;

/**
 * The prefetch scheduler every lazy layout shares when the program runs under Robolectric: a
 * NoOpListener that drops every request. On any other build it is null, and each View gets an
 * AndroidPrefetchScheduler of its own instead. Robolectric is recognised by the build fingerprint
 * "robolectric", compared without regard to case, as Compose's own default scheduler does.
 */
public final class PrefetchSchedulerHolder {
    public static final NoOpListener instance =
            Build.FINGERPRINT.toLowerCase(Locale.ROOT).equals("robolectric")
                    ? new NoOpListener() : null;

    private PrefetchSchedulerHolder() {
    }
}
