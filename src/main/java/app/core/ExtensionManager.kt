package app.core

import android.content.Context
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import org.json.JSONObject
import java.io.ByteArrayInputStream
import java.io.File
import java.io.InputStream
import java.util.zip.ZipInputStream
import kotlin.text.Charsets

/**
 * The extension center: the built-in extensions, their installed ("enabled") and switched-on
 * ("active") flags, and installing a `.cbext` package.
 *
 * An extension package is a zip with `manifest.json` at its root, naming the extension `id` and
 * its `version`. Installing unpacks it into `filesDir/extensions/<id>/`, marks the id installed and
 * saves that in the `cb.extensions.v1` preferences (key `<id>`; the active flag is `<id>.on`,
 * loaded by MainActivity). A zip without a root manifest may instead hold several `.cbext`
 * packages, which are installed one by one.
 */
object ExtensionManager {

    private const val PREFS = "cb.extensions.v1"

    /** The extensions the app ships and lists in the extension center. */
    @JvmField
    val builtinExtensions: List<InfoRecord> = listOf(
        InfoRecord("translate", "自动翻译", "内置功能", "英文网页自动译成中文"),
        InfoRecord("adblock", "广告拦截", "扩展", "按规则拦下网页里的广告和跟踪请求"),
        InfoRecord("admark", "广告标记", "扩展", "在网页的广告位上画一个小红牌"),
    )

    /** The ids of [builtinExtensions]. */
    @JvmField
    val extensionIds: Set<String> = builtinExtensions.map { it.id }.toSet()

    /** Built into the browser itself: always enabled, never uninstalled. */
    @JvmField
    val alwaysEnabledIds: Set<String> = setOf("translate")

    /** Ids the start-up upgrade of bundled packages leaves alone: the built-in ones have no files. */
    @JvmField
    val skippedIds: Set<String> = alwaysEnabledIds

    /** The extensions the extension center lists with an install or uninstall button. */
    @JvmField
    val visibleExtensions: ArrayList<InfoRecord> = builtinExtensions.filterNotTo(ArrayList()) { it.id in alwaysEnabledIds }

    /** Installed flag per extension id. */
    @JvmField
    val enabledFlags: MutableState<Map<String, Boolean>> = mutableStateOf(emptyMap())

    /** Switched-on flag per extension id; an installed extension can be switched off without removal. */
    @JvmField
    val activeFlags: MutableState<Map<String, Boolean>> = mutableStateOf(emptyMap())

    /** True when the extension is built in or installed. */
    @JvmStatic
    fun isEnabled(id: String): Boolean = id in alwaysEnabledIds || enabledFlags.value[id] == true

    /** Ad marking runs only while it is installed and not switched off. */
    @JvmStatic
    fun isAdmarkEnabled(): Boolean = isEnabled("admark") && activeFlags.value["admark"] != false

    /** The listing of a built-in extension, or null for an id the app does not ship. */
    @JvmStatic
    fun findDescriptor(id: String): InfoRecord? = builtinExtensions.firstOrNull { it.id == id }

    /** Where an extension's files live: `filesDir/extensions/<id>`. */
    @JvmStatic
    fun extensionDir(context: Context, id: String): File = File(context.filesDir, "extensions/$id")

    /**
     * The `version` in the manifest of the bundled package `assets/extensions/<assetName>`, or null
     * when the package has no manifest or the version is blank.
     */
    @JvmStatic
    fun readBundledVersion(context: Context, assetName: String): String? {
        val entries = context.assets.open("extensions/$assetName").use { readZip(it) }
        val manifest = entries["manifest.json"] ?: return null
        return JSONObject(String(manifest, Charsets.UTF_8)).optString("version").ifBlank { null }
    }

    /**
     * True when [candidate] is a strictly higher version than [installed]. Versions compare part by
     * part on their dot-separated numbers; a missing or non-numeric part counts as 0, so "" is the
     * lowest version.
     */
    @JvmStatic
    fun isVersionNewer(candidate: String, installed: String): Boolean {
        val a = candidate.trim().split('.').map { it.trim().toIntOrNull() ?: 0 }
        val b = installed.trim().split('.').map { it.trim().toIntOrNull() ?: 0 }
        for (i in 0 until maxOf(a.size, b.size)) {
            val x = a.getOrElse(i) { 0 }
            val y = b.getOrElse(i) { 0 }
            if (x != y) return x > y
        }
        return false
    }

    /**
     * Installs the package read from [input] and reports what was installed: the id of a single
     * package, or the count and ids of a bundle. A package whose manifest names no usable id, or a
     * bundle with nothing installable, gives an error result. A damaged zip or manifest throws, and
     * the callers turn the exception into their own failure message.
     */
    @JvmStatic
    fun installFromZip(context: Context, input: InputStream): InstallResult {
        val entries = readZip(input)
        val manifest = entries["manifest.json"]
        if (manifest == null) {
            val ids = ArrayList<String>()
            for ((name, bytes) in entries) {
                if (!name.endsWith(".cbext")) continue
                installFromZip(context, ByteArrayInputStream(bytes)).installId?.let { ids += it }
            }
            if (ids.isEmpty()) return InstallResult(null, "安装失败：包里没有扩展", 0, emptyList<String>())
            return InstallResult(null, null, ids.size, ids)
        }
        val id = JSONObject(String(manifest, Charsets.UTF_8)).optString("id").trim()
        if (id.isEmpty() || id.contains('/') || id.contains('\\') || id == "." || id == "..") {
            return InstallResult(null, "安装失败：扩展包没有写明扩展 id", 0, emptyList<String>())
        }
        val dir = extensionDir(context, id)
        dir.deleteRecursively()
        for ((name, bytes) in entries) {
            val target = File(dir, name)
            if (!target.canonicalPath.startsWith(dir.canonicalPath + File.separator)) continue
            target.parentFile?.mkdirs()
            target.writeBytes(bytes)
        }
        enabledFlags.value = enabledFlags.value + (id to true)
        context.getSharedPreferences(PREFS, 0).edit().putBoolean(id, true).apply()
        return InstallResult(id, null, 0, emptyList<String>())
    }

    /** Reads every file entry of a zip into memory, keyed by its path inside the zip. */
    private fun readZip(input: InputStream): Map<String, ByteArray> {
        val out = LinkedHashMap<String, ByteArray>()
        val zip = ZipInputStream(input)
        while (true) {
            val entry = zip.nextEntry ?: break
            if (!entry.isDirectory) out[entry.name.trimStart('/')] = zip.readBytes()
            zip.closeEntry()
        }
        return out
    }
}
