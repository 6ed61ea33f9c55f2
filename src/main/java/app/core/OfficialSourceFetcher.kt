package app.core

import android.webkit.WebView
import java.io.IOException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.launch
import org.json.JSONObject

/**
 * Starts two source requests and returns the first JSON result, cancelling the
 * remaining child jobs. Throws the last failure if neither delivers a result.
 */
suspend fun CoroutineScope.OfficialSourceFetcher(
    outputSink: String,
    preference: Map<String, String>,
    action: () -> WebView?
): JSONObject {
    // Capacity two lets both tasks send without suspending, even after a result returns.
    val deferred = Channel<Result<JSONObject>>(2)
    launch(Dispatchers.IO, block = OfficialSourceTask(deferred, outputSink, preference))
    launch(Dispatchers.Main.immediate, block = CallbackSourceTask(action, deferred, outputSink, preference))
    // Only the latest failure is kept; an earlier one is overwritten.
    var cause: Throwable? = null
    repeat(2) {
        // A failure does not end the wait; the other task may still succeed.
        val outcome = deferred.receive().getOrElse { failure ->
            cause = failure
            null
        }
        if (outcome != null) {
            // Cancels every child of this scope's job, not only these two.
            this.coroutineContext[Job]?.children?.forEach { supervisorChild -> supervisorChild.cancel(null) }
            return outcome
        }
    }
    throw cause ?: IOException("official-source-unavailable")
}
