/*
 * Connects the UI to AccountApi and AccountStore and turns network replies into AccountResult and
 * AccountStatus values. Each suspend function moves to Dispatchers.IO, since both the HTTP calls
 * and the file and keystore work block. Login saves the returned token through AccountStore and
 * then reports the fresh status. status and openCenter check local expiry before doing anything
 * else, and they clear the stored session once it has expired. openCenter also clears it when the
 * server rejects it. Logout always clears the local session and reports success, passing on any
 * server error code.
 */
package com.lannoro.ui

import android.content.Context
import app.core.AccountResult
import app.core.AccountStatus
import app.core.FailResult
import app.core.LoginMethod
import app.core.StoredAccount
import app.core.TicketSuccess
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

object AccountRepository {
    /**
     * Deleting an expired session is a side effect. The next call then returns plain signed-out,
     * without the expiry error.
     */
    suspend fun status(context: Context): AccountStatus = withContext(Dispatchers.IO) {
        val session = AccountStore.load(context)
        if (session == null) {
            AccountStatus(signedIn = false)
        } else if (AccountStore.isExpired(session)) {
            AccountStore.clear(context)
            AccountStatus(
                signedIn = false,
                error = "账号登录已过期，请重新登录",
                errorCode = "SESSION_EXPIRED",
            )
        } else {
            AccountStatus(
                signedIn = true,
                email = session.email,
                user = session.user,
                expiresAt = session.expiresAt,
                deviceId = session.deviceId,
            )
        }
    }

    suspend fun requestCode(context: Context, email: String): AccountResult = withContext(Dispatchers.IO) {
        // Rejects a blank email before AccountStore.deviceId runs, so a bad address never creates
        // the device file.
        invalidEmail(email)?.let { return@withContext it }
        when (val response = AccountApi.requestCode(email, AccountStore.deviceId(context))) {
            is FailResult -> AccountResult(
                ok = false,
                message = response.message,
                errorCode = response.code,
            )

            is TicketSuccess -> {
                val message = response.json.optString("message").ifBlank { "邮箱验证码已发送" }
                AccountResult(ok = true, message = message)
            }
        }
    }

    suspend fun login(
        context: Context,
        method: LoginMethod,
        email: String,
        password: String,
        verificationCode: String,
    ): AccountResult = withContext(Dispatchers.IO) {
        invalidEmail(email)?.let { return@withContext it }
        // The ID is read once, so the server and the saved session get the same value.
        val deviceId = AccountStore.deviceId(context)
        when (val response = AccountApi.login(method, email, password, verificationCode, deviceId)) {
            is FailResult -> AccountResult(
                ok = false,
                message = response.message,
                errorCode = response.code,
            )

            is TicketSuccess -> {
                val json = response.json
                val token = json.optString("token")
                // This matches AccountStore.save's 32-character minimum. A shorter token would
                // otherwise fail there and be reported as a storage failure.
                if (token.length < 32) {
                    return@withContext AccountResult(
                        ok = false,
                        message = "账号服务未返回有效会话，请稍后重试",
                        errorCode = "INVALID_SESSION_RESPONSE",
                    )
                }
                val user = json.optJSONObject("user")
                val session = StoredAccount(
                    token = token,
                    email = user?.optString("email").orEmpty().ifBlank { email.trim() },
                    expiresAt = json.optString("expires_at"),
                    user = user?.optString("display_id"),
                    deviceId = deviceId,
                )
                if (!AccountStore.save(context, session)) {
                    return@withContext AccountResult(
                        ok = false,
                        message = "本机安全存储不可用，登录状态未保存",
                        errorCode = "SECURE_STORE_UNAVAILABLE",
                    )
                }
                AccountResult(
                    ok = true,
                    message = json.optString("message").ifBlank { "已登录" },
                    status = status(context),
                )
            }
        }
    }

    suspend fun openCenter(context: Context): AccountResult = withContext(Dispatchers.IO) {
        val session = AccountStore.load(context)
            ?: return@withContext AccountResult(
                ok = false,
                message = "请先登录账号",
                errorCode = "NO_ACCOUNT_SESSION",
            )
        if (AccountStore.isExpired(session)) {
            AccountStore.clear(context)
            return@withContext AccountResult(
                ok = false,
                message = "账号登录已过期，请重新登录",
                errorCode = "SESSION_EXPIRED",
            )
        }
        when (val response = AccountApi.ssoTicket(session.token)) {
            is FailResult -> {
                // The session is cleared only on auth rejections. Network failures have status 0
                // and another code, so they keep the session for a retry.
                if (response.status == 401 || response.code == "SESSION_EXPIRED" || response.code == "UNAUTHORIZED") {
                    AccountStore.clear(context)
                }
                AccountResult(false, response.message, errorCode = response.code)
            }

            is TicketSuccess -> {
                val ticket = response.json.optString("ticket")
                // The ticket is checked here because openCenter's callers receive it as ssoTicket.
                if (!AccountApi.isValidTicket(ticket)) {
                    return@withContext AccountResult(
                        ok = false,
                        message = "账号 SSO 票据无效，请稍后重试",
                        errorCode = "INVALID_SSO_TICKET",
                    )
                }
                AccountResult(ok = true, message = "账号 SSO 票据已生成", ssoTicket = ticket)
            }
        }
    }

    suspend fun logout(context: Context): AccountResult = withContext(Dispatchers.IO) {
        val session = AccountStore.load(context)
        // previousCode is null when there was no session or the server logout succeeded. It is
        // "SESSION_EXPIRED" for a locally expired session, and then no request is sent. Otherwise
        // it is the server's error code.
        val previousCode = if (session == null) {
            null
        } else if (AccountStore.isExpired(session)) {
            "SESSION_EXPIRED"
        } else {
            when (val response = AccountApi.logout(session.token)) {
                is TicketSuccess -> null
                is FailResult -> response.code
            }
        }
        // The session is cleared whatever the server said, so logout always succeeds locally.
        AccountStore.clear(context)
        AccountResult(
            ok = true,
            message = "已退出账号",
            errorCode = previousCode,
        )
    }

    /**
     * Returns null when the email is usable. Unlike AccountApi, it also names an empty input
     * explicitly.
     */
    fun invalidEmail(email: String): AccountResult? {
        val normalizedEmail = email.trim()
        if (normalizedEmail.isEmpty() || !normalizedEmail.contains('@')) {
            return AccountResult(
                ok = false,
                message = "请输入有效的邮箱地址",
                errorCode = "INVALID_EMAIL",
            )
        }
        return null
    }
}
