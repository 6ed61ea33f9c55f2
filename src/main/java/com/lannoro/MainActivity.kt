package com.lannoro

import android.content.Intent
import android.content.res.Configuration
import android.os.Build
import android.os.Bundle
import android.os.SystemClock
import android.view.ViewGroup
import android.view.WindowManager
import android.webkit.WebView
import android.widget.FrameLayout
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.activity.enableEdgeToEdge
import androidx.compose.runtime.mutableStateOf
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat
import com.lannoro.ui.LocalStore
import com.lannoro.ui.AccountDialog
import com.lannoro.ui.AccountRepository
import com.lannoro.ui.PasswordVault
import com.lannoro.ui.AppLockGate
import com.lannoro.ui.AppLockScreen
import app.core.IncognitoNotifier
import com.lannoro.ui.Prefs
import com.lannoro.ui.Translate
import com.lannoro.ui.player.PlayerFullscreenActivity
import com.lannoro.ui.player.PlayerKeepAliveService
import app.core.Api34Helper
import app.core.BiometricPromptCompat
import app.core.BrowserLaunchRequest
import app.core.ContentWrapper
import app.core.ContextHolder
import app.core.CrashShield
import app.core.DeviceCheck
import app.core.DockDefaults
import app.core.DockRegistry
import app.core.ExtensionManager
import app.core.PlayerController2
import app.core.HandoffLogger
import app.core.LaunchSource
import app.core.ModalSheetHost
import app.core.PlayerBridge
import app.core.PlayerFloatWindow
import app.core.ScreenMode
import org.json.JSONObject
import java.lang.ref.WeakReference
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateMapOf
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SideEffect
import app.core.LocalPageTint
import androidx.compose.ui.graphics.Color
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.rememberComposableLambda
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalFocusManager
import androidx.activity.compose.BackHandler
import androidx.compose.material3.AlertDialog
import kotlinx.coroutines.delay
import com.lannoro.ui.ToggleStore
import app.core.LannoRoThemes
import app.core.TabList
import app.core.TabState
import app.core.BrowserHost
import app.core.AddressFocus
import app.core.UrlScanner
import app.core.AccountInfo
import app.core.OfficialSearch
import app.core.SearchEngines
import app.core.ActionHandler2
import app.core.BrowserScreenAction
import app.core.SettingsToggleHandler
import app.core.ActionRunner
import app.core.BackEntry
import app.core.BrowserActionHandler
import app.core.BrowserScreenContent
import app.core.ComposeScreenLambda
import app.core.ComposableSingletons
import app.core.ComposeLambda2
import android.content.pm.PackageManager
import android.net.Uri
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.runtime.rememberCoroutineScope
import androidx.core.content.ContextCompat
import app.core.DialogState
import app.core.DispatchAction
import app.core.GeoAsk
import app.core.LocationPermissionEffect
import app.core.MediaPermissionPrompt
import app.core.ObjectPair
import app.core.PickupRequest
import app.core.SslErrorInfo
import app.core.BrowserHelpers
import app.core.AppUtils2
import app.core.ContentLambda2
import com.lannoro.ui.BrowserWebViewUtils
import com.lannoro.ui.FilePickup
import com.lannoro.ui.GeoPermissionAsk
import com.lannoro.ui.JsDialogHost
import com.lannoro.ui.LongPressMenu
import com.lannoro.ui.MediaPermissionAsk
import com.lannoro.ui.SslErrorPanel
import com.lannoro.ui.missingCapturePermissions
import app.core.DownloadFinishedDialog

class MainActivity : ComponentActivity() {

    private var resumeRequested = false

    private fun applyFullscreenMode() {
        val state = PlayerController2.state.value
        if (!state.active) return
        // Only fullscreen needs hidden system bars.
        if (state.displayMode != ScreenMode.FULLSCREEN) return
        PlayerFloatWindow.prepareFullscreen()
        runCatching {
            val c = WindowInsetsControllerCompat(window, window.decorView)
            c.hide(WindowInsetsCompat.Type.systemBars())
            c.systemBarsBehavior = WindowInsetsControllerCompat.BEHAVIOR_DEFAULT
        }
    }

