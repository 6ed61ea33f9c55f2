package app.core

import android.content.ContentUris
import android.content.Context
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.core.content.FileProvider
import java.io.File
import kotlin.Unit

/*
 * Pieces of the download sheet, the bottom sheet a downloads page record opens with its actions
 * (PageContentLambda2 mode 0). BrowserUtils hands them to the Java sheet body.
 */

/**
 * The content URI of the file a download record saved. From Android 10 the Downloads collection
 * is searched by the record's file name; when several files have that name, the one of the
 * record's size is taken, and a record without a known size, or more than one file of that size,
 * finds none. Before Android 10 the file lies in the app's own downloads folder and is shared
 * through the app's FileProvider. Null when the file is not found.
 */
internal fun downloadUriOf(context: Context, download: Download): Uri? {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
        @Suppress("UNCHECKED_CAST")
        val matches = DownloadQueries.findByName(context, download.name) as List<ObjectPair>
        val chosen = if (matches.size == 1) matches else if (download.size > 0) matches.filter { (it.second as Long) == download.size } else emptyList()
        val id = chosen.singleOrNull()?.first as Long? ?: return null
        return ContentUris.withAppendedId(MediaStore.Downloads.EXTERNAL_CONTENT_URI, id)
    }
    val dir = context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS) ?: return null
    val file = File(dir, download.name)
    if (!file.exists()) return null
    return runCatching { FileProvider.getUriForFile(context, context.packageName + ".files", file) }.getOrNull()
}

/**
 * The badge of a file in the download sheet: its type label, the extension of [name] (or, when
 * the name has none, of the path of [url]) in capitals and at most four letters, "FILE" when
 * neither has one; and its colour by the kind of file: installable packages green, videos blue,
 * audio purple, images teal, archives brown, documents red, anything else grey. The colour is a
 * ColorValue, the label a String.
 */
internal fun fileBadgeOf(name: String, url: String?): ObjectPair {
    fun extension(text: String): String = text.substringAfterLast('/').substringBefore('?').substringAfterLast('.', "")
    val ext = extension(name).ifEmpty { extension(url.orEmpty()) }.lowercase()
    val label = if (ext.isEmpty() || ext.length > 4) "FILE" else ext.uppercase()
    val color = when (ext) {
        "apk", "apks", "xapk" -> 0xFF3B6D11
        "mp4", "m4v", "mkv", "webm", "mov", "avi", "flv", "ts", "m3u8" -> 0xFF185FA5
        "mp3", "m4a", "aac", "wav", "flac", "ogg", "opus" -> 0xFF534AB7
        "jpg", "jpeg", "png", "gif", "webp", "bmp", "heic", "svg" -> 0xFF0F6E56
        "zip", "rar", "7z", "tar", "gz", "xz" -> 0xFF854F0B
        "pdf", "doc", "docx", "xls", "xlsx", "ppt", "pptx", "txt", "epub" -> 0xFFA32D2D
        else -> 0xFF888780
    }
    return ObjectPair(label, ColorValue(Color(color).value.toLong()))
}

/** One icon button of the download sheet's action row: [icon] in a tinted circle over [label]; a tap runs [onClick]. */
@Composable
internal fun SheetIconAction(label: String, icon: ImageVector, onClick: () -> Unit) {
    Column(
        modifier = Modifier.clip(RoundedCornerShape(10.dp)).clickable(onClick = onClick).padding(horizontal = 4.dp, vertical = 6.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Box(
            modifier = Modifier.size(44.dp).clip(CircleShape).background(LannoRoColors.chipBackground),
            contentAlignment = Alignment.Center,
        ) {
            Icon(icon, contentDescription = label, modifier = Modifier.size(22.dp), tint = MaterialTheme.colorScheme.onSurface)
        }
        Spacer(Modifier.height(6.dp))
        Text(label, color = LannoRoColors.text2, style = TextStyle(fontSize = 12.sp, fontFamily = AppFontFamily))
    }
}

/** One text row of the download sheet, across its whole width; a tap runs [onClick]. */
@Composable
internal fun SheetTextAction(label: String, onClick: () -> Unit) {
    Column(
        modifier = Modifier.fillMaxWidth().clip(RoundedCornerShape(10.dp)).clickable(onClick = onClick).padding(vertical = 12.dp),
        verticalArrangement = Arrangement.Center,
    ) {
        Text(label, color = MaterialTheme.colorScheme.onSurface, style = TextStyle(fontSize = 15.sp, fontFamily = AppFontFamily))
    }
}
