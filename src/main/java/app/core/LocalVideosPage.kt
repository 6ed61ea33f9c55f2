package app.core

import android.content.ContentUris
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.provider.MediaStore
import android.provider.Settings
import android.util.Size
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateMapOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.produceState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.compose.LocalLifecycleOwner
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlin.Unit
import kotlin.coroutines.cancellation.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/*
 * The local videos page 本地视频 (PageLocalVideos.kt): the videos MediaStore lists on the device,
 * searched by file name, sorted, grouped and laid out as the videoLibrary* settings say, and played
 * on a tap. The built-in page host draws it for the DefaultInstance back entry.
 */

/** The preferences file that remembers whether the page has asked for video access before. */
private const val PERMISSION_PREFS = "cb.localvideos.v1"

/**
 * 本地视频. [settings] are the saved settings (videoLibrarySort, videoLibraryAsc, videoLibraryGroup,
 * videoLibraryView) and [onSetting] saves one; [onBack] leaves the page, [toast] shows a message and
 * [onPlay] opens a video's URI in the player with the playlist that follows it.
 *
 * Without video access the page asks for it (or, after a permanent denial, points to the app's
 * permission settings). With access it reads the videos through LocalVideoLoader whenever access
 * changes, after 重新读取 and when the app comes back to the front (not right after the fullscreen
 * player closes).
 */
@Composable
fun localVideosPage(
    settings: Map<String, String>,
    onSetting: (String, String) -> Unit,
    onBack: () -> Unit,
    toast: (String) -> Unit,
    onPlay: (String, List<String>) -> Unit,
) {
    val context = LocalContext.current
    val prefs = remember(context) { context.getSharedPreferences(PERMISSION_PREFS, Context.MODE_PRIVATE) }
    val asked = remember { mutableStateOf(prefs.getBoolean("asked", false)) }
    val permission = remember { mutableStateOf(AppUtils2.mediaPermissionState(context, asked.value)) }
    val requesting = remember { mutableStateOf(false) }
    val reload = remember { mutableIntStateOf(0) }
    val resumedOnce = remember { mutableStateOf(false) }
    val videos = remember { mutableStateOf<List<LocalVideoItem>?>(null) }
    val loading = remember { mutableStateOf(false) }
    val failed = remember { mutableStateOf(false) }
    val query = remember { mutableStateOf("") }

    val onPermissionResult = remember(prefs, context) {
        SettingsToggleHandler(prefs, context, requesting, asked, permission, reload, 2)
    }
    val launcher = rememberLauncherForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) {
        onPermissionResult.invoke(it)
    }
    val lifecycleOwner = LocalLifecycleOwner.current
    DisposableEffect(lifecycleOwner, context) {
        SettingsToggleHandler(lifecycleOwner, context, asked, permission, resumedOnce, reload, 3)
            .invoke(this) as DisposableEffectResult
    }

    val granted = permission.value == MediaPermissionState.FULL || permission.value == MediaPermissionState.PARTIAL
    LaunchedEffect(granted, reload.intValue) {
        if (!granted) return@LaunchedEffect
        loading.value = true
        failed.value = false
        try {
            @Suppress("UNCHECKED_CAST")
            val read = LocalVideoLoader(context, null) as suspend CoroutineScope.() -> List<LocalVideoItem>
            videos.value = withContext(Dispatchers.IO, read)
        } catch (e: CancellationException) {
            throw e
        } catch (e: SecurityException) {
            // Access was taken away since it was last checked: the page asks again.
            videos.value = null
            permission.value = AppUtils2.mediaPermissionState(context, asked.value)
        } catch (e: Exception) {
            failed.value = true
        } finally {
            loading.value = false
        }
    }

    val sort = LibrarySort.ENTRIES.firstOrNull { it.key == settings["videoLibrarySort"] } ?: LibrarySort.ADDED
    val ascending = settings["videoLibraryAsc"] == "on"
    val grouping = LibraryGrouping.values().firstOrNull { it.key == settings["videoLibraryGroup"] } ?: LibraryGrouping.ALL
    val view = TabGridState.ENTRIES.firstOrNull { it.key == settings["videoLibraryView"] } ?: TabGridState.GRID
    val all = videos.value.orEmpty()
    val shown = remember(all, query.value, sort, ascending) { filterAndSort(all, query.value, sort, ascending) }
    val groups = remember(shown, grouping, sort) { groupVideos(shown, grouping, sort) }

    Column(Modifier.fillMaxSize()) {
        PageHeader("本地视频", if (granted && videos.value != null) "${shown.size} 个" else "", null, null, null, null, onBack)
        if (!granted) {
            if (requesting.value) {
                CenterState { ComposableCache.loadingContent.invoke(this, currentComposer, 0) }
            } else {
                val request = remember(context, launcher) {
                    RequestVideosAction(context, launcher, permission, asked, reload, requesting, 0)
                }
                PermissionEmptyState(permission.value) { request.invoke() }
            }
        } else {
            VideoLibraryToolbar(query, sort, ascending, grouping, view, onSetting, toast)
            Box(Modifier.fillMaxWidth().weight(1f)) {
                when {
                    videos.value == null && loading.value ->
                        CenterState { ComposableCache.loadingContent.invoke(this, currentComposer, 0) }
                    failed.value -> {
                        val body = remember(context, launcher) {
                            ComposeLambda8(context, launcher, permission, asked, reload, requesting)
                        }
                        CenterState { body.invoke(this, currentComposer, 0) }
                    }
                    shown.isEmpty() -> {
                        val body = remember { ComposableSlot(query, 0) }
                        CenterState { body.invoke(this, currentComposer, 0) }
                    }
                    else -> localVideoGrid(groups.flatMap { it.second }, groups, view, grouping, onPlay)
                }
            }
        }
    }
}

