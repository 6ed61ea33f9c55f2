package app.core

/**
 * A user script from `userscripts_v1.json`: [code] runs on http(s) pages whose host is [matchHost]
 * or one of its subdomains; `*` or an empty host means every page. Only [enabled] scripts run.
 * [builtin] marks scripts that came with the app.
 */
data class UserScript(
    @JvmField val id: String,
    @JvmField val name: String,
    @JvmField val matchHost: String,
    @JvmField val code: String,
    @JvmField val enabled: Boolean,
    @JvmField val builtin: Boolean,
) {
    /** The host rule, under the name the page injector reads. */
    @JvmField
    val host: String = matchHost

    /** The host rule, under the name the extension center shows. */
    @JvmField
    val pattern: String = matchHost
}
