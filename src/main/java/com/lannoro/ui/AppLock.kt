/*
 * Stores a 4–6 digit PIN as a salted PBKDF2 hash in a JSON file in the app's files directory and
 * checks candidate PINs against it. On API 28 and above it can also launch the system biometric
 * prompt. setPin derives the hash with a fresh salt and writes the file through a temp-file
 * rename. verifyPin re-derives the hash using the stored salt and iteration count and compares
 * without exiting early. hasPin and clearPin only read or delete that file. File and crypto
 * failures are caught and surface only as false or as nothing.
 */
package com.lannoro.ui

import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.content.pm.PackageManager
import android.hardware.biometrics.BiometricPrompt
import android.os.Build
import android.os.CancellationSignal
import android.util.Base64
import app.core.BiometricResultCallback
import java.io.File
import java.security.SecureRandom
import java.util.concurrent.Executor
import javax.crypto.SecretKeyFactory
import javax.crypto.spec.PBEKeySpec
import org.json.JSONObject

/**
 * 访问密码 —— PIN 4~6 位数字，存本地 `filesDir/app-lock.json`。
 *
 * 存储形态：PBKDF2-HMAC-SHA1（默认 5 万轮）+ 每次设置新生成的 16 字节随机盐；
 * 校验时用不提前返回的字节比较。
 */
object AppLock {

    private const val FILE_NAME = "app-lock.json"
    private const val SALT_BYTES = 16
    /**
     * The count is saved in the file and verifyPin reads it back, so changing this constant does
     * not invalidate PINs already stored.
     */
    private const val ITERATIONS = 50_000
    /**
     * 256 bits gives a 32-byte hash.
     */
    private const val KEY_BITS = 256
    private const val ALGORITHM = "PBKDF2WithHmacSHA1"
    /**
     * Java's \d matches only ASCII 0–9 by default; "123" and "1234567" are rejected.
     */
    private val PIN_RE = Regex("^\\d{4,6}$")

    /** 忘记访问密码时展示的说明文案。 */
    const val FORGOT_HINT =
        "访问密码只在本机校验，忘了没法找回。真忘了有两条路：密码库页底部可以清空整个密码库重新开始（条目会全部删掉）；" +
        "不想删条目的话，去设置里清除访问密码、再重新设一把。本机数据不联网，我们也拿不回来。"

    private fun file(context: Context): File = File(context.filesDir, FILE_NAME)
    private fun toBase64(raw: ByteArray): String = Base64.encodeToString(raw, Base64.NO_WRAP)

    /**
     * 设置 PIN（hash + 盐落盘）。非法输入或写入失败返回 false，成功返回 true。
     * 盐每次重新随机生成。
     */
    fun setPin(context: Context, pin: String): Boolean {
        if (!isValidPin(pin)) return false
        return try {
            // A new salt on every call means setting the same PIN twice stores different hashes.
            val salt = ByteArray(SALT_BYTES).also { SecureRandom().nextBytes(it) }
            val hash = pbkdf2(pin, salt, ITERATIONS)
            val json = JSONObject().apply {
                put("version", 1)
                put("salt", toBase64(salt))
                put("hash", toBase64(hash))
                put("iterations", ITERATIONS)
            }
            writeAtomically(file(context), json.toString(2))
            true
        } catch (t: Throwable) {
            false
        }
    }

    /**
     * 校验 PIN。格式不对、没有存储的 PIN 或读取失败时一律返回 false。
     */
    fun verifyPin(context: Context, pin: String): Boolean {
        if (!isValidPin(pin)) return false
        return try {
            // A missing file makes readText throw, which ends in false through the catch below.
            val json = JSONObject(file(context).readText(Charsets.UTF_8))
            val salt = Base64.decode(json.optString("salt"), Base64.NO_WRAP)
            val expect = Base64.decode(json.optString("hash"), Base64.NO_WRAP)
            // Uses the stored count, falling back to ITERATIONS only when the key is absent.
            val actual = pbkdf2(pin, salt, json.optInt("iterations", ITERATIONS))
            // 常量时间比较：不提前返回，避免按耗时推测匹配位数
            var diff = expect.size xor actual.size
            val n = minOf(expect.size, actual.size)
            // Each byte XOR is ORed in, so a single differing bit anywhere leaves diff nonzero;
            // every byte is visited regardless.
            for (i in 0 until n) diff = diff or (expect[i].toInt() xor actual[i].toInt())
            diff == 0
        } catch (t: Throwable) {
            false
        }
    }

