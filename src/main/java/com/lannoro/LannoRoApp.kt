package com.lannoro

import android.app.Application
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.webkit.WebView
import app.core.CrashShield
import app.core.HandoffLogger

class LannoRoApp : Application() {
    override fun onCreate() {
        super.onCreate()

        // Each process that uses a WebView needs its own data-directory suffix.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            // WebView.setDataDirectorySuffix throws once a WebView has been created in this
            // process, so any failure is swallowed and the default directory stays in use.
            runCatching { WebView.setDataDirectorySuffix(getProcessSuffix()) }
        }

        // Install global crash interception once per process.
        runCatching {
            // The flag is set before the other steps, so a failure in HandoffLogger.init is never
            // retried in this process.
            if (!CrashShield.installed) {
                CrashShield.installed = true
                CrashShield.appContext = applicationContext
                HandoffLogger.init(this)
                // Posting defers guardMainLooper until after onCreate has returned and the main
                // looper starts handling messages.
                Handler(Looper.getMainLooper()).post { CrashShield.guardMainLooper() }
            }
        }
    }

    companion object {
        /**
         * Returns a per-process suffix for [WebView.setDataDirectorySuffix]:
         * "main" for the main process, otherwise the part after ':' with every
         * character outside [A-Za-z0-9_] replaced by '_'.
         */
        fun getProcessSuffix(): String {
            // Below API 28 no process name is read, so every process gets "main". For example,
            // "com.lannoro:player.1" gives "player_1".
            val processName: String? = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                runCatching { Application.getProcessName() }.getOrNull()
            } else null
            if (processName == null) return "main"
            return if (processName.contains(':')) {
                processName.substringAfter(':').replace(Regex("[^A-Za-z0-9_]"), "_")
            } else {
                "main"
            }
        }
    }
}
