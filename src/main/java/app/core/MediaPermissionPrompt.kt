package app.core

import kotlin.Unit

/**
 * A camera/microphone request of a page that has no saved verdict yet, handed to the WebView
 * host's onMediaPermission handler. [resources] are the requested capture resources; the host
 * calls [allow] or [deny], which save the verdict for every resource and answer the request.
 */
data class MediaPermissionPrompt(
    val origin: String,
    val resources: List<String>,
    val allow: () -> Unit,
    val deny: () -> Unit,
)