/**
 * Asks for video access, or reads the videos again when the page already has it: the button of
 * the permission prompt and the 重新读取 of the read error (RequestVideosAction). With full or
 * partial access the reload counter goes up, so the page reads again; after a permanent denial the
 * app's permission settings open; otherwise the system asks, and the answer comes back through the
 * launcher's result (SettingsToggleHandler kind 2).
 */
fun requestVideoPermission(
    context: Context,
    launcher: ManagedActivityResultLauncher<Array<String>, Map<String, Boolean>>,
    permission: MutableState<MediaPermissionState>,
    asked: MutableState<Boolean>,
    reload: MutableIntState,
    requesting: MutableState<Boolean>,
) {
    val current = AppUtils2.mediaPermissionState(context, asked.value)
    permission.value = current
    when (current) {
        MediaPermissionState.FULL, MediaPermissionState.PARTIAL -> reload.intValue = reload.intValue + 1
        MediaPermissionState.SETTINGS_REQUIRED -> {
            val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", context.packageName, null))
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            // A device without the settings screen leaves the page as it is.
            runCatching { context.startActivity(intent) }
        }
        MediaPermissionState.DENIED -> {
            requesting.value = true
            FileActionLauncher(launcher, 5).invoke()
        }
    }
}

/**
 * The videos in [videos] whose file name contains [query] (any case), ordered by [sort]: newest,
 * largest, longest or last name first unless [ascending]. Equal keys keep MediaStore's order.
 */
private fun filterAndSort(videos: List<LocalVideoItem>, query: String, sort: LibrarySort, ascending: Boolean): List<LocalVideoItem> {
    val needle = query.trim()
    val matching = if (needle.isEmpty()) videos else videos.filter { (it.displayName ?: "").contains(needle, ignoreCase = true) }
    val order: Comparator<LocalVideoItem> = when (sort) {
        LibrarySort.ADDED -> compareBy { it.dateAddedSeconds }
        LibrarySort.MODIFIED -> compareBy { it.dateModifiedSeconds }
        LibrarySort.SIZE -> compareBy { it.sizeBytes }
        LibrarySort.DURATION -> compareBy { it.durationMs }
        LibrarySort.NAME -> compareBy(String.CASE_INSENSITIVE_ORDER) { it.displayName ?: "" }
    }
    return matching.sortedWith(if (ascending) order else order.reversed())
}

