package app.core;

import android.app.Activity;
import android.content.Context;
import android.database.Cursor;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.widget.FrameLayout;

import com.lannoro.ui.player.PlayerFullscreenActivity;

import java.lang.ref.Reference;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.ResultKt;
import kotlin.Result;
import kotlin.io.CloseableKt;

public final class Analytics {
    public static Boolean isLandscapeVideo(Context context, String str) {
        Boolean bool;
        Object parsed;
        Object queried;
        Object extracted;
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(str, "uriStr");
        boolean startsWith = StringPrefixKt.startsWith(str, "content://", false);
        if (!startsWith && !StringPrefixKt.startsWith(str, "file://", false)) {
            return null;
        }
        try {
            // A parse error is wrapped as a Result failure and mapped to null below, so it does
            // not propagate.
            parsed = Uri.parse(str);
        } catch (Throwable e) {
            parsed = ResultKt.createFailure(e);
        }
        Uri uri = (Uri) (parsed instanceof Result.Failure ? null : parsed);
        if (uri == null) {
            return null;
        }
        if (startsWith) {
            try {
                String[] strArr = {"width", "height", "orientation"};
                // A query error is caught by the outer try and becomes a failure, so the retriever
                // is still tried.
                Cursor query = context.getContentResolver().query(uri, strArr, null, null, null);
                if (query != null) {
                    try {
                        if (query.moveToFirst()) {
                            int width = query.getInt(0);
                            int height = query.getInt(1);
                            int orientation = query.getInt(2);
                            if (width > 0 && height > 0) {
                                // A rotation of 90 or 270 swaps the sides before comparing.
                                // Example: width 1080, height 1920 and orientation 90 give 1920 >
                                // 1080, so TRUE; with orientation 0 it is 1080 > 1920, so FALSE.
                                // Equal sides give FALSE.
                                bool = Boolean.valueOf((orientation == 90 || orientation == 270 ? height : width) > (orientation == 90 || orientation == 270 ? width : height));
                            } else {
                                bool = null;
                            }
                        } else {
                            bool = null;
                        }
                    } catch (Throwable e) {
                        // On an exception the cursor is closed with the error attached, and the
                        // error is rethrown to the outer catch.
                        CloseableKt.closeFinally(query, e);
                        throw e;
                    }
                    query.close();
                } else {
                    bool = null;
                }
                queried = bool;
            } catch (Throwable e) {
                queried = ResultKt.createFailure(e);
            }
            Boolean bool2 = (Boolean) (queried instanceof Result.Failure ? null : queried);
            // Only a non-null answer returns early; a null or a failed query falls through to the
            // metadata retriever.
            if (bool2 != null) {
                return bool2;
            }
        }
        try {
            MediaMetadataRetriever mediaMetadataRetriever = new MediaMetadataRetriever();
            try {
                mediaMetadataRetriever.setDataSource(context, uri);
                String extractMetadata = mediaMetadataRetriever.extractMetadata(18);
                Integer parsedWidth;
                // Missing or non-numeric metadata becomes 0, which the positive-size check below
                // turns into null; a missing rotation also reads as 0, so the sides are not
                // swapped.
                int intValue = (extractMetadata == null || (parsedWidth = StringPrefixKt.parseIntOrNull(extractMetadata)) == null) ? 0 : parsedWidth;
                String extractMetadata2 = mediaMetadataRetriever.extractMetadata(19);
                Integer parsedHeight;
                int intValue2 = (extractMetadata2 == null || (parsedHeight = StringPrefixKt.parseIntOrNull(extractMetadata2)) == null) ? 0 : parsedHeight;
                String extractMetadata3 = mediaMetadataRetriever.extractMetadata(24);
                Integer parsedRotation;
                int intValue3 = (extractMetadata3 == null || (parsedRotation = StringPrefixKt.parseIntOrNull(extractMetadata3)) == null) ? 0 : parsedRotation;
                if (intValue > 0 && intValue2 > 0) {
                    boolean rotated = intValue3 == 90 || intValue3 == 270;
                    extracted = Boolean.valueOf((rotated ? intValue2 : intValue) > (rotated ? intValue : intValue2));
                } else {
                    extracted = null;
                }
            } finally {
                try {
                    // Release runs in finally so the retriever is freed on every path; a failure
                    // while releasing is swallowed and does not replace the result.
                    mediaMetadataRetriever.release();
                } catch (Throwable e) {
                    ResultKt.createFailure(e);
                }
            }
        } catch (Throwable e) {
            extracted = ResultKt.createFailure(e);
        }
        return (Boolean) (extracted instanceof Result.Failure ? null : extracted);
    }

