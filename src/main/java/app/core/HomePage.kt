@file:JvmName("HomePage")

package app.core

import android.app.Activity
import android.speech.RecognizerIntent
import android.widget.Toast
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.VerticalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.runtime.internal.rememberComposableLambda
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import java.util.Calendar
import kotlin.Unit

/** Pinned sites shown on one page of the home grid: two rows of four. */
private const val SITES_PER_PAGE = 8
private const val SITES_PER_ROW = 4

/** The title of the engine picker, 搜索时用哪个？ */
private val enginePickerTitle = composableLambdaInstance(-781245209, false, ComposeLambdaFunction(11))

/**
 * The home page, shown on about:blank: a greeting, the search box with the current search
 * [engine], the voice search and scan buttons, the pinned sites ([shortcuts]) in a grid paged
 * sideways, or up and down when [shortcutSwipe] is "v", and the number of open tabs.
 *
 * Typed text is submitted to [onSearch], which loads an address and searches anything else. A
 * pinned site opens with [onOpen] on a tap and in a background tab with [onOpenInBackground] on a
 * long press. [onAddShortcut], [onRemoveShortcut] and [onMoveShortcut] change the pinned sites,
 * [onEditShortcuts] opens their editor and [onScan] the QR scanner.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun HomePage(
    shortcuts: List<*>,
    tabCount: Int,
    engine: String,
    onOpen: (String) -> Unit,
    onSearch: (String) -> Unit,
    onOpenInBackground: (String) -> Unit,
    onAddShortcut: (String, String) -> Unit,
    onRemoveShortcut: (String) -> Unit,
    onMoveShortcut: (Int, Int, Boolean) -> Unit,
    onNavigate: (String) -> Unit,
    onEditShortcuts: () -> Unit,
    onScan: () -> Unit,
    shortcutSwipe: String,
) {
    val context = LocalContext.current
    val colors = MaterialTheme.colorScheme
    // The engine chosen in the picker; it starts as the engine of the settings.
    val engineState = remember(engine) { mutableStateOf(engine) }
    val pickerVisible = remember { mutableStateOf(false) }
    val onEngineChange: (String) -> Unit = { engineState.value = it }
    // Speech recognition searches the first result it hands back; a cancelled or empty result
    // does nothing.
    val voiceLauncher = rememberLauncherForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            val spoken = result.data?.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS)?.firstOrNull()
            if (!spoken.isNullOrBlank()) onSearch(spoken)
        }
    }
    val toast: (String) -> Unit = { Toast.makeText(context, it, Toast.LENGTH_SHORT).show() }
    // Starts speech recognition; a device without it gets a toast.
    val voiceSearch = remember(voiceLauncher) { DispatchAction(19, voiceLauncher, toast) }

    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(colors.background)
            .padding(top = 56.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Text(
            greeting(),
            style = TextStyle(fontSize = 26.sp, fontWeight = FontWeight.Medium, fontFamily = FontFamilies.sourceHanSansFamily),
            color = colors.onBackground,
        )
        Spacer(Modifier.height(24.dp))
        HomeSearchBox(engineState.value, onSearch) { pickerVisible.value = true }
        Spacer(Modifier.height(12.dp))
        Row(horizontalArrangement = Arrangement.spacedBy(12.dp)) {
            TextButton(onClick = { voiceSearch.invoke() }) { Text("语音搜索") }
            TextButton(onClick = onScan) { Text("扫一扫") }
        }
        Spacer(Modifier.height(16.dp))
        val sites = shortcuts.filterIsInstance<Shortcut>()
        val pageCount = maxOf(1, (sites.size + SITES_PER_PAGE) / SITES_PER_PAGE)
        val pagerState = rememberPagerState { pageCount }
        val gridModifier = Modifier
            .fillMaxWidth()
            .height(176.dp)
        val page: @Composable (Int) -> Unit = { index ->
            ShortcutGridPage(
                sites.drop(index * SITES_PER_PAGE).take(SITES_PER_PAGE),
                onOpen,
                onOpenInBackground,
                if (index == pageCount - 1) onEditShortcuts else null,
            )
        }
        if (shortcutSwipe == "v") {
            VerticalPager(state = pagerState, modifier = gridModifier) { page(it) }
        } else {
            HorizontalPager(state = pagerState, modifier = gridModifier) { page(it) }
        }
        Spacer(Modifier.height(12.dp))
        Text("$tabCount 个标签", fontSize = 13.sp, color = colors.onSurfaceVariant)
    }

    if (pickerVisible.value) {
        val pickerText = rememberComposableLambda(1508231208, true, ComposeContentLambda3(engineState.value, pickerVisible, onEngineChange, 3))
        val pickerButton = rememberComposableLambda(-1349216285, true, ComposeScreenLambda(pickerVisible, 1))
        AlertDialog(
            onDismissRequest = { pickerVisible.value = false },
            confirmButton = { pickerButton.invoke(currentComposer, 0) },
            title = { enginePickerTitle.invoke(currentComposer, 0) },
            text = { pickerText.invoke(currentComposer, 0) },
        )
    }
}

/**
 * The home search box: the search row of SearchBoxContent, holding the typed text, with the
 * [engine] shown at its end; a tap on the engine runs [onPickEngine].
 */
