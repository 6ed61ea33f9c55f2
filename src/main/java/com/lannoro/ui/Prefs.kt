/*
 * Keeps each setting as a string in one private SharedPreferences file, and DEFAULTS supplies the
 * fallback for every known key. load reads only the keys listed in DEFAULTS, so a value stored
 * under any other name is never returned. save writes a single key, and reset wipes the file,
 * after which load yields the defaults again. cycle steps a value to the next list entry and wraps
 * at the end: in [a, b, c], current c is at index 2 and (2+1)%3 gives a. A value absent from the
 * list has index -1, so it also yields the first entry, while an empty list makes the modulo
 * divide by zero.
 */
package com.lannoro.ui

import android.content.Context

/**
 * 设置项键名/默认值及其持久化。
 */
object Prefs {
    const val APP_LOCK = "appLock"
    const val AUTO_HIDE = "autoHide"
    const val DESKTOP = "desktop"
    const val DOCK = "dock"
    const val DOWNLOAD_NOTIF_ASKED = "downloadNotifAsked"
    const val ENGINE = "engine"
    /**
     * This name is private, so load, save and reset are the only code that reaches the file.
     * Renaming it would orphan every stored setting, and load would fall back to defaults.
     */
    private const val FILE = "cb.prefs.v1"
    const val IDENTITY = "identity"
    const val LOCATION_DENIED = "locationDenied"
    const val MEDIA_PERMS = "mediaPerms"
    const val NOIMG_VIDEO = "noimgVideo"
    const val PAGE_ZOOM = "pageZoom"
    const val PULL_REFRESH = "pullRefresh"
    const val SCAN_CONFIRM = "scanConfirm"
    const val SHORTCUT_SWIPE = "shortcutSwipe"
    const val SKIN = "skin"
    const val SKIN_BEFORE_DARK = "skinBeforeDark"
    const val STARTUP = "startup"
    const val SWIPE = "swipe"
    const val TAB_DISCARD = "tabDiscard"
    const val TRANSLATE_TO = "translateTo"
    const val VIDEO_ASPECT = "videoAspect"
    const val VIDEO_AUTO_PLAY = "videoAutoPlay"
    const val VIDEO_BOOST = "videoBoost"
    const val VIDEO_FLOAT_PLAY = "videoFloatPlay"
    const val VIDEO_LIBRARY_ASC = "videoLibraryAsc"
    const val VIDEO_LIBRARY_GROUP = "videoLibraryGroup"
    const val VIDEO_LIBRARY_SORT = "videoLibrarySort"
    const val VIDEO_LIBRARY_VIEW = "videoLibraryView"
    /**
     * The mini-player position and scale are kept as decimal strings, with defaults 0, 0.325 and 1
     * below. Callers parse them, since load returns the raw text unchanged.
     */
    const val VIDEO_MINI_POS_X = "videoMiniPosX"
    const val VIDEO_MINI_POS_Y = "videoMiniPosY"
    const val VIDEO_MINI_SCALE = "videoMiniScale"
    const val VIDEO_ORIENTATION_DEFAULT = "videoOrientationDefault"
    const val VIDEO_SPEED_HINT = "videoSpeedHint"
    const val VIDEO_SPEED_KEEP = "videoSpeedKeep"
    /**
     * The speed is stored as text such as 1.0, and load hands back whatever string was last saved
     * under this key.
     */
    const val VIDEO_SPEED_LAST = "videoSpeedLast"
    const val VIDEO_SUBTITLES = "videoSubtitles"
    const val VIDEO_SUB_COLOR = "videoSubColor"
    const val VIDEO_SUB_POS = "videoSubPos"
    const val VIDEO_SUB_SIZE = "videoSubSize"
    /**
     * These keys are written as literals that must match the constants above. Because load
     * iterates only this map, a constant left out here is neither loaded nor given a default.
     */
    val DEFAULTS = mapOf(
        "skin" to "klein",          // 皮肤（默认克莱因蓝）
        "engine" to "百度",
        "identity" to "auto",      // 浏览器身份
        "autoHide" to "off",
        "swipe" to "smart",
        "translateTo" to "简体中文",
        "mediaPerms" to "",        // 已授权麦克风/相机的域
        "dock" to "",              // 底栏可见功能槽
        "appLock" to "off",        // 应用锁
        "tabDiscard" to "auto",    // 标签页回收
        "desktop" to "off",        // 电脑版站点
        "pullRefresh" to "on",     // 下拉刷新手势
        "startup" to "resume",     // 启动恢复（默认续上次）
        "locationDenied" to "off", // 地理定位授权被拒记录
        "skinBeforeDark" to "",    // 进入夜间前的皮肤名
        "noimgVideo" to "hide",    // 无图模式下的视频处理
        "scanConfirm" to "off",    // 扫码结果是否二次确认
        "pageZoom" to "100",       // 页面缩放百分比
        "shortcutSwipe" to "h",    // 快捷方式滑动方向
        "videoSpeedKeep" to "on",  // 连播保留倍速
        "videoSpeedLast" to "1.0", // 最后一次选定的倍速
        "videoOrientationDefault" to "smart", // 视频默认方向
        "videoAutoPlay" to "on",   // 视频自动播放
        "videoSpeedHint" to "off", // 倍速提示
        "videoBoost" to "3",       // 视频画面增强档位
        "videoFloatPlay" to "on",  // 视频悬浮播放
        "videoAspect" to "fit",    // 视频比例
        "videoSubSize" to "m",     // 字幕大小
        "videoSubPos" to "bottom", // 字幕位置
        "videoSubColor" to "white", // 字幕颜色
        "videoSubtitles" to "on",  // 字幕开关
        "videoMiniPosX" to "0",    // 微型播放窗位置 X
        "videoMiniPosY" to "0.325",// 微型播放窗位置 Y
        "videoMiniScale" to "1",   // 微型播放窗缩放
        "videoLibrarySort" to "added", // 视频库排序字段
        "videoLibraryAsc" to "off",    // 视频库排序方向（off=倒序）
        "videoLibraryView" to "grid2", // 视频库布局
        "videoLibraryGroup" to "all", // 视频库分类
        "downloadNotifAsked" to "off" // 是否已申请过下载通知权限
    )
    /** 把 current 在有序候选 values 里前进一格（到末尾循环回首）。 */
    fun <T> cycle(values: List<T>, current: T): T =
        values[(values.indexOf(current) + 1) % values.size]
    /** 读取全部键（缺省回退默认）。 */
    fun load(context: Context): Map<String, String> = context.getSharedPreferences(FILE, Context.MODE_PRIVATE).let { p ->
        DEFAULTS.keys.associateWith { k -> p.getString(k, DEFAULTS.getValue(k)) ?: DEFAULTS.getValue(k) }
    }
    /** 持久化单键。 */
    fun save(context: Context, key: String, value: String) =
        context.getSharedPreferences(FILE, Context.MODE_PRIVATE).edit().putString(key, value).apply()
    /** 一键清空（恢复出厂）。 */
    fun reset(context: Context) =
        context.getSharedPreferences(FILE, Context.MODE_PRIVATE).edit().clear().apply()
}
