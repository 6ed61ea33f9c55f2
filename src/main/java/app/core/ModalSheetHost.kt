package app.core

import android.content.Context
import android.content.Intent
import android.net.Uri
import kotlinx.coroutines.flow.MutableStateFlow
import kotlin.Unit

/**
 * Opens videos in the native player for MainActivity: it turns a launching intent into a
 * [BrowserLaunchRequest], keeps the request now playing, and holds the URI grants of external
 * files until the activity really finishes.
 */
object ModalSheetHost {
    /** Ids of the bundled extensions installed or updated by the last MainActivity.onCreate. */
    @JvmStatic
    var autoInstalledIds: List<String> = emptyList()

    /** Called with the level of every onTrimMemory, when set. */
    @JvmStatic
    var playerHost: ((Int) -> Unit)? = null

    @Volatile
    private var current: BrowserLaunchRequest? = null

    /** Persistable read grants taken for external files, released by [releaseExternalGrants]. */
    private val grantedUris = LinkedHashSet<Uri>()

    /** The request of the video open in the player, or null when none is open. */
    @JvmStatic
    fun getCurrentRequest(): BrowserLaunchRequest? = current

    /** Replaces the request of the video open in the player; null means none is open. */
    @JvmStatic
    fun setCurrentRequest(request: BrowserLaunchRequest?) {
        current = request
    }

    /**
     * Opens [request] in the player: it becomes the current request, and the player session is
     * started with it as its media, with the session's default layout except for the mini
     * window's place and scale, which are the ones last kept in videoMiniPosX / videoMiniPosY
     * (fractions of the free space, within 0..1) and videoMiniScale; a value that is not a number
     * leaves the default.
     */
    @JvmStatic
    fun openVideo(context: Context, request: BrowserLaunchRequest) {
        PlayerController2.appContext = context.applicationContext
        current = request
        val fresh = PlayerSessionState(request, null, 131072)
        val kept = com.lannoro.ui.Prefs.load(context)
        @Suppress("UNCHECKED_CAST")
        (PlayerController2.stateHolder.mutableState as MutableStateFlow<Any?>).value = PlayerSessionState.copy(
            fresh, null, null, null, null, 0f, 0f,
            kept[com.lannoro.ui.Prefs.VIDEO_MINI_SCALE]?.toFloatOrNull() ?: fresh.userScale,
            kept[com.lannoro.ui.Prefs.VIDEO_MINI_POS_X]?.toFloatOrNull()?.coerceIn(0f, 1f) ?: fresh.posXFraction,
            kept[com.lannoro.ui.Prefs.VIDEO_MINI_POS_Y]?.toFloatOrNull()?.coerceIn(0f, 1f) ?: fresh.posYFraction,
            false, 0f, false, false, false, false, null, 523839,
        )
    }

    /**
     * The request for a video that another app asks to view: an ACTION_VIEW intent whose type is a
     * video type. The request's origin is EXTERNAL_FILE. Any other intent gives null.
     */
    @JvmStatic
    fun buildOpenRequest(intent: Intent?): BrowserLaunchRequest? {
        if (intent == null || intent.action != Intent.ACTION_VIEW) return null
        val data = intent.data ?: return null
        if (intent.type?.startsWith("video/") != true) return null
        return BrowserLaunchRequest(data.toString(), origin = LaunchSource.EXTERNAL_FILE)
    }

    /**
     * Keeps the read grant of an external file's content URI, when the intent lets it be kept,
     * so the player can still read the file after the activity is recreated.
     */
    @JvmStatic
    fun grantExternalFileUris(context: Context, intent: Intent, request: BrowserLaunchRequest) {
        if (request.origin != LaunchSource.EXTERNAL_FILE) return
        val uri = intent.data ?: return
        if (uri.scheme != "content") return
        if (intent.flags and Intent.FLAG_GRANT_PERSISTABLE_URI_PERMISSION == 0) return
        runCatching {
            context.contentResolver.takePersistableUriPermission(uri, Intent.FLAG_GRANT_READ_URI_PERMISSION)
            synchronized(grantedUris) { grantedUris.add(uri) }
        }
    }

    /** Gives back every read grant kept by [grantExternalFileUris]. */
    @JvmStatic
    fun releaseExternalGrants(context: Context) {
        val uris = synchronized(grantedUris) { grantedUris.toList().also { grantedUris.clear() } }
        for (uri in uris) {
            runCatching {
                context.contentResolver.releasePersistableUriPermission(uri, Intent.FLAG_GRANT_READ_URI_PERMISSION)
            }
        }
    }

    /** The web address an ACTION_VIEW intent asks to open (http or https), or null. */
    @JvmStatic
    fun extractViewUrl(intent: Intent): String? {
        if (intent.action != Intent.ACTION_VIEW) return null
        val data = intent.data ?: return null
        val scheme = data.scheme?.lowercase() ?: return null
        return if (scheme == "http" || scheme == "https") data.toString() else null
    }
}