    /**
     * Kotlin default-argument bridge: bit 1 of mask forces the first flag to false (otherwise it
     * is true), bit 2 sets includeFloatWindow to false, and bit 4 drops the callback.
     */
    public static void close(Analytics analytics, boolean includeFloatWindow, Function1 callback, int mask) {
        boolean defaultFlag = true;
        if ((mask & 1) != 0) {
            defaultFlag = false;
        }
        if ((mask & 2) != 0) {
            includeFloatWindow = false;
        }
        if ((mask & 4) != 0) {
            callback = null;
        }
        analytics.getClass();
        // State is reset before the activity is examined, so a launch still in progress no longer
        // counts as open in isOpen.
        PlayerFullscreenActivity.wanted = false;
        revokeTicket("closeIfOpen");
        PlayerFullscreenActivity.launchingUntilMs = 0L;
        Reference reference = PlayerFullscreenActivity.currentRef;
        PlayerFullscreenActivity playerFullscreenActivity = reference != null ? (PlayerFullscreenActivity) reference.get() : null;
        if (playerFullscreenActivity != null && !playerFullscreenActivity.isFinishing() && !playerFullscreenActivity.isDestroyed()) {
            FullscreenCloseAction closeAction = new FullscreenCloseAction(defaultFlag, playerFullscreenActivity, includeFloatWindow, callback);
            // The close action runs at once on the main thread and is posted with runOnUiThread
            // from any other thread.
            if (Intrinsics.areEqual(Looper.myLooper(), Looper.getMainLooper())) {
                closeAction.invoke();
                return;
            } else {
                playerFullscreenActivity.runOnUiThread(new Poster(closeAction, 13));
                return;
            }
        }
        if (includeFloatWindow) {
            try {
                FrameLayout overlayRoot = PlayerFloatWindow.overlayRoot;
            } catch (Throwable e) {
                ResultKt.createFailure(e);
            }
        }
        // Reached only when no live activity was found, so the callback reports FALSE; when an
        // activity is closing, the callback is handed to FullscreenCloseAction instead.
        if (callback != null) {
            callback.invoke(Boolean.FALSE);
        }
    }

    /**
     * True while the referenced activity is alive (not finishing or destroyed), or while a launch
     * is wanted and the uptime clock is still before launchingUntilMs. Example: wanted with
     * launchingUntilMs 500 ms ahead counts as open for those 500 ms, even before the activity
     * exists.
     */
    public static boolean isOpen() {
        boolean z;
        Reference reference = PlayerFullscreenActivity.currentRef;
        Activity activity = reference != null ? (PlayerFullscreenActivity) reference.get() : null;
        if (activity == null || activity.isFinishing() || activity.isDestroyed()) {
            z = false;
        } else {
            z = true;
        }
        if (z || (PlayerFullscreenActivity.wanted && SystemClock.uptimeMillis() < PlayerFullscreenActivity.launchingUntilMs)) {
            return true;
        }
        return false;
    }

    public static void revokeTicket(String reason) {
        Intrinsics.checkNotNullParameter(reason, "reason");
        // Logs only when a ticket was actually held, so repeated revokes log once; the flag is
        // cleared either way.
        if (PlayerFullscreenActivity.openTicket) {
            HandoffLogger.INSTANCE.log("FS_TICKET", "revoke ".concat(reason));
        }
        PlayerFullscreenActivity.openTicket = false;
    }
}
