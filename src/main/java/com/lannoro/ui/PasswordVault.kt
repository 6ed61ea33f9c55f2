/*
 * Keeps a list of saved site logins in Compose state and mirrors every change to one encrypted
 * file in the app's files directory. init must run first: it fixes the context and loads the file.
 * Until then every write reports false and the list only changes in memory. Each mutation goes
 * through commit, which replaces the in-memory list and then calls persist. persist serializes the
 * whole list to JSON, encrypts it with an AES/GCM key held in the Android Keystore, and writes it
 * atomically. The audit helpers only read the current list to flag weak or repeated passwords.
 */
package com.lannoro.ui

import android.content.Context
import android.security.keystore.KeyGenParameterSpec
import android.security.keystore.KeyProperties
import android.util.Base64
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import app.core.VaultEntry
import java.io.File
import java.security.KeyStore
import java.util.UUID
import javax.crypto.Cipher
import javax.crypto.KeyGenerator
import javax.crypto.SecretKey
import javax.crypto.spec.GCMParameterSpec
import org.json.JSONArray
import org.json.JSONObject

/**
 * 密码库 —— 网站/应用的账号密码对，端侧加密保存。
 *
 * 以 host 为键，host 保留端口。
 *
 * 密文整块落盘（Keystore GCM + 随机 IV），磁盘上只有 blob。列表在内存，变更写盘。
 * 存档读不出不当作空库：置 [loadFailed]，此后不再写盘，以免覆盖原有密文。
 */
object PasswordVault {

    private const val KEYSTORE = "AndroidKeyStore"
    private const val KEY_ALIAS = "cb.password.vault.v1"
    private const val TRANSFORM = "AES/GCM/NoPadding"
    private const val IV_BYTES = 12
    private const val TAG_BITS = 128
    private const val VERSION = 1
    private const val FILE_NAME = "passwords.json"
    private const val MAX_ENTRIES = 500

    private var appContext: Context? = null

    /**
     * Compose snapshot state, so UI that reads it recomposes whenever commit assigns a new list;
     * outside code can only read it.
     */
    var entries by mutableStateOf<List<VaultEntry>>(emptyList())
        private set

    /** 存档读不出（无 blob、解密或解析失败）时为 true；此态下不写盘，避免覆盖原有密文。 */
    var loadFailed by mutableStateOf(false)
        private set

    fun init(context: Context) {
        // Only the first call takes effect; later calls keep the first application context and do
        // not reload.
        if (appContext != null) return
        appContext = context.applicationContext
        entries = read()
    }

    val isReady: Boolean get() = appContext != null

    /**
     * Returns null for an empty normalized host, an empty password, a full vault, or a failed disk
     * write. After a failed write the entry stays in memory even though null is returned.
     */
    fun add(host: String, username: String, password: String, note: String): VaultEntry? {
        val clean = normalizeHost(host)
        if (clean.isEmpty() || password.isEmpty()) return null
        if (entries.size >= MAX_ENTRIES) return null
        val now = System.currentTimeMillis()
        val entry = VaultEntry(
            id = UUID.randomUUID().toString(),
            host = clean,
            username = username.trim(),
            password = password,
            note = note.trim(),
            createdAt = now,
            updatedAt = now,
        )
        // commit puts the new entry in memory before writing, so entries changes even when this
        // returns null.
        if (!commit(entries + entry)) return null
        return entry
    }

    fun byId(id: String): VaultEntry? = entries.firstOrNull { it.id == id }

    /** 保存编辑框的结果：没有 [id] 时新增一条，有 [id] 时改写那一条。 */
    fun save(id: String?, host: String, username: String, password: String, note: String): Boolean {
        // The new-entry path turns the VaultEntry result into success; the edit path passes
        // update's Boolean through.
        return if (id == null) add(host, username, password, note) != null else update(id, host, username, password, note)
    }

    /**
     * 清空整座密码库，同时复位解密失败态，之后才能正常写盘。
     */
    fun clear() {
        // The flag is cleared first because persist refuses to write while it is set; the empty
        // list then deletes the file that could not be read.
        loadFailed = false
        commit(emptyList())
    }

    fun update(id: String, host: String, username: String, password: String, note: String): Boolean {
        val clean = normalizeHost(host)
        if (clean.isEmpty() || password.isEmpty()) return false
        val now = System.currentTimeMillis()
        // An unknown id leaves every entry unchanged, but the unchanged list is still written and
        // the result is that write's outcome.
        return commit(entries.map {
            if (it.id != id) it else it.copy(
                host = clean,
                username = username.trim(),
                password = password,
                note = note.trim(),
                updatedAt = now,
            )
        })
    }

    fun remove(id: String): Boolean {
        return commit(entries.filterNot { it.id == id })
    }