    override fun finish() {
        super.finish()
        @Suppress("DEPRECATION") overridePendingTransition(0, 0)
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        applyFullscreenMode()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Disable activity transitions on API 34+
        if (Build.VERSION.SDK_INT >= 34) {
            runCatching {
                Api34Helper.disableOpenTransition(this)
                Api34Helper.disableCloseTransition(this)
            }
        }
        @Suppress("DEPRECATION")
        overridePendingTransition(0, 0)

        // Transparent status bar, default scrims on the navigation bar.
        enableEdgeToEdge()

        super.onCreate(savedInstanceState)

        PlayerController2.INSTANCE.initialize(this)

        if ((applicationInfo.flags and android.content.pm.ApplicationInfo.FLAG_DEBUGGABLE) != 0) {
            WebView.setWebContentsDebuggingEnabled(true)
        }
        LocalStore.init(applicationContext)
        // Reset the dock to its default tabs and persist them.
        DockRegistry.appContext = applicationContext.applicationContext
        // Runs on every onCreate, including recreation, so any dock order saved under "dock" is
        // replaced with the defaults.
        DockRegistry.openTabs.value = DockDefaults.defaultTabs
        DockRegistry.appContext?.let { ctx ->
            Prefs.save(ctx, "dock", DockRegistry.openTabs.value.joinToString(",") { it.id })
        }
        // Unlike DockRegistry.appContext, this is set only on the first creation and kept after
        // that.
        if (ContextHolder.appContext == null) {
            ContextHolder.appContext = applicationContext.applicationContext
        }
        PasswordVault.init(applicationContext)
        // A fresh opening (not a recreation) is locked while the app lock is on.
        if (savedInstanceState == null) AppLockGate.lockOnOpen(this)

        // Populate extension enabled/active flags synchronously before the first Compose frame.
        val prefs = applicationContext.getSharedPreferences("cb.extensions.v1", 0)
        val builtins = ExtensionManager.builtinExtensions
        // A missing preference means disabled but active. The keys are the id and the id plus
        // ".on".
        ExtensionManager.enabledFlags.value =
            builtins.associateBy({ it.id }, { prefs.getBoolean(it.id, false) })
        ExtensionManager.activeFlags.value =
            builtins.associateBy({ it.id }, { prefs.getBoolean(it.id + ".on", true) })

        // Auto-update bundled extensions. Files are named "<extensionId>.cbext"
        // in the assets/extensions/ directory.
        val ctx = applicationContext
        val autoInstallIds = ArrayList<String>()
        // A single runCatching wraps the whole loop, so one failing asset ends the scan for all
        // the assets after it.
        runCatching {
            val bundledNames = ctx.assets.list("extensions") ?: return@runCatching
            for (assetName in bundledNames) {
                if (!assetName.endsWith(".cbext")) continue
                // For example, "reader.cbext" gives the id "reader".
                val pluginId = assetName.removeSuffix(".cbext")
                if (pluginId in ExtensionManager.skippedIds || !ExtensionManager.isEnabled(pluginId)) continue
                val installedVer = runCatching {
                    val dir = ExtensionManager.extensionDir(ctx, pluginId)
                    val manifest = dir.resolve("manifest.json").readText(Charsets.UTF_8)
                    JSONObject(manifest).optString("version").ifBlank { null }
                }.getOrNull()
                // Install only when the bundled version is strictly newer than the installed one.
                val bundledVer = ExtensionManager.readBundledVersion(ctx, assetName) ?: continue
                // A missing manifest or a blank version is compared as an empty string.
                if (!ExtensionManager.isVersionNewer(bundledVer, installedVer ?: "")) continue
                ctx.assets.open("extensions/$assetName").use { stream ->
                    val result = ExtensionManager.installFromZip(ctx, stream)
                    // An id is recorded when the install reports that id or any extension count
                    // above zero.
                    if (result.installId == pluginId || result.count > 0) autoInstallIds.add(pluginId)
                }
            }
        }
        // This is assigned even when the list is empty, so ids from an earlier onCreate are
        // replaced.
        ModalSheetHost.autoInstalledIds = autoInstallIds

        Translate.warmup()
        Translate.initCache(applicationContext)

        sessionClosed.value = false
        videoIntentPending = false

        activityRef = WeakReference(this)
        // The callback goes through activityRef, so it recreates whichever MainActivity is
        // current, not the instance that set it.
        CrashShield.recoveryCallback = { activityRef?.get()?.recreate() }

        // Consume a pending launch handed over from the overlay or crash recovery;
        // entries older than 10 seconds are treated as stale.
        var pendingLaunch = pendingLaunchUri
        if (pendingLaunch != null) {
            // The field is cleared before the age check, so a request is used at most once, even
            // when it is stale.
            pendingLaunchUri = null
            val age = SystemClock.uptimeMillis() - pendingLaunchTime
            // uptimeMillis does not count deep sleep. For example, stored at 5000 and read at
            // 16000 gives an age of 11000, and the request is dropped.
            if (age > 10_000L) pendingLaunch = null
        }
        when {
            // Precedence is a pending handoff, then saved state, then the launching intent. Only
            // one of them opens a video.
            pendingLaunch != null -> {
                HandoffLogger.log("OPEN", "cold launch from overlay/recovery uri=${pendingLaunch.uriString} @${pendingLaunch.positionMs}")
                // Dismiss the overlay before playback starts.
                runCatching {
                    if (PlayerFloatWindow.isShowing()) {
                        // The service is kept during the hide and then stopped explicitly on the
                        // next line.
                        PlayerFloatWindow.hideOverlay(this@MainActivity, PlayerController2.INSTANCE.initialize(this@MainActivity), /* keepService= */ true)
                    }
                }
                runCatching { PlayerKeepAliveService.stop(this@MainActivity) }
                runCatching { PlayerController2.INSTANCE.reset() }
                ModalSheetHost.setCurrentRequest(null)
                ModalSheetHost.openVideo(this@MainActivity, pendingLaunch)
            }
            savedInstanceState != null -> {
                val videoUri = savedInstanceState.getString("cb.activeVideo.uri")
                if (videoUri != null) {
                    val origin = runCatching {
                        // valueOf throws for an unknown name. Both a missing origin and an unknown
                        // origin fall back to BROWSER_TOOL.
                        LaunchSource.valueOf(
                            savedInstanceState.getString("cb.activeVideo.origin") ?: LaunchSource.BROWSER_TOOL.name
                        )
                    }.getOrDefault(LaunchSource.BROWSER_TOOL)
                    // Drop blank playlist entries
                    val playlist = savedInstanceState.getStringArrayList("cb.activeVideo.playlist")
                        ?.filter { it.isNotBlank() }
                        ?: emptyList()
                    // If every playlist entry was blank or none were saved, the playlist becomes
                    // just the restored uri.
                    ModalSheetHost.openVideo(this@MainActivity, BrowserLaunchRequest(
                        uriString    = videoUri,
                        positionMs   = savedInstanceState.getLong("cb.activeVideo.pos", 0L),
                        origin       = origin,
                        playlist     = playlist.ifEmpty { listOf(videoUri) }
                    ))
                }
            }
            else -> {
                intent?.let { startIntent ->
                    val vcfg = ModalSheetHost.buildOpenRequest(startIntent)
                    if (vcfg != null) {
                        videoIntentPending = false   // onCreate() handles it here
                        ModalSheetHost.grantExternalFileUris(this@MainActivity, intent, vcfg)
                        ModalSheetHost.openVideo(this@MainActivity, vcfg)
                    }
                }
            }
        }

        // Set urlState for the initial composition.
        val initialUrl = if (savedInstanceState == null) intent?.let { ModalSheetHost.extractViewUrl(it) } else null
        urlState.value = initialUrl

        // setContent must run first, because the wrapping below moves child 0 of
        // android.R.id.content.
        setContent { MainContent(this@MainActivity) }

        // Wrap the framework content view in a ContentWrapper.
        runCatching {
            val decorContent = findViewById<ViewGroup>(android.R.id.content)
            val androidContentView = decorContent.getChildAt(0)
            // The ContentWrapper check stops a second wrap if this runs again on an already
            // wrapped view.
            if (androidContentView != null && androidContentView !is ContentWrapper) {
                decorContent.removeView(androidContentView)
                val wrapper = ContentWrapper(this)
                wrapper.addView(androidContentView, FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT))
                decorContent.addView(wrapper, ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
            }
        }

        // Turn off window animations and use a jump-cut on rotation.
        runCatching {
            window.setWindowAnimations(0)

            val params = window.attributes
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                BiometricPromptCompat.setShortEdgeCutout(params)
            }
            params.rotationAnimation = WindowManager.LayoutParams.ROTATION_ANIMATION_JUMPCUT
            params.windowAnimations = 0
            // The attributes must be assigned back to the window for the changed fields to take
            // effect.
            window.attributes = params
        }
    }

    override fun onDestroy() {
        // If the activity is finishing while a floating session is still active,
        // close the player and reset the floating state so the next launch starts clean.
        if (isFinishing
            && !isChangingConfigurations
            && PlayerController2.state.value.active) {
            HandoffLogger.log("SESSION", "MainActivity finishing with active session -> close player")
            runCatching { PlayerFullscreenActivity.close(false) }
            runCatching { PlayerFloatWindow.overlayRoot }
            runCatching {
                if (PlayerFloatWindow.isShowing()) PlayerFloatWindow.dismissService(this@MainActivity)
            }
            runCatching { PlayerKeepAliveService.stop(this@MainActivity) }
            runCatching { PlayerController2.INSTANCE.reset() }
            ModalSheetHost.setCurrentRequest(null)
        }
        // Revoke URI grants when the activity is really going away.
        if (isFinishing && !isChangingConfigurations) {
            // Grants are released on every real finish, even when no floating session was active.
            ModalSheetHost.releaseExternalGrants(this)
        }
        super.onDestroy()
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Without setIntent, getIntent would still return the intent that created the activity.
        setIntent(intent)
        // Consume a pending launch handed over from the overlay; stale after 10 seconds.
        var pendingLaunch = pendingLaunchUri
        if (pendingLaunch != null) {
            pendingLaunchUri = null
            val age = SystemClock.uptimeMillis() - pendingLaunchTime
            if (age > 10_000L) pendingLaunch = null
        }
        if (pendingLaunch != null) {
            HandoffLogger.log("OPEN", "cold launch via onNewIntent uri=${pendingLaunch.uriString} @${pendingLaunch.positionMs}")
            runCatching {
                if (PlayerFloatWindow.isShowing()) {
                    PlayerFloatWindow.hideOverlay(this@MainActivity, PlayerController2.INSTANCE.initialize(this@MainActivity), /* keepService= */ true)
                }
            }
            runCatching { PlayerKeepAliveService.stop(this@MainActivity) }
            runCatching { PlayerController2.INSTANCE.reset() }
            ModalSheetHost.setCurrentRequest(null)
            ModalSheetHost.openVideo(this@MainActivity, pendingLaunch)
            // A pending handoff wins. The new intent is not parsed and urlState keeps its old
            // value.
            return
        }
        val cfg = ModalSheetHost.buildOpenRequest(intent)
        if (cfg != null) {
            sessionClosed.value = false
            fullscreenRequested.value = false
            // This marks that the video came through onNewIntent. onCreate clears the flag.
            videoIntentPending = true
            ModalSheetHost.grantExternalFileUris(this@MainActivity, intent, cfg)
            ModalSheetHost.openVideo(this@MainActivity, cfg)
        } else if (intent.action == android.content.Intent.ACTION_MAIN
            || ModalSheetHost.extractViewUrl(intent) != null
        ) {
            // Both a plain launch and a view URL request fullscreen when the intent is not a
            // video.
            fullscreenRequested.value = true
            PlayerController2.restoreWindowBackground(this)
        }
        // This is set even when null, which clears any URL left from an earlier intent.
        urlState.value = ModalSheetHost.extractViewUrl(intent)
    }

    override fun onPictureInPictureModeChanged(
        isInPictureInPictureMode: Boolean,
        newConfig: Configuration
    ) {
        super.onPictureInPictureModeChanged(isInPictureInPictureMode, newConfig)
        PlayerBridge.pipMode.value = isInPictureInPictureMode
    }

    override fun onRestart() {
        super.onRestart()
        sessionClosed.value = false
        // Re-evaluate only for external-file launches with an active floating session.
        val cfg = ModalSheetHost.getCurrentRequest()
        val floatState = PlayerController2.state.value
        // Applies only to external-file launches, not on TV, and only while a floating session is
        // active.
        if (cfg?.origin == LaunchSource.EXTERNAL_FILE && !DeviceCheck.isTv() && floatState.active) {
            // Only a non-fullscreen session requests fullscreen.
            if (floatState.displayMode != ScreenMode.FULLSCREEN) {
                fullscreenRequested.value = true
            }
        }
    }

    override fun onResume() {
        super.onResume()
        PlayerBridge.setWindowDimmed(this, false)
        PlayerController2.restoreWindowBackground(this)
        // Restore the player if onStop() handed it off.
        if (resumeRequested) {
            // resumeRequested is an instance field, so a handoff made before recreation is not
            // resumed by the new instance.
            resumeRequested = false
            runCatching { PlayerBridge.resumePlayer?.invoke() }
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // This returns only after super, so the framework's own state is still saved when no
        // player is open.
        val cfg = ModalSheetHost.getCurrentRequest() ?: return   // player not open - nothing to preserve
        outState.putString("cb.activeVideo.uri",      cfg.uriString)
        // If no position getter is set, no position is stored and the restore starts at 0.
        PlayerBridge.getMainPosition?.let { position ->
            outState.putLong("cb.activeVideo.pos",    position.invoke().toLong())
        }
        outState.putString("cb.activeVideo.origin",   cfg.origin.name)
        outState.putStringArrayList("cb.activeVideo.playlist", ArrayList(cfg.playlist))
    }

    override fun onStart() {
        super.onStart()
        started = true
    }

    override fun onStop() {
        super.onStop()
        started = false
        // Hand the player off while stopped; onResume() restores it.
        if (!PlayerBridge.isPlaybackActive && !isChangingConfigurations && !PlayerFullscreenActivity.isOpen()) {
            resumeRequested = true
            runCatching {
                val detach = PlayerBridge.getDetachOverlayPlayer
                if (detach != null) {
                    detach.invoke()
                } else {
                    PlayerBridge.tryReattachSurface?.invoke()
                }
            }
        }
    }

    override fun onTrimMemory(level: Int) {
        super.onTrimMemory(level)
        ModalSheetHost.playerHost?.invoke(level)
    }

    override fun onUserLeaveHint() {
        super.onUserLeaveHint()
        if (!PlayerBridge.isPlaybackActive && !PlayerFullscreenActivity.isOpen()) {
            runCatching {
                PlayerBridge.onWindowDimmed?.invoke()
            }
        }
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        if (hasFocus) applyFullscreenMode()
    }

    companion object {
        /**
         * Volatile because this may be read from threads other than the main thread that writes
         * it.
         */
        @JvmField
        @Volatile var started = false

        // Set when a video intent arrives through onNewIntent(); cleared in onCreate().
        var videoIntentPending = false
        @JvmField
        var pendingLaunchUri: BrowserLaunchRequest? = null
        @JvmField
        var pendingLaunchTime: Long = 0L   // uptimeMillis when pendingLaunchUri was stored
        val fullscreenRequested = mutableStateOf(false)
        val workspaceVisible = mutableStateOf(false)
        @JvmField
        val launchCount = mutableStateOf(0)
        // Cleared on create, on restart and when a video intent arrives.
        @JvmField
        val sessionClosed = mutableStateOf(false)
        val urlState = mutableStateOf<String?>(null)

        // Weak ref to the current MainActivity, so it is not leaked after destruction.
        @JvmField
        var activityRef: WeakReference<MainActivity?>? = null

        /**
         * Whether the browser's bottom dock is shown; true at start. The player's fault recovery
         * (CallbackDispatcher kind 8) sets it to false.
         */
        @JvmField
        val dockVisible = mutableStateOf(true)

        /**
         * App code reads uiState, appState and sharedState only so that this companion is
         * initialised before it goes on; no code reads or writes their values, which stay null.
         */
        @JvmField
        val uiState = mutableStateOf<Any?>(null)
        @JvmField
        val appState = mutableStateOf<Any?>(null)
        @JvmField
        val sharedState = mutableStateOf<Any?>(null)
    }
}

