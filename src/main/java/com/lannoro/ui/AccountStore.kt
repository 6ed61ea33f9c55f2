/*
 * Saves the signed-in session and a per-install device ID as JSON files in the app's private files
 * directory. Token, email and user are encrypted with AES-GCM under one Android Keystore key
 * alias, and that key is created on first use. expiresAt and deviceId are stored in clear. When
 * the file is missing, unreadable or fails to decrypt, reads return null instead of throwing, so a
 * lost or changed key looks like being signed out. Writes go through writeAtomically. isExpired
 * parses the stored ISO-style timestamp.
 */
package com.lannoro.ui

import android.content.Context
import android.security.keystore.KeyGenParameterSpec
import android.security.keystore.KeyProperties
import android.util.Base64
import app.core.StoredAccount
import org.json.JSONObject
import java.io.File
import java.security.KeyStore
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.TimeZone
import java.util.UUID
import javax.crypto.Cipher
import javax.crypto.KeyGenerator
import javax.crypto.SecretKey
import javax.crypto.spec.GCMParameterSpec

object AccountStore {
    private const val SESSION_FILE = "account-session.json"
    private const val DEVICE_FILE = "account-device.json"
    private const val KEY_ALIAS = "cb.account.session.v1"
    private const val KEYSTORE = "AndroidKeyStore"
    private const val TRANSFORM = "AES/GCM/NoPadding"
    private const val IV_BYTES = 12
    private const val TAG_BITS = 128
    /**
     * Allows hex digits and hyphens, 20 to 80 characters, in any case. A 36-character UUID string
     * matches.
     */
    private val DEVICE_ID_RE = Regex("^[0-9a-f-]{20,80}$", RegexOption.IGNORE_CASE)

    fun deviceId(context: Context): String {
        val file = deviceFile(context)
        if (file.isFile) {
            // A corrupt file or a missing id yields "". That fails the pattern, so a new ID is
            // generated.
            val existing = runCatching { JSONObject(file.readText(Charsets.UTF_8)).optString("id") }.getOrDefault("")
            if (DEVICE_ID_RE.matches(existing)) return existing
        }
        val generated = UUID.randomUUID().toString()
        // A failed write is ignored. The new ID is still returned, but the next call will generate
        // a different one.
        runCatching {
            writeAtomically(
                file,
                JSONObject().put("version", 1).put("id", generated).toString(2),
            )
        }
        return generated
    }

    fun save(context: Context, session: StoredAccount): Boolean {
        // This uses the same 32-character minimum as login and load. Returning false here makes
        // the repository report storage as unavailable.
        if (session.token.length < 32) return false
        return runCatching {
            val json = JSONObject()
                .put("version", 1)
                .put("tokenEnc", encrypt(session.token))
                .put("emailEnc", session.email.trim().lowercase().takeIf { it.isNotEmpty() }?.let { encrypt(it) } ?: "")
                .put("expiresAt", session.expiresAt)
                .put("userEnc", session.user?.let { encrypt(it) } ?: "")
                .put("deviceId", session.deviceId)
            writeAtomically(sessionFile(context), json.toString(2))
            true
        }.getOrDefault(false)
    }

    fun load(context: Context): StoredAccount? {
        val file = sessionFile(context)
        if (!file.isFile) return null
        return runCatching {
            val stored = JSONObject(file.readText(Charsets.UTF_8))
            val token = decrypt(stored.optString("tokenEnc"))
            // A token that is missing, fails to decrypt or is too short makes load return null,
            // even though the file exists.
            if (token.isNullOrBlank() || token.length < 32) return null
            StoredAccount(
                token = token,
                email = decrypt(stored.optString("emailEnc")).orEmpty(),
                expiresAt = stored.optString("expiresAt"),
                user = decrypt(stored.optString("userEnc")),
                deviceId = stored.optString("deviceId"),
            )
        }.getOrNull()
    }

    fun clear(context: Context) {
        runCatching { sessionFile(context).delete() }
    }

    fun isExpired(session: StoredAccount): Boolean {
        // An empty or unparseable expiry counts as not expired.
        val expiresAtMillis = parseIsoToMillis(session.expiresAt) ?: return false
        // An expiry equal to the current time already counts as expired.
        return expiresAtMillis <= System.currentTimeMillis()
    }

    // Output is Base64 of the IV followed by the ciphertext.
    private fun encrypt(plain: String): String {
        // No IV is passed, so the keystore cipher makes a random 12-byte GCM IV. decrypt relies on
        // IV_BYTES matching that length.
        val cipher = Cipher.getInstance(TRANSFORM)
        cipher.init(Cipher.ENCRYPT_MODE, secretKey())
        val iv = cipher.iv
        val encrypted = cipher.doFinal(plain.toByteArray(Charsets.UTF_8))
        return Base64.encodeToString(iv + encrypted, Base64.NO_WRAP)
    }

