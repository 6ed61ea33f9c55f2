/*
 * Packs twenty-nine numbered UI actions plus a default one into a single no-argument function. The
 * kind chosen at construction picks a branch of invoke, which casts the three untyped arguments to
 * whatever that branch needs. The branches cover list sorting, tooltip and sheet handling,
 * bring-into-view bookkeeping, text submission, browser find, forward swipes, home-screen
 * shortcuts, downloads, workspaces, mute toggling and the video orientation setting. Most branches
 * update Compose state, call the supplied callbacks and return Unit; a few return a built object,
 * a rect or true. Caller and kind must agree on the argument types, because a mismatch only shows
 * as a ClassCastException at invocation.
 */
package app.core;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ShortcutInfo;
import android.content.pm.ShortcutManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.Icon;
import android.net.Uri;
import android.os.Build;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.compose.DropUnlessLifecycleKt;

import com.lannoro.ui.LocalStore;

import java.util.ArrayList;
import java.util.List;

import androidx.compose.runtime.MutableState;
import kotlin.collections.EmptyList;
import androidx.compose.material3.TooltipState;
import androidx.compose.material3.SheetState;
import androidx.compose.material3.SheetValue;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import androidx.compose.ui.platform.SoftwareKeyboardController;
import kotlin.Result;
import app.core.fi;
import kotlin.NoWhenBranchMatchedException;
import kotlin.ResultKt;
import kotlin.jvm.internal.Ref;
import androidx.compose.runtime.MutableFloatState;
import androidx.compose.runtime.State;
import kotlin.collections.CollectionsKt;
import androidx.compose.ui.geometry.Rect;
import androidx.compose.ui.layout.LayoutCoordinates;
import androidx.compose.foundation.relocation.BringIntoViewResponderNode;
import androidx.compose.ui.node.DelegatableNodeKt;
import androidx.compose.runtime.collection.MutableVector;

public final class NavigationHandler implements Function0 {
    /**
     * Selects the branch; any value other than 0 through 28 runs the default orientation branch.
     */
    public final int kind;
    public final Object firstArg;
    public final Object secondArg;
    public final Object thirdArg;

    public NavigationHandler(Object firstArg, Object secondArg, Object thirdArg, int kind) {
        this.kind = kind;
        this.firstArg = firstArg;
        this.secondArg = secondArg;
        this.thirdArg = thirdArg;
    }