@Composable
private fun HomeSearchBox(engine: String, onSearch: (String) -> Unit, onPickEngine: () -> Unit) {
    val query = remember { mutableStateOf("") }
    val keyboard = LocalSoftwareKeyboardController.current
    val content = rememberComposableLambda(-604133986, true, SearchBoxContent(onSearch, keyboard, onPickEngine, engine, query))
    Surface(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 20.dp)
            .height(52.dp),
        shape = RoundedCornerShape(26.dp),
        color = MaterialTheme.colorScheme.surface,
        tonalElevation = 2.dp,
    ) {
        Box(contentAlignment = Alignment.CenterStart) { content.invoke(currentComposer, 0) }
    }
}

/**
 * One page of the pinned-site grid, in rows of four. On the last page a 固定站 tile follows the
 * sites when [onEdit] is given.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
private fun ShortcutGridPage(
    sites: List<Shortcut>,
    onOpen: (String) -> Unit,
    onOpenInBackground: (String) -> Unit,
    onEdit: (() -> Unit)?,
) {
    val tiles: List<Pair<String, Pair<() -> Unit, (() -> Unit)?>>> =
        sites.map { site -> site.text to ({ onOpen(site.key) } to { onOpenInBackground(site.key) }) } +
            (if (onEdit != null && sites.size < SITES_PER_PAGE) listOf("固定站" to (onEdit to null)) else emptyList())
    Column(modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp)) {
        for (row in tiles.chunked(SITES_PER_ROW)) {
            Row(modifier = Modifier.fillMaxWidth()) {
                for ((label, actions) in row) {
                    Column(
                        modifier = Modifier
                            .weight(1f)
                            .combinedClickable(onClick = actions.first, onLongClick = actions.second)
                            .padding(vertical = 8.dp),
                        horizontalAlignment = Alignment.CenterHorizontally,
                    ) {
                        Box(
                            modifier = Modifier
                                .size(44.dp)
                                .background(MaterialTheme.colorScheme.surfaceVariant, CircleShape),
                            contentAlignment = Alignment.Center,
                        ) {
                            Text(
                                if (actions.second == null) "+" else label.take(1),
                                fontSize = 18.sp,
                                color = MaterialTheme.colorScheme.onSurfaceVariant,
                            )
                        }
                        Text(
                            label,
                            modifier = Modifier.padding(top = 4.dp),
                            fontSize = 12.sp,
                            maxLines = 1,
                            overflow = TextOverflow.Ellipsis,
                            textAlign = TextAlign.Center,
                        )
                    }
                }
                repeat(SITES_PER_ROW - row.size) { Spacer(Modifier.weight(1f)) }
            }
        }
    }
}

/** The greeting for the local time of day. */
private fun greeting(): String = when (Calendar.getInstance().get(Calendar.HOUR_OF_DAY)) {
    in 5..10 -> "早上好"
    in 11..12 -> "中午好"
    in 13..17 -> "下午好"
    else -> "晚上好"
}
