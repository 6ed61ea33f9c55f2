/*
 * Packs several one-argument callbacks into one Function1 and picks the behavior by kind. The six
 * constructor slots have no fixed type: each branch casts them, and p1, to its own types. A
 * handler built with the wrong slot types for its kind fails with a ClassCastException only when
 * invoked. Kind 4 emits items into the grid scope passed as p1.
 */
package app.core

import android.app.Activity
import android.content.Context
import android.content.SharedPreferences
import android.graphics.Bitmap
import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.Placeable
import androidx.lifecycle.LifecycleOwner
import com.lannoro.ui.BrowserWebViewUtils
import androidx.compose.runtime.MutableFloatState
import kotlin.jvm.internal.Ref
import kotlin.Unit
import androidx.activity.OnBackPressedDispatcher

/**
 * 多个同签名的单参回调合并成一个类，按 kind 分派：
 *  0 摆放盒子里的子项，1 切换设置开关，2 记下已询问并刷新权限状态，
 *  3 注册生命周期观察者，4 构建分组网格，5 切换画面比例，其余注册回调。
 */
@Suppress("UNCHECKED_CAST")
class SettingsToggleHandler(
    val primary: Any?,
    val secondary: Any?,
    val tertiary: Any?,
    val quaternary: Any?,
    val quinary: Any?,
    val senary: Any?,
    val kind: Int,
) : Function1<Any?, Any?> {
    /**
     * Kinds 3 and the default return the object built around their registration. The other kinds
     * are called only for their side effects.
     */
    override fun invoke(p1: Any?): Any? = when (kind) {
        0 -> {
            val scope = p1 as Placeable.PlacementScope
            val placeables = primary as Array<Placeable?>
            // Placeables and measurables are paired by index, so primary and secondary must match
            // in order and length, and every placeable must be non-null by now.
            placeables.forEachIndexed { i, placeable ->
                drawItem(
                    scope,
                    placeable as Placeable,
                    (secondary as List<Measurable>)[i],
                    (tertiary as MeasureScope).layoutDirection,
                    (quaternary as Ref.IntRef).element,
                    (quinary as Ref.IntRef).element,
                    (senary as BoxMeasurePolicy).alignment,
                )
            }
        }
        1 -> {
            val key = p1 as String
            // When translate is enabled as an extension it cannot be switched off. The toggle runs
            // only if the value is not already true, and the user is told that it stays on.
            val wasCurrentlyWired = key == "translate" &&
                ExtensionManager.isEnabled("translate")
            val current = primary as Map<*, *>
            if (wasCurrentlyWired) {
                val onToggle = secondary as (String) -> Unit
                if (current[key] != true) onToggle(key)
                val toast = tertiary as (String) -> Unit
                toast("翻译是浏览器基础能力：内置常开，不用也不会关")
            } else {
                // Read before onToggle runs, so this is the old state and its negation is the new
                // one.
                val wasChecked = current[key] == true
                val incognitoWasOn = key == "incognito"
                val tabs = (quaternary as TabList).tabs
                // Turning incognito on first saves every tab's state and the active index, before
                // the toggle changes the session.
                if (incognitoWasOn && !wasChecked) {
                    val backup = tabs.map { it.state.saveState() }
                    BrowserUtils.saveSession(backup, quaternary.activeIndex)
                }
                val onToggle = secondary as (String) -> Unit
                onToggle(key)
                val toast = tertiary as (String) -> Unit
                val controller = quinary as BrowserController
                // Keys not handled below are still toggled but show no message.
                when (key) {
                    "noimg" -> {
                        val blockingImages = !wasChecked
                        // Video stays visible only when noimgVideo is exactly "show". A missing
                        // entry counts as "hide".
                        val videoMode = (senary as Map<*, *>)["noimgVideo"] as String? ?: "hide"
                        val keepVideo = videoMode == "show"
                        // Applied to every tab that has a WebView, not just the current one. A
                        // failure setting blockNetworkImage is swallowed so that setImageBlocking
                        // still runs.
                        tabs.forEach { tab ->
                            tab.state.webView?.let { webView ->
                                runCatching { webView.settings.blockNetworkImage = blockingImages }
                                BrowserWebViewUtils.setImageBlocking(webView, blockingImages, keepVideo)
                            }
                        }
                        // Blocking takes effect without a reload. Unblocking reloads the current
                        // page so that its images load.
                        if (blockingImages) {
                            toast("已开启无图模式：当前页马上生效")
                        } else {
                            toast("已关掉无图模式：正在恢复图片")
                            controller.reload()
                        }
                    }
                    "adblock" -> {
                        // 关→开且当前是 http 页时重新加载
                        if (!wasChecked &&
                            controller.currentUrl.startsWith("http")
                        ) {
                            toast("已开启广告拦截，正在重新加载当前页")
                            controller.reload()
                        } else if (!wasChecked) {
                            toast("已开启广告拦截：广告块不会进入页面")
                        } else {
                            toast("已关掉广告拦截")
                        }
                    }
                    "incognito" -> {
                        if (wasChecked) {
                            toast("已退出无痕：已恢复普通浏览会话")
                        } else {
                            toast("已进入无痕：本次页面、历史与导航会话均不落盘")
                        }
                    }
                    "translate" -> if (wasChecked) {
                        toast("已关闭自动翻译")
                    } else {
                        toast("已开启自动翻译：打开英文网页会自己翻")
                    }
                    else -> {}
                }
            }
        }
        // Sets tertiary to false and quaternary to true. It then stores asked=true with apply(),
        // which writes to disk in the background.
        2 -> {
            (tertiary as MutableState<Boolean>).value = false
            (quaternary as MutableState<Boolean>).value = true
            (primary as SharedPreferences).edit().putBoolean("asked", true).apply()
            val newState = AppUtils2.mediaPermissionState(secondary as Context, true)
            (quinary as MutableState<Any?>).value = newState
            // The counter takes a new value on every call, so each pass can be told apart by
            // whoever reads it.
            val counter = senary as MutableIntState
            counter.intValue = counter.intValue + 1
        }
        3 -> {
            val observer = PlayerResumeObserver(
                secondary as Context,
                tertiary as MutableState<Any?>,
                quaternary as MutableState<Any?>,
                quinary as MutableState<Any?>,
                senary as MutableIntState,
            )
            val owner = primary as LifecycleOwner
            owner.lifecycle.addObserver(observer)
            // The observer stays registered until something removes it. The caller gets back this
            // DisposableAction, built from the owner and the observer.
            DisposableAction(7, owner, observer)
        }
        4 -> {
            val scope = p1 as LazyGridScope
            val sortMode = primary as LibraryGrouping
            val groups = secondary as List<Pair<String, List<Any?>>>
            val expand = tertiary as MutableMap<String, Boolean>
            // Outside ALL grouping, a full-width actions row comes first. maxLineSpan makes it
            // fill the whole row.
            if (sortMode != LibraryGrouping.ALL) {
                scope.item(key = "group-actions", span = { GridItemSpan(maxLineSpan) }) {
                    GroupActionsRow(groups, expand)
                }
            }
            groups.forEach { (key, list) ->
                val originUrl = key.substringBefore('\u0000')
                val groupTitle = key.substringAfter('\u0000', key).ifBlank { "视频" }
                // Outside ALL mode, only an explicit false collapses a group. An absent entry means expanded.
                val collapsed = sortMode != LibraryGrouping.ALL && expand[originUrl] == false
                if (sortMode != LibraryGrouping.ALL) {
                    // Header keys carry the full group key plus a prefix because lazy grid keys
                    // must be unique.
                    scope.item(key = "header:$key", span = { GridItemSpan(maxLineSpan) }) {
                        GroupHeader(originUrl, !collapsed, expand, groupTitle, list)
                    }
                }
                // In ALL mode nothing is collapsed and no headers are added, so items from all
                // groups follow one another.
                if (!collapsed) {
                    val selection = quaternary as TabGridState
                    val onAction = quinary as (Any?, Any?) -> Unit
                    val onOpen = senary as (Any?) -> Unit
                    scope.items(list, key = { item -> groupItemKey(item) }) { item ->
                        GroupItem(item, selection, onAction, onOpen)
                    }
                }
            }
        }
        5 -> {
            val mode = p1 as AspectMode
            applyVideoAspect(
                secondary as (Any?, Any?) -> Unit,
                tertiary as MutableFloatState,
                quaternary as MutableState<Any?>,
                quinary as MutableState<Any?>,
                mode,
                1.0f,
            )
            storeBooleanFlag(senary as MutableState<Boolean>, false)
            val apply = primary as (String) -> Unit
            // The tip depends on the enum's declaration order. Ordinals 1 and 2 have their own
            // text, and every other ordinal gets the keep-ratio text.
            val tip = when (mode.ordinal) {
                1 -> "画面已铺满全屏"
                2 -> "画面已铺满，保持原比例"
                else -> "画面已保持原比例"
            }
            apply(tip)
        }
        else -> {
            val visible = secondary as MutableState<Boolean>
            val bitmapState = tertiary as MutableState<Bitmap?>
            // With the overlay hidden and no bitmap, no back callback is added and a no-op result
            // is returned.
            if (!visible.value && bitmapState.value == null) {
                NoOpDisposable(7)
            } else {
                val activity = quaternary as Activity
                val dispatcher = primary as OnBackPressedDispatcher
                val callback = OverlayCallback(
                    activity,
                    dispatcher,
                    visible,
                    quinary as MutableState<Any?>,
                    bitmapState,
                    senary as MutableState<Any?>,
                )
                // OnBackPressedDispatcher tries the most recently added enabled callback first, so
                // this one handles back presses ahead of earlier ones while it is registered.
                dispatcher.addCallback(callback)
                DisposableAction(9, dispatcher, callback)
            }
        }
    }
}