    /** 清除访问密码——删掉 PIN 文件，失败时静默忽略。 */
    fun clearPin(context: Context) {
        // delete returning false for an absent file is ignored as well.
        runCatching { file(context).delete() }
    }

    /** PIN 是否为 4~6 位数字。 */
    fun isValidPin(pin: String): Boolean = PIN_RE.matches(pin)

    /** 是否存有可校验的 PIN（盐和 hash 都不为空）；读取失败视为没有。 */
    fun hasPin(context: Context): Boolean = try {
        file(context).let {
            // Checking isFile first answers false for a missing file without reading it.
            if (!it.isFile) {
                false
            } else {
                val json = JSONObject(it.readText(Charsets.UTF_8))
                val salt = json.optString("salt")
                val hash = json.optString("hash")
                salt.isNotBlank() && hash.isNotBlank()
            }
        }
    } catch (t: Throwable) {
        false
    }

    /**
     * 设备是否具备生物识别硬件（指纹 / 面容 / 虹膜）。API < 28 或检测失败时返回 false。
     * 只看硬件特性，是否已录入由系统认证时自行处理。
     */
    fun hasBiometric(context: Context): Boolean {
        // VERSION_CODES.P is API 28.
        if (android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.P) return false
        val pm = context.packageManager
        return runCatching {
            // Only hardware features are checked; whether anything is enrolled is not checked
            // here.
            pm.hasSystemFeature(PackageManager.FEATURE_FINGERPRINT) ||
                pm.hasSystemFeature(PackageManager.FEATURE_FACE) ||
                pm.hasSystemFeature(PackageManager.FEATURE_IRIS)
        }.getOrElse { false }
    }

    /**
     * 拉起系统生物识别验证，结果交给 [onResult]。
     * API < 28 或无法拉起验证时回调 false。
     */
    fun authenticateBiometric(
        activity: Activity,
        title: String,
        subtitle: String,
        onResult: (Boolean) -> Unit,
    ) {
        // On older APIs the callback fires synchronously, before any prompt.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P) { onResult(false); return }
        val started = runCatching {
            // 回调在主线程上执行
            val executor: Executor = activity.mainExecutor
            val signal = CancellationSignal()
            BiometricPrompt.Builder(activity)
                .setTitle(title)
                .setSubtitle(subtitle)
                .setNegativeButton("取消", executor, DialogInterface.OnClickListener { _, _ -> onResult(false) })
                .build()
                .authenticate(signal, executor, BiometricResultCallback(onResult))
            true
        }.getOrElse { false }
        // If building or starting the prompt throws, onResult(false) runs synchronously on the
        // calling thread.
        if (!started) onResult(false)
    }

    /** 生物识别验证的「取消」按钮：系统自行关闭验证框，这里不再做别的事。 */
    @JvmStatic
    fun onLockDialogClick(dialog: DialogInterface, which: Int) {
    }

    /** Runs [runnable] at once on the calling thread. */
    @JvmStatic
    fun runDirect(runnable: Runnable) {
        runnable.run()
    }

    private fun pbkdf2(pin: String, salt: ByteArray, iterations: Int): ByteArray {
        val chars = pin.toCharArray()
        val spec = PBEKeySpec(chars, salt, iterations, KEY_BITS)
        try {
            return SecretKeyFactory.getInstance(ALGORITHM).generateSecret(spec).encoded
        } finally {
            // Runs even if key derivation throws, wiping the spec's copy of the PIN.
            spec.clearPassword()
        }
    }

    /** 写临时文件再 rename；rename 失败时直接写目标文件并删掉临时文件。 */
    private fun writeAtomically(target: File, text: String) {
        // Creates the parent directory so the temp-file write cannot fail for a missing directory.
        target.parentFile?.mkdirs()
        val tmp = File(target.parentFile, "${target.name}.tmp")
        tmp.writeText(text, Charsets.UTF_8)
        // If the rename fails, the target is overwritten directly, so in that branch the write is
        // a plain overwrite.
        if (!tmp.renameTo(target)) {
            target.writeText(text, Charsets.UTF_8)
            tmp.delete()
        }
    }
}
