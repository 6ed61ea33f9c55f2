package app.core

/**
 * The built-in pages the dock opens by name. Each one is the page object that BuiltinPageHost
 * draws for it, so opening it stacks that page over the current tab.
 */
object DrawerPage {
    /** 历史记录 (the history page, PageHistory.kt). */
    val History: BackEntry get() = EmptyStateHolder.INSTANCE

    /** 标签组, the workspaces page. */
    val Spaces: BackEntry get() = NoopInstance.INSTANCE

    /** 收藏, the bookmarks page. */
    val Bookmarks: BackEntry get() = BookmarksPage2.INSTANCE

    /** 设置, the settings page. */
    val Settings: BackEntry get() = DefaultTracker.instance

    /** 稍后读, the read-later list (ReadingPage). */
    val ReadLater: BackEntry get() = DefaultSingleton.INSTANCE

    /** 本地视频, the local videos page. */
    val Video: BackEntry get() = DefaultInstance.INSTANCE

    /** 下载, the downloads page. */
    val Downloads: BackEntry get() = DownloadsPage.INSTANCE

    /** 关于与更新. */
    val About: BackEntry get() = AboutPage.INSTANCE
}
