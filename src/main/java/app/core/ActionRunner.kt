/*
 * Packs many small UI actions into one object that can be passed wherever a no-argument function
 * is expected. Each constructor stores its arguments in four untyped slots plus a kind code.
 * invoke then uses that code to pick a branch, casts the slots back and runs the action. Most
 * branches work by writing to Compose state objects that the caller owns, or by calling a toast
 * callback. The slot layout a constructor writes must match what its kind's branch reads, because
 * a mismatch shows up only as a cast failure when the action runs.
 */
@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.core

import android.content.Context
import android.os.Handler
import android.print.PrintAttributes
import android.print.PrintManager
import androidx.camera.core.CameraControl
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.SpringSpec
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.core.content.ContextCompat
import com.lannoro.ui.AppLock
import com.lannoro.ui.LocalStore
import kotlin.jvm.internal.Ref
import kotlin.math.abs
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import androidx.compose.ui.geometry.Offset
import kotlin.Unit
import androidx.compose.material3.SheetState
import androidx.compose.material3.SheetValue
import app.core.AppUtils2.joinKey
import com.lannoro.BuildConfig
import androidx.compose.animation.core.AnimationSpec
import androidx.compose.animation.core.TargetBasedAnimation
import androidx.compose.animation.core.VectorConverter
import app.core.BrowserUtils.downloadUri
import app.core.BrowserUtils.shareFiles
import app.core.Coordinator.Callback
import app.core.Coordinator.Options
import app.core.Coordinator.Request

