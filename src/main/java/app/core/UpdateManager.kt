/*
 * Fetches a signed update manifest over HTTPS, picks the package that fits the device, downloads
 * it with size and SHA-256 checks, and hands it to the system installer. fetchUpdateInfo reads the
 * manifest through fetchJson and its detached signature through fetchText, passes both to
 * verifyManifest, then picks an entry with selectArtifact and turns it into an UpdateInfo.
 * downloadPackage takes that URL, name, size and hash, streams the bytes through
 * openDownloadConnection into a temporary file, and renames it into place. hasMatchingSignature
 * compares the signer digests of the installed app and the downloaded file, and installApk opens
 * the installer. Every request passes requireTrustedHttps on each redirect hop, and
 * compareVersions orders version strings.
 */
package app.core

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.Settings
import android.util.Base64

import androidx.core.content.FileProvider

import java.io.File
import java.net.HttpURLConnection
import java.net.URL
import java.nio.charset.StandardCharsets
import java.security.KeyFactory
import java.security.MessageDigest
import java.security.Signature
import java.security.spec.X509EncodedKeySpec
import java.util.Locale

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext

import org.json.JSONArray
import org.json.JSONObject

object UpdateManager {
    /**
     * Applied to both connecting and reading on every connection, so a stalled hop can wait this
     * long for the connection and again for each read.
     */
    private const val TIMEOUT_MS = 30_000
    /**
     * Counts every request, including the first, so with 5 at most 4 redirects are followed before
     * the check on the last attempt throws.
     */
    private const val REDIRECT_LIMIT = 5
    /**
     * Shared chunk size for the cache-check hashing loop and the download loop.
     */
    private const val DOWNLOAD_BUFFER_BYTES = 1024 * 1024

    /**
     * Held for the whole of fetchUpdateInfo, so concurrent calls run one after another;
     * downloadPackage does not take it.
     */
    private val mutex = Mutex()
    /**
     * Used by verifyManifest to accept the manifest's version string after it is trimmed.
     */
    private val versionPattern = "".toRegex()

    /**
     * Compared by requireTrustedHttps after the host is lowercased and a trailing dot is removed;
     * the match is exact, so unlisted subdomains are refused.
     */
    private val trustedHosts = setOf(
        "",
        "",
        ""
    )
    /**
     * Looked up by the key id the manifest names; verifyManifest Base64-decodes the value and only
     * goes on to verify when it yields exactly 32 bytes, and an unknown id throws.
     */
    private val publicKeys: Map<String, String> = mapOf(
        "release-2026-01" to "",
        "release-2026-09-hotfix" to "",
        "local-casefix-20261011" to "",
        "local-canonical-render-20261012" to ""
    )

    /**
     * Verification comes before any artifact field is read, so nothing from an unverified manifest
     * reaches the returned UpdateInfo.
     */
    suspend fun fetchUpdateInfo(context: Context, manifestUrl: String): UpdateInfo = mutex.withLock {
        withContext(Dispatchers.IO) {
            val manifestUri = URL(manifestUrl)
            val manifest = fetchJson(manifestUri)
            val signature = fetchTextFile(URL(manifestUri, "${manifestUri.path}.sig"))
            verifyManifest(manifest, signature)
            // Null here means either no artifacts array or no entry for this device's ABIs or a
            // universal build.
            val artifact = selectArtifact(manifest.optJSONArray("artifacts"))
                ?: error("更新清单缺少当前设备可安装的安装包")
            // May be relative; it is resolved against the manifest URL below, and its host is
            // checked only later, when downloadPackage connects.
            val artifactUrl = artifact.optString("url").trim()
            require(artifactUrl.isNotBlank()) { "更新安装包地址无效" }
            val assetName = artifact.optString("name").trim()
            // Not validated here; downloadPackage compares it exactly with a lowercase hex digest.
            val sha256 = artifact.optString("sha256")
            // optLong gives 0 for a missing or non-numeric field, which the size check rejects.
            val size = artifact.optLong("sizeBytes")
            require(size > 0) { "更新安装包大小无效" }
            // Accepted only when blank or exactly 64 lowercase hex characters.
            val embeddedSignature = artifact.optString("signature").trim()
            require(
                embeddedSignature.isBlank() ||
                    (embeddedSignature.length == 64 && embeddedSignature.all { it in '0'..'9' || it in 'a'..'f' })
            ) { "更新签名格式无效" }
            // The version comes from the manifest's top level and the rest from the artifact;
            // blank notes and dates become null.
            UpdateInfo(
                version = manifest.optString("version"),
                apkUrl = URL(manifestUri, artifactUrl).toString(),
                releaseNotes = artifact.optString("releaseNotes").takeIf { it.isNotBlank() },
                publishedAt = artifact.optString("publishedAt").takeIf { it.isNotBlank() },
                assetName = assetName,
                sha256 = sha256,
                sizeBytes = size,
                signature = embeddedSignature
            )
        }
    }

