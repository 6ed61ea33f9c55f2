package app.core

import java.net.URLEncoder

/**
 * The inline HTML pages of the official-site lookup (官网核验): the list of verified candidates and
 * the page shown when no official site was found. Both use the look of the "正在核实官网" page that
 * [BrowserController.search] shows while the lookup runs.
 */
object OfficialPage {

    private const val HEAD = "<!doctype html><html lang=\"zh-CN\"><head><meta charset=\"utf-8\">" +
        "<meta name=\"viewport\" content=\"width=device-width,initial-scale=1\"><style>" +
        "body{margin:0;font-family:system-ui,-apple-system,'Microsoft YaHei',sans-serif;background:#f6f7f9;color:#1f2328}" +
        "@media(prefers-color-scheme:dark){body{background:#17181a;color:#e8eaed}}" +
        "main{padding:28px 20px}h1{font-size:21px;margin:0 0 12px}p{font-size:14px;line-height:1.7;opacity:.72}" +
        "a.item{display:block;padding:14px 0;border-bottom:1px solid rgba(127,127,127,.25);color:inherit;text-decoration:none}" +
        "a.item b{display:block;font-size:16px;color:#2563eb}a.item span{display:block;font-size:13px;opacity:.72}" +
        "</style></head><body><main>"
    private const val TAIL = "</main></body></html>"

    /** Escapes text for HTML content and attribute values. */
    private fun esc(text: String): String =
        text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;")

    private fun enc(text: String): String = URLEncoder.encode(text, "UTF-8")

    /** Why the lookup found nothing, in words; an unknown [reason] is shown as it is. */
    private fun reasonText(reason: String): String = when (reason) {
        "bad-query" -> "查询内容为空或过长。"
        "not-found", "insufficient-evidence", "no-published-result" -> "没有找到足够证据证明哪个网站是它的官网。"
        "timeout" -> "查询超时。"
        "source-unavailable", "fetch-unavailable" -> "核验来源暂时无法访问。"
        "non-production-dataset" -> "核验数据尚未发布。"
        else -> reason
    }

    /**
     * The page for a [query] with no verified official site: the [reason], a retry link
     * (lannoro://retry-official?q=) and ordinary Bing and Baidu searches for the same text.
     */
    fun notIndexed(query: String, reason: String): String =
        HEAD + "<h1>未收录此网站</h1><p>「" + esc(query) + "」</p><p>" + esc(reasonText(reason)) + "</p>" +
            "<a class=\"item\" href=\"lannoro://retry-official?q=" + enc(query) + "\"><b>重新核实</b></a>" +
            "<a class=\"item\" href=\"https://www.bing.com/search?q=" + enc(query) + "\"><b>用必应搜索</b></a>" +
            "<a class=\"item\" href=\"https://www.baidu.com/s?wd=" + enc(query) + "\"><b>用百度搜索</b></a>" + TAIL

    /** The page listing the verified [links] found for [query], each with its label, title, URL and evidence. */
    fun candidates(query: String, links: List<Search.Link>): String =
        HEAD + "<h1>已核实的相关结果</h1><p>「" + esc(query) + "」</p>" +
            links.joinToString("") { link ->
                "<a class=\"item\" href=\"" + esc(link.url) + "\"><b>" + esc(link.label) + " · " + esc(link.title) + "</b>" +
                    "<span>" + esc(link.url) + "</span><span>" + esc(link.description) + "</span><span>" + esc(link.evidence) + "</span></a>"
            } + TAIL
}
