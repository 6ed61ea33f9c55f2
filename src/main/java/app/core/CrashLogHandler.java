/*
 * Handles an uncaught exception in three stages. First it tries a main-thread recovery through
 * CrashShield. Next it makes a best-effort log of the timestamped stack trace and thread name,
 * plus a one-line HandoffLogger entry. Last it hands the crash to defaultHandler. The last two
 * stages are skipped only when recovery returns true.
 */
package app.core;

import android.os.Looper;

import java.io.File;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Result.Failure;
import kotlin.ResultKt;

/**
 * Uncaught exception handler that writes the last crash to {@code crash_last.log}
 * and then chains to the previously installed handler.
 */
public final class CrashLogHandler implements Thread.UncaughtExceptionHandler {

    public CrashLogHandler(Thread.UncaughtExceptionHandler defaultHandler) {
        super();
        this.defaultHandler = defaultHandler;
    }

    @Override
    public void uncaughtException(Thread thread, Throwable throwable) {
        Intrinsics.checkNotNullParameter(thread, "t");
        Intrinsics.checkNotNullParameter(throwable, "e");
        // On the main thread, let CrashShield try to recover first; a successful
        // recovery swallows the crash.
        if (thread == Looper.getMainLooper().getThread()) {
            CrashShield shield = CrashShield.INSTANCE;
            // Recovery is tried only while CrashShield.recovering is set and the throwable is not
            // already in trackedThrowables; otherwise the crash goes straight to logging.
            if (CrashShield.recovering && !CrashShield.trackedThrowables.contains(throwable)) {
                Object recovered;
                try {
                    recovered = shield.handle(thread, throwable, "uncaught");
                } catch (Throwable failure) {
                    recovered = ResultKt.createFailure(failure);
                }
                // A throw from handle is wrapped as a Failure and read as false, so only a true
                // result from handle swallows the crash.
                if ((Boolean) (recovered instanceof Failure ? Boolean.FALSE : recovered)) {
                    return;
                }
            }
        }
        try {
            final File logDir = HandoffLogger.logDirectory;
            // With no log directory set, nothing is written, but the handoff to the previous
            // handler below still happens.
            if (logDir != null) {
                final StringWriter writer = new StringWriter();
                throwable.printStackTrace(new PrintWriter(writer));
                final String ts = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.US).format(new Date());
                final String stack = writer.toString();
                final File lastCrash = new File(logDir, "crash_last.log");
                FileUtils.writeText(lastCrash, ts + " thread=" + thread.getName() + "\n" + stack);
                HandoffLogger.INSTANCE.log("CRASH", throwable.getClass().getName() + ": " + throwable.getMessage());
            }
        } catch (final Throwable writeFailure) {
            // Write failures are captured and dropped so the handler chain below still runs.
            ResultKt.createFailure(writeFailure);
        }
        final Thread.UncaughtExceptionHandler handler = this.defaultHandler;
        // With no previously installed handler, the crash is not passed on.
        if (handler != null) handler.uncaughtException(thread, throwable);
    }

    public final Thread.UncaughtExceptionHandler defaultHandler;
}