/**
 * The sorted [videos] in groups as the grid shows them: each key is the group's id and title joined
 * by NUL, as SettingsToggleHandler kind 4 splits it. ALL is one group; DATE groups by the day of the
 * date the videos are sorted by (modified for MODIFIED, added otherwise); FOLDER by the video's
 * folder. Groups come in the order of their first video.
 */
private fun groupVideos(videos: List<LocalVideoItem>, grouping: LibraryGrouping, sort: LibrarySort): List<Pair<String, List<LocalVideoItem>>> =
    when (grouping) {
        LibraryGrouping.ALL -> listOf("all\u0000视频" to videos)
        LibraryGrouping.DATE -> {
            val day = SimpleDateFormat("yyyy-MM-dd", Locale.ROOT)
            val title = SimpleDateFormat("yyyy年M月d日", Locale.CHINA)
            videos.groupBy {
                val date = Date((if (sort == LibrarySort.MODIFIED) it.dateModifiedSeconds else it.dateAddedSeconds) * 1000L)
                day.format(date) + "\u0000" + title.format(date)
            }.toList()
        }
        LibraryGrouping.FOLDER -> videos.groupBy { it.folderId + "\u0000" + (it.folderName ?: "") }.toList()
    }

/**
 * The grid of the page: [groups] under their headers (none for [LibraryGrouping.ALL]), each video a
 * [localVideoCard] in two columns, or one per row in the [TabGridState.LIST] view. The grid's
 * content is SettingsToggleHandler kind 4; which groups are folded is kept here. A tap plays the
 * video through [onPlay] with the videos after it in [videos] (the grid's order) as its playlist.
 */
@Composable
fun localVideoGrid(
    videos: List<LocalVideoItem>,
    groups: List<Pair<String, List<LocalVideoItem>>>,
    view: TabGridState,
    grouping: LibraryGrouping,
    onPlay: (String, List<String>) -> Unit,
) {
    val expand = remember { mutableStateMapOf<String, Boolean>() }
    val play = remember(videos, onPlay) {
        { item: Any? ->
            val video = item as LocalVideoItem
            val start = videos.indexOf(video).coerceAtLeast(0)
            val playlist = listOf(video.uri.toString()) + videos.drop(start + 1).map { it.uri.toString() }
            onPlay(video.uri.toString(), playlist)
        }
    }
    val content = SettingsToggleHandler(grouping, groups, expand, view, onPlay, play, 4)
    LazyVerticalGrid(
        columns = GridCells.Fixed(if (view == TabGridState.LIST) 1 else 2),
        modifier = Modifier.fillMaxSize(),
        contentPadding = PaddingValues(8.dp),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp),
    ) {
        content.invoke(this)
    }
}

/**
 * One video of the grid: its thumbnail with the length over it, its file name and its size. In the
 * [TabGridState.LIST] view the thumbnail sits to the left of the text; in the grid it is above. A tap
 * runs [onClick].
 */