// Runs one of several UI actions, chosen by [kind], over the values it was built with.
class ActionRunner private constructor(
    val kind: Int,
    val primary: Any?,
    val secondary: Any?,
    val tertiary: Any?,
    val quaternary: Any?,
) : Function0<Any?> {

    /**
     * Puts the callback in tertiary and the state in quaternary. The caller picks the kind, so
     * that kind's branch must expect a Context in primary.
     */
    constructor(context: Context, secondary: Any?, callback: (String) -> Unit, state: MutableState<*>, kind: Int) :
        this(kind, context, secondary, callback, state)

    /**
     * The parameter list names quaternary before tertiary, but each value still lands in the slot
     * of the same name, so naming arguments at call sites keeps them straight.
     */
    constructor(primary: Any?, secondary: Any?, quaternary: Any?, tertiary: Any?, kind: Int) :
        this(kind, primary, secondary, tertiary, quaternary)

    // [marker] only tells this overload apart from the one above.
    constructor(primary: Any?, quaternary: Any?, tertiary: Any?, secondary: Any?, kind: Int, marker: Boolean) :
        this(kind, primary, secondary, tertiary, quaternary)

    /**
     * Builds the update-check action, kind 12: the toast goes to secondary, the scope to tertiary
     * and the in-progress flag to quaternary, as that branch reads them.
     */
    constructor(toast: (String) -> Unit, scope: CoroutineScope, checking: MutableState<Boolean>, context: Context) :
        this(12, context, toast, scope, checking)

    /**
     * Differs from the five-argument overload above only in requiring a State for secondary, which
     * lets overload resolution choose by type.
     */
    constructor(secondary: State<*>, primary: Any?, quaternary: Any?, tertiary: Any?, kind: Int) :
        this(kind, primary, secondary, tertiary, quaternary)

    /**
     * Kind 16: the camera holder goes to quaternary and the torch flag to tertiary, matching the
     * casts in the torch branch.
     */
    constructor(
        camera: MutableState<CameraControl?>,
        toast: (String) -> Unit,
        context: Context,
        torchOn: MutableState<Boolean>
    ) : this(16, context, toast, torchOn, camera)

    /**
     * Kind 3: the controller goes to secondary, the tab to tertiary and the toast to quaternary.
     */
    constructor(controller: BrowserController, toast: (String) -> Unit, tab: TabState, context: Context) :
        this(3, context, controller, tab, toast)

    /**
     * Each branch casts the slots to the types its constructor stored, and a wrong pairing throws
     * ClassCastException here rather than at construction. Most branches yield Unit, but kind 1
     * returns what route returns and kind 17 returns a new SheetState.
     */
    override operator fun invoke(): Any? = when (kind) {
        0 -> {
            val context = primary as Context
            val onUnlocked = secondary as () -> Unit
            val pin = quaternary as MutableState<String>
            // On a wrong PIN, the error text goes into the tertiary state and the entered PIN is
            // cleared so the field starts empty again.
            if (AppLock.verifyPin(context, pin.value)) onUnlocked() else {
                (tertiary as MutableState<String?>).value = "访问密码不对"
                pin.value = ""
            }
        }

        // Arguments follow route's parameter order, so quaternary holds the Options and tertiary
        // the Callback.
        1 -> Coordinator.route(
            primary as Coordinator,
            secondary as Request,
            quaternary as Options,
            tertiary as Callback
        )

        2 -> {
            val target = secondary as AnimatedFloatState
            val value = primary as Float
            val targetValue = quaternary as Float
            // Here the fields animationSpec and finalSpring hold the last start and target floats.
            // The animation is rebuilt only when either one changes, so a repeated request for 0f
            // to 1f after 0f to 1f leaves the running animation alone.
            if (!value.equals(target.animationSpec) || !targetValue.equals(target.finalSpring)) {
                target.animationSpec = value
                target.finalSpring = targetValue
                target.animation =
                    TargetBasedAnimation(tertiary as AnimationSpec<Float>, Float.VectorConverter, value, targetValue, null)
                // Raising the owner's flag, clearing started and setting animating marks a fresh
                // run that has not begun yet.
                target.owner.flag.value = true
                target.started = false
                target.animating = true
            }
            Unit
        }
        3 -> {
            val context = primary as Context
            val controller = secondary as BrowserController
            val wv = controller.webView
            val tabUrl = controller.currentUrl
            val toast = quaternary as (String) -> Unit
            // Only pages whose URL starts with http or file can be exported, and the http prefix
            // also covers https.
            if (wv == null || (!tabUrl.startsWith("http") && !tabUrl.startsWith("file"))) {
                toast("请先打开一个网页再导出 PDF")
            } else {
                val tab = tertiary as TabState
                tab.clear()
                // runCatching turns any exception from the print service into the
                // unsupported-printing toast instead of a crash.
                val result = runCatching {
                    val printManager = context.getSystemService(Context.PRINT_SERVICE) as PrintManager
                    val jobName = wv.title ?: ""
                    // A blank WebView title falls back to a fixed name, and the job title is
                    // capped at 40 characters, so a 55-character title keeps only its first 40.
                    val title = (if (jobName.isNotBlank()) jobName else "卡片浏览器网页").take(40)
                    printManager.print(
                        title,
                        wv.createPrintDocumentAdapter(title),
                        PrintAttributes.Builder().build()
                    )
                }
                if (result.exceptionOrNull() != null) toast("当前系统暂不支持打印/导出 PDF")
            }
            Unit
        }
        4 -> {
        val context = primary as Context
        val controller = secondary as BrowserController
        val tabUrl = controller.currentUrl
        val wv = quaternary as ((String) -> Unit)
        val extras = tertiary as (Map<String, Any?>)
        // Toggles the current host in the exempt set: a host already present is removed and an
        // absent one is added. The new set goes into the state and is written under exempt_hosts
        // in the cb.webdark.v1 preferences.
        val nowExempt = SiteUtils.exemptHostsState
        SiteUtils.loadExemptHosts(context)
        val host = SiteUtils.extractHost(tabUrl)
        // An empty host skips the toggle and counts as not exempt, so the toast reports that dark
        // mode was restored.
        val exemptNow = host.isNotEmpty() && run {
            val hosts = if (nowExempt.value.contains(host))
                nowExempt.value - host
            else
                nowExempt.value + host
            nowExempt.value = hosts
            context.applicationContext
                .getSharedPreferences("cb.webdark.v1", Context.MODE_PRIVATE)
                .edit().putStringSet("exempt_hosts", hosts).apply()
            hosts.contains(host)
        }
        // Restyles the open page at once, passing whether extras["dark"] is exactly true; a
        // missing key counts as false.
        controller.webView?.let { view ->
            SiteUtils.injectDarkStyle(
                view,
                controller.currentUrl,
                extras["dark"] == true
            )
        }
        wv(if (exemptNow) "已对该站点关闭网页深色模式" else "已恢复该站点网页深色模式")
    }

        5 -> {
        val filePreview = secondary as ReadyUpdate
        val setFilePreview = quaternary as MutableState<ReadyUpdate?>
        val wv = tertiary as (String) -> Unit
        // The preview is cleared before installing, so it closes whether or not the installer
        // opens. If the installer fails to open, the downloaded file is deleted.
        setFilePreview.value = null
        val file = filePreview.file
        if (!UpdateManager.installApk(primary as Context, file)) {
            wv("系统暂时无法打开安装界面，请到设置中允许安装未知应用")
            file.delete()
        }
        Unit
    }

        6 -> {
        val aSt = primary as SheetState
        val asyncLambdaTest4 = secondary as SpringSpec<Float>
        val foundKeyMaybe2 = quaternary as SpringSpec<Float>
        val referenceResolver3 = tertiary as SpringSpec<Float>
        // Replaces the sheet's show, hide and drag motion specs together.
        aSt.showMotionSpec = asyncLambdaTest4
        aSt.hideMotionSpec = foundKeyMaybe2
        aSt.anchoredDraggableMotionSpec = referenceResolver3
        Unit
    }
        7 -> {
        val aSt = primary as SheetState
        val scope = secondary as () -> Unit
        val scope2 = quaternary as CoroutineScope
        val wv = tertiary as Animatable<Float, AnimationVector1D>
        // An expanded sheet that has a partial state steps down to it, with the animatable and
        // partialExpand running as two concurrent coroutines. Otherwise the sheet hides, and the
        // callback runs when that job completes, including when it is cancelled.
        if (aSt.currentValue == SheetValue.Expanded &&
            aSt.hasPartiallyExpandedState
        ) {
            scope2.launch { wv.animateTo(0f) }
            scope2.launch { aSt.partialExpand() }
        } else {
            scope2.launch { aSt.hide() }.invokeOnCompletion { scope() }
        }
        Unit
    }

        8 -> {
        val context = primary as Context
        val batchKeys = quaternary as MutableState<Set<String>>
        val wv = secondary as (String) -> Unit
        val uriList = tertiary as List<Download>
        // Keeps the checked keys in the set's order and skips any key that has no matching record
        // or for which downloadUri yields null.
        val targets = batchKeys.value.mapNotNull { key ->
            uriList.firstOrNull { it.key == key }?.let { downloadUri(context, it) }
        }
        if (targets.isEmpty()) wv("勾选的记录里没有已下好的文件") else shareFiles(context, targets, wv)
    }
        9 -> {
        val filePreview = primary as Workspace
        val data = secondary as (String) -> Unit
        val initialMap = tertiary as MutableState<Workspace?>
        val filePreview2 = quaternary as MutableState<String?>
        // Clears the selected name only when it is the deleted workspace; the open-workspace state
        // is cleared in every case.
        LocalStore.removeWorkspace(filePreview.name)
        if (filePreview2.value == filePreview.name) {
            filePreview2.value = null
        }
        initialMap.value = null
        data("已删除")
        Unit
    }
        10 -> {
        val entry = primary as VaultEntry
        val entry2 = secondary as MutableState<Boolean>
        val asyncOutput2 = tertiary as MutableState<VaultEntry?>
        val setFilePreview = quaternary as MutableState<VaultEntry?>
        // Clears quaternary, stores the entry in tertiary and then raises the boolean, in that
        // order.
        setFilePreview.value = null
        asyncOutput2.value = entry
        entry2.value = true
        Unit
    }
        11 -> {
        val gt = secondary as GrantEntry
        val failed = primary as Context
        val largest = tertiary as (String) -> Unit
        val foundKeyMaybe = quaternary as MutableState<Int>
        val prefKey4 = gt.origin
        val type = gt.resource
        val map = AppUtils2.loadMediaPermissions(failed)
        // Removes only the one origin and resource pair, keyed through joinKey, and saves the map.
        // It then bumps the Int state so anything reading it sees a new value.
        map.remove(joinKey(prefKey4, type))
        AppUtils2.saveMediaPermissions(failed, map)
        foundKeyMaybe.value = foundKeyMaybe.value + 1
        largest("已撤销该网站权限")
        Unit
    }
        12 -> {
        val context = primary as Context
        val setFilePreview = secondary as (String) -> Unit
        val scope2 = tertiary as CoroutineScope
        val wv = quaternary as MutableState<Boolean>
        // The flag prevents overlapping checks: a second tap while a check is running does
        // nothing.
        if (!wv.value) {
            wv.value = true
            setFilePreview("正在检查更新…")
            scope2.launch {
                // Any thrown error becomes a Failure2 carrying its text, so the when below sees
                // only the three result kinds and the flag is reset even when the check throws.
                val result = kotlin.runCatching {
                    UpdateManager.checkForUpdate(context, BuildConfig.VERSION_NAME)
                }.getOrElse { Failure2("检查更新失败：${it.toString()}") }
                wv.value = false
                when (result) {
                    is ReadyUpdate ->
                        setFilePreview("发现新版 ${result.version}，正在下载")
                    UpToDate ->
                        setFilePreview("当前已是最新版本（v${BuildConfig.VERSION_NAME}）")
                    is Failure2 -> setFilePreview(result.message)
                }
            }
        }
        Unit
    }
        13 -> {
        val asyncToString = primary as MutableFloatState
        val animation = secondary as MutableState<Float>
        val initialPartition = tertiary as MutableState<Float>
        val referenceResolver3 = quaternary as MutableState<Boolean>
        val userZoom = asyncToString.floatValue
        // A NaN zoom reads as 1, and other values are clamped to the range 0.5 to 5, so 7 becomes
        // 5.
        val current = if (userZoom.isNaN()) 1f else userZoom.coerceIn(
            0.5f,
            5f
        )
        // Within about 4% of 1x, such as 1.03, only the boolean is set. A value farther off, such
        // as 1.2, goes through applyFloatOffsets instead.
        if (abs(current - 1f) <= 0.0401f) {
            referenceResolver3.value = true
        } else {
            asyncToString.applyFloatOffsets(initialPartition, animation)
        }
        Unit
    }
        14 -> {
        val animation = secondary as MutableFloatState
        val pendingZoom = quaternary as MutableState<Offset?>
        val referenceResolver3 = tertiary as MutableState<Boolean>
        val wv = primary as (String) -> Unit
        // Resets the zoom to 1 and the pending offset to zero, clears the flag and then reports.
        animation.floatValue = 1f
        pendingZoom.value = Offset.Zero
        referenceResolver3.value = false
        wv("已还原屏幕")
        Unit
    }
        15 -> {
            val action = secondary as () -> Unit
            val ran = primary as Ref.BooleanRef
            // Runs the action only once and drops the runnable that is still posted.
            if (!ran.element) {
                // The flag is set first, so a later call, whether from the posted runnable or a
                // direct call, skips the action.
                ran.element = true
                val pending = quaternary as Ref.ObjectRef<Runnable?>
                val runnable = pending.element
                if (runnable != null) {
                    (tertiary as Handler).removeCallbacks(runnable)
                }
                pending.element = null
                // A failure is logged and then rethrown, so the caller still receives the original
                // exception.
                runCatching { action() }.exceptionOrNull()?.let { error ->
                    HandoffLogger.log(
                        "SAFE",
                        "runAfterNextDraw action failed: " + error.javaClass.name + ": " + error.message
                    )
                    throw error
                }
            }
            Unit
        }
        16 -> {
            val cameraControl = (quaternary as MutableState<CameraControl?>).value
            if (cameraControl == null) {
                (secondary as (String) -> Unit)("相机还没就绪，稍等一下再开灯")
            } else {
                val torchOn = tertiary as MutableState<Boolean>
                // The torch state flips before the camera answers. The listener, run on the main
                // executor, reverts it if the future fails, so a failed request to turn the torch
                // off sets it back to on.
                val enabled = !torchOn.value
                torchOn.value = enabled
                val future = cameraControl.enableTorch(enabled)
                future.addListener({
                    if (runCatching { future.get() }.isFailure) torchOn.value = !enabled
                }, ContextCompat.getMainExecutor(primary as Context))
            }
            Unit
        }
        // Passes the first two slots with secondary ahead of primary.
        17 -> SheetState(
            secondary as () -> Float,
            primary as () -> Float,
            quaternary as SheetValue,
            tertiary as (SheetValue) -> Boolean
        )

        else -> {
            (secondary as () -> Unit)()
            // Any other kind runs the secondary callback first, then calls primary with the
            // controller and the string.
            val action = primary as (BrowserController, String) -> Unit
            action(quaternary as BrowserController, tertiary as String)
            Unit
        }
    }
}