    fun search(query: String): List<VaultEntry> {
        val q = query.trim().lowercase()
        // An empty or whitespace-only query returns the full list, unfiltered.
        if (q.isEmpty()) return entries
        return entries.filter {
            it.host.lowercase().contains(q) ||
                it.username.lowercase().contains(q) ||
                it.note.lowercase().contains(q)
        }
    }

    fun hostCount(host: String): Int {
        val clean = normalizeHost(host)
        return entries.count { it.host == clean }
    }

    /** 弱密码判定：返回命中的原因，没命中返回 null。 */
    fun weakReason(password: String): String? {
        // Checks run in order, so only the first hit is returned: "1234567" reports length;
        // "11111111" reports all digits before the common-list check; "aaaaaaaa" reports one
        // character kind.
        if (password.length < 8) return "短于 8 位"
        if (password.all { it.isDigit() }) return "全是数字"
        if (password.toSet().size == 1) return "只有一种字符"
        if (password.lowercase() in COMMON) return "在常见弱口令里"
        return null
    }

    /** 弱密码条目的 id 集合。 */
    fun weakIds(): Set<String> = entries
        .filter { weakReason(it.password) != null }
        .map { it.id }
        .toSet()

    /** 弱密码所在的站点，去重后排序。 */
    fun weakHosts(): List<String> = entries
        .filter { weakReason(it.password) != null }
        .map { it.host }
        .distinct()
        .sorted()

    /**
     * 复用审计：同一串密码出现在两个以上条目里时，返回这些条目的 id。
     * 只看长度 ≥ 6 的密码。
     */
    fun reusedIds(): Set<String> {
        // Passwords shorter than 6 never count. Example: passwords "hunter22", "hunter22" and
        // "abc" give the ids of the first two only.
        val eligible = entries.filter { it.password.length >= 6 }
        return eligible
            .groupBy { it.password }
            .filterValues { it.size > 1 }
            .values.flatten()
            .map { it.id }
            .toSet()
    }

    /**
     * Hosts follow the same grouping as reusedIds, sorted and without duplicates.
     */
    fun reusedHosts(): List<String> {
        val ids = reusedIds()
        return entries
            .filter { it.id in ids }
            .map { it.host }
            .distinct()
            .sorted()
    }

    private val COMMON = setOf("12345678", "123456789", "1234567890", "password", "passw0rd",
        "qwertyui", "abc12345", "11111111", "00000000", "aaaaaaaa", "iloveyou",
        "admin123", "woaini1314", "5201314520", "a123456789", "qwerty123", "1qaz2wsx", "zxcvbnm123")

    /** 把一个 URL 压成"站点"：去掉协议、路径、查询和片段，留 host[:port]。 */
    private fun normalizeHost(raw: String): String {
        var s = raw.trim().lowercase()
        if (s.isEmpty()) return ""
        s = s.substringAfter("://", missingDelimiterValue = s)
        s = s.substringBefore('/')
        s = s.substringBefore('?')
        s = s.substringBefore('#')
        return s.trim()
    }

    // ── 持久化：一整串 JSON 进 Keystore GCM，解不开就别写 ───────────────────

    private fun commit(next: List<VaultEntry>): Boolean {
        // takeLast drops entries from the front of the list when there are more than MAX_ENTRIES.
        // Memory is updated before the write, so a failed write still changes the list.
        entries = next.takeLast(MAX_ENTRIES)
        return persist(entries)
    }

    /** Writes [snapshot] to disk and tells whether it is stored there. */
    private fun persist(snapshot: List<VaultEntry>): Boolean {
        // Returns false before init (no file) and while loadFailed is set, leaving any existing
        // file untouched.
        val f = file() ?: return false
        if (loadFailed) return false
        try {
            if (snapshot.isEmpty()) {
                // An empty list is stored as no file, which read later loads as an empty vault
                // without raising loadFailed.
                f.delete()
            } else {
                // Key or cipher errors thrown here are caught below and turned into a false
                // return.
                val blob = encrypt(toJsonArray(snapshot).toString())
                val root = JSONObject().apply {
                    put("version", VERSION)
                    put("blob", blob)
                }
                writeAtomically(f, root.toString(2))
            }
        } catch (error: Throwable) {
            // 写盘失败时内存里的列表照常保留
            return false
        }
        return true
    }

    private fun read(): List<VaultEntry> {
        val f = file() ?: return emptyList()
        // A missing file counts as a new, empty vault; only a file that is present but unreadable
        // sets loadFailed.
        if (!f.isFile) return emptyList()
        val parsed = try {
            val root = JSONObject(f.readText(Charsets.UTF_8))
            val blob = root.optString("blob")
            // A blank blob, a failed decrypt or bad JSON all lead to null, and the null below sets
            // loadFailed.
            if (blob.isBlank()) null else decrypt(blob)?.let { parse(JSONArray(it)) }
        } catch (error: Throwable) {
            null
        }
        if (parsed == null) {
            // 有文件却读不出：置报警态，之后不再写盘。
            loadFailed = true
            return emptyList()
        }
        return parsed
    }

