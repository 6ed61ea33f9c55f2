/*
 * Collects static wrappers over Android platform APIs plus two file helpers. toColorSpace maps a
 * Compose color space to a platform ColorSpace: first by equality with the named spaces, then with
 * the API 34 HLG and PQ spaces, then by rebuilding an Rgb space from its primaries, white point
 * and transfer, and last by falling back to sRGB. The menu, notification, icon, view and scroll
 * wrappers each forward their arguments to one framework call. deleteWithTempFile and
 * writeDownloadMetadata both treat a ".tmp" file beside the target as its pending copy. The writer
 * fills that copy first and then moves it over the target.
 */
package app.core;

import android.app.Notification;
import android.content.res.ColorStateList;
import android.graphics.Bitmap;
import android.graphics.ColorSpace;
import android.graphics.PorterDuff;
import android.graphics.drawable.Icon;
import android.os.Build;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.autofill.AutofillId;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lannoro.ui.player.PlayerKeepAliveService;

import java.io.File;
import java.io.IOException;
import java.nio.file.AtomicMoveNotSupportedException;
import java.nio.file.FileAlreadyExistsException;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.Arrays;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import kotlin.jvm.internal.Intrinsics;
import androidx.compose.ui.graphics.colorspace.Rgb;
import androidx.compose.ui.graphics.colorspace.TransferParameters;
import kotlin.ResultKt;

/**
 * 封装与系统版本相关的原生 API 调用。
 */
@SuppressWarnings("WeakerAccess")
public abstract class NativeCompat {

    // ── ColorSpace ──
    
