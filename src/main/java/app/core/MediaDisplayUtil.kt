/*
 * Collects unrelated helpers in one class whose kind number selects how window bounds, selection
 * boundaries and toString behave; the other members ignore kind. Window bounds come from the
 * default Display, from Configuration's hidden windowConfiguration read by reflection, or from a
 * smaller rectangle widened by the navigation bar and display cutout. Reflection failures are
 * logged before a simpler measure is used. The class also maps metadata MIME types to media3
 * decoders and builds alignment modifiers. Its companion holds the shared instances, alignment
 * constants and a MediaStore query that turns each cursor row into a LocalVideoItem.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_RECEIVER_TYPE", "EXPOSED_SUPER_INTERFACE")

package app.core

import android.app.Activity
import android.content.ContentUris
import android.content.Context
import android.content.ContextWrapper
import android.content.res.Configuration
import android.database.Cursor
import android.graphics.Point
import android.graphics.Rect
import android.net.Uri
import android.os.Build
import android.provider.MediaStore
import android.util.Log
import android.view.DisplayCutout
import java.lang.reflect.InvocationTargetException
import androidx.compose.ui.Modifier
import androidx.compose.foundation.text.selection.SelectableInfo
import androidx.compose.runtime.SnapshotMutationPolicy
import androidx.compose.ui.BiasAlignment
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextRange
import androidx.media3.extractor.SniffFailure
import androidx.media3.extractor.metadata.MetadataDecoder
import androidx.media3.extractor.metadata.dvbsi.AppInfoTableDecoder
import androidx.media3.extractor.metadata.emsg.EventMessageDecoder
import androidx.media3.extractor.metadata.icy.IcyDecoder
import androidx.media3.extractor.metadata.id3.Id3Decoder
import androidx.media3.extractor.metadata.scte35.SpliceInfoDecoder

/**
 * Instances differ only in kind, so the shared MODE_ objects in the companion are the usual entry
 * points. Kind values that no when matches take each method's default branch.
 */