    private fun parse(arr: JSONArray): List<VaultEntry> {
        val out = ArrayList<VaultEntry>(arr.length())
        for (i in 0 until arr.length()) {
            // Items that are not objects, or that lack a host or password, are skipped silently
            // instead of failing the load.
            val o = arr.optJSONObject(i) ?: continue
            val host = o.optString("host")
            val password = o.optString("password")
            if (host.isBlank() || password.isEmpty()) continue
            out += VaultEntry(
                id = o.optString("id").ifBlank { UUID.randomUUID().toString() },
                host = host,
                username = o.optString("username"),
                password = password,
                note = o.optString("note"),
                createdAt = o.optLong("createdAt"),
                updatedAt = o.optLong("updatedAt"),
            )
        }
        return out
    }

    private fun toJsonArray(list: List<VaultEntry>): JSONArray = JSONArray().apply {
        list.forEach { entry ->
            put(JSONObject().apply {
                put("id", entry.id)
                put("host", entry.host)
                put("username", entry.username)
                put("password", entry.password)
                put("note", entry.note)
                put("createdAt", entry.createdAt)
                put("updatedAt", entry.updatedAt)
            })
        }
    }

    private fun encrypt(plain: String): String {
        val cipher = Cipher.getInstance(TRANSFORM)
        cipher.init(Cipher.ENCRYPT_MODE, secretKey())
        val iv = cipher.iv
        val data = cipher.doFinal(plain.toByteArray(Charsets.UTF_8))
        // The stored layout is the IV followed by the ciphertext with its tag; decrypt splits at
        // IV_BYTES.
        return Base64.encodeToString(iv + data, Base64.NO_WRAP)
    }

    private fun decrypt(blob: String): String? = try {
        if (blob.isBlank()) null else {
            val raw = Base64.decode(blob, Base64.NO_WRAP)
            // A decoded blob no longer than the IV holds no ciphertext or tag and is rejected.
            if (raw.size <= IV_BYTES) null else {
                val iv = raw.copyOfRange(0, IV_BYTES)
                val data = raw.copyOfRange(IV_BYTES, raw.size)
                val cipher = Cipher.getInstance(TRANSFORM)
                // GCM checks the tag here, so a changed blob or a different key makes doFinal
                // throw, and the catch below turns that into null.
                cipher.init(Cipher.DECRYPT_MODE, secretKey(), GCMParameterSpec(TAG_BITS, iv))
                String(cipher.doFinal(data), Charsets.UTF_8)
            }
        }
    } catch (error: Throwable) {
        null
    }

    private fun file(): File? = appContext?.let { File(it.filesDir, FILE_NAME) }

    /**
     * 取密钥；取不到就生成一把（先 256 位，不行再 128 位）。已有的密钥从不删除。
     */
    private fun secretKey(): SecretKey {
        // The Keystore is loaded on every call; an existing entry under the alias is always
        // reused.
        val ks = KeyStore.getInstance(KEYSTORE).apply { load(null) }
        (ks.getEntry(KEY_ALIAS, null) as? KeyStore.SecretKeyEntry)?.let { return it.secretKey }
        generateKey(256)?.let { return it }
        generateKey(128)?.let { return it }
        // 连 128 位都生成不了：Keystore 本身不可用，直接报错，不降级到内存密钥。
        throw IllegalStateException("本机无法创建密码库密钥")
    }

    private fun generateKey(size: Int): SecretKey? = try {
        val gen = KeyGenerator.getInstance(KeyProperties.KEY_ALGORITHM_AES, KEYSTORE).apply {
            init(
                KeyGenParameterSpec.Builder(
                    KEY_ALIAS,
                    KeyProperties.PURPOSE_ENCRYPT or KeyProperties.PURPOSE_DECRYPT,
                )
                    .setBlockModes(KeyProperties.BLOCK_MODE_GCM)
                    .setEncryptionPaddings(KeyProperties.ENCRYPTION_PADDING_NONE)
                    .setKeySize(size)
                    .build()
            )
        }
        // Any failure, such as an unsupported key size, returns null so secretKey can try the next
        // size.
        gen.generateKey()
    } catch (error: Throwable) {
        null
    }

    /** 写临时文件再换名，避免断电留下半截密文。 */
    private fun writeAtomically(target: File, text: String) {
        target.parentFile?.mkdirs()
        val tmp = File(target.parentFile, "${target.name}.tmp")
        tmp.writeText(text, Charsets.UTF_8)
        // If the rename fails, the file is overwritten directly and the temporary copy is removed.
        if (!tmp.renameTo(target)) {
            target.writeText(text, Charsets.UTF_8)
            tmp.delete()
        }
    }
}
