package app.core

import kotlin.Unit

/**
 * A certificate error of a page, handed to the WebView host's onSslError handler: the [host], a
 * plain-language [reason], and the two answers — [continueInsecure] proceeds to the page, [goBack]
 * cancels the load.
 */
data class SslErrorInfo(
    val host: String,
    val reason: String,
    val continueInsecure: () -> Unit,
    val goBack: () -> Unit,
)