    public static @Nullable ColorSpace toColorSpace(@NonNull androidx.compose.ui.graphics.colorspace.ColorSpace spec) {
        // Intrinsics.areEqual is a null-tolerant equals. Each of the sixteen named Compose spaces
        // returns the platform singleton of the same name, and the first match wins.
        if (Intrinsics.areEqual(spec, ColorMath.SRGB)) {
            return ColorSpace.get(ColorSpace.Named.SRGB);
        }
        else if (Intrinsics.areEqual(spec, ColorMath.ACES)) {
            return ColorSpace.get(ColorSpace.Named.ACES);
        }
        else if (Intrinsics.areEqual(spec, ColorMath.ACESCG)) {
            return ColorSpace.get(ColorSpace.Named.ACESCG);
        }
        else if (Intrinsics.areEqual(spec, ColorMath.ADOBE_RGB)) {
            return ColorSpace.get(ColorSpace.Named.ADOBE_RGB);
        }
        else if (Intrinsics.areEqual(spec, ColorMath.BT2020)) {
            return ColorSpace.get(ColorSpace.Named.BT2020);
        }
        else if (Intrinsics.areEqual(spec, ColorMath.BT709)) {
            return ColorSpace.get(ColorSpace.Named.BT709);
        }
        else if (Intrinsics.areEqual(spec, ColorMath.CIE_LAB)) {
            return ColorSpace.get(ColorSpace.Named.CIE_LAB);
        }
        else if (Intrinsics.areEqual(spec, ColorMath.CIE_XYZ)) {
            return ColorSpace.get(ColorSpace.Named.CIE_XYZ);
        }
        else if (Intrinsics.areEqual(spec, ColorMath.DCI_P3)) {
            return ColorSpace.get(ColorSpace.Named.DCI_P3);
        }
        else if (Intrinsics.areEqual(spec, ColorMath.DISPLAY_P3)) {
            return ColorSpace.get(ColorSpace.Named.DISPLAY_P3);
        }
        else if (Intrinsics.areEqual(spec, ColorMath.EXTENDED_SRGB)) {
            return ColorSpace.get(ColorSpace.Named.EXTENDED_SRGB);
        }
        else if (Intrinsics.areEqual(spec, ColorMath.LINEAR_EXTENDED_SRGB)) {
            return ColorSpace.get(ColorSpace.Named.LINEAR_EXTENDED_SRGB);
        }
        else if (Intrinsics.areEqual(spec, ColorMath.LINEAR_SRGB)) {
            return ColorSpace.get(ColorSpace.Named.LINEAR_SRGB);
        }
        else if (Intrinsics.areEqual(spec, ColorMath.NTSC_1953)) {
            return ColorSpace.get(ColorSpace.Named.NTSC_1953);
        }
        else if (Intrinsics.areEqual(spec, ColorMath.PRO_PHOTO_RGB)) {
            return ColorSpace.get(ColorSpace.Named.PRO_PHOTO_RGB);
        }
        else if (Intrinsics.areEqual(spec, ColorMath.SMPTE_C)) {
            return ColorSpace.get(ColorSpace.Named.SMPTE_C);
        }

        // BT2020_HLG 和 BT2020_PQ 需要 API 34+
        if (Build.VERSION.SDK_INT >= 34) {
            // Reached only when no named space matched. On API 34 and up HLG and PQ are tried
            // next, and a null here means neither matched, so control goes on to the Rgb rebuild.
            @Nullable ColorSpace api34Space = null;
            if (Intrinsics.areEqual(spec, ColorMath.BT2020_HLG)) {
                api34Space = ColorSpace.get(ColorSpace.Named.BT2020_HLG);
            }
            else if (Intrinsics.areEqual(spec, ColorMath.BT2020_PQ)) {
                api34Space = ColorSpace.get(ColorSpace.Named.BT2020_PQ);
            }
            if (api34Space != null) {
                return api34Space;
            }
        }

        // Extended ColorSpace
        if (spec instanceof Rgb) {
            @NonNull Rgb extSpec = (Rgb) spec;
            
            // ColorMath.whitePointXyz turns the Compose white point into the float array that the
            // platform Rgb constructors take.
            @NonNull float[] whitePoint = ColorMath.whitePointXyz(extSpec.getWhitePoint());
            
            @Nullable TransferParameters transfer = extSpec.getTransferParameters();
            
            // TransferParameters: 优先使用简单参数化 transfer
            @Nullable ColorSpace.Rgb.TransferParameters transferParams = null;
            if (transfer != null) {
                // The seven parametric coefficients, a to f and gamma, are copied one to one into
                // the platform's TransferParameters type.
                transferParams = new ColorSpace.Rgb.TransferParameters(transfer.getA(), transfer.getB(), transfer.getC(),
                        transfer.getD(), transfer.getE(), transfer.getF(), transfer.getGamma());
            }

            if (transferParams != null) {
                @Nullable ColorSpace.Rgb result = new ColorSpace.Rgb(spec.getName(), extSpec.getPrimaries(), whitePoint,
                        transferParams);
                // Rebuild from the expected transform when it is set and differs from the computed one.
                @NonNull float[] expectedTransform = extSpec.getTransform();
                // A NaN in the first transform entry means there is no expected transform.
                // Otherwise the result built from primaries and white point is replaced by one
                // built straight from the 3x3 transform whenever the two arrays differ in any
                // element.
                if (!Float.isNaN(expectedTransform[0]) && !Arrays.equals(result.getTransform(), expectedTransform)) {
                    result = new ColorSpace.Rgb(spec.getName(), expectedTransform, transferParams);
                }
                return result;
            }
            else {
                // With no parametric transfer, the OETF and EOTF functions are wrapped in
                // CurveAdapter, tagged 0 and 1, and the value range comes from component 0's min
                // and max.
                return new ColorSpace.Rgb(spec.getName(), extSpec.getPrimaries(), whitePoint,
                        new CurveAdapter(extSpec.getOetf(), 0), new CurveAdapter(extSpec.getEotf(), 1), extSpec.getMinValue(0),
                        extSpec.getMaxValue(0));
            }
        }

        // 未知类型，降级到 sRGB
        return ColorSpace.get(ColorSpace.Named.SRGB);
    }
    
    // ── Notification.Builder ──

    public static Notification.Builder createNotificationBuilder(PlayerKeepAliveService context, String channelId) {
        // The channel-id constructor, like every wrapper below, is an API 26 framework addition.
        // Callers pass the keep-alive service as the Context.
        return new Notification.Builder(context, channelId);
    }

    /**
     * The MenuItem setters here forward straight to the framework methods of the same name and
     * change nothing else on the item.
     */
    public static void setTooltipText(MenuItem menuItem, CharSequence tooltipText) {
        menuItem.setTooltipText(tooltipText);
    }
    
    public static void setIconTintMode(MenuItem menuItem, PorterDuff.Mode tintMode) {
        menuItem.setIconTintMode(tintMode);
    }
    
