/*
 * Runs one of several UI actions chosen by actionIndex, using three untyped argument slots whose
 * types depend on the case. Cases 0 to 11 each have their own behaviour, and any other index falls
 * through to the default, which cancels a download. Case 0 updates the user script list in memory
 * and persists it as JSON, writing through a temporary file. Several cases end by passing a status
 * message to a Function1 callback. Any throwable escapes unwrapped through sneakyThrow, and every
 * path otherwise returns Unit.
 */
package app.core;

import android.app.Activity;
import android.content.Context;
import android.webkit.JsPromptResult;
import android.webkit.JsResult;

import com.lannoro.ui.BrowserWebViewUtils;
import com.lannoro.ui.LocalStore;
import com.lannoro.ui.Prefs;

import java.io.File;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONArray;
import org.json.JSONObject;
import androidx.compose.runtime.MutableState;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import androidx.compose.runtime.State;
import kotlin.collections.CollectionsKt;
import kotlin.text.Charsets;
import kotlin.io.FilesKt;
import kotlin.ResultKt;

public final class UiActionTask implements Function0 {
    /**
     * Selects the branch in invoke; values outside 0 to 11 run the default download-cancel action.
     */
    public final int actionIndex;
    public final Object firstArg;
    public final Object secondArg;
    public final Object thirdArg;

    /**
     * Positional constructor: the arguments fill firstArg, secondArg and thirdArg in that order.
     */
    public UiActionTask(Object obj, Object obj2, Object obj3, int i) {
        this.actionIndex = i;
        this.firstArg = obj;
        this.secondArg = obj2;
        this.thirdArg = obj3;
    }