    /** The official release feed that [checkForUpdate] reads. */
    private const val RELEASE_FEED_URL =
        "https://api.updates.example/api/v1/releases/latest?product_code=CARD_BROWSER_ANDROID&platform=android&channel=stable"

    /**
     * The release feed to read: the official one, unless the system property
     * `lannoro.updates.feed` names another (the start command points it at the update server's
     * stand-in on this machine).
     */
    @JvmStatic
    fun releaseFeedUrl(): String = System.getProperty("lannoro.updates.feed") ?: RELEASE_FEED_URL

    /**
     * Checks the release feed for a build newer than [currentVersion] (a version name such as
     * 0.1.50) by running [FetchCoroutine] on the IO dispatcher. The result is [UpToDate] when the
     * published version is not newer, [ReadyUpdate] with the verified package file, or [Failure2]
     * with the reason when any step fails.
     */
    @Suppress("UNCHECKED_CAST")
    suspend fun checkForUpdate(context: Context, currentVersion: String): UpdateInfo =
        withContext(Dispatchers.IO, FetchCoroutine(context, currentVersion, null) as suspend CoroutineScope.() -> UpdateInfo)

    /**
     * Blocking I/O, so it must run off the main thread. A file already in place with the expected
     * length and SHA-256 is returned without any network request; otherwise the bytes are streamed
     * to a temporary file, hashed on the way, and renamed over the target only when both size and
     * hash match.
     */
    @JvmStatic
    fun downloadPackage(
        context: Context,
        apkUrl: String,
        assetName: String,
        expectedSizeBytes: Long,
        expectedSha256: String
    ): File {
        // Rejecting separators, colons, dot names and absolute paths keeps the file directly
        // inside the update directory.
        val safeName = assetName.trim()
        check(
            safeName.isNotEmpty() &&
                safeName != "." &&
                safeName != ".." &&
                '\u0000' !in safeName &&
                '/' !in safeName &&
                '\\' !in safeName &&
                ':' !in safeName &&
                !File(safeName).isAbsolute
        ) { "更新附件文件名无效" }
        // Falls back to internal storage when the external files directory is unavailable.
        val directory = context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS)
            ?: File(context.filesDir, "updates")
        if (!directory.exists() && !directory.mkdirs()) error("无法创建更新目录")
        val target = File(directory, safeName)
        // A file of the right size but the wrong hash falls through and is downloaded again.
        if (target.isFile && target.length() == expectedSizeBytes) {
            val digest = MessageDigest.getInstance("SHA-256")
            target.inputStream().use { input ->
                val buffer = ByteArray(DOWNLOAD_BUFFER_BYTES)
                while (true) {
                    val read = input.read(buffer)
                    if (read < 0) break
                    digest.update(buffer, 0, read)
                }
            }
            // Each byte becomes two lowercase hex digits, e.g. 0x0A gives "0a", so the expected
            // value must be lowercase to match.
            if (digest.digest().joinToString("") { "%02x".format(it) } == expectedSha256) {
                return target
            }
        }
        // The leading dot hides the file and the nanoTime suffix keeps parallel attempts apart;
        // staying in the same directory lets renameTo move it without copying.
        val temporary = File(directory, ".${safeName}.${System.nanoTime()}.part")
        val digest = MessageDigest.getInstance("SHA-256")
        try {
            val connection = openDownloadConnection(apkUrl)
            try {
                if (connection.responseCode !in 200..299) error("下载更新失败：HTTP ${connection.responseCode}")
                var downloadedBytes = 0L
                temporary.outputStream().use { output ->
                    connection.inputStream.use { input ->
                        val buffer = ByteArray(DOWNLOAD_BUFFER_BYTES)
                        while (true) {
                            val read = input.read(buffer)
                            if (read < 0) break
                            downloadedBytes += read
                            // Checked before the chunk is written, so a stream longer than
                            // declared is stopped at the first chunk that crosses the limit.
                            check(downloadedBytes <= expectedSizeBytes) { "更新包大小超过清单声明" }
                            digest.update(buffer, 0, read)
                            output.write(buffer, 0, read)
                        }
                    }
                }
                val actualSha256 = digest.digest().joinToString("") { "%02x".format(it) }
                // Catches short downloads too, e.g. 900 of 1000 declared bytes passes the
                // per-chunk check but fails here.
                check(downloadedBytes == expectedSizeBytes && actualSha256 == expectedSha256) {
                    "更新包大小或 SHA-256 不匹配"
                }
                // The old file is removed first so the rename does not have to overwrite it.
                if (target.exists() && !target.delete()) error("无法替换旧更新包")
                if (!temporary.renameTo(target)) error("无法保存更新包")
                return target
            } finally {
                connection.disconnect()
            }
        } catch (error: Throwable) {
            temporary.delete()
            throw error
        }
    }

    /**
     * Follows redirects by hand so requireTrustedHttps vets every hop; a relative Location is
     * resolved against the current URL. A 2xx body is parsed as a JSON object, and any other
     * status throws with the status number as its message.
     */
    @JvmStatic
    fun fetchJson(url: URL): JSONObject {
        var current = url
        repeat(REDIRECT_LIMIT) { redirectCount ->
            requireTrustedHttps(current.toString())
            val connection = current.openConnection() as HttpURLConnection
            connection.connectTimeout = TIMEOUT_MS
            connection.readTimeout = TIMEOUT_MS
            // Automatic following would let HttpURLConnection reach a host that was never checked.
            connection.instanceFollowRedirects = false
            connection.requestMethod = "GET"
            connection.setRequestProperty("Accept", "application/json")
            // Asks for an uncompressed body.
            connection.setRequestProperty("Accept-Encoding", "identity")
            try {
                val status = connection.responseCode
                when {
                    status in 200..299 -> {
                        val text = connection.inputStream.bufferedReader().use { it.readText() }
                        return JSONObject(text)
                    }
                    status in 300..399 -> {
                        // On the last allowed request a redirect throws instead of looping again.
                        check(redirectCount < REDIRECT_LIMIT - 1) { "更新服务重定向次数过多" }
                        val location = connection.getHeaderField("Location") ?: error("")
                        current = URL(current, location)
                    }
                    else -> error("$status")
                }
            } finally {
                connection.disconnect()
            }
        }
        error("更新服务不可用")
    }

    /**
     * Trimming drops a trailing newline that would otherwise fail the signature format check.
     */
    private fun fetchTextFile(url: URL): String {
        return fetchText(url).trim()
    }

    /**
     * Same redirect handling as fetchJson, but it returns the raw body text.
     */
    private fun fetchText(url: URL): String {
        var current = url
        repeat(REDIRECT_LIMIT) { redirectCount ->
            requireTrustedHttps(current.toString())
            val connection = current.openConnection() as HttpURLConnection
            try {
                connection.connectTimeout = TIMEOUT_MS
                connection.readTimeout = TIMEOUT_MS
                connection.instanceFollowRedirects = false
                connection.requestMethod = "GET"
                connection.setRequestProperty("Accept", "application/json")
                connection.setRequestProperty("Accept-Encoding", "identity")
                val status = connection.responseCode
                when {
                    status in 200..299 -> {
                        return connection.inputStream.bufferedReader().use { it.readText() }
                    }
                    status in 300..399 -> {
                        check(redirectCount < REDIRECT_LIMIT - 1) { "更新服务重定向次数过多" }
                        val location = connection.getHeaderField("Location") ?: error("")
                        current = URL(current, location)
                    }
                    else -> error("$status")
                }
            } finally {
                connection.disconnect()
            }
        }
        error("更新服务不可用")
    }

    @JvmStatic
    fun verifyManifest(manifest: JSONObject, signature: String) {
        check(manifest.optString("productCode") == "CARD_BROWSER_ANDROID") { "更新产品不匹配" }
        check(manifest.optString("platform") == "android") { "更新平台不匹配" }
        check(manifest.optString("channel") == "stable") { "更新渠道不匹配" }
        check(versionPattern.matches(manifest.optString("version").trim())) { "更新版本号无效" }
        check("".toRegex().matches(signature)) { "更新清单签名无效" }
        val keyId = manifest.optString("").trim()
        val publicKey = publicKeys[keyId] ?: error("")
        // The signature covers the canonical form of the whole received manifest, artifacts
        // included, so any change to any field fails verification.
        val canonicalManifest = toCanonicalJson(manifest).toByteArray(StandardCharsets.UTF_8)
        // Invalid Base64 becomes null, which leads to verified being false instead of an exception
        // here.
        val publicKeyBytes = runCatching { Base64.decode(publicKey, Base64.DEFAULT) }.getOrNull()
        val signatureBytes = runCatching { Base64.decode(signature, Base64.DEFAULT) }.getOrNull()
        val verified = if (
            publicKeyBytes != null && signatureBytes != null &&
            publicKeyBytes.size == 32 && signatureBytes.size == 64
        ) {
            // On API 26 and later the platform verifier runs first. If it throws, the result is
            // null and the fallback runs; if it returns false, that false is kept and the fallback
            // is skipped. Below API 26 only the fallback runs, and any exception there counts as
            // false.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                runCatching {
                    // 将原始公钥包装为 X.509 编码
                    val keySpec = X509EncodedKeySpec(byteArrayOf() + publicKeyBytes)
                    val key = KeyFactory.getInstance("").generatePublic(keySpec)
                    Signature.getInstance("").run {
                        initVerify(key)
                        update(canonicalManifest)
                        verify(signatureBytes)
                    }
                }.getOrNull()
            } else {
                null
            } ?: runCatching {
                // 系统实现不可用时回退到内置校验实现，校验失败时抛出异常。
                SignatureVerifier(publicKeyBytes).verify(signatureBytes, canonicalManifest)
                true
            }.getOrDefault(false)
        } else {
            false
        }
        check(verified) { "" }
        // Checked only after the signature has passed.
        check(manifest.has("artifacts")) { "" }
    }

    /**
     * Sorts object keys at every level and adds no whitespace, while arrays keep their order, e.g.
     * {"b":1,"a":[true,"x"]} becomes {"a":[true,"x"],"b":1}.
     */
    private fun toCanonicalJson(value: Any?): String {
        return when (value) {
            null, JSONObject.NULL -> "null"
            is JSONObject -> value.keys().asSequence()
                .sorted()
                .joinToString(prefix = "{", postfix = "}", separator = ",") { key ->
                    "${JSONObject.quote(key)}:${toCanonicalJson(value.get(key))}"
                }
            is JSONArray -> (0 until value.length()).joinToString(prefix = "[", postfix = "]", separator = ",") { index ->
                toCanonicalJson(value.get(index))
            }
            is String -> JSONObject.quote(value)
            is Boolean -> value.toString()
            is Number -> value.toString()
            else -> JSONObject.quote(value.toString())
        }
    }

    /**
     * The device's ABIs are tried in Build.SUPPORTED_ABIS order, and within each the first apk
     * entry with that arch wins; only then is the first universal apk taken. Entries that are not
     * objects are skipped.
     */
    @JvmStatic
    fun selectArtifact(artifacts: JSONArray?): JSONObject? {
        if (artifacts == null) return null
        // ABIs without a mapping are dropped, so a device with only unmapped ABIs goes straight to
        // the universal search.
        val supportedAbis = Build.SUPPORTED_ABIS.mapNotNull { abi ->
            when (abi) {
                "" -> ""
                "armeabi-v7a" -> "armeabi-v7a"
                "" -> ""
                else -> null
            }
        }
        for (arch in supportedAbis) {
            for (index in 0 until artifacts.length()) {
                val artifact = artifacts.optJSONObject(index) ?: continue
                if (artifact.optString("kind") == "apk" && artifact.optString("arch") == arch) {
                    return artifact
                }
            }
        }
        for (index in 0 until artifacts.length()) {
            val artifact = artifacts.optJSONObject(index) ?: continue
            if (artifact.optString("kind") == "apk" && artifact.optString("arch") == "universal") {
                return artifact
            }
        }
        return null
    }

    /**
     * Returns the open connection on 2xx and the caller must disconnect it; every redirected or
     * failed connection is disconnected here before moving on or throwing.
     */
    private fun openDownloadConnection(urlValue: String): HttpURLConnection {
        var current = URL(urlValue)
        repeat(REDIRECT_LIMIT) { redirectCount ->
            requireTrustedHttps(current.toString())
            val connection = current.openConnection() as HttpURLConnection
            connection.connectTimeout = TIMEOUT_MS
            connection.readTimeout = TIMEOUT_MS
            connection.instanceFollowRedirects = false
            connection.requestMethod = "GET"
            connection.setRequestProperty("Accept", "application/vnd.android.package-archive")
            connection.setRequestProperty("Accept-Encoding", "identity")
            when (val status = connection.responseCode) {
                in 200..299 -> return connection
                in 300..399 -> {
                    // Same limit as fetchJson: a redirect on the last attempt throws.
                    if (redirectCount >= REDIRECT_LIMIT - 1) {
                        connection.disconnect()
                        error("下载更新失败：HTTP $status")
                    }
                    val location = connection.getHeaderField("Location") ?: error("下载重定向缺少地址")
                    connection.disconnect()
                    current = URL(current, location)
                }
                else -> {
                    connection.disconnect()
                    error("下载更新失败：HTTP $status")
                }
            }
        }
        error("下载更新重定向次数过多")
    }

    @JvmStatic
    fun requireTrustedHttps(urlValue: String) {
        val url = URL(urlValue)
        check(
            url.protocol == "https" &&
                url.userInfo == null &&
                url.ref == null
        ) { "更新地址必须使用 HTTPS" }
        check(url.host.lowercase(Locale.ROOT).trimEnd('.') in trustedHosts) { "更新地址不在官方域名内" }
    }

    @Suppress("DEPRECATION")
    @JvmStatic
    fun hasMatchingSignature(context: Context, apkFile: File): Boolean {
        val packageManager = context.packageManager
        val currentSignatures = packageSignatureDigests(packageManager, context.packageName, null)
        val updateSignatures = packageSignatureDigests(packageManager, context.packageName, apkFile.absolutePath)
        return currentSignatures.isNotEmpty() &&
            updateSignatures.isNotEmpty() &&
            currentSignatures.intersect(updateSignatures).isNotEmpty()
    }

    @Suppress("DEPRECATION")
    private fun packageSignatureDigests(
        packageManager: PackageManager,
        packageName: String,
        apkPath: String?
    ): Set<String> {
        // API 28 and later read signingInfo and its current content signers; older releases read
        // the deprecated signatures array.
        val flags = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            PackageManager.GET_SIGNING_CERTIFICATES
        } else {
            PackageManager.GET_SIGNATURES
        }
        val packageInfo = if (apkPath == null) {
            packageManager.getPackageInfo(packageName, flags)
        } else {
            // A null result for an unparsable archive becomes an empty set through the elvis
            // below.
            packageManager.getPackageArchiveInfo(apkPath, flags)
        } ?: return emptySet()
        val signatures = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            packageInfo.signingInfo?.apkContentsSigners
        } else {
            packageInfo.signatures
        }
        // Each signer certificate's bytes are hashed to lowercase hex, so the two sets compare by
        // value.
        return signatures.orEmpty().map { signature ->
            MessageDigest.getInstance("SHA-256")
                .digest(signature.toByteArray())
                .joinToString("") { "%02x".format(it) }
        }.toSet()
    }

    /**
     * Returns true once the installer activity is started, not once the install finishes. On API
     * 26 and later without install permission it opens this app's unknown-sources settings page
     * and returns false, so the caller has to try again after the user allows it.
     */
    fun installApk(context: Context, apkFile: File): Boolean {
        if (!apkFile.isFile) return false
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O &&
            !context.packageManager.canRequestPackageInstalls()
        ) {
            runCatching {
                context.startActivity(
                    Intent(
                        Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES,
                        Uri.parse("package:${context.packageName}")
                    ).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                )
            }
            return false
        }
        return runCatching {
            // The authority must equal the provider declared as the package name plus ".files",
            // and the file must lie within that provider's paths; otherwise this throws and the
            // result is false.
            val uri = FileProvider.getUriForFile(context, "${context.packageName}.files", apkFile)
            val intent = Intent(Intent.ACTION_VIEW).apply {
                setDataAndType(uri, "application/vnd.android.package-archive")
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_GRANT_READ_URI_PERMISSION)
            }
            context.startActivity(intent)
            true
        }.getOrDefault(false)
    }

    /**
     * Negative when left is older than right, zero when equal, positive when newer. Missing core
     * parts count as 0, and a release ranks above any pre-release of the same core, e.g. "1.0.0"
     * is newer than "1.0.0-beta".
     */
    @JvmStatic
    fun compareVersions(left: String, right: String): Int {
        val (currentCore, currentPrerelease) = parseVersion(left)
        val (remoteCore, remotePrerelease) = parseVersion(right)
        for (index in 0 until maxOf(currentCore.size, remoteCore.size)) {
            val currentPart = currentCore.getOrElse(index) { 0 }
            val remotePart = remoteCore.getOrElse(index) { 0 }
            if (currentPart != remotePart) return currentPart.compareTo(remotePart)
        }

        if (currentPrerelease.isEmpty() && remotePrerelease.isEmpty()) return 0
        if (currentPrerelease.isEmpty()) return 1
        if (remotePrerelease.isEmpty()) return -1

        // With an equal prefix the shorter pre-release list is older; numeric parts compare as
        // numbers and rank below non-numeric parts, which compare as strings.
        for (index in 0 until maxOf(currentPrerelease.size, remotePrerelease.size)) {
            val currentPart = currentPrerelease.getOrNull(index) ?: return -1
            val remotePart = remotePrerelease.getOrNull(index) ?: return 1
            if (currentPart == remotePart) continue

            val currentNumber = currentPart.toIntOrNull()
            val remoteNumber = remotePart.toIntOrNull()
            return when {
                currentNumber != null && remoteNumber != null -> currentNumber.compareTo(remoteNumber)
                currentNumber != null -> -1
                remoteNumber != null -> 1
                else -> currentPart.compareTo(remotePart)
            }
        }
        return 0
    }

    /**
     * The core is the trimmed text before the first '-' or '+', and parts that are not numbers
     * become 0; the pre-release runs from the first '-' up to '+', so build metadata is ignored.
     */
    private fun parseVersion(version: String): Pair<List<Int>, List<String>> {
        val coreText = version.trim().substringBefore('-').substringBefore('+')
        val core = coreText.split(*charArrayOf()).map { it.trim().toIntOrNull() ?: 0 }
        val prereleaseText = version.substringAfter('-', "").substringBefore('+')
        val prerelease = prereleaseText
            .takeIf { it.isNotBlank() }
            ?.split(*charArrayOf())
            .orEmpty()
        return core to prerelease
    }
}