/**
 * The activity's content: the theme named by the `skin` setting (the light default "klein" when
 * none is saved) around the browser screen. The settings are held here, so a skin change made on
 * the screen re-themes it at once.
 */
@Composable
fun MainContent(activity: MainActivity) {
    val settings = remember { mutableStateOf(Prefs.load(activity)) }
    val content: @Composable () -> Unit = {
        if (AppLockGate.locked.value) AppLockScreen(activity) { AppLockGate.unlock() } else BrowserScreen(activity, settings)
    }
    LannoRoThemes.LannoRoTheme(
        settings.value[Prefs.SKIN] ?: "klein",
        rememberComposableLambda(-1371286528, true, content),
        currentComposer,
        0
    )
}

/**
 * The browser: the active tab's page (or the home page on about:blank) with its address bar, the
 * built-in pages opened over it, and the bottom dock, whose buttons go to [BrowserActionHandler].
 * A URL handed over in [MainActivity.urlState] is opened in the active tab; back at the root of
 * the home page asks whether to leave the app.
 */
@Composable
fun BrowserScreen(activity: MainActivity, settings: MutableState<Map<String, String>>) {
    val context = LocalContext.current
    val toggles = remember {
        mutableStateMapOf<String, Boolean>().apply { putAll(ToggleStore.load(context)) }
    }
    val tabList = remember { TabList(if (settings.value[Prefs.STARTUP] == "home") null else app.core.BrowserUtils.loadSession()) }
    val tabState = remember { TabState(tabList) }
    val controller = tabState.controller
    val toastMessage = remember { mutableStateOf<String?>(null) }
    val toast: (String) -> Unit = { message -> toastMessage.value = message }
    val host = remember { BrowserHost(tabState) }
    val focusManager = LocalFocusManager.current
    val addressFocus = remember(focusManager) { AddressFocus(focusManager) }
    val addressFocused = remember { mutableStateOf(false) }
    val findBarVisible = remember { mutableStateOf(false) }
    val findQuery = remember { mutableStateOf("") }
    val accountState = remember { mutableStateOf<AccountInfo?>(null) }
    val scanVisible = remember { mutableStateOf(false) }
    val scanner = remember { UrlScanner(scanVisible) }
    val shortcutEditorVisible = remember { mutableStateOf(false) }
    val swipeFeedback = remember { mutableStateOf(0f) }
    val dimmed = remember { mutableStateOf(false) }
    val fullscreen = remember { mutableStateOf(false) }
    val exitDialog = remember { mutableStateOf(false) }
    val tabsVisible = remember { mutableStateOf(false) }
    val avatarVisible = remember { mutableStateOf(false) }
    val spaceUrl = remember { mutableStateOf<String?>(null) }
    val spaceTitle = remember { mutableStateOf<String?>(null) }
    val spaceAdding = remember { mutableStateOf(false) }

    // Searches use the engine named by the `engine` setting.
    // The page gestures follow their settings: pull to refresh unless `pullRefresh` is off, and the
    // edge swipe (back from the left edge, forward from the right) always, never, or in the smart
    // mode only while the page has no sideways scrolling of its own.
    val pageScrollsSideways = controller.hasOverflow
    SideEffect {
        controller.searchEngineUrl = SearchEngines.findSearchUrl(settings.value[Prefs.ENGINE] ?: "百度")
        // The official-site lookup falls back to fetching through the page on screen.
        OfficialSearch.webViewProvider = { controller.webView }
        controller.pullRefreshEnabled = settings.value[Prefs.PULL_REFRESH] != "off"
        controller.swipeEnabled = when (settings.value[Prefs.SWIPE]) {
            "off" -> false
            "always" -> true
            else -> !pageScrollsSideways
        }
    }
    // An incognito session says so at the start.
    LaunchedEffect(Unit) { IncognitoNotifier(toggles, toast).run() }
    // The account kept from an earlier session (AccountStore) shows from the start.
    LaunchedEffect(Unit) { accountState.value = AccountInfo.from(AccountRepository.status(context)) }
    // The update check runs at the start and every 30 minutes; a verified new version is
    // announced once and offered for installing.
    val announcedVersion = remember { mutableStateOf<String?>(null) }
    val readyUpdate = remember { mutableStateOf<app.core.ReadyUpdate?>(null) }
    LaunchedEffect(Unit) { app.core.BrowserUpdateWorker(context, toast, announcedVersion, readyUpdate).run() }
    // Desktop mode switches the user agent and reloads the shown page.
    val desktop = settings.value[Prefs.DESKTOP] == "on"
    LaunchedEffect(controller, desktop) {
        controller.applyDesktopMode(desktop)
    }
    // A toast stays up for two seconds; a newer message restarts the wait.
    val shownToast = toastMessage.value
    LaunchedEffect(shownToast) {
        if (shownToast != null) {
            delay(2000L)
            toastMessage.value = null
        }
    }
    // A VIEW intent's URL opens in the active tab.
    val viewUrl = MainActivity.urlState.value
    LaunchedEffect(viewUrl) {
        if (viewUrl != null) {
            tabState.clear()
            tabState.controller.loadUrl(viewUrl)
        }
    }

    // The dock's toggles flip through the toggle store; "dark" also switches the skin.
    val toggleHandler = ActionHandler2(settings, toggles, context, 12) as (String) -> Unit
    val setSetting = BrowserScreenAction(context, settings, 0) as (String, String) -> Unit
    val onToggle = SettingsToggleHandler(toggles, toggleHandler, toast, tabList, controller, settings.value, 1)
    // Built-in pages open further pages over this one, and open a list of addresses with the
    // first in this tab and the rest in new tabs (anything but a list is ignored).
    val openPage: (Any?) -> Unit = { page -> tabState.open(page as BackEntry) }
    val openUrls: (Any?) -> Unit = { urls ->
        if (urls is List<*>) ActionHandler2(tabState, controller, tabList, 14).invoke(urls)
    }
    val actionHandler = BrowserActionHandler(
        tabState,
        controller,
        { page -> tabState.open(page) },
        settings.value,
        setSetting,
        toast,
        context,
        toggleHandler,
        { id -> onToggle(id) },
        tabsVisible,
        avatarVisible,
        MainActivity.dockVisible,
        spaceUrl,
        spaceTitle,
        spaceAdding,
        scanVisible,
    )

    SideEffect {
        controller.onSwitchTab = { direction -> actionHandler(if (direction < 0) "back" else "fwd") }
    }

    // Back closes the page on top or goes back in the tab; on the bare home page it asks to exit.
    BackHandler {
        if (tabState.pages.isEmpty() && controller.currentUrl == "about:blank") {
            exitDialog.value = true
        } else {
            actionHandler("back")
        }
    }

    val overlayPage = tabState.pages.lastOrNull()
    // The top panel takes on the colour the shown web page reported for its background.
    val pageColor = controller.pageBgColor
    val pageTint = if (overlayPage == null && controller.currentUrl.startsWith("http") && pageColor != null) Color(pageColor) else null
    CompositionLocalProvider(LocalPageTint provides pageTint) {
        BrowserScreenContent(
            fullscreen.value,
            controller.currentUrl == "about:blank" && overlayPage == null,
            controller,
            settings.value,
            toggles,
            host,
            addressFocused,
            findBarVisible,
            findQuery,
            toast,
            overlayPage,
            tabList,
            setSetting,
            { id -> onToggle(id) },
            openUrls,
            openPage,
            {
                // 在网页里查找: the page goes and the find bar shows over the web page.
                tabState.clear()
                findBarVisible.value = true
            },
            { ActionRunner(controller, toast, tabState, context).invoke() },
            context,
            addressFocus,
            accountState,
            avatarVisible,
            scanner,
            settings.value[Prefs.SWIPE] ?: "smart",
            shortcutEditorVisible,
            swipeFeedback,
            dimmed,
            toastMessage,
            actionHandler
        )
    }

    // The scan layer (the dock's 扫一扫 or the home page's) covers the screen while it is open. The
    // text read from a code goes to the active tab: a web address loads, other text is searched on
    // Baidu; with `scanConfirm` on it is shown first and goes there on 打开.
    if (scanVisible.value) {
        app.core.ScanLayer(
            app.core.StateLambda(tabState, controller, toast, scanVisible, 8) as (String) -> Unit,
            { scanVisible.value = false },
            toast,
            settings.value[Prefs.SCAN_CONFIRM] != "on",
        )
    }

    DownloadFinishedDialog(context, toast, openPage)

    // The account dialog of the dock's 个人 button and the settings page's account card; the
    // personal centre and the registration page open in a new tab.
    if (avatarVisible.value) {
        AccountDialog(accountState, toast, { url -> host.openInNewTab(url, controller, tabList) }) {
            avatarVisible.value = false
        }
    }

    // A verified update: 立即安装 opens the system installer, 稍后 (or dismissing) deletes the file.
    readyUpdate.value?.let { update ->
        AlertDialog(
            onDismissRequest = { app.core.DispatchAction(22, update, readyUpdate).invoke() },
            confirmButton = { app.core.ComposeLambda3(context, update, toast, readyUpdate).invoke(currentComposer, 0) },
            dismissButton = { app.core.ComposeContentLambda3(update, readyUpdate, toast, 4).invoke(currentComposer, 0) },
            title = { ComposableSingletons.lambda6.invoke(currentComposer, 0) },
            text = { app.core.SwitchFunction2(update, 5).invoke(currentComposer, 0) },
        )
    }

    // Tabs and tab groups: the saved session, tab discarding and the 窗口 and 加入标签组 sheets.
    BrowserTabParts(context, settings.value, tabState, controller, toast, openPage, tabsVisible, spaceUrl, spaceTitle, spaceAdding)

    // Exit confirmation: the text depends on whether this session is incognito.
    if (exitDialog.value) {
        val incognito = toggles[ToggleStore.INCOGNITO] == true
        AlertDialog(
            onDismissRequest = { exitDialog.value = false },
            confirmButton = { BrowserScreenAction(context, exitDialog, 1).invoke(currentComposer, 0) },
            dismissButton = { ComposeScreenLambda(exitDialog, 2).invoke(currentComposer, 0) },
            title = { ComposableSingletons.lambda3.invoke(currentComposer, 0) },
            text = { ComposeLambda2(0, incognito).invoke(currentComposer, 0) },
        )
    }

    // ── The web page's dialogs, menus and permissions ──
    // The active tab's WebView host (WebHostBridge) hands its page's requests to these states; each
    // is shown below until it is answered. An Android permission request waits in
    // permissionRequest as the pair of the permissions and what to do with the result.
    val jsDialog = remember { mutableStateOf<DialogState?>(null) }
    val geoAsk = remember { mutableStateOf<Any?>(null) }
    val mediaAsk = remember { mutableStateOf<MediaPermissionPrompt?>(null) }
    val sslError = remember { mutableStateOf<SslErrorInfo?>(null) }
    val longPress = remember { mutableStateOf<ObjectPair?>(null) }
    val filePick = remember { mutableStateOf<ObjectPair?>(null) }
    val permissionRequest = remember { mutableStateOf<Any?>(null) }
    val pageScope = rememberCoroutineScope()
    val permissionLauncher = rememberLauncherForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { result ->
        val pending = permissionRequest.value as? ObjectPair
        permissionRequest.value = null
        @Suppress("UNCHECKED_CAST")
        (pending?.second as? (Map<String, Boolean>) -> Any?)?.invoke(result)
    }
    val pendingPermissions = permissionRequest.value as? ObjectPair
    LaunchedEffect(pendingPermissions) {
        @Suppress("UNCHECKED_CAST")
        if (pendingPermissions != null) permissionLauncher.launch(pendingPermissions.first as Array<String>)
    }
    // A page's file input: the files picked (or the photo taken) go back to the page, a cancel hands back none.
    val fileLauncher = rememberLauncherForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        val pick = filePick.value ?: return@rememberLauncherForActivityResult
        filePick.value = null
        (pick.first as PickupRequest).callback.onReceiveValue(FilePickup.files(context, result.resultCode, result.data, pick.second as Uri?))
    }
    val openPicker: (PickupRequest, Boolean) -> Unit = { request, capture ->
        val (intent, output) = FilePickup.intent(context, request, capture)
        filePick.value = ObjectPair(request, output)
        fileLauncher.launch(intent)
    }
    SideEffect {
        val bridge = controller.jsBridge
        bridge.onJsDialog = { dialog -> jsDialog.value = dialog }
        @Suppress("UNCHECKED_CAST")
        bridge.onGeolocation = LocationPermissionEffect(context, pageScope, geoAsk, permissionRequest) as (GeoAsk) -> Unit
        bridge.onMediaPermission = { prompt -> mediaAsk.value = prompt }
        bridge.onSslError = { error -> sslError.value = error }
        bridge.onLongPress = { hit -> longPress.value = ObjectPair(controller, hit) }
        bridge.onCreateWindow = { url -> host.openInNewTab(url, controller, tabList) }
        bridge.onRenderGone = { DispatchAction(25, controller, toast).invoke() }
        // Page fullscreen of a playable video: the native player takes it over, in fullscreen,
        // from where the page was.
        bridge.onFullscreenVideoUpgrade = { page, src, positionMs, _ ->
            ModalSheetHost.openVideo(context, BrowserLaunchRequest(src, positionMs, page, LaunchSource.WEB_PAGE))
            PlayerController2.showFullscreen()
        }
        // The control bar's 画中画 button: the page's playing video (else its first with a
        // playable source) is paused and goes on from there in the in-app mini player.
        bridge.onVideoPip = { page -> playInMiniPlayer(context, page) }
        // Capturing needs the camera (or microphone) permission first; without it the picker opens.
        bridge.onPickFile = { request ->
            (filePick.value?.first as? PickupRequest)?.callback?.onReceiveValue(null)
            val permission = FilePickup.capturePermission(request)
            if (permission == null || ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED) {
                openPicker(request, permission != null)
            } else {
                permissionRequest.value = ObjectPair(arrayOf(permission), { result: Map<String, Boolean> -> openPicker(request, result[permission] == true) })
            }
        }
    }
    jsDialog.value?.let { dialog -> JsDialogHost(dialog) { jsDialog.value = null } }
    (geoAsk.value as? GeoAsk)?.let { ask -> GeoPermissionAsk(ask) { geoAsk.value = null } }
    mediaAsk.value?.let { prompt ->
        // 允许 also asks Android for the camera and microphone the page wants, when the app lacks them.
        MediaPermissionAsk(prompt) { allowed ->
            mediaAsk.value = null
            val missing = missingCapturePermissions(context, prompt.resources)
            when {
                !allowed -> prompt.deny()
                missing.isEmpty() -> prompt.allow()
                else -> permissionRequest.value = ObjectPair(missing, { result: Map<String, Boolean> ->
                    if (result.values.all { it }) prompt.allow() else prompt.deny()
                })
            }
        }
    }
    sslError.value?.let { error -> SslErrorPanel(error) { sslError.value = null } }
    longPress.value?.let { press ->
        LongPressMenu(
            press,
            onDismiss = { longPress.value = null },
            onOpenInNewTab = { url -> host.openInNewTab(url, controller, tabList) },
            onCopy = { text -> AppUtils2.copyToClipboard(context, "", text, toast) },
            onShare = { url -> BrowserHelpers.shareLink(context, url, "", toast) },
            onSaveImage = { url -> BrowserWebViewUtils.startDownload(context, url, controller.webView?.settings?.userAgentString, null, null, toast) },
            onPlay = ContentLambda2(1, context, toast) as (app.core.BrowserController, String, Long) -> Unit,
            // Every video already in the page goes on from where it is at the speed last chosen in the player.
            onPlaybackSpeed = { page -> app.core.WebViewConfigurator(settings.value, 0).invoke(page) },
            onDownload = { page, url -> BrowserWebViewUtils.startDownload(context, url, page.webView?.settings?.userAgentString, null, "video/*", toast) },
        )
    }
}

