package app.core

import android.webkit.JsPromptResult
import android.webkit.JsResult

/**
 * A JavaScript dialog the page is waiting on: the host shows it and answers through [result]
 * (confirm or cancel). [url] is the page that opened it and [message] its text.
 */
sealed interface DialogState {
    val url: String
    val message: String
    val result: JsResult
}

/** window.alert: only an OK button; any answer confirms. */
data class JsAlertRequest(
    override val url: String,
    override val message: String,
    override val result: JsResult,
) : DialogState

/** window.confirm: OK confirms the result, cancel cancels it. */
data class JsConfirmRequest(
    override val url: String,
    override val message: String,
    override val result: JsResult,
) : DialogState

/** window.prompt: [defaultValue] prefills the field; OK confirms [result] with the typed text. */
data class JsPromptRequest(
    override val url: String,
    override val message: String,
    val defaultValue: String,
    override val result: JsPromptResult,
) : DialogState