    public static void setContentDescription(MenuItem menuItem, CharSequence contentDescription) {
        menuItem.setContentDescription(contentDescription);
    }
    
    public static void setNumericShortcut(MenuItem menuItem, char numericChar, int modifiers) {
        menuItem.setNumericShortcut(numericChar, modifiers);
    }
    
    public static void setIconTintList(MenuItem menuItem, ColorStateList iconTint) {
        menuItem.setIconTintList(iconTint);
    }

    public static void setAlphabeticShortcut(MenuItem menuItem, char alphaChar, int modifiers) {
        menuItem.setAlphabeticShortcut(alphaChar, modifiers);
    }
    
    public static void clearTimeoutAfter(Notification.Builder builder) {
        // Passing 0 to setTimeoutAfter restores the default, so the notification has no automatic
        // timeout.
        builder.setTimeoutAfter(0L);
    }
    
    public static void setGroupAlertBehavior(Notification.Builder builder, int groupAlertBehavior) {
        builder.setGroupAlertBehavior(groupAlertBehavior);
    }
    
    public static void clearShortcutId(Notification.Builder builder) {
        builder.setShortcutId(null);
    }
    
    public static void clearSettingsText(Notification.Builder builder) {
        builder.setSettingsText(null);
    }
    
    public static void clearBadgeIconType(Notification.Builder builder) {
        // 0 is Notification.BADGE_ICON_NONE.
        builder.setBadgeIconType(0);
    }

    // ── Icon ──
    
    public static Icon createAdaptiveIcon(Bitmap bitmap) {
        return Icon.createWithAdaptiveBitmap(bitmap);
    }

    // ── ViewConfiguration ──

    public static float getHorizontalScrollFactor(ViewConfiguration viewConfiguration) {
        return viewConfiguration.getScaledHorizontalScrollFactor();
    }

    /**
     * Returns the same scaled value as getHorizontalScrollFactor. The vertical pair below follows
     * the same pattern.
     */
    public static float getHorizontalScrollFactorCompat(ViewConfiguration viewConfiguration) {
        return viewConfiguration.getScaledHorizontalScrollFactor();
    }
    
    public static float getVerticalScrollFactor(ViewConfiguration viewConfiguration) {
        return viewConfiguration.getScaledVerticalScrollFactor();
    }
    
    public static float getVerticalScrollFactorCompat(ViewConfiguration viewConfiguration) {
        return viewConfiguration.getScaledVerticalScrollFactor();
    }

    // ── View ──

    public static AutofillId getAutofillId(View view) {
        return view.getAutofillId();
    }
    
    // ── FileUtils ──
    
    public static void deleteWithTempFile(File target) {
        // A null target throws here, before any file is touched.
        Intrinsics.checkNotNullParameter(target, "file");

        try {
            if (target.exists()) {
                // 主文件删除失败时，临时文件仍需继续清理。
                target.delete();
            }
        }
        catch (Throwable e) {
            // The Failure returned by ResultKt.createFailure is dropped, so a failed delete of the
            // main file never reaches the caller.
            ResultKt.createFailure(e);
        }

        try {
            // For a target "a.meta" this is "a.meta.tmp" in the same parent directory. Deleting a
            // file that does not exist simply returns false.
            final File tempFile = new File(target.getParentFile(), target.getName() + ".tmp");

            // 清理写入中断后残留的临时文件。
            tempFile.delete();
        }
        catch (Throwable e) {
            // Any throwable from the temp cleanup is swallowed in the same way as in the first
            // block.
            ResultKt.createFailure(e);
        }
    }

