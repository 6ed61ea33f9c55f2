package app.core

import android.content.Context
import android.util.Log
import java.io.File

/**
 * The app's diagnostic log for the player handoff, crash shield and other events.
 *
 * Each entry goes to Logcat under its own tag. [init] sets [logDirectory] and installs
 * [CrashLogHandler], which writes the last uncaught crash to `crash_last.log` in that directory.
 */
object HandoffLogger {
    /**
     * Where crash logs are written: `logs` under the app's files directory. Null until [init] has
     * run, and then [CrashLogHandler] writes nothing.
     */
    @JvmField
    var logDirectory: File? = null

    /**
     * Sets [logDirectory] and installs a [CrashLogHandler] as the default uncaught exception
     * handler, chained to the handler that was installed before. The caller runs this once per
     * process.
     */
    fun init(context: Context) {
        val dir = File(context.filesDir, "logs")
        dir.mkdirs()
        logDirectory = dir
        Thread.setDefaultUncaughtExceptionHandler(CrashLogHandler(Thread.getDefaultUncaughtExceptionHandler()))
    }

    /** Writes [message] to Logcat under [tag]. */
    fun log(tag: String, message: String) {
        Log.d(tag, message)
    }

    /**
     * Logs a crash that the crash shield absorbed: the thread, where it was caught ([trace]) and
     * the stack trace, under the tag "CRASH".
     */
    fun logCrash(thread: Thread, throwable: Throwable, trace: String) {
        Log.w("CRASH", "absorbed on ${thread.name} ($trace)", throwable)
    }
}