@Composable
fun localVideoCard(item: LocalVideoItem, view: TabGridState, onClick: () -> Unit) {
    val name = item.displayName ?: ""
    val size = formatSize(item.sizeBytes)
    if (view == TabGridState.LIST) {
        Row(Modifier.fillMaxWidth().clickable(onClick = onClick).padding(4.dp), verticalAlignment = Alignment.CenterVertically) {
            videoThumb(item.uri, item.durationMs, Modifier.width(120.dp).aspectRatio(16f / 9f))
            Spacer(Modifier.width(10.dp))
            Column(Modifier.weight(1f)) {
                Text(name, maxLines = 2, overflow = TextOverflow.Ellipsis, style = MaterialTheme.typography.bodyMedium)
                Text(size, color = LannoRoColors.text3, style = MaterialTheme.typography.bodySmall)
            }
        }
    } else {
        Column(Modifier.fillMaxWidth().clickable(onClick = onClick)) {
            videoThumb(item.uri, item.durationMs, Modifier.fillMaxWidth().aspectRatio(16f / 9f))
            Spacer(Modifier.height(4.dp))
            Text(name, maxLines = 2, overflow = TextOverflow.Ellipsis, style = MaterialTheme.typography.bodyMedium)
            Text(size, color = LannoRoColors.text3, style = MaterialTheme.typography.bodySmall)
        }
    }
}

/**
 * The thumbnail of the video at [uri] on a dark ground, read from MediaStore off the main thread,
 * with the video's length ([durationMs]) in its lower right corner when it is known.
 */
@Composable
fun videoThumb(uri: Uri, durationMs: Long, modifier: Modifier) {
    val context = LocalContext.current
    val thumbnail by produceState<ImageBitmap?>(null, uri) {
        value = withContext(Dispatchers.IO) { loadThumbnail(context, uri) }
    }
    Box(modifier.clip(RoundedCornerShape(8.dp)).background(Color(0xFF1F1F1F))) {
        thumbnail?.let {
            Image(it, contentDescription = null, modifier = Modifier.fillMaxSize(), contentScale = ContentScale.Crop)
        }
        if (durationMs > 0) {
            Text(
                formatDuration(durationMs),
                modifier = Modifier.align(Alignment.BottomEnd).padding(4.dp)
                    .background(Color(0x99000000), RoundedCornerShape(4.dp)).padding(horizontal = 4.dp, vertical = 1.dp),
                color = Color.White,
                style = TextStyle(fontSize = 10.sp),
            )
        }
    }
}

/**
 * The MediaStore thumbnail of a video: the content resolver's from Android 10, the mini thumbnail
 * of the video's id before. Null when there is none or it can't be read.
 */
private fun loadThumbnail(context: Context, uri: Uri): ImageBitmap? = runCatching {
    val bitmap = if (Build.VERSION.SDK_INT >= 29) {
        context.contentResolver.loadThumbnail(uri, Size(320, 180), null)
    } else {
        @Suppress("DEPRECATION")
        MediaStore.Video.Thumbnails.getThumbnail(
            context.contentResolver, ContentUris.parseId(uri), MediaStore.Video.Thumbnails.MINI_KIND, null,
        )
    }
    bitmap?.asImageBitmap()
}.getOrNull()

/**
 * The page's toolbar: the file-name search, then chips for the sort field (a menu), the sort
 * direction, the grouping (each tap moves to the next one) and the layout (a menu). The choices are
 * saved through [onSetting]; a grouping and a sort that don't go together are put right by
 * ActionHandler2 kinds 25 and 26, which tell it through [toast].
 */
