/*
 * Runs one action on a downloaded item and passes any message, or the computed location, to
 * callback as a string. Opening and sharing both first resolve a content Uri through
 * BrowserUtils.downloadUri, and they stop with a not-found message when it is null. The location
 * report needs no Uri. It builds a readable path from a MediaStore lookup on API 29 and up, or
 * from the app's external files directory below that.
 */
package app.core;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;

import java.io.File;

import app.core.EN;
import androidx.compose.runtime.MutableState;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.text.StringsKt;
import app.core.dm0;
import kotlin.ResultKt;
import kotlin.collections.CollectionsKt;

/**
 * mode picks the action: 0 opens the file through a chooser, 1 reports where it is stored, and any
 * other value shares it. Every path clears loadingState first and returns Unit.INSTANCE.
 */
public final class FileOpenAction implements Function0 {
    public final int mode;
    public final Context context;
    public final Download fileInfo;
    public final Function1 callback;
    public final MutableState loadingState;

    public FileOpenAction(Context context, Download cardItem, Function1 callback, MutableState loadingState, int mode) {
        this.mode = mode;
        this.context = context;
        this.fileInfo = cardItem;
        this.callback = callback;
        this.loadingState = loadingState;
    }

    @Override
    public final Object invoke() {
        String location;
        String path;
        Object outcome;
        Unit unit = Unit.INSTANCE;
        Function1 callback = this.callback;
        Download item = this.fileInfo;
        Context context = this.context;
        MutableState state = this.loadingState;
        switch (this.mode) {
            case 0:
                state.setValue(null);
                Uri downloadUri = BrowserUtils.downloadUri(context, item);
                // A null Uri means the file can no longer be resolved, so no intent is built and
                // only the message goes out.
                if (downloadUri == null) {
                    callback.invoke("系统里找不到这个文件了");
                } else {
                    try {
                        Intent intent = new Intent("android.intent.action.VIEW");
                        intent.setDataAndType(downloadUri, BrowserUtils.mimeTypeOf(item.type));
                        // grant read access to the uri
                        intent.addFlags(1);
                        // the chooser is started as a new task
                        context.startActivity(Intent.createChooser(intent, item.name).addFlags(268435456));
                        outcome = unit;
                    } catch (Throwable error) {
                        // Any throwable from building or starting the chooser is caught here and
                        // kept as a failure value instead of being thrown, so a failed launch
                        // still returns Unit.
                        outcome = ResultKt.createFailure(error);
                    }
                    // On success outcome is Unit; the no-app message depends only on dm0.a
                    // returning non-null for outcome.
                    if (dm0.a(outcome) != null) {
                        callback.invoke("没有应用能打开这个文件");
                    }
                }
                return unit;
            case 1:
                state.setValue(null);
                String fileName = item.name;
                char c = '/';
                if (Build.VERSION.SDK_INT >= 29) {
                    location = null;
                    try {
                        // Looks for a Downloads row whose display name is the file name and whose
                        // relative path is exactly the downloads folder plus a trailing slash; for
                        // a.mp4 the arguments are a.mp4 and Download/.
                        Cursor query = context.getContentResolver().query(MediaStore.Downloads.EXTERNAL_CONTENT_URI, new String[]{"relative_path"}, "_display_name=? AND relative_path=?", new String[]{fileName, Environment.DIRECTORY_DOWNLOADS + c}, null);
                        if (query != null) {
                            String found = null;
                            try {
                                // Only the first matching row is read; with no row, found stays
                                // null.
                                if (query.moveToFirst()) {
                                    String string = query.getString(0);
                                    if (string == null) {
                                        string = Environment.DIRECTORY_DOWNLOADS + c;
                                    }
                                    // trimEnd strips trailing slashes before one is added back, so
                                    // relative path Download/ and name a.mp4 give
                                    // 内部存储/Download/a.mp4 with no doubled slash.
                                    found = "内部存储/" + StringsKt.trimEnd(string, c) + c + fileName;
                                }
                            } catch (Throwable error) {
                                try {
                                    throw error;
                                } catch (Throwable rethrown) {
                                    EN.i(query, error);
                                    // The error goes on to the outer catch, which leaves location
                                    // null so the fallback below applies.
                                    throw rethrown;
                                }
                            }
                            query.close();
                            location = found;
                        }
                    } catch (Throwable error) {
                        // The failure value is discarded, so a query or read error just sends
                        // control to the fallback.
                        ResultKt.createFailure(error);
                    }
                    // falls back to the public downloads folder when the lookup finds nothing
                    if (location == null) {
                        location = "内部存储/" + Environment.DIRECTORY_DOWNLOADS + c + fileName;
                    }
                } else {
                    File externalFilesDir = context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
                    // getExternalFilesDir can return null when shared storage is unavailable, and
                    // then a fixed label is used for the directory instead.
                    if (externalFilesDir == null || (path = externalFilesDir.getAbsolutePath()) == null) {
                        path = "应用私有目录";
                    }
                    location = HashUtils.concat(path, "/", fileName);
                }
                // location is non-null on both branches by this point.
                callback.invoke(location);
                return unit;
            default:
                state.setValue(null);
                Uri sharedUri = BrowserUtils.downloadUri(context, item);
                if (sharedUri == null) {
                    callback.invoke("系统里找不到这个文件了");
                } else {
                    BrowserUtils.shareFiles(context, CollectionsKt.listOf(sharedUri), callback);
                }
                return unit;
        }
    }

    /**
     * Takes callback first and always sets mode 1, the location report.
     */
    public FileOpenAction(Function1 callback, Context context, Download cardItem, MutableState loadingState) {
        this.mode = 1;
        this.callback = callback;
        this.context = context;
        this.fileInfo = cardItem;
        this.loadingState = loadingState;
    }
}
