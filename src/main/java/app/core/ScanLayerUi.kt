/*
 * Shows a full-screen QR scanner in Compose: a CameraX back-camera preview sends frames to a
 * single-thread analyzer that decodes them with ZXing, and an album picker decodes a chosen image
 * with ZXing as well. Both paths race on one AtomicBoolean, so only the first decoded text is
 * taken. That text goes straight to onResult when enabled is true; otherwise it is kept in
 * scannedUrl and shown in a panel with continue and open buttons. Camera permission is asked for
 * on first composition and checked again on each resume, and leaving the camera view shuts the
 * analysis thread and unbinds the camera.
 */
package app.core

import android.Manifest
import android.app.Activity
import android.content.ContextWrapper
import android.content.pm.PackageManager
import android.graphics.BitmapFactory
import android.os.SystemClock
import androidx.activity.compose.BackHandler
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.camera.core.Camera
import androidx.camera.core.CameraSelector
import androidx.camera.core.ImageAnalysis
import androidx.camera.core.ImageProxy
import androidx.camera.core.Preview
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.camera.view.PreviewView
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.key
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import com.google.zxing.BinaryBitmap
import com.google.zxing.MultiFormatReader
import com.google.zxing.PlanarYUVLuminanceSource
import com.google.zxing.RGBLuminanceSource
import com.google.zxing.common.HybridBinarizer
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.util.concurrent.Executors
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.math.min
import kotlin.Unit

/**
 * Shared text sizes for the warnings and hints, the button labels and the result panel body.
 */
private val warningStyle = TextStyle.Default.copy(fontSize = 14.sp, lineHeight = 18.sp)
private val buttonTextStyle = TextStyle.Default.copy(fontSize = 13.sp, lineHeight = 17.sp)
private val scanBodyStyle = TextStyle.Default.copy(fontSize = 13.sp, lineHeight = 18.sp)