    /**
     * Serialises meta to JSON, writes it to a sibling temp file, then moves it over metaFile. On
     * the atomic path a reader sees either the old metadata or the complete new file. Throws
     * JSONException while building the object and IOException when writing or replacing fails.
     */
    public static void writeDownloadMetadata(File metaFile, DownloadMeta meta) throws IOException, JSONException {
        Intrinsics.checkNotNullParameter(metaFile, "file");
        final File tempFile = new File(metaFile.getParentFile(), StringFormat.join(metaFile.getName(), ".tmp"));

        final JSONArray completedRanges = new JSONArray();
        // Each completed range becomes a two-element array from its first two entries. Lists
        // shorter than two are dropped and extra entries are ignored, so [[0, 1023], [5]] is
        // stored as [[0, 1023]].
        for (List<Long> item : meta.completedRanges) {
            if (item.size() >= 2) {
                completedRanges.put(new JSONArray().put(item.get(0).longValue()).put(item.get(1).longValue()));
            }
        }

        final JSONObject obj = new JSONObject();
        obj.put("taskId", meta.taskId);
        // 只保存 URL 基础部分（不含 query/fragment）
        final String safeUrl = StringUtils.substringBefore(StringUtils.substringBefore(meta.url, '?'), '#');
        // The URL is cut at the first '?' and then at the first '#', so "dl/f.bin?k=1#p" is stored
        // as "dl/f.bin".
        obj.put("url", safeUrl);
        obj.put("filename", meta.filename);
        obj.put("totalBytes", meta.totalBytes);
        // A missing etag or lastModified is written as an empty string, while a missing lastError
        // below is written as JSON null, so readers must accept both forms.
        obj.put("etag", meta.etag != null ? meta.etag : "");
        obj.put("lastModified", meta.lastModified != null ? meta.lastModified : "");
        obj.put("rangeSupported", meta.rangeSupported);
        obj.put("segments", meta.segments);
        obj.put("completedRanges", completedRanges);
        obj.put("createdAt", meta.createdAt);
        obj.put("lastError", meta.lastError != null ? meta.lastError : JSONObject.NULL);
        // The partialPos key is left out entirely when the list is null. An empty list is written
        // as an empty array.
        if (meta.partialPos != null) {
            final JSONArray partialPos = new JSONArray();
            for (Long pos : meta.partialPos) {
                partialPos.put(pos.longValue());
            }
            obj.put("partialPos", partialPos);
        }
        
        final String json = obj.toString();

        // The temp file is filled before any move, so if this write throws, the method leaves
        // metaFile as it was.
        FileUtils.writeText(tempFile, json);

        try {
            try {
                if (Build.VERSION.SDK_INT >= 26) {
                    try {
                        // ATOMIC_MOVE together with REPLACE_EXISTING replaces the target in one
                        // step when the filesystem allows it.
                        Files.move(tempFile.toPath(), metaFile.toPath(), StandardCopyOption.ATOMIC_MOVE, StandardCopyOption.REPLACE_EXISTING);
                    }
                    catch (AtomicMoveNotSupportedException e) {
                        // 原子移动失败时退化到普通替换，仍保持同目录临时文件策略。
                        Files.move(tempFile.toPath(), metaFile.toPath(), StandardCopyOption.REPLACE_EXISTING);
                    }
                    catch (FileAlreadyExistsException e) {
                        // A FileAlreadyExistsException from the atomic attempt takes the same
                        // non-atomic replacement path.
                        Files.move(tempFile.toPath(), metaFile.toPath(), StandardCopyOption.REPLACE_EXISTING);
                    }
                }
                else {
                    // File.renameTo is not guaranteed to overwrite an existing file, so the old
                    // metadata is deleted first. Between that delete and the rename no metadata
                    // file exists, which is why the failure handler keeps the temp file when
                    // metaFile is gone.
                    if (metaFile.exists() && !metaFile.delete()) {
                        throw new IOException("无法替换旧元数据：" + metaFile.getName());
                    }
                    if (!tempFile.renameTo(metaFile)) {
                        throw new IOException("无法移动临时元数据：" + metaFile.getName());
                    }
                }
            }
            catch (IOException e) {
                // The file name is added to the message, and the outer handler still deals with the
                // temp file.
                throw new IOException("元数据落盘失败：" + metaFile.getName(), e);
            }
        }
        catch (Throwable failure) {
            // 落盘失败时清理临时文件后再抛出；旧元数据已被删除时保留临时文件。
            if (Build.VERSION.SDK_INT >= 26) {
                try {
                    // deleteIfExists does not fail when the temp file is already gone. A failure
                    // during cleanup is swallowed, so the original failure is what propagates.
                    Files.deleteIfExists(tempFile.toPath());
                }
                catch (Throwable e) {
                    ResultKt.createFailure(e);
                }
            }
            else {
                try {
                    if (metaFile.exists()) {
                        tempFile.delete();
                    }
                }
                catch (Throwable e) {
                    ResultKt.createFailure(e);
                }
            }
            // Rethrows the caught throwable unchanged. For move failures this is the wrapping
            // IOException that names the file.
            throw failure;
        }
    }
}
