/*
 * No-argument action that fires one ActivityResultLauncher with an input chosen by kind. Depending
 * on kind, the input is MIME types for picking a file, a suggested name for a zip, json or html
 * file, media-read permissions that match the OS level, or (for any other kind) a prebuilt
 * open-document intent. The launcher's contract must accept that input type.
 */
package app.core;

import android.content.Intent;
import android.os.Build;
import android.provider.DocumentsContract;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import kotlin.jvm.functions.Function0;
import kotlin.ResultKt;
import androidx.activity.result.ActivityResultLauncher;

public final class FileActionLauncher implements Function0 {

    public final int kind;

    public final ActivityResultLauncher launcher;

    public FileActionLauncher(ActivityResultLauncher launcher, int i) {
        this.kind = i;
        this.launcher = launcher;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                this.launcher.launch(new String[]{"application/zip", "application/json", "text/html", "text/plain", "*/*"});
                return Unit.INSTANCE;
            case 1:
                // The fixed prefix is followed by the current epoch milliseconds, so repeated
                // exports get distinct names.
                this.launcher.launch("卡片浏览器-收藏-" + System.currentTimeMillis() + ".zip");
                return Unit.INSTANCE;
            case 2:
                // Formatting yyyyMMdd with Locale.US keeps the digits ASCII on any device locale.
                // Two exports made on the same day get the same name.
                this.launcher.launch(CommonUtils.concat("卡片浏览器收藏包-", new SimpleDateFormat("yyyyMMdd", Locale.US).format(new Date()), ".json"));
                return Unit.INSTANCE;
            case 3:
                this.launcher.launch(CommonUtils.concat("卡片浏览器书签-", new SimpleDateFormat("yyyyMMdd", Locale.US).format(new Date()), ".html"));
                return Unit.INSTANCE;
            case 4:
                this.launcher.launch("卡片浏览器-标签组-" + System.currentTimeMillis() + ".zip");
                return Unit.INSTANCE;
            case 5:
                // API 34 and up asks for video plus user-selected visual access, API 33 for video
                // only, and older versions for external storage read.
                this.launcher.launch(Build.VERSION.SDK_INT >= 34 ? new String[]{"android.permission.READ_MEDIA_VIDEO", "android.permission.READ_MEDIA_VISUAL_USER_SELECTED"} : Build.VERSION.SDK_INT >= 33 ? new String[]{"android.permission.READ_MEDIA_VIDEO"} : new String[]{"android.permission.READ_EXTERNAL_STORAGE"});
                return Unit.INSTANCE;
            default:
                Intent intent = new Intent("android.intent.action.OPEN_DOCUMENT");
                intent.addCategory("android.intent.category.OPENABLE");
                intent.setType("*/*");
                // If building the initial Downloads URI throws, the failure is wrapped and
                // dropped, and the intent still launches without that hint.
                try {
                    intent.putExtra("android.provider.extra.INITIAL_URI", DocumentsContract.buildDocumentUri("com.android.externalstorage.documents", "primary:Download"));
                } catch (Throwable th) {
                    ResultKt.createFailure(th);
                }
                this.launcher.launch(intent);
                return Unit.INSTANCE;
        }
    }
}
