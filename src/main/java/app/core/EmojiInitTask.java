package app.core;

import android.os.Trace;

import app.core.nA;
import app.core.uD0;

public final class EmojiInitTask implements Runnable {
    @Override
    public final void run() {
        try {
            // touches the trace helper class before each trace call
            int traceLevel = uD0.a;
            Trace.beginSection("EmojiCompat.EmojiCompatInitializer.run");
            if (nA.d()) {
                nA.a().e();
            }
        } finally {
            int traceLevel = uD0.a;
            Trace.endSection();
        }
    }
}
