/*
 * Gathers unrelated stateless helpers in one object. They cover reading chunked byte buffers and
 * varints, storing media-permission decisions in preferences as JSON, pointer-gesture loops for
 * text selection, emitting media3 subtitle cues, parsing vector path data, sizing a mini player
 * and looking up XML resource attributes. It also holds the Compose screens of a password vault.
 * Shared state lives outside the object, in Prefs under "mediaPerms", in PasswordVault and in
 * AppLock. The vault page keeps its UI state in remembered MutableStates and sends sensitive
 * actions through runIfVerified, which runs them, queues them behind a PIN check, or asks for a
 * PIN first. The pointer helpers must run inside an AwaitPointerEventScope.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.core

import android.app.Activity
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.ContextWrapper
import android.content.pm.PackageManager
import android.content.pm.ResolveInfo
import android.content.res.ColorStateList
import android.content.res.Resources
import android.content.res.TypedArray
import android.content.res.XmlResourceParser
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.Shader
import android.net.Uri
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.os.PersistableBundle
import android.util.AttributeSet
import android.util.Log
import android.util.TypedValue
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.core.content.ContextCompat
import com.lannoro.ui.AppLock
import com.lannoro.ui.LocalStore
import com.lannoro.ui.PasswordVault
import com.lannoro.ui.Prefs
import java.math.RoundingMode
import java.nio.Buffer
import java.nio.BufferUnderflowException
import java.nio.ByteBuffer
import java.util.ArrayList
import java.util.Collections
import java.util.LinkedHashMap
import java.util.concurrent.CancellationException
import kotlin.math.max
import kotlin.math.min
import kotlin.math.roundToInt
import app.core.*
import org.json.JSONObject
import org.xmlpull.v1.XmlPullParser
import androidx.compose.ui.unit.LayoutDirection
import kotlin.jvm.internal.Ref
import androidx.compose.foundation.text.selection.SelectionAdjustment
import kotlin.Unit
import com.lannoro.ui.PinVerifyDialog
import com.lannoro.ui.PinSetupDialog
import androidx.compose.ui.unit.IntRect
import androidx.compose.ui.text.resolveDefaults
import androidx.media3.common.util.Consumer
import androidx.media3.extractor.text.CuesWithTiming
import androidx.media3.extractor.text.Subtitle
import androidx.media3.extractor.text.SubtitleParser
import androidx.compose.foundation.gestures.awaitLongPressOrCancellation
import androidx.compose.foundation.gestures.pointerSlop
import androidx.compose.foundation.text.selection.MouseSelectionObserver
import androidx.compose.ui.input.pointer.isShiftPressed
import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import androidx.compose.ui.input.pointer.PointerEvent
import androidx.compose.ui.input.pointer.PointerEventPass
import androidx.compose.ui.input.pointer.changedToDownIgnoreConsumed
import androidx.compose.foundation.text.contextmenu.builder.TextContextMenuBuilderScope
import androidx.compose.foundation.text.contextmenu.addProcessedTextContextMenuItems
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.node.DelegatableNode
import androidx.compose.foundation.text.contextmenu.data.TextContextMenuData
import androidx.compose.foundation.text.contextmenu.modifier.collectTextContextMenuData
import androidx.media3.common.util.Util
import androidx.media3.datasource.DataSpec
import androidx.core.content.res.ColorStateListInflaterCompat
import androidx.core.content.res.ComplexColorCompat
import androidx.core.content.res.TypedArrayUtils
import androidx.compose.foundation.text.selection.DownResolution
import androidx.compose.ui.input.pointer.PointerId
import androidx.compose.foundation.gestures.awaitTouchSlopOrCancellation
import androidx.compose.foundation.gestures.drag
import androidx.compose.ui.input.pointer.positionChange
import androidx.compose.ui.input.pointer.changedToUp
import androidx.compose.ui.input.pointer.changedToUpIgnoreConsumed

object AppUtils2 {

    /**
     * Builds the map key for the media-permission store; for example origin "site" and key "mic"
     * give "site|mic". The same key is written by setMediaPermission and read back by
     * loadMediaPermissions.
     */
    @JvmStatic
    fun joinKey(origin: String, key: String): String = "$origin|$key"

    /**
     * Reads a little-endian base-128 varint of at most 8 bytes. Each byte adds its low 7 bits at a
     * shift of 7 times its position, and reading stops at the first byte whose top bit is clear.
     * For example, bytes 0xAC 0x02 give 0x2C plus (0x02 shl 7), which is 300.
     */
    @JvmStatic
    fun readVarint(bb: ByteBuffer): Int {
        var r = 0
        repeat(8) {
            // Uses a relative get(), so the buffer position moves past every byte read, and a
            // short buffer throws BufferUnderflowException; readChunks catches that exception.
            val b = bb.get().toInt() and 0xFF
            r = r or ((b and 0x7F) shl (7 * it))
            if ((b and 0x80) == 0) return r
        }
        // Reached only when all 8 bytes had their continuation bit set; the value built so far is
        // returned.
        return r
    }

    // Media permission decisions stored as JSON: { "origin|key": granted }.
    @JvmStatic
    fun loadMediaPermissions(c: Context): LinkedHashMap<String, Boolean> {
        // A missing or blank value gives an empty map, so a store that was never written behaves
        // like one with no decisions.
        val raw = Prefs.load(c)["mediaPerms"] as String? ?: ""
        val m = LinkedHashMap<String, Boolean>()
        if (raw.isBlank()) return m
        // Malformed JSON is swallowed by runCatching, and the empty map is returned instead of an
        // exception reaching the caller.
        runCatching {
            val o = JSONObject(raw)
            // Values that cannot be read as booleans become false, and the LinkedHashMap keeps the
            // JSON key order.
            o.keys().forEach { k -> m[k] = o.optBoolean(k, false) }
        }
        return m
    }

    /**
     * Maps a press to calls on the selection observer. On the shift path the down change is
     * consumed before dragging. On the plain path it stays unconsumed, and the final up is
     * consumed only for word or paragraph passes or after the observer accepted a drag move. This
     * lets a plain single click with no accepted drag pass its up to other handlers.
     */
    @JvmStatic
    internal suspend fun AwaitPointerEventScope.dispatchPointerGesture(
        onEvent: MouseSelectionObserver,
        clicks: Int,
        event: PointerEvent
    ) {
        // When shift is held, the selection is extended with SelectionAdjustment.None. Otherwise
        // the pass depends on the click count: 1, 2, or 3 and more.
        val down = event.changes[0]
        if (event.keyboardModifiers.isShiftPressed) {
            val position = down.position
            // Nothing starts unless the observer takes the extension (a laid-out, enabled field).
            if (!onEvent.onExtend(position)) return
            try {
                down.consume()
                // drag() returns true when the pointer lifts and false when the drag is cancelled.
                // Each move is consumed only when onExtendDrag accepts it.
                val completed = drag(down.id) { if (onEvent.onExtendDrag(it.position)) it.consume() }
                if (completed) {
                    val changes = currentEvent.changes
                    for (index in 0 until changes.size) {
                        val change = changes[index]
                        if (change.changedToUp()) {
                            change.consume()
                        }
                    }
                }
            } finally {
                // onDragDone() runs even when the gesture is cancelled or throws, so the gesture
                // state is always ended.
                onEvent.onDragDone()
            }
        } else {
            // A click count of 0 or less also lands in the else branch and selects by paragraph;
            // for example, 2 clicks select by word.
            val pass = when (clicks) {
                1 -> SelectionAdjustment.None
                2 -> SelectionAdjustment.Word
                else -> SelectionAdjustment.Paragraph
            }
            val position = down.position
            // The observer starts the selection unless the field is disabled, empty or not laid out.
            if (!onEvent.onStart(position, pass, clicks)) return
            try {
                // The BooleanRef is a mutable flag captured by the drag lambda. It starts true for
                // word and paragraph passes, so their release is always consumed, and it becomes
                // true for a character pass once any drag move is accepted.
                val transform = Ref.BooleanRef()
                transform.element = pass != SelectionAdjustment.None
                val completed = drag(down.id) { if (onEvent.onDrag(it.position, pass)) { it.consume(); transform.element = true } }
                if (completed && transform.element) {
                    val changes = currentEvent.changes
                    for (index in 0 until changes.size) {
                        val change = changes[index]
                        if (change.changedToUp()) {
                            change.consume()
                        }
                    }
                }
            } finally {
                onEvent.onDragDone()
            }
        }
    }

    /**
     * Clamps both values to at least 1 and returns them smaller first. For example, (1080, 720)
     * gives (720, 1080), and (0, 5) gives (1, 5). scaleForWidth uses the result as the reference
     * box for computeMiniSize.
     */
    @JvmStatic
    fun orderedRange(from: Int, to: Int): PixelSize {
        val first = if (from < 1) 1 else from
        val second = if (to < 1) 1 else to
        return PixelSize(min(first, second), max(first, second))
    }

    @JvmStatic
    fun obtainStyledAttributes(resources: Resources, theme: Resources.Theme?, set: AttributeSet, attrs: IntArray): TypedArray {
        // Without a theme, Resources.obtainAttributes reads only the raw attribute set and
        // resolves no theme references. With a theme, default style attribute and resource are
        // both 0, so no default style is merged in.
        return if (theme == null) {
            resources.obtainAttributes(set, attrs)
        } else {
            theme.obtainStyledAttributes(set, attrs, 0, 0)
        }
    }

    /**
     * Emits the cues active at event i, lasting until event i + 1. For times 0, 2_000_000 and
     * 5_000_000 µs and i = 1, it emits a cue starting at 2_000_000 µs with duration 3_000_000 µs.
     */
    @JvmStatic
    fun emitSegment(index: Subtitle, i: Int, consumer: Consumer<CuesWithTiming>) {
        val startUs = index.getEventTime(i)
        val seg = index.getCues(startUs)
        // An empty cue list returns before the last-index check, so a trailing event with no cues
        // ends quietly.
        if (seg.isEmpty()) return
        // At the last event with cues there is no next event to end the duration, and
        // IllegalStateException is thrown.
        if (i == index.eventTimeCount - 1) throw IllegalStateException()
        val duration = index.getEventTime(i + 1) - index.getEventTime(i)
        // Zero or negative durations, from equal or out-of-order event times, are dropped instead
        // of being emitted.
        if (duration > 0) consumer.accept(CuesWithTiming(seg, startUs, duration))
    }

    /**
     * Does a read-modify-write of the whole stored map. Re-putting an existing key in a
     * LinkedHashMap keeps its original position, so a changed decision does not move in the saved
     * JSON.
     */
    @JvmStatic
    fun setMediaPermission(c: Context, origin: String, deviceId: String, granted: Boolean) {
        val m = loadMediaPermissions(c)
        m[joinKey(origin, deviceId)] = granted
        saveMediaPermissions(c, m)
    }

    @JvmStatic
    fun resolveTextStyle(c: TextStyle, lp: LayoutDirection): TextStyle {
        // Every unset attribute of the style gets its default, and the text direction is resolved
        // against lp; Compose's resolveDefaults does exactly this.
        return resolveDefaults(c, lp)
    }

    /**
     * Replaces the whole "mediaPerms" value with a JSON object built in map iteration order. An
     * empty map stores "{}", which loads back as an empty map.
     */
    @JvmStatic
    fun saveMediaPermissions(c: Context, m: Map<String, Boolean>) {
        val o = JSONObject()
        m.forEach { (k, granted) -> o.put(k, granted) }
        Prefs.save(c, "mediaPerms", o.toString())
    }

    // Splits a buffer into typed chunks: 4-bit type, optional extension byte, optional varint length.
    @JvmStatic
    fun readChunks(payload: ByteBuffer): ArrayList<Q40> {
        // Works on a read-only view, so the caller's buffer position is not moved, and each
        // chunk's data shares content with the payload without being able to write to it.
        val bb = payload.asReadOnlyBuffer()
        val result = ArrayList<Q40>()
        while (bb.hasRemaining()) {
            val before = bb.duplicate()
            var chunkType: Int
            var len: Int
            try {
                // Header bits: bits 3 to 6 hold the type, bit 2 means one extension byte follows
                // and is skipped, and bit 1 means a varint length follows; otherwise the chunk
                // takes the rest of the buffer. For example, 0x5A (binary 0101 1010) gives type
                // 11, no extension byte and a varint length.
                val bits = bb.get().toInt()
                chunkType = (bits shr 3) and 0xF
                if (((bits shr 2) and 0x1) != 0) bb.get()
                len = if (((bits shr 1) and 0x1) != 0) readVarint(bb) else bb.remaining()
            } catch (e: BufferUnderflowException) {
                return result
            }
            // A length that runs past the limit also stops parsing, so a truncated last chunk is
            // left out, not clipped.
            if (bb.position() + len > bb.limit()) break
            (before as Buffer).limit(bb.position())
            // The duplicate starts at the payload and is limited to len bytes. The outer buffer
            // then skips past the payload to the next header.
            val data = bb.duplicate()
            (data as Buffer).limit(bb.position() + len)
            result.add(Q40(chunkType, data))
            (bb as Buffer).position(bb.position() + len)
        }
        return result
    }

    @JvmStatic
    fun mediaPermissionState(context: Context, denied: Boolean): MediaPermissionState {
        // From SDK 33 the check uses the video media permission; below that it uses the
        // external-storage read permission.
        val sdk = Build.VERSION.SDK_INT
        val perm = if (sdk >= 33) "android.permission.READ_MEDIA_VIDEO"
        else "android.permission.READ_EXTERNAL_STORAGE"
        if (ContextCompat.checkSelfPermission(context, perm) == PackageManager.PERMISSION_GRANTED)
            return MediaPermissionState.FULL
        // On SDK 34 and above, the user-selected visual-media grant counts as partial access when
        // the full permission is missing.
        if (sdk >= 34 &&
            ContextCompat.checkSelfPermission(context, "android.permission.READ_MEDIA_VISUAL_USER_SELECTED") == PackageManager.PERMISSION_GRANTED
        ) return MediaPermissionState.PARTIAL

        // Unwraps the ContextWrapper chain until it reaches an Activity or a context that is not a
        // wrapper. Without an Activity, canAskAgain is false.
        var ctx: Context = context
        while (ctx is ContextWrapper && ctx !is Activity)
            ctx = ctx.baseContext
        val activity = ctx as? Activity
        val canAskAgain = activity != null && activity.shouldShowRequestPermissionRationale(perm)
        // Before any request, the rationale is false as well. The caller's denied flag tells the
        // two cases apart, and only a recorded denial with no rationale yields SETTINGS_REQUIRED.
        return when {
            denied && !canAskAgain -> MediaPermissionState.SETTINGS_REQUIRED
            else -> MediaPermissionState.DENIED
        }
    }

    /**
     * Copies coordinates one to one between Compose and Android rectangles; the int and float
     * pairs match, so no rounding happens.
     */
    @JvmStatic fun IntRect.toAndroidRect() = Rect(this.left, this.top, this.right, this.bottom)
    @JvmStatic fun androidx.compose.ui.geometry.Rect.toAndroidRectF() = RectF(this.left, this.top, this.right, this.bottom)
    @JvmStatic fun RectF.fromRectF() = androidx.compose.ui.geometry.Rect(this.left, this.top, this.right, this.bottom)

    /**
     * Emits the subtitle's cues for a start time: first any partial segment that starts mid-way,
     * then whole segments to the end, and with outputAllCues the earlier segments and the part
     * before the start. startUs holds an event index, not a time.
     */
    @JvmStatic
    fun emitRange(index: Subtitle, r: SubtitleParser.OutputOptions, consumer: Consumer<CuesWithTiming>) {
        // With the sentinel -9223372036854775807L, output starts at index 0. Otherwise it takes
        // the first event after startTimeUs (or eventTimeCount when there is none) and steps back
        // one when the previous event equals startTimeUs exactly. For event times 0, 1 s and 3 s,
        // a start of 1 s gives index 1, and a start of 2 s gives index 2.
        val startUs = if (r.startTimeUs == -9223372036854775807L) 0 else index.getNextEventTimeIndex(r.startTimeUs).let { if (it == -1) index.eventTimeCount else it }
            .let { if (it > 0 && index.getEventTime(it - 1) == r.startTimeUs) it - 1 else it }

        var firstEmitted = false
        if (r.startTimeUs != -9223372036854775807L && startUs < index.eventTimeCount) {
            val seg = index.getCues(r.startTimeUs)
            val bookSegmentEnd = index.getEventTime(startUs)
            // When the start falls exactly on an event, bookSegmentEnd equals the start, so
            // nothing partial is emitted and the whole-segment loop covers it. For a start of 2 s,
            // the cues at 2 s are emitted for 1 s, up to 3 s.
            if (seg.isNotEmpty() && r.startTimeUs < bookSegmentEnd) {
                consumer.accept(CuesWithTiming(seg, r.startTimeUs, bookSegmentEnd - r.startTimeUs))
                firstEmitted = true
            }
        }

        // Each remaining whole segment goes through emitSegment, which drops empty segments and
        // zero durations.
        for (i in startUs until index.eventTimeCount) emitSegment(index, i, consumer)

        if (r.outputAllCues) {
            // When a partial segment was emitted, the segment holding the start is left out here
            // and sent as its head part below. For a start of 2 s at index 2, end is 1: segment 0
            // is emitted, then the cues from 1 s up to 2 s.
            val end = if (firstEmitted) startUs - 1 else startUs
            for (i in 0 until end) emitSegment(index, i, consumer)
            if (firstEmitted) {
                val seg = index.getCues(r.startTimeUs)
                val windowEnd = index.getEventTime(end)
                consumer.accept(CuesWithTiming(seg, windowEnd, r.startTimeUs - windowEnd))
            }
        }
    }

    @JvmStatic
    suspend fun AwaitPointerEventScope.detectTapGesture(
        onTap: tA0,
        receiver: PointerEvent
    ) {
        try {
            // Starts a long-press drag. If the press is held until the long-press timeout without
            // moving past the pointer slop, onTap.e gets the position with word adjustment. Every
            // later move is reported to onTap.d as a position change and consumed. Completion
            // calls onTap.a; cancellation calls onTap.onCancel.
            val down = receiver.changes.first()
            // A null means the pointer went up or was cancelled before the long-press timeout.
            val click = awaitLongPressOrCancellation(down.id) ?: return
            val position = click.position
            val slop = viewConfiguration.pointerSlop(down.type)
            val distance = (down.position - position).getDistance()
            // If the pointer is farther than the slop from where it went down, the method returns
            // without any callback.
            if (!(distance < slop)) return
            onTap.e(position.packedValue, SelectionAdjustment.Word)
            // Only the delta of each move is sent, packed into a Long, not the absolute position.
            val completed = drag(click.id) { change -> onTap.d(change.positionChange().packedValue); change.consume() }
            if (completed) {
                val changes = currentEvent.changes
                for (index in 0 until changes.size) {
                    val change = changes[index]
                    if (change.changedToUp()) {
                        change.consume()
                    }
                }
                onTap.a()
            } else {
                onTap.onCancel()
            }
        } catch (c: CancellationException) {
            onTap.onCancel()
            throw c
        }
    }

    /**
     * Inverts computeMiniSize: it returns the scale that would produce the given width, clamped to
     * 0.6 to 1.6. For example, a box of (1080, 2400) in MINI_HALF gives a base width of 540, so a
     * width of 810 yields a scale of 1.5.
     */
    @JvmStatic
    fun scaleForWidth(box: PixelSize, mode: ScreenMode, width: Float): Float {
        // An empty box or FULLSCREEN returns 1.0. This check runs before computeMiniSize, whose
        // require() would throw on either case.
        if (box.width > 0 && box.height > 0 && mode != ScreenMode.FULLSCREEN) {
            val baseWidth = computeMiniSize(orderedRange(box.width, box.height), mode, 1.0f).width.toFloat()
            // A base width under 1 is replaced by 1 so the division stays finite.
            return (width / (if (!(baseWidth < 1.0f)) baseWidth else 1.0f)).coerceIn(0.6f, 1.6f)
        }
        return 1.0f
    }

    @Composable
    @JvmStatic
    fun InfoLine(label: String, value: String, action: String?, onAction: (() -> Unit)?) {
        // The label sits in a fixed 58 dp column and the value takes the remaining width through
        // RowScope weight.
        val lineStyle = TextStyle(fontSize = 12.sp, fontFamily = FontFamily.Monospace)
        Row(
            Modifier.fillMaxWidth().padding(vertical = 5.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Text(label, Modifier.width(58.dp), color = LannoRoColors.text2, style = lineStyle)
            Text(
                value,
                Modifier.weight(1f),
                color = MaterialTheme.colorScheme.onSurface,
                style = TextStyle(fontSize = 12.5.sp, fontFamily = FontFamily.Monospace),
            )
            // The action text is shown and made clickable only when both the text and the handler
            // are non-null.
            if (action != null && onAction != null) {
                Text(
                    action,
                    Modifier
                        .clip(RoundedCornerShape(7.dp))
                        .clickable(onClick = onAction)
                        .padding(horizontal = 8.dp, vertical = 4.dp),
                    color = LannoRoColors.accent,
                    style = TextStyle(fontSize = 12.sp, fontFamily = FontFamily.Monospace),
                )
            }
        }
    }

    /**
     * The dialog is stateless: the revealed flag, the warnings and every handler come from the
     * caller, which decides which actions need verification.
     */
    @Composable
    @JvmStatic
    fun PasswordDetailDialog(
        entry: VaultEntry,
        revealed: Boolean,
        weakReason: String?,
        reused: Boolean,
        onReveal: () -> Unit,
        onHide: () -> Unit,
        onCopyPassword: () -> Unit,
        onCopyUsername: () -> Unit,
        onEdit: () -> Unit,
        onDelete: () -> Unit,
        onDismiss: () -> Unit,
    ) {
        AlertDialog(
            onDismissRequest = onDismiss,
            confirmButton = { TextButton(onClick = onEdit) { Text("\u7f16\u8f91") } },
            dismissButton = {
                Row {
                    TextButton(onClick = onDelete) { Text("\u5220\u9664") }
                    TextButton(onClick = onDismiss) { Text("\u5173\u95ed") }
                }
            },
            title = { Text(entry.host) },
            text = {
                Column {
                    InfoLine(
                        "\u7528\u6237\u540d",
                        entry.username.ifBlank { "\u6ca1\u6709\u7528\u6237\u540d" },
                        if (entry.username.isBlank()) null else "\u590d\u5236",
                        onCopyUsername,
                    )
                    InfoLine(
                        "\u5bc6\u7801",
                        if (revealed) entry.password else "\u2022\u2022\u2022\u2022\u2022\u2022",
                        if (revealed) "\u9690\u85cf" else "\u663e\u793a",
                        if (revealed) onHide else onReveal,
                    )
                    Row {
                        // The copy-password button is shown even while the password is masked;
                        // whether copying is allowed is left to onCopyPassword.
                        TextButton(onClick = onCopyPassword) { Text("\u590d\u5236") }
                    }
                    // Warning lines appear only for a non-null weak reason or when the password is
                    // reused, and the note line only for a non-blank note.
                    if (weakReason != null) {
                        InfoLine("\u63d0\u9192", weakReason, null, null)
                    }
                    if (reused) {
                        InfoLine("\u63d0\u9192", "\u91cd\u590d\u4f7f\u7528", null, null)
                    }
                    if (entry.note.isNotBlank()) {
                        InfoLine("\u5907\u6ce8", entry.note, null, null)
                    }
                }
            },
            shape = RoundedCornerShape(16.dp),
            containerColor = MaterialTheme.colorScheme.surfaceDim,
        )
    }

    @Composable
    @JvmStatic
    fun PasswordEditDialog(
        entry: VaultEntry?,
        defaultTitle: String,
        onSave: (String, String, String, String) -> Unit,
        onDismiss: () -> Unit,
    ) {
        // remember has no keys, so the fields read entry and defaultTitle once. The page drops
        // this dialog from composition on dismiss, which gives the next use fresh values.
        val title = remember { mutableStateOf(entry?.host ?: defaultTitle) }
        val username = remember { mutableStateOf(entry?.username ?: "") }
        val password = remember { mutableStateOf(entry?.password ?: "") }
        val note = remember { mutableStateOf(entry?.note ?: "") }
        val showPassword = remember { mutableStateOf(false) }
        val error = remember { mutableStateOf("") }
        AlertDialog(
            onDismissRequest = onDismiss,
            confirmButton = {
                TextButton(onClick = {
                    if (password.value.isEmpty()) {
                        error.value = "\u5bc6\u7801\u4e0d\u80fd\u4e3a\u7a7a"
                    } else {
                        // onSave runs before onDismiss because the page's onDismiss clears
                        // editingEntry, and the page's save lambda still reads editingEntry for
                        // the id.
                        onSave(title.value.trim(), username.value.trim(), password.value, note.value.trim())
                        onDismiss()
                    }
                }) { Text("\u4fdd\u5b58") }
            },
            dismissButton = { TextButton(onClick = onDismiss) { Text("\u53d6\u6d88") } },
            title = { Text(if (entry == null) "\u65b0\u589e\u5bc6\u7801" else "\u7f16\u8f91\u5bc6\u7801") },
            text = {
                Column {
                    VaultField("\u7f51\u7ad9", title.value, KeyboardType.Uri, onValueChange = { title.value = it })
                    VaultField("\u7528\u6237\u540d", username.value, KeyboardType.Text, onValueChange = { username.value = it })
                    VaultField(
                        "\u5bc6\u7801",
                        password.value,
                        KeyboardType.Password,
                        password = !showPassword.value,
                        trailingIcon = {
                            TextButton(onClick = { showPassword.value = !showPassword.value }) {
                                Text(if (showPassword.value) "\u9690\u85cf" else "\u663e\u793a")
                            }
                        },
                        onValueChange = { password.value = it },
                    )
                    VaultField("\u5907\u6ce8", note.value, KeyboardType.Text, onValueChange = { note.value = it })
                    // The error text stays until the next save attempt; typing does not clear it.
                    if (error.value.isNotEmpty()) {
                        Text(error.value, color = MaterialTheme.colorScheme.error)
                    }
                }
            },
            shape = RoundedCornerShape(16.dp),
            containerColor = MaterialTheme.colorScheme.surfaceDim,
        )
    }

    @Composable
    @JvmStatic
    fun PasswordVaultPage(
        currentUrl: String,
        onOpenSecurity: () -> Unit,
        onBack: () -> Unit,
        toast: (String) -> Unit,
    ) {
        // Holds all page state in remembered MutableStates. The page shows the search list and
        // runs the detail, PIN, edit and confirm dialogs one after another below the page, each
        // driven by its own flag.
        val context = LocalContext.current
        val vault = PasswordVault
        val entries: List<VaultEntry> = vault.entries
        val query = remember { mutableStateOf("") }
        val showFlaggedOnly = remember { mutableStateOf(false) }
        val selectedId = remember { mutableStateOf<String?>(null) }
        val sessionAuthed = remember { mutableStateOf(false) }
        val revealed = remember { mutableStateOf<Set<String>>(emptySet()) }
        val showVerify = remember { mutableStateOf(false) }
        val pendingAction = remember { mutableStateOf<(() -> Unit)?>(null) }
        val showSetPin = remember { mutableStateOf(false) }
        val confirmNewPin = remember { mutableStateOf(false) }
        val confirmClear = remember { mutableStateOf(false) }
        val showEdit = remember { mutableStateOf(false) }
        val editingEntry = remember { mutableStateOf<VaultEntry?>(null) }
        val pendingDelete = remember { mutableStateOf<VaultEntry?>(null) }
        // Only URLs starting with "http" give a host; it becomes the default title of a new entry.
        val host = if (currentUrl.startsWith("http")) LocalStore.hostOf(currentUrl) else ""
        // hasPin is read from AppLock once and then updated locally when a PIN is set on this
        // page.
        val hasPin = remember { mutableStateOf(AppLock.hasPin(context)) }
        // Search results and the weak and reused ids are recomputed on every recomposition, so a
        // change in the vault shows on the next recomposition.
        val results = vault.search(query.value)
        val weak = vault.weakIds()
        val reused = vault.reusedIds()
        val flagged = weak + reused
        // The header add action exists only for a non-empty vault; an empty vault shows an add
        // button inside the list instead.
        val onAdd: (() -> Unit)? = if (entries.isNotEmpty()) {
            { editingEntry.value = null; showEdit.value = true }
        } else {
            null
        }

        BuiltinPage(
            title = "\u5bc6\u7801\u5e93",
            subtitle = "${entries.size} \u6761",
            leading = if (entries.isNotEmpty()) "\uff0b \u65b0\u589e" else null,
            onAction = onAdd,
            onBack = onBack,
        ) {
            Column {
                VaultField("\u641c\u7d22", query.value, KeyboardType.Text, onValueChange = { query.value = it })
                if (flagged.isNotEmpty()) {
                    TextButton(onClick = { showFlaggedOnly.value = !showFlaggedOnly.value }) {
                        Text(if (showFlaggedOnly.value) "\u5168\u90e8" else "\u53ea\u770b\u6709\u95ee\u9898\u7684 ${flagged.size}")
                    }
                }
                // The flagged-only filter narrows the current search results, not the whole vault.
                val shown = if (showFlaggedOnly.value) results.filter { it.id in flagged } else results
                for (entry in shown) {
                    // An entry that is both weak and reused gets only the weak tag.
                    val tag = when {
                        entry.id in weak -> " \u00b7 \u5f31\u5bc6\u7801"
                        entry.id in reused -> " \u00b7 \u91cd\u590d"
                        else -> ""
                    }
                    Text(
                        entry.host + tag,
                        Modifier.fillMaxWidth().clickable { selectedId.value = entry.id }.padding(vertical = 8.dp),
                    )
                }
                if (entries.isEmpty()) {
                    TextButton(onClick = { editingEntry.value = null; showEdit.value = true }) {
                        Text("\uff0b \u65b0\u589e")
                    }
                }
                if (!hasPin.value) {
                    TextButton(onClick = { showSetPin.value = true }) { Text("\u8bbe\u7f6e\u8bbf\u95ee\u5bc6\u7801") }
                }
                TextButton(onClick = onOpenSecurity) { Text("\u5b89\u5168\u8bbe\u7f6e") }
                if (entries.isNotEmpty()) {
                    TextButton(onClick = { confirmClear.value = true }) { Text("\u6e05\u7a7a\u5bc6\u7801\u5e93") }
                }
            }
        }

        // The detail dialog follows selectedId; setting it to null closes the dialog.
        val selected = selectedId.value?.let { vault.byId(it) }
        if (selected != null) {
            PasswordDetailDialog(
                selected,
                revealed.value.contains(selected.id),
                vault.weakReason(selected.password),
                reused.contains(selected.id),
                {
                    // Reveal, copy password, edit and delete go through runIfVerified; hide and
                    // copy username run directly.
                    runIfVerified(hasPin, showSetPin, sessionAuthed, pendingAction, showVerify) {
                        revealed.value = revealed.value + selected.id
                    }
                },
                { revealed.value = revealed.value - selected.id },
                {
                    runIfVerified(hasPin, showSetPin, sessionAuthed, pendingAction, showVerify) {
                        copyToClipboard(context, "\u5bc6\u7801", selected.password, toast)
                    }
                },
                { copyToClipboard(context, "\u7528\u6237\u540d", selected.username, toast) },
                {
                    runIfVerified(hasPin, showSetPin, sessionAuthed, pendingAction, showVerify) {
                        // Edit and delete close the detail dialog first, so only one dialog stays
                        // open.
                        selectedId.value = null
                        editingEntry.value = selected
                        showEdit.value = true
                    }
                },
                {
                    runIfVerified(hasPin, showSetPin, sessionAuthed, pendingAction, showVerify) {
                        selectedId.value = null
                        pendingDelete.value = selected
                    }
                },
                { selectedId.value = null },
            )
        }

        if (showVerify.value) {
            PinVerifyDialog(
                "\u9a8c\u8bc1\u8eab\u4efd",
                "\u67e5\u770b / \u590d\u5236 / \u7f16\u8f91 / \u5220\u9664\u5bc6\u7801\u524d\u8981\u786e\u8ba4\u4e00\u6b21\u3002\u672c\u6b21\u8fdb\u5165\u672c\u9875\u53ea\u9700\u8fc7\u4e00\u6b21\u3002",
                "\u9a8c\u8bc1",
                {
                    // After a passed check the session counts as verified, the queued action runs,
                    // and the queue is cleared.
                    sessionAuthed.value = true
                    pendingAction.value?.invoke()
                    pendingAction.value = null
                },
                {
                    showVerify.value = false
                    pendingAction.value = null
                },
            )
        }

        if (showSetPin.value) {
            PinSetupDialog(
                onSet = { pin ->
                    AppLock.setPin(context, pin)
                    hasPin.value = true
                    confirmNewPin.value = true
                    toast("\u8bbf\u95ee\u5bc6\u7801\u5df2\u8bbe\u597d")
                },
                onDismiss = { showSetPin.value = false },
            )
        }

        if (confirmNewPin.value) {
            PinVerifyDialog(
                "\u518d\u786e\u8ba4\u4e00\u6b21",
                "\u521a\u8bbe\u597d\u7684\u8bbf\u95ee\u5bc6\u7801\u518d\u8f93\u4e00\u6b21\uff0c\u786e\u8ba4\u662f\u4f60\u672c\u4eba\u8bbe\u7f6e\u7684\u3002",
                "\u9a8c\u8bc1",
                { sessionAuthed.value = true },
                { confirmNewPin.value = false },
            )
        }

        if (showEdit.value) {
            PasswordEditDialog(
                editingEntry.value,
                host,
                { title, username, password, note ->
                    toast(if (PasswordVault.save(editingEntry.value?.id, title, username, password, note)) "\u5df2\u4fdd\u5b58" else "\u4fdd\u5b58\u5931\u8d25")
                },
                {
                    showEdit.value = false
                    editingEntry.value = null
                },
            )
        }

        val toDelete = pendingDelete.value
        if (toDelete != null) {
            val username = toDelete.username
            val shownName = if (username.isBlank()) "\u6ca1\u6709\u7528\u6237\u540d" else username
            // The message names the entry by host and username, with a fixed text when the
            // username is blank.
            val message = toDelete.host + "\uff08" + shownName + "\uff09\u5220\u6389\u5c31\u627e\u4e0d\u56de\u6765\u4e86\u3002"
            ConfirmDialog(
                "\u5220\u6389\u8fd9\u6761\u5bc6\u7801\uff1f",
                message,
                "\u5220\u9664",
                true,
                {
                    toast(if (PasswordVault.remove(toDelete.id)) "\u5df2\u5220\u9664" else "\u5220\u9664\u5931\u8d25")
                },
                { pendingDelete.value = null },
            )
        }

        if (confirmClear.value) {
            ConfirmDialog(
                "\u6e05\u7a7a\u6574\u4e2a\u5bc6\u7801\u5e93\uff1f",
                "\u91cc\u9762\u7684\u5bc6\u7801\u4f1a\u5168\u90e8\u5220\u6389\u3001\u627e\u4e0d\u56de\u6765\uff08\u5fd8\u4e86\u8bbf\u95ee\u5bc6\u7801\u65f6\u8fd9\u662f\u552f\u4e00\u7684\u51fa\u8def\uff09\u3002\u4e4b\u540e\u91cd\u65b0\u8bbe\u4e00\u628a\u8bbf\u95ee\u5bc6\u7801\uff0c\u518d\u4ece\u5934\u5b58\u3002",
                "\u5168\u90e8\u6e05\u7a7a",
                true,
                {
                    // Clearing the vault also resets session verification, revealed ids and the
                    // selection; the stored PIN is left unchanged.
                    PasswordVault.clear()
                    sessionAuthed.value = false
                    revealed.value = emptySet()
                    selectedId.value = null
                    confirmClear.value = false
                    toast("\u5df2\u6e05\u7a7a")
                },
                { confirmClear.value = false },
            )
        }
    }

    // Copies text; a password is marked sensitive and cleared again after 45 s if still on the clipboard.
    @JvmStatic
    fun copyToClipboard(context: Context, label: String, text: String, toast: (String) -> Unit) {
        val copied = runCatching {
            // The "clipboard" literal is the clipboard system-service name.
            val manager = context.getSystemService("clipboard") as ClipboardManager
            val data = ClipData.newPlainText(label, text)
            // A copy counts as a password only when its label equals the password label used by
            // the vault page.
            val isPassword = label == "\u5bc6\u7801"
            // From SDK 33 the clip description carries the IS_SENSITIVE extra.
            if (isPassword && Build.VERSION.SDK_INT >= 33) {
                val bundle = PersistableBundle()
                bundle.putBoolean("android.content.extra.IS_SENSITIVE", true)
                data.description.extras = bundle
            }
            manager.setPrimaryClip(data)
            if (isPassword) {
                // The clear is posted to the main looper, so it runs on the main thread whichever
                // thread called this.
                Handler(Looper.getMainLooper()).postDelayed({
                    runCatching {
                        val clip = manager.primaryClip
                        val current = if (clip != null && clip.itemCount > 0) clip.getItemAt(0).text?.toString() else null
                        // The clip is cleared only if it still holds the copied text, so anything
                        // copied later is left alone. Below SDK 28 there is no clearPrimaryClip,
                        // so an empty clip overwrites it.
                        if (current == text) {
                            if (Build.VERSION.SDK_INT >= 28) {
                                manager.clearPrimaryClip()
                            } else {
                                manager.setPrimaryClip(ClipData.newPlainText("", ""))
                            }
                        }
                    }
                }, 45000L)
            }
            true
        }.getOrDefault(false)
        toast(if (copied) "\u5df2\u590d\u5236" + label else "\u8fd9\u53f0\u8bbe\u5907\u590d\u5236\u4e0d\u4e86")
    }

    /**
     * The page passes hasPin, showSetPin, sessionAuthed, pendingAction and showVerify in that
     * order. With no PIN, the setup flag is raised and the action is dropped. With a verified
     * session, the action runs at once. Otherwise it is stored as the single pending action,
     * replacing any earlier one, and the check dialog is requested.
     */
    @JvmStatic
    fun runIfVerified(
        userVerified: MutableState<Boolean>,
        pendingDeny: MutableState<Boolean>,
        sessionAuthed: MutableState<Boolean>,
        onPass: MutableState<(() -> Unit)?>,
        verifyAuth: MutableState<Boolean>,
        action: () -> Unit,
    ) {
        when {
            !userVerified.value -> pendingDeny.value = true
            sessionAuthed.value -> action()
            else -> {
                onPass.value = action
                verifyAuth.value = true
            }
        }
    }

    @Composable
    @JvmStatic
    fun VaultField(
        label: String,
        value: String,
        keyboardType: KeyboardType,
        password: Boolean = false,
        trailingIcon: (@Composable () -> Unit)? = null,
        onValueChange: (String) -> Unit,
    ) {
        // A password field is masked with PasswordVisualTransformation, and the caller's trailing
        // icon can switch it back.
        val transformation = if (password) PasswordVisualTransformation() else VisualTransformation.None
        // A controlled single-line field: the caller holds the value, and the IME action moves to
        // the next field.
        OutlinedTextField(
            value = value,
            onValueChange = onValueChange,
            modifier = Modifier.fillMaxWidth().padding(top = 6.dp),
            textStyle = TextStyle(fontSize = 13.5.sp, fontFamily = FontFamily.Monospace),
            label = { Text(label) },
            trailingIcon = trailingIcon,
            visualTransformation = transformation,
            keyboardOptions = KeyboardOptions(keyboardType = keyboardType, imeAction = ImeAction.Next),
            singleLine = true,
        )
    }

    @JvmStatic
    suspend fun AwaitPointerEventScope.awaitMainIdle(): PointerEvent {
        // Reads Main-pass events until one in which every change is a fresh down, ignoring
        // consumption. An event with no changes also ends the loop.
        var event: PointerEvent
        do {
            // Waits until every pointer in the event has just gone down.
            event = awaitPointerEvent(PointerEventPass.Main)
        } while (event.changes.any { !it.changedToDownIgnoreConsumed() })
        return event
    }

    @JvmStatic
    suspend fun AwaitPointerEventScope.awaitPressTimeout(
        onTap: tA0,
        receiver: PointerEvent,
        clickCount: Int,
    ) {
        // Handles a second or later press: onTap.e gets the down position at once, and the pointer
        // is then classified within the long-press timeout.
        try {
            val down = receiver.changes.first()
            val pointerId = down.id
            // Three or more clicks use SelectionAdjustment.Paragraph, and two clicks use SelectionAdjustment.Word.
            onTap.e(down.position.packedValue, if (clickCount > 2) SelectionAdjustment.Paragraph else SelectionAdjustment.Word)
            // overSlop starts at a fixed packed value and is replaced only when the pointer moves
            // past the touch slop.
            val overSlop = Ref.LongRef()
            overSlop.element = 9205357640488583168L
            // A timeout becomes DownResolution.Timeout, which matches none of the branches below
            // and goes straight into the drag loop without reporting an over-slop delta.
            val upOrCancel = withTimeoutOrNull(viewConfiguration.longPressTimeoutMillis) { resolveDown(pointerId, overSlop) } ?: DownResolution.Timeout
            if (upOrCancel == DownResolution.Cancel) {
                onTap.onCancel()
                return
            }
            if (upOrCancel == DownResolution.Up) {
                onTap.a()
                return
            }
            if (upOrCancel == DownResolution.Drag) {
                // A drag first reports the movement beyond the slop, so the distance crossed while
                // passing the slop is not lost.
                onTap.d(overSlop.element)
            }
            val completed = drag(pointerId) { change ->
                onTap.d(change.positionChange().packedValue)
                change.consume()
            }
            if (completed) {
                val changes = currentEvent.changes
                for (index in 0 until changes.size) {
                    val change = changes[index]
                    if (change.changedToUp()) {
                        change.consume()
                    }
                }
                onTap.a()
            } else {
                onTap.onCancel()
            }
        } catch (c: CancellationException) {
            onTap.onCancel()
            throw c
        }
    }

    @JvmStatic
    fun addResolvedTargets(uz: TextContextMenuBuilderScope, context: Context, dark: Boolean, title: String, mediaDuration: Long) {
        // Nothing is added when the packed selection range is collapsed or the title is empty.
        // Otherwise one item per PROCESS_TEXT activity is added, framed by a separator before and
        // after; the library's own builder does exactly this.
        uz.addProcessedTextContextMenuItems(context, dark, title, TextRange((mediaDuration ushr 32).toInt(), mediaDuration.toInt()))
    }

    /**
     * Compares only structure: the same node count, types and parameter counts, with values
     * ignored. Either array being null gives false, even when both are null.
     */
    @JvmStatic
    fun sameSegments(a: Array<PathDataNode>?, b: Array<PathDataNode>?): Boolean {
        if (a == null || b == null || a.size != b.size) return false
        return a.indices.all { a[it].type == b[it].type && a[it].params.size == b[it].params.size }
    }

    @JvmStatic
    fun buildFilteredList(cv: DelegatableNode): TextContextMenuData {
        // Collects the components of every context-menu modifier around cv and applies their
        // filters. Leading dividers, back-to-back dividers and a trailing divider are dropped.
        return cv.collectTextContextMenuData()
    }

    /**
     * Returns bits per second as fileLength times 8_000_000 divided by durationUs. scaleLargeValue
     * avoids overflowing the product. For example, 1_000_000 bytes over 8_000_000 µs give
     * 1_000_000.
     */
    @JvmStatic
    fun estimateBitrate(fileLength: Long, durationUs: Long): Int {
        if (fileLength > 0L && durationUs > 0L) {
            val total = Util.scaleLargeValue(fileLength, 8_000_000L, durationUs, RoundingMode.HALF_UP)
            if (total > 0L && total <= Int.MAX_VALUE) return total.toInt()
        }
        // Non-positive inputs and results that do not fit a positive Int return -2147483647.
        return -2147483647
    }

    /**
     * Sizes a 16:9 box from the reference width: MINI_HALF halves it, and any other non-fullscreen
     * mode keeps it. For example, a reference of (720, 1280) in MINI_HALF at scale 1 gives 360 by
     * 202.5, which rounds to (360, 203).
     */
    @JvmStatic
    fun computeMiniSize(reference: PixelSize, mode: ScreenMode, scale: Float): PixelSize {
        // Non-positive references and FULLSCREEN throw IllegalArgumentException, so callers such
        // as scaleForWidth check these first.
        require(reference.width > 0 && reference.height > 0) { "reference box must be positive" }
        require(mode != ScreenMode.FULLSCREEN) { "fullscreen does not have a mini size" }
        val baseWidth = reference.width * (if (mode == ScreenMode.MINI_HALF) 0.5f else 1.0f)
        var widthPx = scale.coerceIn(0.6f, 1.6f) * baseWidth
        var heightPx = widthPx / (16f / 9f)
        val heightMax = reference.height.toFloat()
        // A height above the reference height is capped, and the width is recomputed from it. For
        // example, (1000, 400) at scale 1.6 gives 1600 by 900, which is capped to (711, 400).
        if (heightPx > heightMax) {
            widthPx = heightMax * (16f / 9f)
            heightPx = heightMax
        }
        return PixelSize(
            widthPx.roundToInt().coerceAtLeast(1),
            heightPx.roundToInt().coerceAtLeast(1)
        )
    }

    @JvmStatic
    fun computeDefaultMiniSize(reference: PixelSize, mode: ScreenMode): PixelSize {
        return computeMiniSize(reference, mode, 1.0f)
    }

    @JvmStatic
    fun containsMatchingKey(text: String, whitelist: List<String>): Boolean {
        // Only the first non-blank trimmed line counts; it goes through MatchKey.key, and the
        // result goes through it once more.
        val firstKey = text.lines().asSequence()
            .map { it.trim() }
            .filter { it.isNotEmpty() }
            .map(MatchKey::key)
            .toList()
            .firstOrNull()
        val fallbackCode = firstKey?.let(MatchKey::key) ?: ""
        // An empty key or an empty whitelist gives false; otherwise each whitelist entry is passed
        // through MatchKey.key once and compared.
        if (fallbackCode.isEmpty() || whitelist.isEmpty()) return false
        return whitelist.any { MatchKey.key(it) == fallbackCode }
    }

    /**
     * Returns a new array of newSize, either cut short or padded with zeros. For example, [1, 2,
     * 3] resized to 2 gives [1, 2], and resized to 5 gives [1, 2, 3, 0, 0].
     */
    @JvmStatic
    fun resizeFloats(source: FloatArray, newSize: Int): FloatArray {
        // A negative size throws IllegalArgumentException before any array is made.
        if (newSize < 0) {
            throw IllegalArgumentException()
        }
        if (source.size < 0) {
            throw ArrayIndexOutOfBoundsException()
        }

        val safeSize = min(newSize, source.size)
        val array = FloatArray(newSize)
        source.copyInto(array, 0, 0, safeSize)

        return array
    }

    @JvmStatic
    fun parsePathData(s: String): Array<PathDataNode> {
        // Splits the string into one segment per command letter and reads each segment's numbers.
        // "M0 0z" yields M with [0, 0] and then z with no numbers.
        var start = 0
        var end = 1
        val list = ArrayList<PathDataNode>()
        while (end < s.length) {
            // Advance to the next command letter; 'e'/'E' belong to exponents.
            while (end < s.length) {
                val ch = s[end]
                // The two products are at most zero exactly when ch lies in A..Z or a..z.
                if (((ch - 'Z') * (ch - 'A') <= 0 || (ch - 'z') * (ch - 'a') <= 0) && ch != 'e' && ch != 'E') break
                end++
            }
            // Trims every character at or below the space character, which covers control
            // characters as well as spaces.
            val segment = s.substring(start, end).trim { it <= ' ' }
            if (segment.isNotEmpty()) {
                // Z and z close the path and take no numbers.
                val params = if (segment[0] != 'z' && segment[0] != 'Z') {
                    try {
                        // The segment length is an upper bound on how many numbers it can hold;
                        // the array is cut to the real count afterwards.
                        val floatArray = FloatArray(segment.length)
                        var elementIndex = 0
                        var p = 1
                        // Splits on spaces and commas. A minus sign that does not start the token,
                        // or a second decimal point, begins a new number. For example, "M10-5.5.5"
                        // gives [10, -5.5, 0.5]. After an exponent a minus stays in the number, so
                        // "1e-3" is one value.
                        while (p < segment.length) {
                            var isExponential = false
                            var isDecimalPoint = false
                            var endPosition = false
                            var endWithNegOrDot = false
                            var c = p
                            while (c < segment.length) {
                                when (segment[c]) {
                                    ' ' -> {
                                        isExponential = false
                                        endPosition = true
                                    }

                                    'E', 'e' -> isExponential = true

                                    ',' -> {
                                        isExponential = false
                                        endPosition = true
                                    }

                                    '-' -> {
                                        // A minus sign starts a new number unless it follows an exponent.
                                        if (c != p && !isExponential) {
                                            endPosition = true
                                            endWithNegOrDot = true
                                        }
                                        isExponential = false
                                    }

                                    '.' -> {
                                        if (!isDecimalPoint) {
                                            isDecimalPoint = true
                                        } else {
                                            endPosition = true
                                            endWithNegOrDot = true
                                        }
                                        isExponential = false
                                    }

                                    else -> isExponential = false
                                }
                                if (endPosition) break
                                c++
                            }

                            // An empty token, such as the one between a comma and a following
                            // space, adds nothing.
                            if (p < c) {
                                floatArray[elementIndex++] = segment.substring(p, c).toFloat()
                            }
                            // A token ended by '-' or '.' keeps that character for the next
                            // number; a space or comma is skipped.
                            if (endWithNegOrDot) {
                                p = c
                            } else {
                                p = c + 1
                            }
                        }
                        resizeFloats(
                            floatArray,
                            elementIndex
                        )
                    } catch (e: NumberFormatException) {
                        // A bad number is rethrown as a RuntimeException that includes the failing
                        // segment's text.
                        throw RuntimeException("error in parsing \"" + segment + "\"", e)
                    }
                } else {
                    FloatArray(0)
                }

                list.add(
                    PathDataNode(
                    segment[0],
                    params
                ))
            }
            // The next segment starts at the command letter just found, and the search resumes one
            // character past it.
            start = end
            end++
        }
        // A command letter that is the very last character never enters the loop, so it is added
        // here with no numbers. This also covers a one-letter string; an empty string gives an
        // empty array.
        if ((end - start) == 1 && start < s.length) {
            list.add(
                PathDataNode(
                s[start],
                FloatArray(0)
            ))
        }
        return list.toTypedArray()
    }

    @JvmStatic
    fun copyPathData(source: Array<PathDataNode>): Array<PathDataNode> {
        // Builds a new array with one PathDataNode copy-constructor call per element, so the two
        // arrays are separate.
        val copy = Array(source.size) { PathDataNode(source[it]) }
        return copy
    }

    /**
     * Returns the index of the next '\n' at or after from, or the text length. For "ab\ncd", from
     * 0 gives 2 and from 3 gives 5. A from at or past the end returns the length.
     */
    @JvmStatic
    fun lineEndIndex(text: CharSequence, from: Int): Int {
        var i = from
        while (i < text.length) {
            if (text[i] == '\n') return i
            i++
        }
        return text.length
    }

    /**
     * Returns the index just after the nearest '\n' before from, or 0. For "ab\ncd", from 4 gives
     * 3, from 3 gives 3, and from 2 gives 0.
     */
    @JvmStatic
    fun lineStartIndex(text: CharSequence, from: Int): Int {
        var i = from
        while (i > 0) {
            if (text[i - 1] == '\n') return i
            i--
        }
        return 0
    }

    @JvmStatic
    fun createRtpSource(port: Int) =
        DataSpec(Uri.parse("rtp://0.0.0.0:$port"))

    @JvmStatic
    fun loadColorStateList(a: TypedArray, parser: XmlPullParser, theme: Resources.Theme?): ColorStateList? {
        // With no tint attribute on the XML tag, the result is null even if a style supplies one.
        if (!hasAndroidAttribute(parser, "tint")) return null
        val tv = TypedValue()
        // Always reads index 1, so the caller's attribute array must have the tint attribute at
        // that position.
        a.getValue(1, tv)
        // Value type 2 throws UnsupportedOperationException with the TypedValue in the message.
        if (tv.type == 2) throw UnsupportedOperationException("Failed to resolve attribute at index 1: $tv")
        // Types 28 to 31 are used as one color through ColorStateList.valueOf on the raw data.
        if (tv.type in 28..31) return ColorStateList.valueOf(tv.data)
        val resources = a.resources
        val resId = a.getResourceId(1, 0)
        return try {
            // Any other value is inflated as a color-state-list XML resource. A missing resource
            // or bad XML is logged and gives null.
            ColorStateListInflaterCompat.createFromXml(resources, resources.getXml(resId), theme)
        } catch (e: Exception) {
            Log.e("CSLCompat", "Failed to inflate ColorStateList.", e)
            null
        }
    }

    @JvmStatic
    fun loadComplexColor(a: TypedArray, parser: XmlPullParser, theme: Resources.Theme?, name: String, index: Int): ComplexColorCompat {
        // Falls back to color 0 with no shader or list when the attribute is absent or inflation
        // fails. A color-int value gives that color; any other value is inflated from its resource.
        return TypedArrayUtils.getNamedComplexColor(a, parser, theme, name, index, 0)
    }

    @JvmStatic
    fun getStringIfPresent(a: TypedArray, parser: XmlResourceParser, name: String, index: Int): String? {
        // Looks only at the XML tag, so a value that comes solely from a style or theme gives null
        // here.
        if (!hasAndroidAttribute(parser, name)) return null
        return a.getString(index)
    }

    @JvmStatic
    fun hasAndroidAttribute(parser: XmlPullParser, attr: String): Boolean {
        // Only attributes in the Android namespace count; the same name in any other namespace is
        // ignored.
        return parser.getAttributeValue("http://schemas.android.com/apk/res/android", attr) != null
    }

    /**
     * Follows the pointer [pointerId] of a further press: Up when it is lifted, Drag when it moves
     * past the touch slop (the movement beyond the slop goes into [overSlop] as a packed Offset),
     * Cancel when it is consumed elsewhere or cancelled.
     */
    private suspend fun AwaitPointerEventScope.resolveDown(pointerId: PointerId, overSlop: Ref.LongRef): DownResolution {
        val dragged = awaitTouchSlopOrCancellation(pointerId) { change, over ->
            change.consume()
            overSlop.element = over.packedValue
        }
        // If the slop was never crossed, the current event is checked for a lift of this pointer,
        // ignoring consumption. A lift gives Up, and anything else counts as Cancel.
        if (dragged != null) return DownResolution.Drag
        val lifted = currentEvent.changes.any { it.id == pointerId && it.changedToUpIgnoreConsumed() }
        return if (lifted) DownResolution.Up else DownResolution.Cancel
    }

}