@Composable
fun VideoLibraryToolbar(
    query: MutableState<String>,
    sort: LibrarySort,
    ascending: Boolean,
    grouping: LibraryGrouping,
    view: TabGridState,
    onSetting: (String, String) -> Unit,
    toast: (String) -> Unit,
) {
    val sortMenu = remember { mutableStateOf(false) }
    val viewMenu = remember { mutableStateOf(false) }
    Column(Modifier.fillMaxWidth().padding(horizontal = 12.dp)) {
        OutlinedTextField(
            value = query.value,
            onValueChange = { query.value = it },
            modifier = Modifier.fillMaxWidth().padding(vertical = 6.dp),
            textStyle = TextStyle(fontSize = 13.sp),
            placeholder = { ComposableCache.searchPlaceholder.invoke(currentComposer, 0) },
            singleLine = true,
        )
        Row(
            Modifier.fillMaxWidth().horizontalScroll(rememberScrollState()).padding(bottom = 6.dp),
            horizontalArrangement = Arrangement.spacedBy(6.dp),
        ) {
            Box {
                toolbarChip(sort.label + " ▾", Modifier, { sortMenu.value = true })
                DropdownMenu(expanded = sortMenu.value, onDismissRequest = { sortMenu.value = false }) {
                    val pick = remember(onSetting, grouping, toast) { ActionHandler2(onSetting, grouping, toast, 26) }
                    DropdownMenuContent(pick, sortMenu, 0).invoke(this, currentComposer, 0)
                }
            }
            toolbarChip(if (ascending) "升序 ↑" else "降序 ↓", Modifier, {
                onSetting("videoLibraryAsc", if (ascending) "off" else "on")
            })
            toolbarChip(grouping.label, Modifier, {
                val next = LibraryGrouping.values()[(grouping.ordinal + 1) % LibraryGrouping.values().size]
                ActionHandler2(onSetting, sort, toast, 25).invoke(next)
            })
            Box {
                toolbarChip(view.label + " ▾", Modifier, { viewMenu.value = true })
                DropdownMenu(expanded = viewMenu.value, onDismissRequest = { viewMenu.value = false }) {
                    val pick = remember(onSetting) { { option: Any? -> onSetting("videoLibraryView", (option as TabGridState).key) } }
                    DropdownMenuContent(pick, viewMenu, 1).invoke(this, currentComposer, 0)
                }
            }
        }
    }
}

/** A small rounded chip of the toolbar showing [label]; a tap runs [onClick]. */
@Composable
fun toolbarChip(label: String, modifier: Modifier, onClick: () -> Unit) {
    Box(
        modifier.clip(RoundedCornerShape(14.dp)).background(LannoRoColors.chipBackground)
            .clickable(onClick = onClick).padding(horizontal = 12.dp, vertical = 6.dp),
    ) {
        Text(label, color = LannoRoColors.chipText, maxLines = 1, style = TextStyle(fontSize = 12.sp, fontFamily = AppFontFamily))
    }
}

/** A column that centres its [content] in the space the page leaves, with some margin. */
@Composable
fun CenterState(content: @Composable ColumnScope.() -> Unit) {
    Column(
        Modifier.fillMaxSize().padding(24.dp),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
        content = content,
    )
}

/**
 * What the page shows without video access: why it needs it and one button, 允许访问视频 or, after a
 * permanent denial ([MediaPermissionState.SETTINGS_REQUIRED]), 打开应用权限设置. The button runs
 * [onRequest].
 */
@Composable
fun PermissionEmptyState(state: MediaPermissionState, onRequest: () -> Unit) {
    val settingsRequired = state == MediaPermissionState.SETTINGS_REQUIRED
    CenterState {
        Text(
            if (settingsRequired) "视频访问已被拒绝，请在应用权限设置里允许" else "列出本机视频需要访问视频的权限",
            color = LannoRoColors.text2,
            style = MaterialTheme.typography.bodyMedium,
        )
        Spacer(Modifier.height(8.dp))
        val label = remember(settingsRequired) { ButtonLambda(3, settingsRequired) }
        TextButton(onClick = onRequest) { label.invoke(this, currentComposer, 0) }
    }
}

/** A length in milliseconds as m:ss, or h:mm:ss from an hour on; 83000 gives 1:23. */
private fun formatDuration(durationMs: Long): String {
    val totalSeconds = durationMs / 1000
    val hours = totalSeconds / 3600
    val minutes = totalSeconds % 3600 / 60
    val seconds = totalSeconds % 60
    return if (hours > 0) String.format(Locale.ROOT, "%d:%02d:%02d", hours, minutes, seconds)
    else String.format(Locale.ROOT, "%d:%02d", minutes, seconds)
}

/** A size in bytes in MB with one decimal; 1572864 gives 1.5 MB. */
private fun formatSize(sizeBytes: Long): String =
    String.format(Locale.ROOT, "%.1f MB", sizeBytes / (1024.0 * 1024.0))