/**
 * The browser screen's tab parts. The tabs are saved as the session half a second after the open
 * tabs, their pages or the active tab change (a newer change restarts the wait). With the
 * `tabDiscard` setting on auto a tab is put to sleep when it is hidden; off keeps every tab. Text
 * selected in a page and opened in a new window is searched in a new tab. [tabsVisible] shows
 * the 窗口 sheet, where a card shows its tab and its × closes it, and [spaceAdding] the
 * 加入标签组 sheet for the page in [spaceUrl] and [spaceTitle], whose 新建标签组 asks for a
 * name and makes a group holding that page.
 */
@OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)
@Composable
private fun BrowserTabParts(
    context: android.content.Context,
    settings: Map<String, String>,
    tabState: TabState,
    controller: app.core.BrowserController,
    toast: (String) -> Unit,
    openPage: (Any?) -> Unit,
    tabsVisible: MutableState<Boolean>,
    spaceUrl: MutableState<String?>,
    spaceTitle: MutableState<String?>,
    spaceAdding: MutableState<Boolean>,
) {
    val tabList = tabState.tabs
    val savedTabs = tabList.tabs.map { it.state.currentUrl to it.state.currentTitle }
    LaunchedEffect(savedTabs, tabList.activeIndex) {
        app.core.submitTabs(tabList)
    }
    val discard = settings[Prefs.TAB_DISCARD] != "off"
    SideEffect {
        tabList.tabs.forEach { tab ->
            val browser = tab.state
            browser.disposeAction = if (discard) ({ browser.reset() }) else null
            browser.jsBridge.onOpenSelectionInNewWindow = { query -> tabState.searchInNewTab(query, context) }
        }
    }
    androidx.compose.runtime.DisposableEffect(controller) {
        onDispose { controller.disposeAction?.invoke() }
    }

    if (tabsVisible.value) {
        val selectTab: (Any?) -> Unit = { index -> tabState.selectTab(index as Int, toast) }
        val closeTab: (Any?) -> Unit = { index -> tabList.closeTab(index as Int) }
        androidx.compose.material3.ModalBottomSheet(onDismissRequest = { tabsVisible.value = false }) {
            app.core.ComposeLambda5(tabList, selectTab, closeTab, tabsVisible, 2).invoke(this, currentComposer, 0)
        }
    }
    val creatingGroup = remember { mutableStateOf(false) }
    if (spaceAdding.value) {
        androidx.compose.material3.ModalBottomSheet(onDismissRequest = { spaceAdding.value = false }) {
            app.core.BuiltinPageContent(
                com.lannoro.ui.LocalStore.data.workspaces, spaceTitle, spaceUrl, toast, spaceAdding, creatingGroup, openPage
            ).invoke(this, currentComposer, 0)
        }
    }
    if (creatingGroup.value) {
        val create = ActionHandler2(creatingGroup, arrayListOf(spaceUrl.value), toast, 24)
        app.core.InputDialog(
            "新建标签组",
            placeholder = "标签组名字",
            onConfirm = { name -> create.invoke(name) },
            onDismiss = { creatingGroup.value = false },
        )
    }
}

