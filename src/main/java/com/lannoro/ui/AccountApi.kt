/*
 * Sends account requests (password or code login, code requests, SSO tickets, logout) to the
 * accounts service as JSON POST calls and turns every outcome into a TicketResponse. The public
 * methods check input locally first. When the email, code or password is malformed they return a
 * FailResult with status 0 and make no network call. All network work goes through post. It maps
 * 2xx replies to TicketSuccess and HTTP errors, thrown exceptions and bad bodies to FailResult.
 * The calls block on HttpURLConnection, so callers must run them off the main thread.
 */
package com.lannoro.ui

import app.core.FailResult
import app.core.LoginMethod
import app.core.TicketResponse
import app.core.TicketSuccess
import org.json.JSONObject
import java.net.HttpURLConnection
import java.net.URL

object AccountApi {
    const val ORIGIN = "https://api.accounts.example"
    const val REGISTER_URL = "https://accounts.example/auth/register"
    private const val APP_SSO_URL = "https://accounts.example/auth/app-sso"
    const val PRODUCT_CODE = "WEBSITE"
    const val CLIENT_NAME = "卡片浏览器"
    private const val TIMEOUT_MS = 15_000

    /**
     * Accepts 32 to 128 characters, each a letter, digit, underscore or hyphen. A 31-character
     * ticket fails. AccountRepository checks tickets here before handing them out.
     */
    fun isValidTicket(ticket: String): Boolean = ticket.matches(Regex("^[A-Za-z0-9_-]{32,128}$"))

    /**
     * The ticket goes after '#', in the URL fragment, which browsers keep out of the HTTP request
     * itself.
     */
    fun appSsoUrl(ticket: String): String = "$APP_SSO_URL#ticket=$ticket"

    fun login(
        method: LoginMethod,
        email: String,
        password: String,
        verificationCode: String,
        deviceId: String,
    ): TicketResponse {
        // The email is only checked for an '@' after trimming, so "a@" passes. The trimmed value
        // is what gets sent.
        val normalizedEmail = email.trim()
        if (!normalizedEmail.contains('@')) {
            return invalidEmail()
        }
        val body = common(normalizedEmail, deviceId)
        // CODE login needs exactly six digits after trimming, and the password is ignored. Every
        // other method takes the password branch below, and the code is ignored there.
        if (method == LoginMethod.CODE) {
            val cleanCode = verificationCode.trim()
            if (!cleanCode.matches(Regex("^\\d{6}$"))) {
                return FailResult(0, "INVALID_VERIFICATION_CODE", "请输入 6 位邮箱验证码")
            }
            body.put("verification_code", cleanCode)
            return post("/api/v1/auth/login-by-code", body)
        }
        // The password is not trimmed, so spaces count toward the 8-character minimum.
        if (password.length < 8) return FailResult(0, "INVALID_PASSWORD", "密码至少需要 8 位")
        body.put("password", password)
        return post("/api/v1/auth/login", body)
    }

    fun requestCode(email: String, deviceId: String): TicketResponse {
        val normalizedEmail = email.trim()
        if (!normalizedEmail.contains('@')) {
            return invalidEmail()
        }
        return post("/api/v1/auth/request-code", common(normalizedEmail, deviceId))
    }

    fun ssoTicket(token: String): TicketResponse =
        post("/api/v1/auth/web-sso-ticket", body = null, token = token)

    fun logout(token: String): TicketResponse =
        post("/api/v1/auth/logout", body = null, token = token)

    private fun invalidEmail(): FailResult = FailResult(0, "INVALID_EMAIL", "请输入有效的邮箱地址")

    private fun common(email: String, deviceId: String): JSONObject =
        JSONObject()
            .put("email", email)
            .put("product_code", PRODUCT_CODE)
            .put("client_name", CLIENT_NAME)
            .put("device_id", deviceId)

    /**
     * A null body means nothing is written and doOutput stays false. The Authorization header is
     * added only for a non-blank token.
     */
    private fun post(path: String, body: JSONObject?, token: String? = null): TicketResponse {
        var connection: HttpURLConnection? = null
        return try {
            // The system property lannoro.accounts, when set, names another base (the stand-in
            // server of stubs/); without it the published service is asked.
            val url = URL(System.getProperty("lannoro.accounts", ORIGIN) + path)
            connection = (url.openConnection() as HttpURLConnection).apply {
                requestMethod = "POST"
                connectTimeout = TIMEOUT_MS
                readTimeout = TIMEOUT_MS
                doOutput = body != null
                setRequestProperty("Accept", "application/json")
                if (body != null) setRequestProperty("Content-Type", "application/json; charset=utf-8")
                if (!token.isNullOrBlank()) setRequestProperty("Authorization", "Bearer $token")
            }
            if (body != null) {
                connection.outputStream.use { it.write(body.toString().toByteArray(Charsets.UTF_8)) }
            }
            val status = connection.responseCode
            // Non-2xx replies are read from errorStream. That stream may be null, and then text
            // becomes an empty string.
            val stream = if (status in 200..299) connection.inputStream else connection.errorStream
            val text = stream?.bufferedReader()?.use { it.readText() }.orEmpty()
            val json = parseJson(text)
            if (status in 200..299) {
                TicketSuccess(json)
            } else {
                // The HTTP status is kept and the code and message come from the body. For
                // example, a 503 with an empty body gives FailResult(503,
                // "ACCOUNT_REQUEST_FAILED", "HTTP 503").
                FailResult(status, errorCode(json), errorMessage(json, "HTTP $status"))
            }
        } catch (e: Exception) {
            FailResult(0, "ACCOUNT_REQUEST_FAILED", "账号服务暂时不可用，请检查网络后重试")
        } finally {
            // The finally block runs on success and on failure, so the connection is always
            // released.
            connection?.disconnect()
        }
    }

    /**
     * A blank body gives an empty object. An unparseable body gives an object holding only a fixed
     * "message", so errorMessage shows that text and errorCode falls back to its default.
     */
    private fun parseJson(text: String): JSONObject {
        if (text.isBlank()) return JSONObject()
        return runCatching { JSONObject(text) }.getOrElse {
            JSONObject().put("message", "账号服务返回了无效数据")
        }
    }

    private fun errorCode(json: JSONObject): String {
        // A nested detail.code wins over the top-level code. {"detail":{"code":"X"},"code":"Y"}
        // yields "X".
        val detailCode = (json.optJSONObject("detail"))?.optString("code").orEmpty()
        val topCode = json.optString("code")
        return detailCode.ifBlank { topCode }.ifBlank { "ACCOUNT_REQUEST_FAILED" }
    }

    private fun errorMessage(json: JSONObject, fallback: String): String {
        val detail = json.optJSONObject("detail")
        val detailMessage = detail?.optString("message").orEmpty()
        // A plain-text "detail" is only used when it is not an object.
        val topDetail = if (detail == null) json.optString("detail") else ""
        val topMessage = json.optString("message")
        // Order of use is detail.message, then a string detail, then message, then the "HTTP
        // <status>" fallback.
        return detailMessage.ifBlank { topDetail }.ifBlank { topMessage }.ifBlank { fallback }
    }
}
