/*
 * Loads EmojiCompat as a runnable task, but only when it is already configured, inside a named
 * trace section that finally ends even if loading throws.
 */
package app.core;

import android.os.Trace;

import androidx.emoji2.text.EmojiCompat;
import app.core.uD0;

public final class EmojiInitTask implements Runnable {
    @Override
    public final void run() {
        try {
            // touches the trace helper class before each trace call
            int traceLevel = uD0.a;
            Trace.beginSection("EmojiCompat.EmojiCompatInitializer.run");
            // get() requires a configured instance, so the check keeps the task from failing when
            // nothing was set up.
            if (EmojiCompat.isConfigured()) {
                EmojiCompat.get().load();
            }
        } finally {
            int traceLevel = uD0.a;
            Trace.endSection();
        }
    }
}