    private fun decrypt(blob: String): String? {
        if (blob.isBlank()) return null
        return runCatching {
            val bytes = Base64.decode(blob, Base64.NO_WRAP)
            // Input must be longer than the IV. A wrong key or a failed GCM tag check throws
            // inside runCatching and gives null.
            if (bytes.size <= IV_BYTES) return null
            val iv = bytes.copyOfRange(0, IV_BYTES)
            val ciphertext = bytes.copyOfRange(IV_BYTES, bytes.size)
            val cipher = Cipher.getInstance(TRANSFORM)
            cipher.init(Cipher.DECRYPT_MODE, secretKey(), GCMParameterSpec(TAG_BITS, iv))
            cipher.doFinal(ciphertext).toString(Charsets.UTF_8)
        }.getOrNull()
    }

    private fun secretKey(): SecretKey {
        // AndroidKeyStore must be loaded with null before entries can be read.
        val keyStore = KeyStore.getInstance(KEYSTORE).apply { load(null) }
        val existing = keyStore.getEntry(KEY_ALIAS, null) as? KeyStore.SecretKeyEntry
        if (existing != null) return existing.secretKey
        // Tries a 256-bit key, then a 128-bit one. If both fail it throws, and save and decrypt
        // catch that.
        return generateKey(256) ?: generateKey(128) ?: error("本机无法创建安全存储密钥")
    }

    private fun generateKey(keySize: Int): SecretKey? =
        runCatching {
            KeyGenerator.getInstance(KeyProperties.KEY_ALGORITHM_AES, KEYSTORE).apply {
                init(
                    KeyGenParameterSpec.Builder(
                        KEY_ALIAS,
                        KeyProperties.PURPOSE_ENCRYPT or KeyProperties.PURPOSE_DECRYPT,
                    )
                        .setBlockModes(KeyProperties.BLOCK_MODE_GCM)
                        .setEncryptionPaddings(KeyProperties.ENCRYPTION_PADDING_NONE)
                        .setKeySize(keySize)
                        .build(),
                )
            }.generateKey()
        }.getOrNull()

    private fun writeAtomically(target: File, text: String) {
        target.parentFile?.mkdirs()
        // The temporary file sits next to the target, so the rename stays within one directory.
        val tmp = File(target.parentFile, "${target.name}.tmp")
        tmp.writeText(text, Charsets.UTF_8)
        // If the rename fails, the target is written directly, which is not atomic, and the
        // leftover temporary file is removed.
        if (!tmp.renameTo(target)) {
            target.writeText(text, Charsets.UTF_8)
            tmp.delete()
        }
    }

    private fun sessionFile(context: Context): File = File(context.filesDir, SESSION_FILE)

    private fun deviceFile(context: Context): File = File(context.filesDir, DEVICE_FILE)

    // Drops fractional seconds and normalizes "Z" / "+hh:mm" offsets to "+hhmm" before parsing.
    private fun parseIsoToMillis(raw: String): Long? {
        val iso = raw.trim()
        if (iso.isEmpty()) return null
        var normalized = iso.replace(Regex("\\.\\d+"), "")
        if (normalized.endsWith("Z")) normalized = normalized.dropLast(1) + "+0000"
        normalized = normalized.replace(Regex("([+-]\\d{2}):(\\d{2})$"), "$1$2")
        // Without an offset, the time is read as UTC. For example, "10:00:00.250+08:00" ends as
        // "10:00:00+0800" and keeps its own zone.
        val hasTimezone = normalized.contains(Regex("[+-]\\d{4}$"))
        val patterns = if (hasTimezone) {
            listOf("yyyy-MM-dd'T'HH:mm:ssZ", "yyyy-MM-dd HH:mm:ssZ")
        } else {
            listOf("yyyy-MM-dd'T'HH:mm:ss", "yyyy-MM-dd HH:mm:ss")
        }
        // The 'T' separator is tried first, then a space. Non-lenient parsing rejects values such
        // as hour 25. If every pattern fails, the result is null.
        patterns.forEach { pattern ->
            val parsed = runCatching {
                SimpleDateFormat(pattern, Locale.US).apply {
                    isLenient = false
                    if (!hasTimezone) timeZone = TimeZone.getTimeZone("UTC")
                }.parse(normalized)?.time
            }.getOrNull()
            if (parsed != null) return parsed
        }
        return null
    }
}