/**
 * Reads the video of [page] that plays (else its first with an http, file:// or content://
 * source) with its position, pauses it, and opens it in the in-app mini player from that
 * position. A page without such a video is left as it is.
 */
private fun playInMiniPlayer(context: android.content.Context, page: app.core.BrowserController) {
    val script = "(function(){var vs=document.querySelectorAll('video');var pick=null;for(var i=0;i<vs.length;i++){var s=vs[i].currentSrc||vs[i].src||'';if(!(s.indexOf('http')===0||s.indexOf('file://')===0||s.indexOf('content://')===0))continue;if(!vs[i].paused){pick=vs[i];break;}if(!pick)pick=vs[i];}if(!pick)return '';var t=Math.floor((pick.currentTime||0)*1000);try{pick.pause();}catch(e){}return (pick.currentSrc||pick.src)+'|'+t;})()"
    page.webView?.evaluateJavascript(script) { result ->
        // "src|positionMs", JSON-quoted by evaluateJavascript.
        val answer = result?.trim()?.removeSurrounding("\"") ?: ""
        val src = answer.substringBeforeLast('|', "")
        if (src.isEmpty()) return@evaluateJavascript
        val positionMs = answer.substringAfterLast('|').toLongOrNull() ?: 0L
        ModalSheetHost.openVideo(context, BrowserLaunchRequest(src, positionMs, page, LaunchSource.WEB_PAGE))
        PlayerController2.showMiniHalf()
    }
}
