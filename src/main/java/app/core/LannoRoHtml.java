/*
 * Turns the outcome of a keyword lookup into an inline HTML page that the browser controller
 * loads. It is one two-argument callback, and kind picks the branch. Kind 0 takes a reason code
 * and builds a failure page with search-engine links. Any other kind takes a list of versions and
 * builds a page with one button per version. Both branches check the navigation id captured at
 * construction against the controller's current id. Both also HTML-escape the keyword before it
 * goes into markup.
 */
package app.core;

import java.net.URLEncoder;
import java.util.List;
import kotlin.collections.ArraysKt;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class LannoRoHtml implements Function2 {

    /**
     * 0 selects the failure page; any other value selects the version-choice page.
     */
    public final int kind;
    public final int navigationId;
    public final BrowserController host;

    public LannoRoHtml(int navigationId, BrowserController host, int kind) {
        this.kind = kind;
        this.navigationId = navigationId;
        this.host = host;
    }

    @Override
    public final Object invoke(Object first, Object second) {
        // The try covers both branches because invoke, inherited from Function2, cannot declare
        // the checked exception that URLEncoder.encode may throw. Every throwable, checked or not,
        // is rethrown unchanged.
        try {
            // The first argument is the keyword in both branches, so it is cast before the switch.
            // A non-String argument fails with ClassCastException for either kind.
            String keyword = (String) first;
            switch (kind) {
                case 0: {
                    String reason = (String) second;
                    // Null arguments throw here, before the navigation check, so even a result for
                    // a page already left fails on null input.
                    Intrinsics.checkNotNullParameter(keyword, "kw");
                    Intrinsics.checkNotNullParameter(reason, "reason");
                    BrowserController controller = host;
                    // Results for a page the user has already left are dropped.
                    if (navigationId == controller.navigationId) {
                        // The ampersand is replaced first so that entities added later are not
                        // escaped twice. For example, "a<b" becomes "a&lt;b"; if the ampersand ran
                        // last, that would become "a&amp;lt;b".
                        String escaped = StringsKt.replace(StringsKt.replace(StringsKt.replace(StringsKt.replace(keyword, "&", "&amp;", false), "<", "&lt;", false), ">", "&gt;", false), "\"", "&quot;", false);
                        // Reason codes in this fixed list pick the first title and message and
                        // hide the retry button; every other code, including unknown ones, picks
                        // the second pair and shows retry. For example, "not-found" gives no retry
                        // link, while "timeout" gives one.
                        boolean contains = ArraysKt.asList(new String[]{"bad-query", "not-found", "no-published-result", "platform-entry-not-found", "insufficient-evidence"}).contains(reason);
                        String title = contains ? "\u6682\u672a\u627e\u5230\u5df2\u6838\u5b9e\u7684\u5b98\u7f51" : "\u5b98\u7f51\u6838\u9a8c\u670d\u52a1\u6682\u65f6\u4e0d\u53ef\u7528";
                        String message = contains ? "\u6ca1\u6709\u8db3\u591f\u8bc1\u636e\u65f6\uff0c\u4e0d\u4f1a\u7528\u767e\u79d1\u3001\u5e7f\u544a\u3001\u4e0b\u8f7d\u7ad9\u6216\u76f8\u4f3c\u57df\u540d\u8865\u4f4d\u3002" : "\u8bf7\u68c0\u67e5\u7f51\u7edc\u540e\u91cd\u8bd5\u3002\u4e00\u6b21\u8fde\u63a5\u5931\u8d25\u4e0d\u4ee3\u8868\u76ee\u6807\u5b98\u7f51\u5931\u6548\u3002";
                        // URLEncoder uses form encoding, so a keyword "a b" becomes "q=a+b".
                        String retryUrl = "lannoro://retry-official?q=" + URLEncoder.encode(keyword, "UTF-8");
                        String encoded = URLEncoder.encode(keyword, "UTF-8");
                        String bingUrl = "https://www.bing.com/search?q=" + encoded;
                        String baiduUrl = "https://www.baidu.com/s?wd=" + encoded;
                        // Only the escaped keyword goes into the page body, so a keyword like
                        // "<b>" shows as text. The raw keyword appears only in URL-encoded links.
                        // trimIndent strips the shared leading indentation and the blank first and
                        // last lines before the page is loaded under a fixed internal address.
                        controller.loadInlinePage("lannoro://not-indexed", "\u6682\u672a\u6536\u5f55", StringsKt.trimIndent("\n            <!DOCTYPE html><html lang=\"zh-CN\"><head><meta charset=\"utf-8\">\n            <meta name=\"viewport\" content=\"width=device-width, initial-scale=1\">\n            <title>\u6682\u672a\u6536\u5f55</title><style>\n            body{margin:0;min-height:100vh;display:flex;align-items:center;justify-content:center;\n              font-family:system-ui,-apple-system,'Segoe UI','Microsoft YaHei',sans-serif;\n              background:#f6f7f9;color:#1f2328;}\n            @media (prefers-color-scheme:dark){body{background:#17181a;color:#e8eaed;}}\n            .card{max-width:34em;padding:40px 28px;text-align:center;}\n            .ring{width:64px;height:64px;margin:0 auto 22px;border-radius:50%;\n              border:3px solid #d0d4da;display:flex;align-items:center;justify-content:center;\n              font-size:30px;color:#9aa1ab;}\n            @media (prefers-color-scheme:dark){.ring{border-color:#3a3d42;color:#6b7280;}}\n            h1{font-size:22px;margin:0 0 12px;font-weight:700;}\n            p{font-size:14.5px;line-height:1.75;margin:0 0 6px;opacity:.85;}\n            .kw{font-weight:700;}\n            .small{font-size:12.5px;opacity:.6;margin-top:10px;}\n            .actions{display:flex;flex-wrap:wrap;justify-content:center;gap:10px;margin-top:24px;}\n            a.btn{display:inline-block;padding:11px 20px;border-radius:999px;\n              background:#2563eb;color:#fff;text-decoration:none;font-size:14.5px;font-weight:600;}\n            a.alt{background:#e8efff;color:#2454b8;}\n            </style></head><body><div class=\"card\">\n            <div class=\"ring\">\u25cb</div>\n            <h1>" + title + "</h1>\n            <p>\u6ca1\u6709\u627e\u5230\u4e0e<span class=\"kw\">\u300c" + escaped + "\u300d</span>\u5bf9\u5e94\u7684\u786e\u5207\u5b98\u7f51\u3002</p>\n            <p>" + message + "</p>\n            <p class=\"small\">\u53ef\u4ee5\u7a0d\u540e\u91cd\u8bd5\uff0c\u6216\u5207\u6362\u5230\u5176\u4ed6\u641c\u7d22\u5f15\u64ce\u81ea\u884c\u641c\u7d22\u3002</p>\n            <div class=\"actions\">\n            " + (contains ? "" : "<a class=\"btn\" href=\"" + retryUrl + "\">\u91cd\u65b0\u6838\u9a8c</a>") + "\n            <a class=\"btn alt\" href=\"" + bingUrl + "\">\u7528\u5fc5\u5e94\u641c\u7d22</a>\n            <a class=\"btn alt\" href=\"" + baiduUrl + "\">\u7528\u767e\u5ea6\u641c\u7d22</a>\n            </div>\n            </div></body></html>\n        "));
                    }
                    return Unit.INSTANCE;
                }
                default: {
                    // Only a size of exactly 1 gets the singular heading and paragraph; an empty
                    // list gets the plural wording and no buttons.
                    List versions = (List) second;
                    Intrinsics.checkNotNullParameter(keyword, "kw");
                    Intrinsics.checkNotNullParameter(versions, "versions");
                    BrowserController controller = host;
                    // Results for a page the user has already left are dropped.
                    if (navigationId == controller.navigationId) {
                        // Uses the same replacement order as the other branch; keep the two in
                        // step if either changes.
                        String escaped = StringsKt.replace(StringsKt.replace(StringsKt.replace(StringsKt.replace(keyword, "&", "&amp;", false), "<", "&lt;", false), ">", "&gt;", false), "\"", "&quot;", false);
                        // The converter turns each version into one button's markup, and the
                        // pieces are joined with newlines.
                        String buttons = ListsKt.joinToString(versions, "\n", null, null, new ValueConverter2(27), 30);
                        // On a tap, the page's cbGo cancels the default navigation and moves the
                        // loading class to the tapped button, which adds a label to its tag. It
                        // then stops pending loads and navigates in a zero-delay timeout, so the
                        // change can paint first.
                        String html = StringsKt.trimIndent("\n            <!DOCTYPE html><html lang=\"zh-CN\"><head><meta charset=\"utf-8\">\n            <meta name=\"viewport\" content=\"width=device-width, initial-scale=1\">\n            <title>\u9009\u62e9\u7248\u672c</title><style>\n            body{margin:0;min-height:100vh;display:flex;align-items:center;justify-content:center;\n              font-family:system-ui,-apple-system,'Segoe UI','Microsoft YaHei',sans-serif;\n              background:#f6f7f9;color:#1f2328;}\n            @media (prefers-color-scheme:dark){body{background:#17181a;color:#e8eaed;}}\n            .card{max-width:34em;padding:40px 28px;text-align:center;}\n            h1{font-size:22px;margin:0 0 12px;font-weight:700;}\n            p{font-size:14.5px;line-height:1.75;margin:0 0 6px;opacity:.85;}\n            .kw{font-weight:700;}\n            .btns{display:flex;flex-direction:column;gap:14px;margin-top:26px;}\n            a.btn{display:block;padding:14px 22px;border-radius:14px;background:#fff;\n              color:#1f2328;text-decoration:none;font-size:15px;font-weight:600;\n              border:1px solid #d9dde3;box-shadow:0 1px 3px rgba(0,0,0,.06);\n              -webkit-tap-highlight-color:transparent;touch-action:manipulation;contain:paint;}\n            @media (prefers-color-scheme:dark){a.btn{background:#232529;color:#e8eaed;\n              border-color:#3a3d42;}}\n            a.btn .bl{display:block;font-size:15.5px;}\n            a.btn .tag{display:inline-block;margin-top:7px;padding:2px 7px;border-radius:999px;background:#ecfdf3;color:#067647;font-size:11px;}\n            a.btn .bd{display:block;font-size:12.5px;font-weight:400;opacity:.75;margin-top:7px;}\n            a.btn .bh{display:block;font-size:12px;font-weight:400;opacity:.55;margin-top:4px;}\n            a.btn .be{display:block;font-size:10.5px;font-weight:400;opacity:.48;margin-top:5px;}\n            a.btn:active{background:#eef1f5;}\n            @media (prefers-color-scheme:dark){a.btn:active{background:#30343a;color:#fff;}}\n            a.btn.loading .tag:after{content:' \u00b7 \u6b63\u5728\u6253\u5f00';}\n            </style><script>\n            function cbGo(e,a){\n              e.preventDefault();\n              document.querySelectorAll('a.btn.loading').forEach(function(x){x.classList.remove('loading')});\n              a.classList.add('loading');\n              try{window.stop()}catch(ignore){}\n              setTimeout(function(){location.href=a.href},0);\n              return false;\n            }\n            </script></head><body><div class=\"card\">\n            <h1><span class=\"kw\">\u300c" + escaped + "\u300d</span>" + (versions.size() == 1 ? "\u5df2\u627e\u5230\u6838\u5b9e\u7684\u5b98\u7f51" : "\u6709\u591a\u4e2a\u5df2\u6838\u5b9e\u5165\u53e3") + "</h1>\n            <p>" + (versions.size() == 1 ? "\u70b9\u5361\u7247\u8fdb\u5165\u5b98\u65b9\u7f51\u7ad9\uff1a" :  "\u53ef\u80fd\u662f\u4e0d\u540c\u4e3b\u4f53\u3001\u5730\u533a\u6216\u8bbe\u5907\u5165\u53e3\uff0c\u8bf7\u6839\u636e\u540d\u79f0\u548c\u8bf4\u660e\u9009\u62e9\uff1a") + "</p>\n            <div class=\"btns\">\n            " + buttons + "\n            </div>\n            </div></body></html>\n        ");
                        // Unlike the page body, the title argument uses the raw keyword with a
                        // fixed suffix.
                        controller.loadInlinePage("lannoro://site-variants", keyword + " \u5b98\u7f51", html);
                    }
                    return Unit.INSTANCE;
                }
            }
        } catch (Throwable throwable) {
            // sneakyThrow never returns normally; its RuntimeException return type only lets this
            // line be a throw, so no return is needed after the catch.
            throw sneakyThrow(throwable);
        }
    }

    // Rethrows checked exceptions (such as the encoding one) without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so no cast happens at run time and the original
        // throwable propagates as is.
        throw (T) thrown;
    }
}
