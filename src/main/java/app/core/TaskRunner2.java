/*
 * Wraps one of seven UI actions as a no-argument function: kind picks the branch in invoke, and
 * the five untyped slots hold the state holders, callbacks and context that branch needs. The
 * typed constructors set kind 2, 3, 4 or 5 and put each argument in the slot its branch casts it
 * from. Kinds 0, 1 and the permission-denial default are reachable only through the generic
 * constructor, where slot types must match the kind or invoke fails with a ClassCastException.
 * Kinds 2 to 5 end by passing a status message to the Function1 in arg2.
 */
package app.core;

import android.content.Context;
import android.webkit.PermissionRequest;

import com.lannoro.ui.AppLock;
import com.lannoro.ui.LocalStore;
import com.lannoro.ui.PasswordVault;
import com.lannoro.ui.BrowserChromeClient;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.platform.SoftwareKeyboardController;
import kotlin.collections.EmptySet;

public final class TaskRunner2 implements Function0 {
    // selects which action invoke() performs
    public final int kind;
    public final Object arg1;
    public final Object arg2;
    public final Object arg3;
    public final Object arg4;
    public final Object arg5;

    /**
     * Kind 2 constructor: arg1 is the download list, arg3 the set of selected ids, and arg5 a flag
     * turned off after deletion.
     */
    public TaskRunner2(Context context, List list, Function1 showMessage, MutableState arg3, MutableState arg5) {
        kind = 2;
        arg1 = list;
        arg2 = showMessage;
        this.arg3 = arg3;
        arg4 = context;
        this.arg5 = arg5;
    }

    @Override
    public final Object invoke() {
        // Set only by the kind 3 backward search, to the running task it matches.
        Object found = null;
        // Shared reset value: kind 2 resets the selection to it and kind 4 stores it in arg5.
        EmptySet empty = EmptySet.INSTANCE;
        Unit unit = Unit.INSTANCE;
        switch (this.kind) {
            case 0:
                {
                    // Kind 0 trims the editor text, so "  cats " becomes "cats". An all-blank
                    // entry skips both the callback and the search, but arg5 is still set to false
                    // and the keyboard hidden.
                    String query = StringsKt.trim(((EditorValue) ((MutableState) arg3).getValue()).annotatedText.text).toString();
                    if (query.length() > 0) {
                        ((Function1) arg2).invoke(query);
                        ((BrowserController) arg1).search(query);
                    }
                    ((MutableState) arg5).setValue(Boolean.FALSE);
                    // The keyboard controller slot may hold null, in which case only the hide call
                    // is skipped.
                    SoftwareKeyboardController disposable = (SoftwareKeyboardController) arg4;
                    if (disposable != null) {
                        disposable.hide();
                    }
                    return unit;
                }
            case 1:
                {
                    AppLock lock = AppLock.INSTANCE;
                    MutableState pinState = (MutableState) arg3;
                    String pin = (String) pinState.getValue();
                    // Kind 1 checks the typed PIN. On a match it runs arg1 and then arg4;
                    // otherwise it puts an error text in arg5 and empties the PIN state so the
                    // next attempt starts blank.
                    if (lock.verifyPin((Context) arg2, pin)) {
                        ((Function0) arg1).invoke();
                        ((Function0) arg4).invoke();
                    } else {
                        ((MutableState) arg5).setValue("访问密码不对");
                        pinState.setValue("");
                    }
                    return unit;
                }
            case 2:
                {
                    // Kind 2 first copies the downloads whose id is in the selected set, keeping
                    // list order. A second pass removes each one through BrowserUtils and
                    // LocalStore, so no removal runs while arg1 is being iterated.
                    ArrayList list = new ArrayList<>();
                    Iterator iterator = ((List) arg1).iterator();
                    MutableState selected;
                    while (true) {
                        boolean hasNext = iterator.hasNext();
                        // Reassigned on every pass, so after the loop it points at arg3 even when
                        // the list is empty.
                        selected = (MutableState) arg3;
                        if (!hasNext) {
                            break;
                        }
                        Object element;
                        Object elementRef = element = iterator.next();
                        Download download = (Download) element;
                        if (((Set) selected.getValue()).contains(download.id)) {
                            list.add(elementRef);
                        }
                    }
                    int size = list.size();
                    int i = 0;
                    while (i < size) {
                        Object element = list.get(i);
                        i++;
                        Download download = (Download) element;
                        BrowserUtils.removeDownload((Context) arg4, download);
                        LocalStore.INSTANCE.removeDownload(download.id);
                    }
                    // The selection is reset to the empty set and arg5 switched off before the
                    // confirmation is sent.
                    selected.setValue(empty);
                    Boolean off = Boolean.FALSE;
                    ((MutableState) arg5).setValue(off);
                    ((Function1) arg2).invoke("已删除所选下载");
                    return unit;
                }
            case 3:
                {
                    ((MutableState) arg3).setValue(null);
                    boolean paused = ((DownloadTask) arg1).paused;
                    Download download = (Download) arg5;
                    String key = download.url;
                    Function1 showMessage = (Function1) arg2;
                    if (!paused) {
                        DownloadManager2 manager = DownloadManager2.INSTANCE;
                        List tasks = DownloadManager2.tasks;
                        // newest running task with this key
                        ListIterator iterator = tasks.listIterator(tasks.size());
                        // Walking back from the end makes the last-added match win: if tasks A and
                        // B are both running on the same URL, B is found.
                        while (iterator.hasPrevious()) {
                            Object element;
                            Object elementRef = element = iterator.previous();
                            DownloadTask task = (DownloadTask) element;
                            if (Intrinsics.areEqual(task.url, key) && task.running) {
                                found = elementRef;
                                break;
                            }
                        }
                        DownloadTask candidate = (DownloadTask) found;
                        // With no running match nothing is cancelled, yet the paused message is
                        // still shown.
                        if (candidate != null) {
                            ConcurrentHashMap sessionMap = DownloadManager2.sessions;
                            String taskId = candidate.key;
                            CancelFlags cancelFlags = (CancelFlags) sessionMap.get(taskId);
                            // The cancel flag is set only when a session entry exists and adding
                            // the key to activeKeys returns true.
                            if (cancelFlags != null && DownloadManager2.activeKeys.add(taskId)) {
                                cancelFlags.cancelled.set(true);
                            }
                        }
                        showMessage.invoke("已暂停");
                        return unit;
                    }
                    DownloadManager2 manager = DownloadManager2.INSTANCE;
                    SwitchFunction2 callback = new SwitchFunction2(download, 9);
                    // The boolean from resumeTask picks the message: true reports the download as
                    // resumed, false reports that the task no longer exists.
                    showMessage.invoke(DownloadManager2.resumeTask((Context) arg4, key, callback) ? "已继续下载" : "这个任务已经不在了");
                    return unit;
                }
            case 4:
                {
                    // Kind 4 empties the vault, then resets the states in arg3, arg5, arg1 and
                    // arg4 before reporting.
                    PasswordVault.INSTANCE.clear();
                    Boolean off = Boolean.FALSE;
                    ((MutableState) arg3).setValue(off);
                    ((MutableState) arg5).setValue(empty);
                    ((MutableState) arg1).setValue(null);
                    ((MutableState) arg4).setValue(off);
                    ((Function1) arg2).invoke("密码库已清空");
                    return unit;
                }
            case 5:
                {
                    // Kind 5 removes the stored PIN, turns off arg3, saves the setting appLock as
                    // off through arg4, turns off arg5, and then reports.
                    AppLock.INSTANCE.clearPin((Context) arg1);
                    Boolean off = Boolean.FALSE;
                    ((MutableState) arg3).setValue(off);
                    ((Function2) arg4).invoke("appLock", "off");
                    ((MutableState) arg5).setValue(off);
                    ((Function1) arg2).invoke("访问密码已清除");
                    return unit;
                }
            default:
                {
                    String text = (String) arg3;
                    PermissionRequest request = (PermissionRequest) arg5;
                    // Any kind other than 0 to 5 denies the pending permission request and returns
                    // whatever denyPermissionRequest returns, not Unit.
                    return BrowserChromeClient.denyPermissionRequest((ArrayList) arg2, (BrowserChromeClient) arg1, (Context) arg4, text, request);
                }
        }
    }