@Composable
fun ScanLayer(onResult: (String) -> Unit, onExit: () -> Unit, onToast: (String) -> Unit, enabled: Boolean) {
        val context = LocalContext.current
        val lifecycleOwner = LocalLifecycleOwner.current
        // Read through State so the camera analyzer and the album callback, which outlive a single
        // recomposition, call the newest onResult and see the newest enabled value rather than the
        // ones captured when they were built.
        val latestOnResult = rememberUpdatedState(onResult)
        val latestEnabled = rememberUpdatedState(enabled)
        // The scope is tied to this composable and runs on the main thread, so the album decode
        // hops to IO and comes back to main before it touches Compose state.
        val scrollScope = rememberCoroutineScope()
        // Holds the decoded text only on the paths where enabled is false; a non-null value shows
        // the bottom result panel.
        var scannedUrl by remember { mutableStateOf<String?>(null) }
        var urlExpanded by remember { mutableStateOf(false) }
        // True while an album image is being decoded; the album buttons show a busy label and
        // ignore taps until it turns false again.
        var analyzedId by remember { mutableStateOf(false) }
        // set once a result was taken, so later frames are ignored until scanning resumes
        val imageCallbackRegistered = remember { AtomicBoolean(false) }
        // Walks the ContextWrapper chain down to the hosting Activity, or yields null if the chain
        // ends without one.
        val activity = remember(context) {
                var c = context
                while (c is ContextWrapper && c !is Activity) c = c.baseContext
                c as? Activity
        }
        DisposableEffect(activity) {
                onDispose {}
        }

        // GetContent hands back a null uri when the picker is dismissed, and in that case nothing
        // changes.
        val imageLauncher = rememberLauncherForActivityResult(ActivityResultContracts.GetContent()) { uri ->
                if (uri == null) return@rememberLauncherForActivityResult
                analyzedId = true
                scrollScope.launch {
                        val text = withContext(Dispatchers.IO) {
                                // Any failure, such as an unreadable stream or ZXing finding no
                                // code, collapses to null here; a stream that cannot be opened or
                                // decoded into a bitmap also gives null.
                                runCatching {
                                        val bitmap = context.contentResolver.openInputStream(uri)?.use { BitmapFactory.decodeStream(it) }
                                                ?: return@runCatching null
                                        // Bitmap.getPixels fills packed ARGB ints row by row,
                                        // which is the layout RGBLuminanceSource expects. For
                                        // example, a 1000x800 image gives an 800000-entry array.
                                        val pixels = IntArray(bitmap.width * bitmap.height)
                                        bitmap.getPixels(pixels, 0, bitmap.width, 0, 0, bitmap.width, bitmap.height)
                                        val source = RGBLuminanceSource(bitmap.width, bitmap.height, pixels)
                                        MultiFormatReader().decode(BinaryBitmap(HybridBinarizer(source))).text
                                }.getOrNull()
                        }
                        // Cleared before the result is handled, so a failed decode also re-enables
                        // the album buttons.
                        analyzedId = false
                        if (text == null) {
                                onToast("没有识别到二维码")
                        } else if (imageCallbackRegistered.compareAndSet(false, true)) {
                                if (enabled) {
                                        latestOnResult.value(text)
                                } else {
                                        urlExpanded = false
                                        scannedUrl = text
                                }
                        }
                }
        }

        // Checked once when first composed; the resume observer below keeps it current after that.
        val cameraGranted = remember { mutableStateOf(ActivityCompat.checkSelfPermission(context, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) }
        val showDeniedHint = remember { mutableStateOf(false) }
        // Set to an uptime timestamp just before the manual permission request and passed to the
        // result callback along with the other state holders it may update.
        val startupStarted = remember { mutableStateOf(0L) }

        // re-check the permission whenever the screen comes back, e.g. from the system settings
        DisposableEffect(lifecycleOwner, context) {
                val observer = LifecycleEventObserver { _, event ->
                        if (event == Lifecycle.Event.ON_RESUME) {
                                cameraGranted.value = ActivityCompat.checkSelfPermission(context, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED
                        }
                }
                lifecycleOwner.lifecycle.addObserver(observer)
                onDispose { lifecycleOwner.lifecycle.removeObserver(observer) }
        }

        // The permission result goes to ActionDispatcher2, which gets the toast callback, the
        // three state holders, the context and the constant 4, and is cast to the Boolean callback
        // type that RequestPermission needs.
        val cameraPermissionLauncher = rememberLauncherForActivityResult(ActivityResultContracts.RequestPermission(), ActionDispatcher2(onToast, cameraGranted, showDeniedHint, startupStarted, context, 4) as (Boolean) -> Unit)

        // Runs once per entry into the composition, so the system permission dialog is shown
        // automatically only on the first display.
        LaunchedEffect(Unit) {
                if (!cameraGranted.value) cameraPermissionLauncher.launch(Manifest.permission.CAMERA)
        }

        // Back first dismisses a shown result and lets the analyzer accept frames again; only when
        // no result panel is shown does it leave the scanner.
        BackHandler {
                if (scannedUrl != null) {
                        scannedUrl = null
                        imageCallbackRegistered.set(false)
                } else {
                        onExit()
                }
        }

        // Without permission the camera UI is never composed; the early return skips the preview,
        // the analyzer and their cleanup effect, leaving only cancel, album and a button that asks
        // for permission again.
        if (!cameraGranted.value) {
                Box(modifier = Modifier.fillMaxSize().background(Color.Black)) {
                        Row(
                                modifier = Modifier
                                        .fillMaxWidth()
                                        .statusBarsPadding()
                                        .padding(horizontal = 18.dp, vertical = 10.dp),
                                verticalAlignment = Alignment.CenterVertically,
                        ) {
                                ScanTopButton("取消", onExit)
                                Spacer(modifier = Modifier.weight(1f))
                                ScanTopButton(if (analyzedId) "识别中" else "从相册选择", onClick = {
                                        if (!analyzedId) imageLauncher.launch("image/*")
                                })
                        }
                        Column(
                                modifier = Modifier.align(Alignment.Center),
                                horizontalAlignment = Alignment.CenterHorizontally
                        ) {
                                Text("没有相机权限", color = Color.White, style = warningStyle)
                                Spacer(modifier = Modifier.height(12.dp))
                                ScanTopButton("开启相机", onClick = {
                                        startupStarted.value = SystemClock.uptimeMillis()
                                        cameraPermissionLauncher.launch(Manifest.permission.CAMERA)
                                })
                        }
                }
                return
        }

        Box(modifier = Modifier.fillMaxSize().background(Color.Black)) {
                // One thread means frames are analyzed one after another, so the single
                // MultiFormatReader below is never used by two frames at once.
                val executor = remember { Executors.newSingleThreadExecutor() }
                var flashOn by remember { mutableStateOf(false) }
                // Holds the Camera returned by bindToLifecycle; it stays null until the provider
                // listener has bound the camera, or for good if binding failed.
                val torchSupplier = remember { mutableStateOf<Camera?>(null) }
                var showCameraError by remember { mutableStateOf(false) }
                val retryKey = remember { mutableStateOf(0) }
                // Only decides whether the light button is shown; the tap handler still checks the
                // bound camera.
                val hasFlash = remember { context.packageManager.hasSystemFeature(PackageManager.FEATURE_CAMERA_FLASH) }

                // a new key rebuilds the preview and binds the camera again
                key(retryKey.value) {
                        AndroidView(
                                factory = { ctx ->
                                        val previewView = PreviewView(ctx)
                                        val providerFuture = ProcessCameraProvider.getInstance(ctx)
                                        providerFuture.addListener({
                                                try {
                                                        val provider = providerFuture.get()
                                                        val preview = Preview.Builder().build()
                                                        preview.setSurfaceProvider(previewView.surfaceProvider)
                                                        val reader = MultiFormatReader()
                                                        // KEEP_ONLY_LATEST drops frames that arrive while
                                                        // one is still being analyzed, so slow decoding
                                                        // skips frames instead of queuing them.
                                                        val analysis = ImageAnalysis.Builder()
                                                                .setBackpressureStrategy(ImageAnalysis.STRATEGY_KEEP_ONLY_LATEST)
                                                                .build()
                                                        // Once a result has been taken, frames are closed
                                                        // without decoding until the flag is cleared by back
                                                        // or by continue.
                                                        analysis.setAnalyzer(executor) { image ->
                                                                val text = if (imageCallbackRegistered.get()) null else decodeQrCode(reader, image)
                                                                // decodeQrCode copies the pixel buffer before
                                                                // decoding, so the frame can be closed right after.
                                                                // Closing every frame is needed for the analyzer to
                                                                // receive the next one.
                                                                image.close()
                                                                // compareAndSet lets only one frame win even if two
                                                                // decodes finish close together; the winner's
                                                                // handling is posted to the main thread because the
                                                                // analyzer runs on the executor.
                                                                if (text != null && imageCallbackRegistered.compareAndSet(false, true)) {
                                                                        previewView.post {
                                                                                if (latestEnabled.value) {
                                                                                        latestOnResult.value(text)
                                                                                } else {
                                                                                        urlExpanded = false
                                                                                        scannedUrl = text
                                                                                }
                                                                        }
                                                                }
                                                        }
                                                        // Clears use cases from an earlier binding, for
                                                        // example one made before a retry, before binding
                                                        // the preview and analysis again.
                                                        provider.unbindAll()
                                                        torchSupplier.value = provider.bindToLifecycle(lifecycleOwner, CameraSelector.DEFAULT_BACK_CAMERA, preview, analysis)
                                                } catch (e: Exception) {
                                                        // Any failure while getting the provider or binding
                                                        // covers the screen with the error overlay and shows
                                                        // a toast.
                                                        showCameraError = true
                                                        onToast("相机起不来")
                                                }
                                        }, ContextCompat.getMainExecutor(ctx))
                                        previewView
                                },
                                modifier = Modifier.fillMaxSize()
                        )
                }

                // square frame the code is aimed at
                Canvas(modifier = Modifier.fillMaxSize()) {
                        // The square's side is 70 percent of the shorter canvas side, centered.
                        // For example, on a 1080x2340 canvas the side is 756 and the top-left
                        // corner is at (162, 792). It is only a guide, because the decoder is
                        // given the whole frame.
                        val side = size.minDimension * 0.7f
                        drawRoundRect(
                                color = Color.White,
                                topLeft = Offset((size.width - side) / 2, (size.height - side) / 2),
                                size = Size(side, side),
                                cornerRadius = CornerRadius(16.dp.toPx()),
                                style = Stroke(width = 2.dp.toPx())
                        )
                }

                Row(
                        modifier = Modifier
                                .fillMaxWidth()
                                .statusBarsPadding()
                                .padding(horizontal = 18.dp, vertical = 10.dp),
                        verticalAlignment = Alignment.CenterVertically,
                ) {
                        ScanTopButton("取消", onClick = { onExit() })
                        Box(modifier = Modifier.weight(1f), contentAlignment = Alignment.Center) {
                                Text("对准二维码", color = Color.White.copy(alpha = 0.85f), style = warningStyle)
                        }
                        ScanTopButton(if (analyzedId) "识别中" else "相册", onClick = {
                                if (!analyzedId) imageLauncher.launch("image/*")
                        })
                        if (hasFlash) {
                                Spacer(modifier = Modifier.width(8.dp))
                                // The label flips with flashOn, which changes only when a bound
                                // camera with a flash unit was found.
                                ScanTopButton(if (flashOn) "关灯" else "灯光", onClick = {
                                        val camera = torchSupplier.value
                                        if (camera == null || !camera.cameraInfo.hasFlashUnit()) {
                                                onToast("灯打不开")
                                        } else {
                                                val next = !flashOn
                                                // enableTorch returns a future that is not awaited,
                                                // so flashOn follows the requested state rather than
                                                // a confirmed one.
                                                camera.cameraControl.enableTorch(next)
                                                flashOn = next
                                        }
                                })
                        }
                }

                Text(
                        "扫到网址会自动打开",
                        modifier = Modifier.align(Alignment.BottomCenter).padding(bottom = 48.dp),
                        color = Color.White.copy(alpha = 0.6f),
                        style = warningStyle
                )

                val url = scannedUrl
                // The panel appears only on the paths where enabled was false when the result came
                // in.
                if (url != null) {
                        Row(
                                modifier = Modifier
                                        .align(Alignment.BottomCenter)
                                        .padding(horizontal = 18.dp, vertical = 44.dp)
                                        .fillMaxWidth()
                                        .background(Color.White.copy(alpha = 0.14f), RoundedCornerShape(16.dp))
                                        .padding(14.dp),
                                verticalAlignment = Alignment.CenterVertically,
                        ) {
                                // Tapping the text switches between two lines with an ellipsis and
                                // the full text.
                                Text(
                                        url,
                                        modifier = Modifier.weight(1f).clickable { urlExpanded = !urlExpanded },
                                        color = Color.White,
                                        overflow = TextOverflow.Ellipsis,
                                        maxLines = if (urlExpanded) Int.MAX_VALUE else 2,
                                        style = scanBodyStyle
                                )
                                // Clearing the flag lets the analyzer accept frames again;
                                // clearing scannedUrl hides the panel.
                                ScanTopButton("继续扫", onClick = {
                                        imageCallbackRegistered.set(false)
                                        scannedUrl = null
                                        urlExpanded = false
                                })
                                // Passes the shown text to onResult no matter what enabled is now,
                                // and leaves the flag set so scanning stays paused.
                                ScanTopButton("打开", onClick = { latestOnResult.value(url) })
                        }
                }

                // Composed last inside the Box, so its full-size black column covers the preview,
                // the frame and the buttons while it is shown.
                if (showCameraError) {
                        Column(
                                modifier = Modifier.fillMaxSize().background(Color.Black),
                                verticalArrangement = Arrangement.Center,
                                horizontalAlignment = Alignment.CenterHorizontally
                        ) {
                                Text("相机起不来", color = Color.White, style = warningStyle)
                                Spacer(modifier = Modifier.height(12.dp))
                                Row {
                                        // Hides the overlay and bumps the key, which rebuilds the
                                        // preview and runs a new bind attempt.
                                        ScanTopButton("重试", onClick = {
                                                showCameraError = false
                                                retryKey.value = retryKey.value + 1
                                        })
                                        Spacer(modifier = Modifier.width(8.dp))
                                        ScanTopButton(if (analyzedId) "识别中" else "从相册选择", onClick = {
                                                if (!analyzedId) imageLauncher.launch("image/*")
                                        })
                                        Spacer(modifier = Modifier.width(8.dp))
                                        ScanTopButton("取消", onExit)
                                }
                        }
                }

                // Runs when the camera branch leaves the composition. It stops the analysis thread
                // and unbinds every use case once the provider future resolves on the main thread.
                DisposableEffect(Unit) {
                        onDispose {
                                executor.shutdown()
                                val providerFuture = ProcessCameraProvider.getInstance(context)
                                providerFuture.addListener({ providerFuture.get().unbindAll() }, ContextCompat.getMainExecutor(context))
                        }
                }
        }
}

/**
 * Builds a ZXing luminance source from the first plane of a camera frame, which for YUV frames is
 * the luminance plane, and tries to decode it with the reused reader. When the frame reports a
 * 90-degree rotation, rows are first packed to the image width (without stride padding) and the
 * plane is turned upright; other rotations are decoded as they are. Returns the decoded text, or
 * null when there is no plane or no code is found.
 */
fun decodeQrCode(j: MultiFormatReader, ps: ImageProxy): String? {
        val plane = ps.planes.firstOrNull() ?: return null
        val buffer = plane.buffer
        val remaining = buffer.remaining()
        // The buffer is copied so the data stays valid after the caller closes the frame.
        var bytes = ByteArray(remaining)
        buffer.get(bytes)
        var dataWidth = plane.rowStride
        val width = ps.width
        // Without rotation, the source's data width is the row stride. Cropping to the smaller of
        // width and stride keeps any padding bytes at the end of each row out of the decoded area.
        // For example, a width of 640 with a stride of 704 gives a 704-wide buffer cropped to 640.
        var cropWidth = min(width, dataWidth)
        val rotation = ps.imageInfo.rotationDegrees % 360
        var dataHeight = ps.height
        val cropHeight: Int
        val data: ByteArray
        if (rotation == 90) {
                val rowStride = plane.rowStride
                val height = dataHeight
                if (rowStride != width) {
                        // drop the row padding so the rows lie packed at the image width
                        val packed = ByteArray(width * height)
                        for (row in 0 until height) {
                                val offset = row * rowStride
                                // Stops at a row whose full width would run past the copied bytes;
                                // rows not copied stay zero in the packed array.
                                if (offset + width > remaining) break
                                System.arraycopy(bytes, offset, packed, row * width, width)
                        }
                        bytes = packed
                }
                // turn the luminance plane by 90 degrees clockwise
                data = ByteArray(bytes.size)
                for (y in 0 until height) {
                        for (x in 0 until width) {
                                // Source pixel (x, y) goes to row x, column height-1-y of the new
                                // image, which is height pixels wide. For example, with width 4
                                // and height 2, (0, 0) lands at index 1 and (3, 1) lands at index
                                // 6.
                                data[height - 1 - y + x * height] = bytes[y * width + x]
                        }
                }
                // After turning, the buffer is packed, so its width and height swap and the crop
                // covers the whole buffer.
                dataWidth = height
                dataHeight = width
                cropWidth = height
                cropHeight = width
        } else {
                cropHeight = dataHeight
                data = bytes
        }
        val frame = PlanarYUVLuminanceSource(data, dataWidth, dataHeight, 0, 0, cropWidth, cropHeight, false)
        return try {
                // decodeWithState keeps the reader's configured state between frames instead of
                // rebuilding it; decode failures, including no code found, become null.
                j.decodeWithState(BinaryBitmap(HybridBinarizer(frame))).text
        } catch (_: Exception) {
                null
        } finally {
                // Runs after both success and failure so leftover state from this frame does not
                // carry over into the next call.
                j.reset()
        }
}

@Composable
fun ScanTopButton(s: String, onClick: () -> Unit) {
        Box(
                modifier = Modifier
                        .heightIn(min = 44.dp)
                        .background(Color.White.copy(alpha = 0.16f), RoundedCornerShape(14.dp))
                        .clickable(
                                interactionSource = remember { MutableInteractionSource() },
                                indication = null,
                                onClick = onClick
                        ),
                contentAlignment = Alignment.Center
        ) {
                Text(
                        text = s,
                        modifier = Modifier.padding(horizontal = 14.dp, vertical = 8.dp),
                        color = Color.White,
                        style = buttonTextStyle
                )
        }
}
