package app.core

import com.lannoro.ui.LocalStore
import kotlin.Unit

/**
 * 收藏/稍后读按钮的点击处理。
 *
 * @param kind 0=收藏按钮，1=稍后读按钮
 * @param isSaved 当前网页是否已收藏 / 已在稍后读中
 * @param currentUrl  当前网页 URL
 * @param currentTitle 当前网页 Title
 * @param cb  执行操作后调用的回调，传入 Toast 消息文案
 */
class PageSaveAction private constructor(
    val kind: Int,
    val isSaved: Boolean,
    val currentUrl: String,
    val currentTitle: String,
    val cb: (String) -> Unit,
) : () -> Unit {

    /** 收藏按钮。 */
    constructor(
        isBookmarked: Boolean,
        currentUrl: String,
        cb: (String) -> Unit,
        currentTitle: String
    ) : this(0, isBookmarked, currentUrl, currentTitle, cb)

    /** 稍后读按钮。 */
    constructor(
        isInReadingList: Boolean,
        cb: (String) -> Unit,
        currentTitle: String,
        currentUrl: String
    ) : this(1, isInReadingList, currentUrl, currentTitle, cb)

    /**
     * kind 0 is the bookmark button; every other kind goes to the reading-list branch.
     */
    override fun invoke() {
        when (kind) {
            0 -> if (isSaved) {
                // The message is shown whether or not a bookmark with this URL existed.
                LocalStore.removeBookmarkByUrl(currentUrl)
                cb("已取消收藏")
            } else {
                // A null from addBookmark means either an existing bookmark or a rejected URL, so
                // isBookmarked tells them apart.
                cb(
                    if (LocalStore.addBookmark(currentTitle, currentUrl) != null) "已收藏"
                    else if (LocalStore.isBookmarked(currentUrl)) "已经收藏过了"
                    else "这一页收藏不了（不是 http / https）"
                )
            }

            else -> if (isSaved) {
                // Stored URLs are compared with the trimmed currentUrl as a string, not the raw URL.
                // If nothing matches, nothing is removed, but the message still shows.
                LocalStore.data.reading.filterIsInstance<BookmarkItem>()
                    .firstOrNull { it.url == currentUrl.trim().toString() }
                    ?.let { LocalStore.removeReading(it.id) }
                cb("已移出稍后读")
            } else {
                cb(
                    if (LocalStore.addReading(currentTitle, currentUrl) != null) "已加入稍后读"
                    else "这一页加不进去（不是 http / https）"
                )
            }
        }
    }
}
