/*
 * Maps an integer selector to one callback call. invoke picks a fixed value for the selector and
 * passes it to the callback. The value is a legal document, a string key or message, a boolean, or
 * a shared instance. Selectors 11, 12 and 16 first clear part of LocalStore and then report a
 * confirmation message. Any selector outside 0–28 gets a placeholder instance.
 */
package app.core

import com.lannoro.ui.LocalStore
import kotlin.Unit

/** 按序号向回调派发固定的取值或提示文本 */
class ActionDispatcher(
    val selector: Int,
    val callback: (Any?) -> Unit,
) : () -> Unit {
    /**
     * The selector is fixed at construction, so every invoke delivers the same value to the
     * callback exactly once. For example, selector 3 always yields false.
     */
    override fun invoke() = when (selector) {
        0    -> callback(LegalDocument.TERMS)
        1    -> callback(LegalDocument.PRIVACY)
        2    -> callback("spaces-add")
        3    -> callback(false)
        4    -> callback(true)
        5    -> callback(DefaultTracker.instance)
        6    -> callback(app.core.DefaultHolder.INSTANCE)
        7    -> callback(app.core.DeployResultData.INSTANCE)
        8    -> callback("")
        9    -> callback("")
        10   -> callback("")

        // The LocalStore call runs before the callback, so the message arrives only after the data
        // is cleared. If the clearing call throws, the callback is not reached.
        11   -> { LocalStore.clearHistory(); callback("已清除浏览记录") }
        12   -> { LocalStore.clearLogs(); callback("已清空操作日志") }

        13   -> callback(DefaultTracker.instance)
        14   -> callback(app.core.SingletonHolder.INSTANCE)
        15   -> callback(app.core.EmptyStateHolder.INSTANCE)
        16   -> { LocalStore.clearBrowsingData(); callback("已清除浏览数据") }
        17   -> callback(app.core.SingletonHolder.INSTANCE)
        18   -> callback("翻译是浏览器基础能力：内置常开，不用也不会关")
        19   -> callback("adblock")
        20   -> callback("计数=被拦的请求数（进程内累计）；下方可查最近拦截的原始记录")
        21   -> callback("记录只存本机内存，关掉应用即清空")
        22   -> callback("noimg")
        23   -> callback(app.core.BookmarksPage2.INSTANCE)
        24   -> callback(app.core.EmptyStateHolder.INSTANCE)
        25   -> callback(app.core.DownloadsPage.INSTANCE)
        26   -> callback(app.core.DefaultSingleton.INSTANCE)
        27   -> callback(app.core.SingletonHolder.INSTANCE)
        28   -> callback(app.core.SearchPage.INSTANCE)
        else -> callback(app.core.NoOpPlaceholder.instance)
    }
}