    @Override
    public final Object invoke() {
        try {
            Unit unit = Unit.INSTANCE;
            // The locals are named in reverse order: obj3 is firstArg, obj2 is secondArg and obj
            // is thirdArg.
            Object obj = this.thirdArg;
            Object obj2 = this.secondArg;
            Object obj3 = this.firstArg;
            switch (this.actionIndex) {
                // Toggles one user script by id. secondArg is the script, firstArg the context and
                // thirdArg the message callback.
                case 0: {
                    UserScript script = (UserScript) obj2;
                    String id = script.id;
                    Context context = (Context) obj3;
                    Intrinsics.checkNotNullParameter(context, "context");
                    // The scripts must be loaded before the list is read, or the toggle would work
                    // on an unloaded list.
                    UserScriptStore.ensureLoaded(context);
                    Iterable scripts = (List) UserScriptStore.scripts.getValue();
                    // Builds a new list in the same order rather than mutating the old one, and
                    // swaps in a copy with the flag flipped for each matching id. If no script
                    // matches, enabled stays false and the message reports the script as disabled.
                    ArrayList updated = new ArrayList(CollectionsKt.collectionSizeOrDefault(scripts, 10));
                    boolean enabled = false;
                    for (UserScript item : (Iterable<UserScript>) scripts) {
                        if (item.id.equals(id)) {
                            enabled = !item.enabled;
                            item = new UserScript(item.id, item.name, item.matchHost, item.code, enabled, item.builtin);
                        }
                        updated.add(item);
                    }
                    // Publishing a new list instance is what lets observers of the state see the
                    // change.
                    UserScriptStore.scripts.setValue(updated);
                    // Serialises every script field into a JSON array, one object per script, to
                    // persist the whole list.
                    JSONArray array = new JSONArray();
                    int size = updated.size();
                    int i = 0;
                    while (i < size) {
                        UserScript item = (UserScript) updated.get(i);
                        i++;
                        JSONObject object = new JSONObject();
                        object.put("id", item.id);
                        object.put("name", item.name);
                        object.put("matchHost", item.matchHost);
                        object.put("code", item.code);
                        object.put("enabled", item.enabled);
                        object.put("builtin", item.builtin);
                        array.put(object);
                    }
                    try {
                        File file = new File(context.getApplicationContext().getFilesDir(), "userscripts_v1.json");
                        File tmpFile = new File(file.getParentFile(), "userscripts_v1.json.tmp");
                        String json = array.toString(2);
                        Intrinsics.checkNotNullExpressionValue(json, "toString(...)");
                        Charset charset = Charsets.UTF_8;
                        // The JSON is written to the temporary file first, so the target is
                        // replaced only by the rename when it succeeds.
                        FilesKt.writeText(tmpFile, json, charset);
                        // Write through a temp file; if the rename fails, write the target directly.
                        if (!tmpFile.renameTo(file)) {
                            String json2 = array.toString(2);
                            Intrinsics.checkNotNullExpressionValue(json2, "toString(...)");
                            FilesKt.writeText(file, json2, charset);
                            tmpFile.delete();
                        }
                    } catch (Throwable th) {
                        // A failed write is swallowed: the in-memory list stays updated and the
                        // status message is still sent.
                        ResultKt.createFailure(th);
                    }
                    ((Function1) obj).invoke(HashUtils.concat(enabled ? "\u5df2\u542f\u7528\u811a\u672c\u300c" : "\u5df2\u505c\u7528\u811a\u672c\u300c", script.name, "\u300d"));
                    return unit;
                }
                // If the Boolean state in firstArg is true, sets secondArg's state to true;
                // otherwise sets thirdArg's state to true.
                case 1:
                    MutableState mutableState = (MutableState) obj3;
                    if (((Boolean) mutableState.getValue()).booleanValue()) {
                        ((MutableState) obj2).setValue(Boolean.TRUE);
                    } else {
                        ((MutableState) obj).setValue(Boolean.TRUE);
                    }
                    return unit;
                // Resets preferences, rebuilds the dock list from the visible ids and saves it
                // comma-joined only when an app context is held. It then feeds every default
                // key/value pair to the Function2 in secondArg and reports through thirdArg.
                case 2:
                    Prefs prefs = Prefs.INSTANCE;
                    prefs.reset((Context) obj3);
                    MutableState mutableState2 = RecentItemsHolder.itemsState;
                    ArrayList dockItems = RecentItemsHolder.uniqueLimited(DockRegistry.visibleIds);
                    MutableState mutableState3 = RecentItemsHolder.itemsState;
                    mutableState3.setValue(dockItems);
                    Context context = RecentItemsHolder.appContext;
                    if (context != null) {
                        prefs.save(context, "dock", ListsKt.joinToString((List) mutableState3.getValue(), ",", null, null, new MapperFunction(16), 30));
                    }
                    for (Map.Entry<String, String> entry : prefs.getDEFAULTS().entrySet()) {
                        ((Function2) obj2).invoke(entry.getKey(), entry.getValue());
                    }
                    ((Function1) obj).invoke("\u5df2\u6062\u590d\u9ed8\u8ba4\u8bbe\u7f6e");
                    return unit;
                // Turns the "videoFloatPlay" setting off through the Function2 in firstArg, clears
                // the Boolean state in secondArg and reports through thirdArg.
                case 3:
                    ((Function2) obj3).invoke("videoFloatPlay", "off");
                    ((MutableState) obj2).setValue(Boolean.FALSE);
                    ((Function1) obj).invoke("\u5df2\u5173\u95ed\u60ac\u6d6e\u7a97\u64ad\u653e");
                    return unit;
                case 4:
                    BrowserWebViewUtils.startDownload((Context) obj3, ((BrowserLaunchRequest) obj2).uriString, null, null, "video/*", (Function1) obj);
                    return unit;
                // Calls releaseHandoff with false, the context, the Function0 in secondArg and the
                // activity in thirdArg.
                case 5:
                    PlayerLayerKt.releaseHandoff(false, (Context) obj3, (Function0) obj2, (Activity) obj);
                    return unit;
                // Sets secondArg's state to false and thirdArg's to true before requesting overlay
                // permission with the context.
                case 6:
                    ((MutableState) obj2).setValue(Boolean.FALSE);
                    ((MutableState) obj).setValue(Boolean.TRUE);
                    PlayerFloatWindow.requestOverlayPermission((Context) obj3);
                    return unit;
                // Resets three pieces of shared state: secondArg to null, thirdArg to false and
                // the AtomicBoolean in firstArg to false.
                case 7:
                    ((MutableState) obj2).setValue(null);
                    ((MutableState) obj).setValue(Boolean.FALSE);
                    ((AtomicBoolean) obj3).set(false);
                    return unit;
                // Two-step action: if the string state in thirdArg is set, it is cleared and the
                // flag is reset; only when it is already null does the Function0 in secondArg run.
                case 8:
                    MutableState mutableState4 = (MutableState) obj;
                    if (((String) mutableState4.getValue()) != null) {
                        mutableState4.setValue(null);
                        ((AtomicBoolean) obj3).set(false);
                    } else {
                        ((Function0) obj2).invoke();
                    }
                    return unit;
                // Runs the Function0 in firstArg first, then passes the hit's image URL to the
                // Function1 in thirdArg.
                case 9:
                    ((Function0) obj3).invoke();
                    ((Function1) obj).invoke(((HitEvent) obj2).imageUrl);
                    return unit;
                // Runs the Function0 in firstArg first, then hands the controller in secondArg to
                // the Function1 in thirdArg.
                case 10:
                    ((Function0) obj3).invoke();
                    ((Function1) obj).invoke((BrowserController) obj2);
                    return unit;
                // Confirms a JavaScript prompt with the text held in thirdArg's state; other
                // result types are left untouched and failures are swallowed. The Function0 in
                // firstArg runs in every case.
                case 11:
                    DialogState promptRequest = (DialogState) obj2;
                    State stateFlowValue = (MutableState) obj;
                    try {
                        JsResult jsResult = promptRequest.getResult();
                        JsPromptResult jsPromptResult2 = jsResult instanceof JsPromptResult ? (JsPromptResult) jsResult : null;
                        if (jsPromptResult2 != null) {
                            jsPromptResult2.confirm((String) stateFlowValue.getValue());
                        }
                    } catch (Throwable th) {
                        ResultKt.createFailure(th);
                    }
                    ((Function0) obj3).invoke();
                    return unit;
                // Removes the download by its id and reports the cancellation with the name string
                // from secondArg.
                default:
                    LocalStore.INSTANCE.removeDownload(((Download) obj3).id);
                    ((Function1) obj).invoke("\u5df2\u53d6\u6d88\u4e0b\u8f7d\uff1a" + ((String) obj2));
                    return unit;
            }
        } catch (Throwable error) {
            // Rethrows the original throwable unchanged; the throw keyword only satisfies the
            // compiler, since sneakyThrow itself throws.
            throw sneakyThrow(error);
        }
    }

    /**
     * The argument order differs from the positional constructor: the Function1 goes to thirdArg
     * and the last object to secondArg.
     */
    public UiActionTask(Object obj, Function1 function1, Object obj2, int i) {
        this.actionIndex = i;
        this.firstArg = obj;
        this.thirdArg = function1;
        this.secondArg = obj2;
    }

    // Rethrows checked exceptions (such as those from org.json) without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased, so the original throwable propagates without wrapping and the
        // method never returns normally.
        throw (T) thrown;
    }
}