    @Override
    public final Object invoke() {
        // Shared values: the empty list used to reset list states, and Unit, returned by the
        // branches that have nothing else to produce.
        EmptyList emptyList = EmptyList.INSTANCE;
        Unit unit3 = Unit.INSTANCE;
        // Local names run backwards: obj is thirdArg, obj2 is secondArg and obj3 is firstArg.
        Object obj = this.thirdArg;
        Object obj2 = this.secondArg;
        Object obj3 = this.firstArg;
        switch (this.kind) {
            case 0:
                // Kind 0 hands the key, sorter and integer ref to ItemSorter.sort and returns its
                // result.
                return ItemSorter.sort((ItemSorter.Key) obj3, (ItemSorter) obj2, (Ref.IntRef) obj);
            case 1:
                TooltipState lockController = (TooltipState) obj3;
                // Kind 1 acts only when the tooltip is visible: it launches LoadCoroutine with the
                // tooltip on the given scope and sets the flag state to false. A hidden tooltip
                // leaves both untouched.
                if (lockController.isVisible()) {
                    BuildersKt.launch((CoroutineScope) obj2, null, new LoadCoroutine(lockController, null), 3);
                    ((MutableState) obj).setValue(Boolean.FALSE);
                }
                return unit3;
            case 2:
                LayoutCoordinates layoutCoordinates = (LayoutCoordinates) obj2;
                Function0 callback = (Function0) obj;
                BringIntoViewResponderNode orientationController = (BringIntoViewResponderNode) obj3;
                // Kind 2 returns null whenever localRect does, so a detached node, a detached
                // source or a missing rect never reaches the responder.
                Rect bounds = localRect(orientationController, layoutCoordinates, callback);
                if (bounds != null) {
                    // The library's responder maps the rect into the parent; a scrollable's
                    // responder fails when its parents are not placed yet.
                    return orientationController.getResponder().calculateRectForParent(bounds);
                }
                return null;
            case 3:
                ((Function0) obj3).invoke();
                ((Function1) obj2).invoke((String) ((MutableState) obj).getValue());
                return unit3;
            case 4:
                BringIntoViewNode bringIntoViewNode2 = (BringIntoViewNode) obj3;
                PendingRequests pendingRequests = bringIntoViewNode2.requests;
                // Requests are settled from the end of the vector. Each last request whose bounds
                // are null or fully visible is removed and resumed with Unit. The loop stops at
                // the first request whose bounds are present but not fully visible, leaving it and
                // all earlier ones pending.
                while (pendingRequests.requests.getSize() != 0) {
                    MutableVector objectList = pendingRequests.requests;
                    Rect requestBounds = (Rect) ((BoundsRequest) objectList.last()).currentBounds.invoke();
                    if (true == (requestBounds == null ? false : !BringIntoViewNode.isFullyVisible(bringIntoViewNode2, requestBounds, 0, 0, 3))) {
                        break;
                    }
                    ((BoundsRequest) objectList.removeAt(objectList.getSize() - 1)).continuation.resumeWith(unit3);
                }
                // Focus tracking is switched off once the focused bounds are fully visible; with
                // null focused bounds it stays on.
                if (bringIntoViewNode2.trackFocus) {
                    Rect focusBounds = (Rect) bringIntoViewNode2.focusedBounds.invoke();
                    if (focusBounds != null && BringIntoViewNode.isFullyVisible(bringIntoViewNode2, focusBounds, 0, 0, 3)) {
                        bringIntoViewNode2.trackFocus = false;
                    }
                }
                ((FloatHolder) obj2).value = BringIntoViewNode.scrollDelta(bringIntoViewNode2, (ScrollAnimator) obj, 0L);
                return unit3;
            case 5:
                // The block runs only while the owner's lifecycle is at least the given state, as the
                // lifecycle library's dropUnlessStateIsAtLeast wraps it; otherwise the call is dropped.
                if (((LifecycleOwner) obj3).getLifecycle().getCurrentState().isAtLeast((Lifecycle.State) obj2)) {
                    ((Function0) obj).invoke();
                }
                return unit3;
            case 6:
                ((Function1) obj3).invoke((String) obj2);
                ((MutableState) obj).setValue(Boolean.FALSE);
                return unit3;
            case 7:
                // Kind 7 reads and trims the text before clearing the field, so the callback gets
                // the trimmed input. The keyboard is hidden only when a controller was supplied.
                String trimmed = StringUtils.trim((String) ((MutableState) obj).getValue()).toString();
                ((Function1) obj3).invoke(trimmed);
                ((MutableState) obj).setValue("");
                SoftwareKeyboardController keyboardController = (SoftwareKeyboardController) obj2;
                if (keyboardController != null) {
                    keyboardController.hide();
                }
                return unit3;
            case 8:
                // Kind 8 copies the selected item's label into one state and sets the other to
                // null. The selection must be an ItemSelection or the cast fails.
                String str = ((ItemSelection) ((Selection) obj3)).item.label;
                ((MutableState) obj2).setValue(str);
                ((MutableState) obj).setValue(null);
                return unit3;
            case 9:
                // Kind 9 builds a new KeyedItemNode from the current values of two states and the
                // count the function returns.
                return new KeyedItemNode((QuadFunction) ((State) obj3).getValue(), (Function1) ((State) obj2).getValue(), ((Number) ((Function0) obj).invoke()).intValue());
            case 10:
                // Kind 10 reads the item state once and shares it between the node and its
                // ContentMap. The ContentMap also takes the holder's current content factory.
                ItemState itemState = (ItemState) ((State) obj3).getValue();
                return new LazyItemNode((ItemHolder) obj2, itemState, (androidx.compose.foundation.lazy.LazyItemScope) obj, new ContentMap((ContentFactory) ((ItemHolder) obj2).registry.contentState.getValue(), itemState));
            case 11:
                List list = (List) obj3;
                // Kind 11 opens a single entry's URL directly through ModalSheetHost with a
                // web-page launch request. An empty or longer list sets the flag state to true
                // instead.
                if (list.size() == 1) {
                    MediaEntry listEntry = (MediaEntry) ListsKt.first(list);
                    BrowserLaunchRequest browserLaunchRequest = new BrowserLaunchRequest(listEntry.url, 0L, null, LaunchSource.WEB_PAGE);
                    ModalSheetHost.openVideo((Context) obj2, browserLaunchRequest);
                } else {
                    ((MutableState) obj).setValue(Boolean.TRUE);
                }
                return unit3;
            case 12:
                ((MutableState) obj2).setValue(Boolean.FALSE);
                ((MutableState) obj).setValue("");
                ((BrowserController) obj3).clearFind();
                return unit3;
            case 13:
                BrowserController browserController = (BrowserController) obj3;
                String currentUrl = browserController.getCurrentUrl();
                // Kind 13 pins the current page to the home screen. Only URLs starting with http,
                // which includes https, get that far; any other URL just gets a hint message.
                boolean isHttp = StringPrefixKt.startsWith(currentUrl, "http", false);
                Function1 showMessage = (Function1) obj2;
                if (isHttp) {
                    String title = browserController.getTitle();
                    boolean pinned = false;
                    // Pinning needs API 26 and a launcher that supports pin requests; otherwise
                    // pinned stays false and the unsupported message is shown.
                    if (Build.VERSION.SDK_INT >= 26) {
                        Context context = (Context) obj;
                        ShortcutManager shortcutManager = context.getSystemService(ShortcutManager.class);
                        if (shortcutManager != null && shortcutManager.isRequestPinShortcutSupported()) {
                            // The label is the page title, or the URL's host when the title is
                            // blank, cut to its first 20 characters.
                            String label = StringUtils.take(20, StringUtils.isBlank(title) ? LocalStore.INSTANCE.hostOf(currentUrl) : title);
                            Object bitmapResult;
                            try {
                                Drawable loadIcon = context.getApplicationInfo().loadIcon(context.getPackageManager());
                                int intrinsicWidth = loadIcon.getIntrinsicWidth();
                                // The app icon is drawn onto a bitmap at least 96 pixels on each
                                // side, so a 48 by 144 icon gives a 96 by 144 bitmap. Any throw
                                // here leaves the shortcut without an icon rather than aborting.
                                if (intrinsicWidth < 96) {
                                    intrinsicWidth = 96;
                                }
                                int intrinsicHeight = loadIcon.getIntrinsicHeight();
                                if (intrinsicHeight < 96) {
                                    intrinsicHeight = 96;
                                }
                                Bitmap created = Bitmap.createBitmap(intrinsicWidth, intrinsicHeight, Bitmap.Config.ARGB_8888);
                                bitmapResult = created;
                                Canvas canvas = new Canvas(created);
                                loadIcon.setBounds(0, 0, intrinsicWidth, intrinsicHeight);
                                loadIcon.draw(canvas);
                            } catch (Throwable th) {
                                bitmapResult = ResultKt.createFailure(th);
                            }
                            Bitmap bitmap = (Bitmap) (bitmapResult instanceof Result.Failure ? null : bitmapResult);
                            // The shortcut id comes from the URL's hash, so pinning the same URL
                            // again reuses the same id.
                            ShortcutInfo.Builder builder = new ShortcutInfo.Builder(context, "url-" + currentUrl.hashCode());
                            Intent addFlags = new Intent("android.intent.action.VIEW", Uri.parse(currentUrl)).setPackage(context.getPackageName()).addFlags(268435456);
                            builder.setShortLabel(label).setIntent(addFlags);
                            if (bitmap != null) {
                                builder.setIcon(Icon.createWithBitmap(bitmap));
                            }
                            ShortcutInfo shortcutInfo = builder.build();
                            Object pinShortcut;
                            try {
                                // A throwing pin request counts as not pinned, the same as a false
                                // return.
                                pinShortcut = shortcutManager.requestPinShortcut(shortcutInfo, null);
                            } catch (Throwable th2) {
                                pinShortcut = ResultKt.createFailure(th2);
                            }
                            if (pinShortcut instanceof Result.Failure) {
                                pinShortcut = Boolean.FALSE;
                            }
                            pinned = ((Boolean) pinShortcut).booleanValue();
                        }
                    }
                    showMessage.invoke(pinned ? "已请系统在桌面建图标，看一眼接下来的提示" : "这台设备不支持往桌面加图标");
                } else {
                    showMessage.invoke("先打开一个网页，再把它放到手机桌面");
                }
                return unit3;
            case 14:
                ((MutableState) obj).setValue(null);
                ((ReadyUpdate) obj3).file.delete();
                ((Function1) obj2).invoke("已保留当前版本，可稍后在设置中再次检查");
                return unit3;
            case 15:
                MutableFloatState dragOffsetState = (MutableFloatState) obj2;
                // Kind 15 goes forward when the offset is -72 or less and the browser can go
                // forward; if it can't, it sets the flag state instead. The offset is reset to 0
                // in every case, so -80 triggers the action while -50 only resets.
                if (dragOffsetState.getFloatValue() <= -72.0f) {
                    BrowserController browserController2 = (BrowserController) obj3;
                    if (((Boolean) browserController2.canGoForwardState.getValue()).booleanValue()) {
                        browserController2.goForward();
                    } else {
                        ((MutableState) obj).setValue(Boolean.TRUE);
                    }
                }
                dragOffsetState.setFloatValue(0.0f);
                return unit3;
            case 16:
                // Kind 16 asks the sheet's confirm callback whether Expanded is allowed and
                // launches the expand coroutine on the given scope only then. It returns true in
                // either case.
                if (((Boolean) ((SheetState) obj3).getConfirmValueChange$material3().invoke(SheetValue.Expanded)).booleanValue()) {
                    BuildersKt.launch((CoroutineScope) obj2, null, new SheetExpandCoroutine((SheetState) obj, null), 3);
                }
                return Boolean.TRUE;
            case 17:
                // Kind 17 returns the result of StackTraceModels.create for the source, options
                // and provider.
                return StackTraceModels.create((StackTraceSource) obj3, (StackTraceOptions) obj2, (StackTraceProvider) obj);
            case 18:
                PlayerController2 playerController2 = PlayerController2.INSTANCE;
                // The new mute value is the inverse of the current one; the session records it and clears
                // its speed auto-mute flag.
                // The anchor is set only when unmuting.
                boolean muted = ((PlayerSessionState) PlayerController2.state.getValue()).muted;
                boolean toggled = !muted;
                PlayerController2.setMuted(toggled);
                PlayerController2.setSpeedAutoMuted(false);
                ((LannoRoPlayer) obj3).setMuted(toggled);
                ((MutableState) obj).setValue(Boolean.valueOf(toggled));
                if (muted) {
                    ((Ref.BooleanRef) obj2).element = true;
                }
                return unit3;
            case 19:
                ((MutableState) obj).setValue(null);
                ((Function1) obj3).invoke(((Download) obj2).url);
                return unit3;
            case 20:
                ((Function1) obj3).invoke(CollectionsKt.listOf((String) obj2));
                ((Function1) obj).invoke("已打开");
                return unit3;
            case 21:
                LocalStore localStore = LocalStore.INSTANCE;
                Workspace workspace = (Workspace) obj3;
                // Kind 21 removes the URL from the workspace in the local store, then reports the
                // removal using the workspace's name.
                localStore.removeUrlFromWorkspace(workspace.id, (String) obj2);
                String str2 = "已从「" + workspace.name + "」移除";
                ((Function1) obj).invoke(str2);
                return unit3;
            case 22:
                Download download = (Download) obj2;
                // Kind 22 removes the download through BrowserUtils with the context, then drops
                // its record from the local store by id and reports the deletion.
                BrowserUtils.removeDownload((Context) obj3, download);
                LocalStore.INSTANCE.removeDownload(download.id);
                ((Function1) obj).invoke("已删除");
                return unit3;
            case 23:
                MutableState mutableState = (MutableState) obj2;
                boolean active = BrowserUtils.isSet(mutableState);
                MutableState mutableState2 = (MutableState) obj;
                // Kind 23 toggles the flag state: a set flag is cleared, and a clear flag is set
                // only when the list is non-empty. Both changes reset the second state to the
                // empty list; a clear flag with an empty list changes nothing.
                if (active) {
                    mutableState.setValue(Boolean.FALSE);
                    mutableState2.setValue(emptyList);
                    return unit3;
                }
                if (((List) obj3).isEmpty()) {
                    return unit3;
                }
                mutableState.setValue(Boolean.TRUE);
                mutableState2.setValue(emptyList);
                return unit3;
            case 24:
                MutableState mutableState3 = (MutableState) obj2;
                // Kind 24 clears the flag and resets the list when the flag is set; otherwise it
                // runs the fallback action.
                if (BrowserUtils.isSet(mutableState3)) {
                    mutableState3.setValue(Boolean.FALSE);
                    ((MutableState) obj).setValue(emptyList);
                } else {
                    ((Function0) obj3).invoke();
                }
                return unit3;
            case 25:
                int i = 0;
                // Kind 25 adds each URL to the workspace and counts only ADDED results; any other
                // result is not counted. Three URLs with one not added give 2, and a count of 0
                // selects the already-in-group message.
                for (Object item : (ArrayList) obj3) {
                    String str3 = (String) item;
                    Workspace workspace2 = (Workspace) obj;
                    if (LocalStore.INSTANCE.addUrlToWorkspace(workspace2.id, str3) == AddUrlResult.ADDED) {
                        i++;
                    }
                }
                String str5 = i > 0 ? fi.i(i, "已加入 ", " 个网址") : "这些网址已经在组里了";
                ((Function1) obj2).invoke(str5);
                return unit3;
            case 26:
                ((MutableState) obj).setValue(Boolean.FALSE);
                ((Function1) obj3).invoke(obj2);
                return unit3;
            case 27:
                ((MutableState) obj).setValue(Boolean.FALSE);
                ((Function1) obj3).invoke(obj2);
                return unit3;
            case 28:
                ((MutableState) obj2).setValue(null);
                ((MutableState) obj).setValue((VaultEntry) obj3);
                return unit3;
            default:
                // The default branch picks the next mode from the current ordinal: 0 gives
                // PORTRAIT, 1 gives SYSTEM, 2 gives SMART, and any other ordinal throws.
                int ordinal = ((SettingsMode) obj3).ordinal();
                SettingsMode mode;
                if (ordinal == 0) {
                    mode = SettingsMode.PORTRAIT;
                } else if (ordinal == 1) {
                    mode = SettingsMode.SYSTEM;
                } else {
                    if (ordinal != 2) {
                        throw new NoWhenBranchMatchedException();
                    }
                    mode = SettingsMode.SMART;
                }
                ((Function2) obj2).invoke("videoOrientationDefault", mode.key);
                int ordinal2 = mode.ordinal();
                String message;
                if (ordinal2 == 0) {
                    message = "横向视频默认自动横屏";
                } else if (ordinal2 == 1) {
                    message = "视频默认保持竖屏";
                } else {
                    if (ordinal2 != 2) {
                        throw new NoWhenBranchMatchedException();
                    }
                    message = "视频方向改为跟随系统";
                }
                ((Function1) obj).invoke(message);
                return unit3;
        }
    }

    /**
     * The rect the provider gives, moved from the source coordinates into the responder node's
     * own, as the library's BringIntoViewResponderNode computes it before asking its responder.
     * Null when the node or the source is detached or the provider has no rect.
     */
    private static Rect localRect(BringIntoViewResponderNode node, LayoutCoordinates source, Function0 rectProvider) {
        // The attachment checks come first, so layout coordinates are never required from a
        // detached node and the provider is not called for a detached source.
        if (!node.isAttached() || !source.isAttached()) {
            return null;
        }
        Rect rect = (Rect) rectProvider.invoke();
        if (rect == null) {
            return null;
        }
        LayoutCoordinates own = DelegatableNodeKt.requireLayoutCoordinates(node);
        // The offset is the source box's top-left in the node's coordinates, so a rect at (0, 0)
        // whose source box sits at (10, 20) ends up at (10, 20).
        return RectOps.translate(rect, RectOps.topLeft(own.localBoundingBoxOf(source, false)));
    }
}
