package com.lannoro.ui

import android.Manifest
import android.app.Activity
import android.content.ClipData
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.MediaStore
import android.webkit.MimeTypeMap
import androidx.core.content.FileProvider
import app.core.PickupRequest
import java.io.File

/**
 * What a page's file input (`<input type=file>`, WebHostBridge.onPickFile) opens and what it
 * hands back: the system picker for the accepted types, or the camera or sound recorder when the
 * input asks to capture, and the files chosen or captured.
 */
object FilePickup {
    /** The MIME types of the input's accept list: types as given, `.ext` entries by their type; any file when none is known. */
    fun mimeTypes(request: PickupRequest): List<String> {
        val types = (request.accept as List<*>).mapNotNull { entry ->
            val value = entry.toString().trim().lowercase()
            if (value.startsWith(".")) MimeTypeMap.getSingleton().getMimeTypeFromExtension(value.substring(1)) else value
        }.filter { it.contains('/') }.distinct()
        return types.ifEmpty { listOf("*/*") }
    }

    /**
     * The permission the capture [request] asks for needs: the camera for photos and videos, the
     * microphone for sound; null when the input does not ask to capture.
     */
    fun capturePermission(request: PickupRequest): String? = when {
        !request.capture -> null
        mimeTypes(request).all { it.startsWith("audio/") } -> Manifest.permission.RECORD_AUDIO
        else -> Manifest.permission.CAMERA
    }

    /**
     * The intent to launch for [request], and where a photo taken is written (null for anything
     * else). With [capture] the camera (a video camera when the input takes only videos) or the
     * sound recorder opens; otherwise the picker, for several files when the input takes several.
     */
    fun intent(context: Context, request: PickupRequest, capture: Boolean): Pair<Intent, Uri?> {
        val types = mimeTypes(request)
        if (capture) {
            if (types.all { it.startsWith("audio/") }) return Intent(MediaStore.Audio.Media.RECORD_SOUND_ACTION) to null
            if (types.all { it.startsWith("video/") }) return Intent(MediaStore.ACTION_VIDEO_CAPTURE) to null
            val dir = File(context.cacheDir, "captures").apply { mkdirs() }
            val photo = File(dir, "photo-${System.currentTimeMillis()}.jpg")
            val output = FileProvider.getUriForFile(context, "${context.packageName}.files", photo)
            val camera = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
                .putExtra(MediaStore.EXTRA_OUTPUT, output)
                .addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION or Intent.FLAG_GRANT_READ_URI_PERMISSION)
            return camera to output
        }
        val picker = Intent(Intent.ACTION_GET_CONTENT)
            .addCategory(Intent.CATEGORY_OPENABLE)
            .setType(types.singleOrNull() ?: "*/*")
            .putExtra(Intent.EXTRA_ALLOW_MULTIPLE, request.multiple)
        if (types.size > 1) picker.putExtra(Intent.EXTRA_MIME_TYPES, types.toTypedArray())
        return Intent.createChooser(picker, "选择文件") to null
    }

    /**
     * The files to hand back to the page: those picked (several in the result's clip), or the
     * photo written to [output]; null, which tells the page nothing was chosen, when the user
     * cancelled or nothing came back.
     */
    fun files(context: Context, resultCode: Int, data: Intent?, output: Uri?): Array<Uri>? {
        if (resultCode != Activity.RESULT_OK) return null
        val clip: ClipData? = data?.clipData
        val picked = when {
            clip != null && clip.itemCount > 0 -> (0 until clip.itemCount).mapNotNull { clip.getItemAt(it).uri }
            data?.data != null -> listOf(data.data!!)
            output != null && photoTaken(context, output) -> listOf(output)
            else -> emptyList()
        }
        return picked.takeIf { it.isNotEmpty() }?.toTypedArray()
    }

    /** Whether the camera wrote the photo at [output]. */
    private fun photoTaken(context: Context, output: Uri): Boolean =
        runCatching { context.contentResolver.openAssetFileDescriptor(output, "r")?.use { it.length != 0L } }.getOrNull() == true
}