class MediaDisplayUtil(val kind: Int) : BoundsHelper, BoundaryFunction, DensitySource, SniffFailure, QueueCleaner,
    SnapshotMutationPolicy<Any?> {

    /**
     * Returns the display's dp-to-pixel scale, so a 48 dp size maps to 48 × density pixels, for
     * example 144 px at a density of 3.0.
     */
    override fun density(wrapper: ContextWrapper): Float {
        return wrapper.resources.displayMetrics.density
    }

    /**
     * Only kinds 2, 3 and 4 return from their own branch. Every other kind reaches the else
     * branch, which is the only one that assigns rect2.
     */
    override fun currentWindowBounds(activity: Activity): Rect {
        val rect2: Rect;
        when (kind) {
            // Kind 2 reports the whole physical display with the system bars included: a real size
            // of 1080 × 2400 gives Rect(0, 0, 1080, 2400).
            2 -> {
                val display = activity.windowManager.defaultDisplay
                val realPoint = Point()
                display.getRealSize(realPoint)
                // A zero width or height means the real size was not filled in, so the app-area
                // size from getRectSize is used instead.
                if (realPoint.x != 0 && realPoint.y != 0) {
                    return Rect(0, 0, realPoint.x, realPoint.y)
                }
                val rect = Rect()
                display.getRectSize(rect)
                return rect
            }
            // Kind 3 starts from the app area. Outside multi-window mode, it adds the navigation
            // bar back when that reaches the real screen edge; in multi-window mode it returns the
            // app area as is.
            3 -> {
                val rect = Rect()
                val display = activity.windowManager.defaultDisplay
                display.getRectSize(rect)
                if (!activity.isInMultiWindowMode) {
                    val realPoint = Point()
                    display.getRealSize(realPoint)

                    var navHeight = 0
                    val resources = activity.resources
                    // getIdentifier returns 0 when the system dimension is absent. navHeight then
                    // stays 0, and the edge adjustments below add nothing.
                    val resourceId =
                        resources.getIdentifier("navigation_bar_height", "dimen", "android")
                    if (resourceId > 0) {
                        navHeight = resources.getDimensionPixelSize(resourceId)
                    }
                    // 把导航栏的高度补回到底部或右侧
                    if (rect.bottom + navHeight == realPoint.y) {
                        // Example: a bottom of 2274 with a 126 px bar and a real height of 2400
                        // gives 2274 + 126 = 2400, so bottom becomes 2400. The right edge is tried
                        // only when the bottom does not match.
                        rect.bottom += navHeight
                    } else if (rect.right + navHeight == realPoint.x) {
                        rect.right += navHeight
                    }
                }
                return rect
            }
            // Kind 4 first takes its bounds from windowConfiguration: the whole window bounds in
            // multi-window mode, the app bounds otherwise.
            4 -> {
                val rect = Rect()
                val configuration = activity.resources.configuration
                try {
                    val field = Configuration::class.java.getDeclaredField("windowConfiguration")
                    field.isAccessible = true
                    val window = field[configuration]
                    if (activity.isInMultiWindowMode) {
                        val boundsField = window.javaClass.getDeclaredMethod("getBounds")
                        val bounds = boundsField.invoke(window) as Rect
                        rect.set(bounds)
                    } else {
                        val boundsField = window.javaClass.getDeclaredMethod("getAppBounds")
                        val bounds = boundsField.invoke(window) as Rect
                        rect.set(bounds)
                    }
                } catch (e: Exception) {
                    // Only the listed reflection failures are absorbed; any other exception
                    // propagates to the caller.
                    when (e) {
                        // 反射失败时退回到 Display 的尺寸
                        is NoSuchFieldException,
                        is NoSuchMethodException,
                        is IllegalAccessException,
                        is InvocationTargetException,
                        -> {
                            Log.w(LogTag.TAG, e)
                            activity.windowManager.defaultDisplay.getRectSize(rect)
                        }
                        else -> throw e
                    }
                }
                val display = activity.windowManager.defaultDisplay
                val realPoint = Point()
                display.getRealSize(realPoint)
                // Same navigation-bar correction as kind 3, plus a third case: a left edge equal
                // to the bar height is reset to 0.
                if (!activity.isInMultiWindowMode) {
                    var navHeight = 0
                    val resources = activity.resources
                    val resourceId =
                        resources.getIdentifier("navigation_bar_height", "dimen", "android")
                    if (resourceId > 0) {
                        navHeight = resources.getDimensionPixelSize(resourceId)
                    }
                    if (rect.bottom + navHeight == realPoint.y) {
                        rect.bottom += navHeight
                    } else if (rect.right + navHeight == realPoint.x) {
                        rect.right += navHeight
                    } else if (rect.left == navHeight) {
                        rect.left = 0
                    }
                }
                // && binds tighter than ||, so the rect returns early when it already covers the
                // real size in both directions or whenever the activity is in multi-window mode.
                // Only a smaller full-screen rect goes on to the cutout step.
                if (rect.width() >= realPoint.x && rect.height() >= realPoint.y
                    || activity.isInMultiWindowMode
                ) {
                    return rect
                }
                // 尺寸小于全屏时，通过反射读取 DisplayInfo 中的 displayCutout 补回刘海区域
                var cutout: DisplayCutout? = null
                // Fills a hidden DisplayInfo through Display.getDisplayInfo and reads its
                // displayCutout field. If any step fails, or the field holds no DisplayCutout,
                // cutout stays null and the rect is returned unchanged.
                try {
                    val constructor = Class.forName("android.view.DisplayInfo").getConstructor()
                    constructor.isAccessible = true
                    val displayInfo = constructor.newInstance()
                    val getDisplayInfoMethod =
                        display.javaClass.getDeclaredMethod("getDisplayInfo", displayInfo.javaClass)
                    getDisplayInfoMethod.isAccessible = true
                    getDisplayInfoMethod.invoke(display, displayInfo)
                    val displayCutout = displayInfo.javaClass.getDeclaredField("displayCutout")
                    displayCutout.isAccessible = true
                    val value = displayCutout[displayInfo]
                    if (value is DisplayCutout) {
                        cutout = value
                    }
                } catch (e: Exception) {
                    when (e) {
                        is ClassNotFoundException,
                        is NoSuchMethodException,
                        is NoSuchFieldException,
                        is IllegalAccessException,
                        is InvocationTargetException,
                        is InstantiationException,
                        -> Log.w(LogTag.TAG, e)
                        else -> throw e
                    }
                }
                // Each edge is restored only when its gap equals the matching safe inset exactly.
                // Example: with a real width of 1080, a right edge of 1000 and a safeInsetRight of
                // 80, the gap is 1080 - 1000 = 80, so right becomes 1080.
                if (cutout != null) {
                    if (rect.left == cutout.safeInsetLeft) {
                        rect.left = 0
                    }
                    if (realPoint.x - rect.right == cutout.safeInsetRight) {
                        rect.right += cutout.safeInsetRight
                    }
                    if (rect.top == cutout.safeInsetTop) {
                        rect.top = 0
                    }
                    if (realPoint.y - rect.bottom == cutout.safeInsetBottom) {
                        rect.bottom += cutout.safeInsetBottom
                    }
                }
                return rect
            }
            else -> {
                // All other kinds read windowConfiguration.getBounds directly and return a new
                // Rect holding those bounds.
                val configuration = activity.resources.configuration
                rect2 =
                    try {
                        val field = Configuration::class.java.getDeclaredField("windowConfiguration")
                        field.isAccessible = true
                        val windowConfiguration = field[configuration]
                        val boundsMethod = windowConfiguration.javaClass.getDeclaredMethod("getBounds")
                        val bounds = boundsMethod.invoke(windowConfiguration) as Rect
                        Rect(bounds)
                    } catch (e: Exception) {
                        when (e) {
                            is NoSuchFieldException,
                            is NoSuchMethodException,
                            is IllegalAccessException,
                            is InvocationTargetException,
                            -> {
                                Log.w(LogTag.TAG, e)
                                // On reflection failure the result is whatever kind 4 computes.
                                // Kind 4 in turn falls back to the Display's size if its own
                                // reflection fails.
                                MODE_4.currentWindowBounds(activity)
                            }
                            else -> throw e
                        }
                    }
            }
        }
        return rect2
    }

    /**
     * Ignores kind and hands the call straight to clear on the given monitor.
     */
    override fun clearQueue(bx: FocusMonitor) {
        bx.clear()
    }

    /**
     * Always false, so every write to a state using this policy counts as a change, even when the
     * new value equals the old one.
     */
    override fun equivalent(itemA: Any?, itemB: Any?): Boolean {
        return false
    }

    override fun SelectableInfo.getBoundary(position: Int): TextRange {
        // The library declares the selectable as the receiver; the bodies below name it info.
        val info = this
        // Kind 27 selects whole lines: the range runs from the line start to the line end around
        // position in the laid-out text, as AppUtils2 computes them. Every other kind selects the
        // word at position using the layout's own word boundary.
        when (kind) {
            27 -> {
                val transcriptionResult = info.textLayoutResult as TextLayoutResult
                val text = transcriptionResult.layoutInput.text.text
                val offset = AppUtils2.lineStartIndex(text, position)
                val toInt = AppUtils2.lineEndIndex(text, position)
                return TextRange(offset, toInt)
            }
            else -> {
                val source = info.textLayoutResult as TextLayoutResult
                return source.getWordBoundary(position)
            }
        }
    }

    /**
     * Keeps the incoming modifier chain and appends a Transform built from the given alignment
     * with its flag false. createCenterAlignment below builds a standalone one for CENTER with the
     * flag true.
     */
    fun applyAlignment(SelectionItem: Modifier, PointItem: BiasAlignment): Modifier {
        return SelectionItem.then(Transform(PointItem, false))
    }

    fun createCenterAlignment(): Modifier {
        return Transform(CENTER, true)
    }

    /**
     * Picks a media3 metadata decoder by the format's sample MIME type. Any other type, null
     * included, throws IllegalArgumentException, so callers should check isMetadataType first.
     */
    fun findFocus(playerMessage: Format2): MetadataDecoder {
        val sampleMimeType = playerMessage.sampleMimeType
        when (sampleMimeType) {
            "application/id3" ->
                return Id3Decoder(null)
            "application/x-emsg" ->
                return EventMessageDecoder()
            "application/x-scte35" -> return SpliceInfoDecoder()
            "application/x-icy" -> return IcyDecoder()
            "application/vnd.dvb.ait" -> return AppInfoTableDecoder()
            else -> throw IllegalArgumentException("Attempted to create decoder for unsupported MIME type: $sampleMimeType")
        }
    }

    /**
     * Accepts exactly the five MIME types that findFocus handles. A type added to one list must be
     * added to the other, or findFocus throws for a format this reports as supported.
     */
    fun isMetadataType(format: Format2): Boolean {
        val sampleMimeType = format.sampleMimeType
        return ("application/id3" == sampleMimeType
                || "application/x-emsg" == sampleMimeType
                || "application/x-scte35" == sampleMimeType
                || "application/x-icy" == sampleMimeType
                || "application/vnd.dvb.ait" == sampleMimeType)
    }

    /**
     * Kind 22 reports a fixed name; every other kind uses the default Object text of class name
     * and hash code.
     */
    override fun toString(): String {
        when (kind) {
            22 -> return "NoDeclaredBrand"
        }
        return super.toString()
    }

    /**
     * Each MODE_ instance carries the kind number in its name; the alignment constants below are
     * shared by applyAlignment and createCenterAlignment.
     */
    companion object {
        val MODE_1 = MediaDisplayUtil(1)
        val MODE_2 = MediaDisplayUtil(2)
        val MODE_3 = MediaDisplayUtil(3)
        val MODE_4 = MediaDisplayUtil(4)
        val MODE_5 = MediaDisplayUtil(5)
        val MODE_6 = MediaDisplayUtil(6)
        val MODE_8 = MediaDisplayUtil(8)
        val MODE_9 = MediaDisplayUtil(9)
        val MODE_10 = MediaDisplayUtil(10)
        val MODE_11 = MediaDisplayUtil(11)
        val MODE_12 = MediaDisplayUtil(12)
        val MODE_14 = MediaDisplayUtil(14)
        val MODE_15 = MediaDisplayUtil(15)
        val MODE_16 = MediaDisplayUtil(16)
        val MODE_17 = MediaDisplayUtil(17)
        val MODE_19 = MediaDisplayUtil(19)
        val MODE_20 = MediaDisplayUtil(20)
        val MODE_21 = MediaDisplayUtil(21)
        val MODE_22 = MediaDisplayUtil(22)
        val MODE_23 = MediaDisplayUtil(23)
        val MODE_24 = MediaDisplayUtil(24)
        val MODE_25 = MediaDisplayUtil(25)
        val MODE_26 = MediaDisplayUtil(26)
        val MODE_27 = MediaDisplayUtil(27)
        val MODE_28 = MediaDisplayUtil(28)
        val FLAG_1 = AndroidContentDataType(1)
        val FLAG_2 = AndroidContentDataType(2)
        val TYPE_6 = CodecTypeFilter(6)
        val TYPE_7 = CodecTypeFilter(7)
        val TYPE_8 = CodecTypeFilter(8)
        val TYPE_9 = CodecTypeFilter(9)
        /**
         * BiasAlignment biases run from -1 (start or top) through 0 (centre) to 1 (end or bottom),
         * so TOP_LEFT is (-1, -1) and BOTTOM_RIGHT is (1, 1).
         */
        val TOP_LEFT = BiasAlignment(-1f, -1f)
        val TOP_CENTER = BiasAlignment(0f, -1f)
        val TOP_RIGHT = BiasAlignment(1f, -1f)
        val CENTER_LEFT = BiasAlignment(-1f, 0f)
        val CENTER = BiasAlignment(0f, 0f)
        val CENTER_RIGHT = BiasAlignment(1f, 0f)
        val BOTTOM_LEFT = BiasAlignment(-1f, 1f)
        val BOTTOM_CENTER = BiasAlignment(0f, 1f)
        val BOTTOM_RIGHT = BiasAlignment(1f, 1f)
        /**
         * The _OFFSET values are vertical-only alignments and the _SCALE values below are
         * horizontal-only, each at -1, 0 or 1.
         */
        val NEG_ONE_OFFSET = BiasAlignment.Vertical(-1f)
        val ZERO_OFFSET = BiasAlignment.Vertical(0f)
        val ONE_OFFSET = BiasAlignment.Vertical(1f)
        val NEG_ONE_SCALE = BiasAlignment.Horizontal(-1f)
        val ZERO_SCALE = BiasAlignment.Horizontal(0f)
        val ONE_SCALE = BiasAlignment.Horizontal(1f)
        /**
         * 0f / 0f is NaN, so every edge of this rectangle is NaN and any ordered comparison with
         * it is false.
         */
        val EMPTY_RECT = androidx.compose.ui.geometry.Rect(0f / 0f, 0f / 0f, 0f / 0f, 0f / 0f)

        /**
         * Returns one LocalVideoItem per row in the provider's default order, since no selection
         * or sort order is passed. It returns an empty list when the resolver gives no cursor.
         */
        @JvmStatic
        fun queryVideos(
            context: Context,
            EXTERNAL_CONTENT_URI: Uri,
            PROJECTION: Array<String?>
        ): List<LocalVideoItem> {
            // use closes the cursor whether the block finishes or throws.
            return context.contentResolver.query(
                EXTERNAL_CONTENT_URI,
                PROJECTION,
                null,
                null,
                null
            )?.use { cursor ->
                buildList {
                    // _ID and DISPLAY_NAME must be in PROJECTION, because getColumnIndexOrThrow
                    // throws IllegalArgumentException otherwise. The other columns go through the
                    // helpers below and default to 0 or an empty string.
                    val idCol = cursor.getColumnIndexOrThrow(MediaStore.Video.Media._ID)
                    val nameCol = cursor.getColumnIndexOrThrow(MediaStore.Video.Media.DISPLAY_NAME)
                    while (cursor.moveToNext()) {
                        val id = cursor.getLong(idCol)
                        val folderIdInner = getStringColumn(cursor, MediaStore.Video.Media.BUCKET_ID)
                        var relativePath = ""
                        // RELATIVE_PATH is read only on Android 10 (Q) and later. On earlier
                        // versions it stays empty, so folderKey ends in | and a blank bucket name
                        // falls straight through to the placeholder.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                            relativePath = getStringColumn(cursor, MediaStore.Video.Media.RELATIVE_PATH)
                        }
                        var folderName = getStringColumn(cursor, MediaStore.Video.Media.BUCKET_DISPLAY_NAME)
                        // 没有文件夹名时取相对路径的最后一段
                        if (folderName.isBlank()) {
                            val withoutTrailingSlash = relativePath.trimEnd('/')
                            // Example: DCIM/Camera/ trims to DCIM/Camera and gives Camera. A path
                            // with no slash, such as Movies, is kept whole because it is passed as
                            // its own default.
                            folderName = withoutTrailingSlash.substringAfterLast('/', withoutTrailingSlash)
                            if (folderName.isBlank()) {
                                folderName = "其他"
                            }
                        }
                        // folderKey joins bucket ID and relative path with |, as in
                        // 123|DCIM/Camera/, so grouping goes by bucket and path rather than by
                        // folderName. A blank display name gets a fixed placeholder.
                        add(
                            LocalVideoItem(
                                id = id,
                                contentUri = ContentUris.withAppendedId(EXTERNAL_CONTENT_URI, id),
                                displayName = cursor.getString(nameCol).orEmpty().ifBlank { "未命名视频" },
                                sizeBytes = getLongColumn(cursor, MediaStore.MediaColumns.SIZE),
                                durationMs = getLongColumn(cursor, MediaStore.Video.Media.DURATION),
                                dateAddedSec = getLongColumn(cursor, MediaStore.Video.Media.DATE_ADDED),
                                dateModifiedSec = getLongColumn(
                                    cursor,
                                    MediaStore.Video.Media.DATE_MODIFIED
                                ),
                                mimeType = getStringColumn(cursor, MediaStore.Video.Media.MIME_TYPE),
                                folderKey = "$folderIdInner|$relativePath",
                                folderName = folderName
                            )
                        )
                    }
                }
            }.orEmpty()
        }

        /**
         * The named-argument form of [LocalVideoItem]'s constructor that [queryVideos] calls
         * (Kotlin can't name a Java constructor's arguments): [contentUri] is the video's item
         * URI, the dates are in seconds and [folderKey] groups the videos of one folder.
         */
        private fun LocalVideoItem(
            id: Long,
            contentUri: Uri,
            displayName: String,
            sizeBytes: Long,
            durationMs: Long,
            dateAddedSec: Long,
            dateModifiedSec: Long,
            mimeType: String,
            folderKey: String,
            folderName: String,
        ): LocalVideoItem = app.core.LocalVideoItem(
            id, contentUri, displayName, sizeBytes, durationMs, dateAddedSec, dateModifiedSec, mimeType, folderKey,
            folderName,
        )

        // 获取 Long 类型列值，如果列不存在返回 0
        fun getLongColumn(cursor: Cursor, columnName: String): Long {
            // getColumnIndex gives -1 for an absent column; takeIf turns that into null, so the
            // elvis returns early.
            val index = cursor.getColumnIndex(columnName).takeIf { it >= 0 } ?: return 0L
            return cursor.getLong(index)
        }

        // 获取 String 类型列值，如果列不存在返回空字符串
        fun getStringColumn(cursor: Cursor, columnName: String): String {
            // A null from getString also becomes an empty string.
            val index = cursor.getColumnIndex(columnName).takeIf { it >= 0 } ?: return ""
            return cursor.getString(index).orEmpty()
        }
    }
}
