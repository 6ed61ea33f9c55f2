/*
 * Runs one update check as a coroutine body with no suspension points. It reads the release feed
 * and checks the manifest against its signature. It returns UpToDate unless the manifest version
 * is newer than currentVersion. Otherwise it validates the chosen artifact's URL, size and
 * SHA-256, downloads it, and then requires the APK's signing, package name and versionName to
 * match the installed app and the manifest. Any failure inside becomes a Failure2 carrying a
 * message capped at 240 characters. Success returns a ReadyUpdate with the file, version, notes
 * and size.
 */
package app.core;

import android.content.Context;
import android.content.pm.PackageInfo;

import java.io.File;
import java.net.URL;
import java.util.Locale;
import java.util.regex.Pattern;

import org.json.JSONObject;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;
import kotlin.jvm.internal.Intrinsics;
import kotlin.ResultKt;
import kotlin.jvm.functions.Function2;
import kotlin.Result;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.text.StringsKt;

public final class FetchCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * create sets this to the scope argument, and invokeSuspend reads it back at the start.
     */
    public Object L$0;
    public final String currentVersion;
    public final Context context;

    public FetchCoroutine(Context context, String currentVersion, Continuation continuation) {
        super(2, continuation);
        this.currentVersion = currentVersion;
        this.context = context;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Each start gets a new instance carrying the same context and version, so one
        // FetchCoroutine can be started more than once.
        FetchCoroutine fetchCoroutine = new FetchCoroutine(this.context, this.currentVersion, continuation);
        fetchCoroutine.L$0 = obj;
        return fetchCoroutine;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((FetchCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineScope scope = (CoroutineScope) this.L$0;
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // This call sits outside the try, so a failed resume result is thrown to the caller
        // instead of becoming a Failure2.
        ResultKt.throwOnFailure(obj);
        String currentVersion = this.currentVersion;
        Context context = this.context;
        try {
            UpdateManager updateManager = UpdateManager.INSTANCE;
            JSONObject fetchJson = UpdateManager.fetchJson(new URL(UpdateManager.releaseFeedUrl()));
            JSONObject manifest = fetchJson.optJSONObject("manifest");
            if (manifest == null) {
                throw new IllegalStateException("\u66f4\u65b0\u6e05\u5355\u7f3a\u5c11 manifest");
            }
            String signature = fetchJson.optString("signature");
            Intrinsics.checkNotNullExpressionValue(signature, "optString(...)");
            UpdateManager.verifyManifest(manifest, StringsKt.trim((CharSequence) signature).toString());
            String rawVersion = manifest.optString("version");
            Intrinsics.checkNotNullExpressionValue(rawVersion, "optString(...)");
            String version = StringsKt.trim((CharSequence) rawVersion).toString();
            // A zero or negative comparison counts as up to date. For example, version "1.2.0"
            // against a currentVersion of "1.2.0" returns UpToDate before any download.
            if (UpdateManager.compareVersions(version, currentVersion) <= 0) {
                return UpToDate.INSTANCE;
            }
            JSONObject selectArtifact = UpdateManager.selectArtifact(manifest.optJSONArray("artifacts"));
            if (selectArtifact == null) {
                throw new IllegalStateException("\u6ca1\u6709\u9002\u5408\u672c\u673a\u7684 APK");
            }
            String rawDownloadUrl = selectArtifact.optString("downloadUrl");
            Intrinsics.checkNotNullExpressionValue(rawDownloadUrl, "optString(...)");
            String downloadUrl = StringsKt.trim((CharSequence) rawDownloadUrl).toString();
            // The trimmed URL is checked, and that same string is what downloadPackage later
            // receives.
            UpdateManager.requireTrustedHttps(downloadUrl);
            long optLong = selectArtifact.optLong("size", -1L);
            String rawSha256 = selectArtifact.optString("sha256");
            Intrinsics.checkNotNullExpressionValue(rawSha256, "optString(...)");
            String sha256 = StringsKt.trim((CharSequence) rawSha256).toString().toLowerCase(Locale.ROOT);
            Intrinsics.checkNotNullExpressionValue(sha256, "toLowerCase(...)");
            // optLong gives -1 when size is missing, so a manifest without a size fails here. A
            // size of 0 fails too, while 1048576 passes.
            if (optLong <= 0) {
                throw new IllegalStateException("\u66f4\u65b0\u9644\u4ef6\u5927\u5c0f\u6216 SHA-256 \u65e0\u6548");
            }
            Pattern compile = Pattern.compile("[0-9a-f]{64}");
            Intrinsics.checkNotNullExpressionValue(compile, "compile(...)");
            // Lowercasing comes before the match, so a hash written in uppercase hex still passes.
            // Anything not exactly 64 hex characters fails with the same message as a bad size.
            if (!compile.matcher(sha256).matches()) {
                throw new IllegalStateException("\u66f4\u65b0\u9644\u4ef6\u5927\u5c0f\u6216 SHA-256 \u65e0\u6548");
            }
            String fileName = selectArtifact.optString("fileName");
            Intrinsics.checkNotNullExpressionValue(fileName, "optString(...)");
            File downloadPackage = UpdateManager.downloadPackage(context, downloadUrl, fileName, optLong, sha256);
            if (!UpdateManager.hasMatchingSignature(context, downloadPackage)) {
                // Only the mismatch branches delete the downloaded file before throwing.
                downloadPackage.delete();
                throw new IllegalStateException("\u66f4\u65b0\u5305\u7b7e\u540d\u4e0e\u5f53\u524d\u5b89\u88c5\u4e0d\u4e00\u81f4\uff0c\u5df2\u62d2\u7edd\u5b89\u88c5");
            }
            Object packageArchiveInfo;
            try {
                packageArchiveInfo = context.getPackageManager()
                        .getPackageArchiveInfo(downloadPackage.getAbsolutePath(), 0);
            } catch (Throwable th) {
                packageArchiveInfo = ResultKt.createFailure(th);
            }
            // A failed lookup counts as no package info
            PackageInfo packageInfo = (PackageInfo) (packageArchiveInfo instanceof Result.Failure ? null : packageArchiveInfo);
            if (packageInfo == null || !Intrinsics.areEqual(packageInfo.packageName, context.getPackageName())) {
                downloadPackage.delete();
                throw new IllegalStateException("\u66f4\u65b0\u5305\u5305\u540d\u6216\u7248\u672c\u53f7\u4e0e\u6e05\u5355\u4e0d\u4e00\u81f4\uff0c\u5df2\u62d2\u7edd\u5b89\u88c5");
            }
            String versionName = packageInfo.versionName;
            // A null versionName compares as null against the non-null manifest version, so it is
            // rejected. A versionName of " 1.3.0 " trims to "1.3.0" and matches manifest version
            // "1.3.0".
            if (!Intrinsics.areEqual(versionName != null ? StringsKt.trim((CharSequence) versionName).toString() : null, version)) {
                downloadPackage.delete();
                throw new IllegalStateException("\u66f4\u65b0\u5305\u5305\u540d\u6216\u7248\u672c\u53f7\u4e0e\u6e05\u5355\u4e0d\u4e00\u81f4\uff0c\u5df2\u62d2\u7edd\u5b89\u88c5");
            }
            String releaseNotes = manifest.optString("releaseNotes");
            Intrinsics.checkNotNullExpressionValue(releaseNotes, "optString(...)");
            return new ReadyUpdate(downloadPackage, version, StringsKt.trim((CharSequence) releaseNotes).toString(), optLong);
        } catch (Throwable th) {
            Object failure = ResultKt.createFailure(th);
            // When dm0.a yields no Throwable, the raw failure object is returned instead of a
            // Failure2.
            Throwable error = dm0.a(failure);
            if (error == null) {
                return failure;
            }
            String message = error.getMessage();
            // A null message becomes an empty string, so isBlank always receives a string.
            String truncate = message != null ? StringsKt.take(message, 240) : null;
            if (truncate == null) {
                truncate = "";
            }
            if (StringsKt.isBlank(truncate)) {
                truncate = "检查更新失败，请稍后重试";
            }
            return new Failure2(truncate);
        }
    }
}