    /**
     * Kind 5 constructor; it differs from the kind 2 one only by taking a Function2 second, which
     * is stored in arg4.
     */
    public TaskRunner2(Context context, Function2 saveSetting, Function1 showMessage, MutableState arg3, MutableState arg5) {
        kind = 5;
        arg1 = context;
        arg4 = saveSetting;
        arg2 = showMessage;
        this.arg3 = arg3;
        this.arg5 = arg5;
    }

    /**
     * Generic constructor for any kind. The parameter order is arg2, arg1, arg4, arg3, arg5, which
     * differs from the slot numbering.
     */
    public TaskRunner2(Object arg2, Object arg1, Object arg4, Object arg3, Object arg5, int kind) {
        this.kind = kind;
        this.arg2 = arg2;
        this.arg1 = arg1;
        this.arg4 = arg4;
        this.arg3 = arg3;
        this.arg5 = arg5;
    }

    /**
     * Kind 3 constructor: arg1 is the task whose paused flag chooses pause or resume, and arg5 is
     * the download whose URL keys it.
     */
    public TaskRunner2(DownloadTask task, Context context, Download download, Function1 showMessage, MutableState arg3) {
        kind = 3;
        arg1 = task;
        arg4 = context;
        arg5 = download;
        arg2 = showMessage;
        this.arg3 = arg3;
    }

    /**
     * Kind 4 constructor: on invoke, arg3 and arg4 are set to false, arg5 to the empty set, and
     * arg1 to null.
     */
    public TaskRunner2(Function1 showMessage, MutableState arg3, MutableState arg5, MutableState arg1, MutableState arg4) {
        kind = 4;
        arg2 = showMessage;
        this.arg3 = arg3;
        this.arg5 = arg5;
        this.arg1 = arg1;
        this.arg4 = arg4;
    }
}
