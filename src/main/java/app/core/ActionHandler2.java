/*
 * Bundles many small one-argument callbacks into one class so that each can be created with up to
 * three captured values and a kind number. Every constructor stores those values in three fields,
 * and invoke switches on the kind to decide how to read them and what to do with its argument. The
 * work ranges from Compose state updates, semantics, scrolling, drawing and placement to browser
 * navigation, saved settings, folder and workspace renames and download renames through
 * MediaStore. Most cases finish by showing a toast, saving a preference or writing a MutableState,
 * and each returns Unit.INSTANCE.
 */
package app.core;

import android.app.RemoteAction;
import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.textclassifier.TextClassification;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.compose.LifecycleEffectKt;
import androidx.lifecycle.compose.LifecycleResumePauseEffectScope;
import androidx.lifecycle.compose.LifecycleStartStopEffectScope;

import com.lannoro.MainActivity;
import com.lannoro.ui.AppLock;
import com.lannoro.ui.LocalStore;
import com.lannoro.ui.Prefs;
import com.lannoro.ui.ToggleStore;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CancellationException;
import androidx.compose.runtime.MutableState;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import androidx.compose.ui.unit.LayoutDirection;
import kotlin.jvm.internal.Ref;
import kotlin.jvm.internal.Intrinsics;
import androidx.compose.runtime.MutableFloatState;
import androidx.compose.runtime.State;
import kotlinx.coroutines.CoroutineScope;
import androidx.compose.runtime.DisposableEffectScope;
import androidx.compose.ui.geometry.Rect;
import androidx.compose.ui.layout.Placeable;
import kotlin.NoWhenBranchMatchedException;
import androidx.compose.ui.semantics.SemanticsPropertyReceiver;
import androidx.compose.ui.semantics.SemanticsActions;
import androidx.compose.ui.semantics.CustomAccessibilityAction;
import java.util.Collections;
import androidx.compose.material3.SheetState;
import androidx.compose.foundation.gestures.Orientation;
import kotlin.collections.EmptyList;
import androidx.compose.runtime.snapshots.SnapshotStateMap;
import androidx.compose.ui.platform.SoftwareKeyboardController;
import androidx.compose.ui.layout.LayoutCoordinates;
import androidx.compose.ui.layout.LayoutCoordinatesKt;
import kotlin.text.StringsKt;
import kotlin.collections.SetsKt;
import kotlin.ResultKt;
import kotlin.Result;
import androidx.compose.foundation.text.KeyboardActionScope;
import androidx.compose.material3.TooltipState;
import androidx.compose.ui.layout.MeasureScope;
import androidx.compose.foundation.gestures.ScrollScope;
import kotlinx.coroutines.Job;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.graphics.drawscope.DrawScope;
import androidx.compose.ui.graphics.drawscope.ContentDrawScope;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.text.input.TextFieldValue;
import androidx.compose.ui.text.input.OffsetMapping;
import androidx.compose.foundation.text.contextmenu.data.TextContextMenuData;
import androidx.compose.foundation.text.contextmenu.data.TextContextMenuSession;

/* One-argument callback: {@code kind} picks the behaviour, the three captured values are read per case. */
public final class ActionHandler2 implements Function1 {
    /**
     * Selects the branch in invoke; any value outside 0 to 28 falls into the default branch, which
     * handles the auto-play toggle.
     */
    public final int kind;
    /**
     * The three captured values carry no fixed type; each case casts them to what it needs, so the
     * constructor used must place the right object in the right slot for its kind.
     */
    public final Object first;
    public final Object second;
    public final Object third;

    /**
     * Stores the values in the order given, so obj becomes first; most kinds are built this way.
     */
    public ActionHandler2(Object obj, Object obj2, Object obj3, int i) {
        this.kind = i;
        this.first = obj;
        this.second = obj2;
        this.third = obj3;
    }

    /**
     * Rotates the arguments so the MutableState lands in first, while obj and obj2 fill second and
     * third.
     */
    public ActionHandler2(Object obj, Object obj2, MutableState state, int i) {
        this.kind = i;
        this.second = obj;
        this.third = obj2;
        this.first = state;
    }

    /**
     * kind is always 3 here. The session argument is not stored; case 3 reads the direction from
     * first, the job from second and the scroll scope from third.
     */
    public ActionHandler2(Boolean isForward, Object session, Job job, ScrollScope scope) {
        this.kind = 3;
        this.first = isForward;
        this.second = job;
        this.third = scope;
    }

    /**
     * Fixes kind 1: first holds the editor value state, second the last text seen, and third the
     * callback for text changes.
     */
    public ActionHandler2(Function1 onTextChanged, MutableState valueState, MutableState textState) {
        this.kind = 1;
        this.third = onTextChanged;
        this.first = valueState;
        this.second = textState;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0: {
                // Stores the picked choice and resets the two text states to empty strings, so
                // input from an earlier choice does not carry over.
                Choice it = (Choice) obj;
                Intrinsics.checkNotNullParameter(it, "it");
                ((MutableState) this.first).setValue(it);
                ((MutableState) this.second).setValue("");
                ((MutableState) this.third).setValue("");
                return Unit.INSTANCE;
            }
            case 1: {
                EditorValue editorValue = (EditorValue) obj;
                ((MutableState) this.first).setValue(editorValue);
                MutableState mutableState = (MutableState) this.second;
                // The comparison runs before the text state is overwritten, so it still sees the
                // previous text. For example, if "ab" becomes "ab" with only the cursor moved, the
                // callback is skipped, but "ab" becoming "abc" fires it once with "abc".
                boolean unchanged = Intrinsics.areEqual((String) mutableState.getValue(), editorValue.annotatedText.text);
                AnnotatedText annotatedText = editorValue.annotatedText;
                mutableState.setValue(annotatedText.text);
                if (!unchanged) {
                    ((Function1) this.third).invoke(annotatedText.text);
                }
                return Unit.INSTANCE;
            }
            case 2: {
                SemanticsPropertyReceiver receiver = (SemanticsPropertyReceiver) obj;
                // Builds the action from the captured coroutine scope and tooltip state; first
                // supplies the action's label.
                DispatchAction dispatchAction = new DispatchAction(6, (CoroutineScope) this.second, (TooltipState) this.third);
                // Sets a one-element list of custom accessibility actions, which replaces any
                // custom actions this receiver already had.
                receiver.set(SemanticsActions.INSTANCE.getCustomActions(), Collections.singletonList(new CustomAccessibilityAction((String) this.first, dispatchAction)));
                return Unit.INSTANCE;
            }
            case 3: {
                float floatValue = (Float) obj;
                boolean isForward = (Boolean) this.first;
                // The sign turns the incoming amount into the scroll direction and later turns the
                // consumed amount back into the same frame.
                float sign = isForward ? 1.0f : -1.0f;
                float delta = sign * floatValue;
                // The delta is scrolled through the scroll scope, which returns the part it consumed.
                ScrollScope target = (ScrollScope) this.third;
                // Example: backward with 10f gives a delta of -10. If scrollBy returns -4,
                // consumed is 4, which is less than 10, so the job is cancelled.
                float consumed = target.scrollBy(delta) * sign;
                // A shortfall means the content reached an edge or refused the scroll, so the job
                // that drives the animation is cancelled instead of running on.
                if (Math.abs(consumed) < Math.abs(floatValue)) {
                    String message = "Scroll animation cancelled because scroll was not consumed (" + consumed + " < "
                            + floatValue + ")";
                    Job job = (Job) this.second;
                    CancellationException exception = new CancellationException(message);
                    exception.initCause(null);
                    job.cancel(exception);
                }
                return Unit.INSTANCE;
            }
            case 4: {
                // Draws the selection or composition highlight, then the text, clipped when it overflows its layout.
                TextFieldDrawBridge.drawTextField((DrawScope) obj, this.first, (TextFieldValue) this.second, (OffsetMapping) this.third);
                return Unit.INSTANCE;
            }
            case 5: {
                TextContextMenuDropdownBridge.fillMenu(obj, (TextContextMenuData) this.first, (Context) this.second, (TextContextMenuSession) this.third);
                return Unit.INSTANCE;
            }
            case 6: {
                Placeable.PlacementScope drawScope3 = (Placeable.PlacementScope) obj;
                boolean lookingAhead = ((MeasureScope) this.first).isLookingAhead();
                AnchoredOffsetNode node = (AnchoredOffsetNode) this.second;
                float d;
                // During the lookahead pass, the node is placed at the anchor position of the
                // target value, so the lookahead layout already sees the settled offset. The
                // normal pass uses the live offset, and requireOffset needs the offset to be
                // initialized.
                if (lookingAhead) {
                    d = node.state.getAnchors().positionOf(node.state.getTargetValue());
                } else {
                    d = node.state.requireOffset();
                }
                Orientation orientation = node.orientation;
                // Only the axis that matches the orientation gets the offset; the other axis stays
                // at 0.
                float x = orientation == Orientation.Horizontal ? d : 0.0f;
                float y = orientation == Orientation.Vertical ? d : 0.0f;
                Placeable placeable = (Placeable) this.third;
                // Both coordinates are rounded to whole pixels through MathUtils.roundToInt before
                // placement.
                PlacementLayers.placeInMotionFrame(drawScope3, placeable, MathUtils.roundToInt(x), MathUtils.roundToInt(y));
                return Unit.INSTANCE;
            }
            case 7: {
                Intrinsics.checkNotNullParameter((KeyboardActionScope) obj, "$this$KeyboardActions");
                MutableState inputState = (MutableState) this.first;
                // Blank input, including whitespace only, does nothing: the text stays and the
                // keyboard stays open.
                if (!StringsKt.isBlank((String) inputState.getValue())) {
                    // Surrounding whitespace is removed before the text is handed on; for example,
                    // "  hi " is submitted as "hi", and then the field is cleared.
                    String text = StringsKt.trim((CharSequence) (String) inputState.getValue()).toString();
                    ((Function1) this.second).invoke(text);
                    inputState.setValue("");
                    SoftwareKeyboardController disposable = (SoftwareKeyboardController) this.third;
                    // The keyboard controller may be absent; in that case the text is still
                    // submitted and cleared, and only the hide step is skipped.
                    if (disposable != null) {
                        disposable.hide();
                    }
                }
                return Unit.INSTANCE;
            }
            case 8:
                // Kinds 8 to 10 hand the disposable-effect scope to shared lifecycle helpers and
                // return whatever those helpers produce.
                return LifecycleEffectBodies.eventEffect((LifecycleOwner) this.first, (Lifecycle.Event) this.second, (State) this.third, (DisposableEffectScope) obj);
            case 9:
                return LifecycleEffectBodies.startStopEffect((LifecycleOwner) this.first, (LifecycleStartStopEffectScope) this.second, (Function1) this.third, (DisposableEffectScope) obj);
            case 10:
                return LifecycleEffectBodies.resumePauseEffect((LifecycleOwner) this.first, (LifecycleResumePauseEffectScope) this.second, (Function1) this.third, (DisposableEffectScope) obj);
            case 11: {
                Map result = (Map) obj;
                MutableState sharedState = MainActivity.sharedState;
                Intrinsics.checkNotNullParameter(result, "it");
                MutableState pendingUri = (MutableState) this.first;
                String str = (String) pendingUri.getValue();
                // The pending value is cleared before the permission check, so it is used at most
                // once, whether the hint is then shown or suppressed.
                pendingUri.setValue(null);
                if (str != null) {
                    Context context = (Context) this.second;
                    Intrinsics.checkNotNull(context);
                    // Both full and partial media access count as permission; any other state only
                    // writes a log entry.
                    if (!SetsKt.setOf(new MediaPermissionState[]{MediaPermissionState.FULL, MediaPermissionState.PARTIAL}).contains(AppUtils2.mediaPermissionState(context, false))) {
                        HandoffLogger.INSTANCE.log("HINT", "suppressed: sequence permission denied");
                    } else {
                        BuildersKt.launch((CoroutineScope) this.third, null, new ShowHintBlock(context, str, null), 3);
                    }
                }
                return Unit.INSTANCE;
            }
            case 12: {
                String id = (String) obj;
                MutableState sharedState = MainActivity.sharedState;
                Intrinsics.checkNotNullParameter(id, "id");
                SnapshotStateMap toggles = (SnapshotStateMap) this.second;
                Boolean bool = (Boolean) toggles.get(id);
                boolean booleanValue;
                // The current value is looked up in order: the live toggle map, then the store
                // defaults, then false.
                if (bool == null && (bool = (Boolean) ToggleStore.INSTANCE.getDEFAULTS().get(id)) == null) {
                    booleanValue = false;
                } else {
                    booleanValue = bool;
                }
                // The toggle is flipped in memory, and then the whole map is saved. booleanValue
                // keeps the old value, so the dark branch below reads it as the state before the
                // switch.
                toggles.put(id, !booleanValue);
                ToggleStore toggleStore = ToggleStore.INSTANCE;
                Context context = (Context) this.third;
                Intrinsics.checkNotNull(context);
                toggleStore.save(context, toggles);
                if (id.equals("dark")) {
                    MutableState prefsState = (MutableState) this.first;
                    String fallbackSkin = "klein";
                    // Turning dark on: the current skin is remembered as skinBeforeDark unless it
                    // is already "dark" or "light", and then the skin becomes "dark". For example,
                    // a skin of "ocean" is saved as skinBeforeDark, and a missing skin is treated
                    // as "klein".
                    if (!booleanValue) {
                        String skin = (String) ((Map) prefsState.getValue()).get("skin");
                        if (skin != null) {
                            fallbackSkin = skin;
                        }
                        if (!fallbackSkin.equals("dark") && !fallbackSkin.equals("light")) {
                            Prefs.INSTANCE.save(context, "skinBeforeDark", fallbackSkin);
                        }
                        Prefs.INSTANCE.save(context, "skin", "dark");
                    } else {
                        // Turning dark off: the remembered skin is restored. If none is stored or
                        // it is blank, the skin falls back to "klein", because fallbackSkin is
                        // never replaced on this path.
                        String skinBeforeDark = (String) ((Map) prefsState.getValue()).get("skinBeforeDark");
                        Prefs.INSTANCE.save(context, "skin", skinBeforeDark != null && !StringsKt.isBlank(skinBeforeDark) ? skinBeforeDark : fallbackSkin);
                    }
                    // Reloads all preferences into the shared state, so that readers see the new
                    // skin and not the map read above.
                    prefsState.setValue(Prefs.INSTANCE.load(context));
                }
                return Unit.INSTANCE;
            }
            case 13: {
                String name = (String) obj;
                Intrinsics.checkNotNullParameter(name, "name");
                ((Function2) this.first).invoke("engine", name);
                ((Function1) this.second).invoke("默认搜索引擎：".concat(name));
                ((Function0) this.third).invoke();
                return Unit.INSTANCE;
            }
            case 14: {
                Iterable iterable = (List) obj;
                Intrinsics.checkNotNullParameter(iterable, "urls");
                ((TabState) this.first).clear();
                ArrayList filter = new ArrayList<>();
                for (Object next : iterable) {
                    String url = (String) next;
                    if (!StringPrefixKt.startsWith(url, "http://", false) && !StringPrefixKt.startsWith(url, "https://", false)) {
                        continue;
                    }
                    filter.add(next);
                }
                if (!filter.isEmpty()) {
                    String firstUrl = (String) ListsKt.first(filter);
                    ((BrowserController) this.second).loadUrl(firstUrl);
                    for (String url : (List<String>) ListsKt.drop(filter, 1)) {
                        ((TabList) this.third).addTab().state.loadUrl(url);
                    }
                }
                return Unit.INSTANCE;
            }
            case 15: {
                // Any granted location permission shows the prompt; otherwise the denial is remembered.
                Iterable iterable2 = (Iterable) ((Map) obj).values();
                boolean isCollection = iterable2 instanceof Collection;
                GeoAsk geoAsk = (GeoAsk) this.second;
                // An empty result map skips the loop and goes to the denial path at the end, just
                // as a map with only false values does.
                if (!isCollection || !((Collection) iterable2).isEmpty()) {
                    Iterator iterator = iterable2.iterator();
                    do {
                        if (!iterator.hasNext()) {
                            Prefs.INSTANCE.save((Context) this.third, "locationDenied", "on");
                            geoAsk.deny.invoke();
                            return Unit.INSTANCE;
                        }
                    } while (!(Boolean) iterator.next());
                    ((MutableState) this.first).setValue(geoAsk);
                    return Unit.INSTANCE;
                }
                Prefs.INSTANCE.save((Context) this.third, "locationDenied", "on");
                geoAsk.deny.invoke();
                return Unit.INSTANCE;
            }
            case 16: {
                int intValue = (Integer) obj;
                BackEntry lastEntry = (BackEntry) ListsKt.lastOrNull(((TabState) this.second).entries);
                BrowserController controller = (BrowserController) this.third;
                // A blank start means there is no back entry and the page is about:blank, so
                // normal history navigation has nothing meaningful to go back to.
                boolean blankStart = lastEntry == null && Intrinsics.areEqual(controller.getCurrentUrl(), "about:blank");
                // A positive value means forward. On a blank start, the controller goes forward
                // only if it can; otherwise the flag is set.
                if (intValue > 0 && blankStart && (Boolean) controller.getCanGoForward()) {
                    controller.goForward();
                } else {
                    MutableState mutableState6 = (MutableState) this.first;
                    if (intValue > 0 && blankStart) {
                        BrowserHelpers.setFlag(mutableState6, true);
                    } else if (intValue > 0) {
                        controller.goForward();
                    } else if (intValue < 0 && blankStart) {
                        BrowserHelpers.setFlag(mutableState6, true);
                    } else {
                        controller.goBack();
                    }
                }
                return Unit.INSTANCE;
            }
            case 17: {
                float floatValue = (Float) obj;
                SheetState sheetState = (SheetState) this.second;
                // The settle coroutine receives the release velocity, and its completion handler
                // gets the sheet state and the third callback, so they run after the settle job
                // ends.
                SettleSheetBlock block = new SettleSheetBlock(sheetState, floatValue, null);
                BuildersKt.launch((CoroutineScope) this.first, null, block, 3).invokeOnCompletion(new OnHiddenCallback(sheetState, (Function0) this.third, 1));
                return Unit.INSTANCE;
            }
            case 18: {
                // Draws the content clipped around the indicator's horizontal slot.
                DrawScope dp = (DrawScope) obj;
                LabelCutoutBridge.drawWithCutout((ContentDrawScope) dp, (Function0) this.first, (PaddingValues) this.second, (Alignment.Horizontal) this.third);
                return Unit.INSTANCE;
            }
            case 19: {
                LayoutCoordinates coords = (LayoutCoordinates) obj;
                Intrinsics.checkNotNullParameter(coords, "coords");
                // The bounds are taken in window coordinates, so entries from different layouts
                // can be compared with one another.
                Rect bounds = LayoutCoordinatesKt.boundsInWindow(coords);
                BoundsRegistry registry = (BoundsRegistry) this.first;
                String entryKind = (String) this.third;
                // The entry is keyed by the second captured value, and the kind string is stored
                // with the rectangle, so a later layout pass stores a fresh rectangle under the
                // same key.
                registry.entries.put(this.second, new ObjectPair(entryKind, bounds));
                return Unit.INSTANCE;
            }
            case 20: {
                boolean booleanValue2 = (Boolean) obj;
                Ref.BooleanRef anchorState = (Ref.BooleanRef) this.first;
                // The shared flag makes the callback fire only once, even if several results
                // arrive. The bitmap is passed only when the result is true; otherwise null is
                // passed.
                if (!anchorState.element) {
                    anchorState.element = true;
                    Bitmap bitmap = booleanValue2 ? (Bitmap) this.third : null;
                    ((Function1) this.second).invoke(bitmap);
                }
                return Unit.INSTANCE;
            }
            case 21: {
                String name2 = (String) obj;
                Intrinsics.checkNotNullParameter(name2, "name");
                String trim = StringsKt.trim((CharSequence) name2).toString();
                MutableState errorState = (MutableState) this.first;
                Function1 toast = (Function1) this.second;
                // A rename is rejected when the trimmed name is empty, unchanged, or already used
                // by another folder; each rejection shows its own toast and sets the error flag.
                if (trim.length() == 0) {
                    toast.invoke("名字不能为空");
                    errorState.setValue(Boolean.TRUE);
                } else {
                    String oldName = (String) this.third;
                    if (trim.equals(oldName)) {
                        toast.invoke("名字没有变");
                        errorState.setValue(Boolean.TRUE);
                    } else {
                        LocalStore localStore = LocalStore.INSTANCE;
                        if (localStore.getData().folders.contains(trim)) {
                            toast.invoke("已经有同名收藏夹了");
                            errorState.setValue(Boolean.TRUE);
                        } else {
                            // On success, the error flag is left as it was rather than reset to
                            // false.
                            localStore.renameFolder(oldName, trim);
                            toast.invoke("已改名为「" + trim + "」");
                        }
                    }
                }
                return Unit.INSTANCE;
            }
            case 22: {
                String newName = (String) obj;
                Intrinsics.checkNotNullParameter(newName, "newName");
                String trimmed = StringsKt.trim((CharSequence) newName).toString();
                RenameResult result;
                Download cardItem = (Download) this.second;
                String fileName = cardItem.name;
                // The trimmed name must be non-empty, differ from the current name and contain no
                // '/'; otherwise the result is FAILED without touching storage.
                if (trimmed.length() != 0 && !trimmed.equals(fileName) && !StringsKt.contains(trimmed, '/', false)) {
                    Context context = (Context) this.first;
                    String itemId = cardItem.id;
                    // Android 10+ renames through MediaStore, older versions rename the app's own download file.
                    if (Build.VERSION.SDK_INT >= 29) {
                        List matches = DownloadQueries.findByName(context, fileName);
                        if (matches.isEmpty()) {
                            result = RenameResult.FAILED;
                        } else {
                            List candidates = matches;
                            // With several matches, the recorded size picks among them. For
                            // example, if the matches have sizes 10, 20 and 10 and the item is 20
                            // bytes, one candidate is left. With an item size of 10, two remain,
                            // and the result is AMBIGUOUS.
                            if (matches.size() != 1) {
                                long size = cardItem.size;
                                if (size > 0L) {
                                    ArrayList sameSize = new ArrayList<>();
                                    for (Object match : matches) {
                                        if (((Number) ((ObjectPair) match).second).longValue() == size) {
                                            sameSize.add(match);
                                        }
                                    }
                                    candidates = sameSize;
                                } else {
                                    // Without a positive recorded size, several matches cannot be
                                    // told apart, so the candidate list is emptied and the result
                                    // becomes AMBIGUOUS.
                                    candidates = EmptyList.INSTANCE;
                                }
                            }
                            if (candidates.size() != 1) {
                                result = RenameResult.AMBIGUOUS;
                            } else {
                                long mediaId = ((Number) ((ObjectPair) candidates.get(0)).first).longValue();
                                Object outcome;
                                try {
                                    ContentResolver contentResolver = context.getContentResolver();
                                    Uri uri = ContentUris.withAppendedId(MediaStore.Downloads.EXTERNAL_CONTENT_URI, mediaId);
                                    ContentValues values = new ContentValues();
                                    values.put("_display_name", trimmed);
                                    // Success means the update changed at least one row. Any
                                    // throwable is caught and stored as a failure, which counts as
                                    // not renamed.
                                    outcome = contentResolver.update(uri, values, null, null) > 0;
                                } catch (Throwable e) {
                                    outcome = ResultKt.createFailure(e);
                                }
                                boolean renamed = (Boolean) (outcome instanceof Result.Failure ? Boolean.FALSE : outcome);
                                if (renamed) {
                                    // The local record is renamed only after storage reports
                                    // success, so the two names stay the same.
                                    LocalStore.INSTANCE.renameDownload(itemId, trimmed);
                                }
                                result = renamed ? RenameResult.DONE : RenameResult.FAILED;
                            }
                        }
                    } else {
                        // Only files inside the app's own external Downloads folder can be renamed
                        // here. If that folder is unavailable, the rename fails.
                        File externalFilesDir = context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
                        boolean renamed;
                        if (externalFilesDir != null) {
                            renamed = new File(externalFilesDir, fileName).renameTo(new File(externalFilesDir, trimmed));
                        } else {
                            renamed = false;
                        }
                        if (renamed) {
                            LocalStore.INSTANCE.renameDownload(itemId, trimmed);
                        }
                        result = renamed ? RenameResult.DONE : RenameResult.FAILED;
                    }
                } else {
                    result = RenameResult.FAILED;
                }
                // The toast is chosen by the result's ordinal; any ordinal other than 0, 1 or 2
                // throws NoWhenBranchMatchedException.
                int ordinal = result.ordinal();
                Function1 toast = (Function1) this.third;
                if (ordinal == 0) {
                    toast.invoke("已重命名");
                } else if (ordinal == 1) {
                    toast.invoke("改不了这个名字（可能跟现有文件重名）");
                } else if (ordinal == 2) {
                    toast.invoke("下载目录里有多个同名文件，定不准是哪一个，先把重名的文件改开再试");
                } else {
                    throw new NoWhenBranchMatchedException();
                }
                return Unit.INSTANCE;
            }
            case 23: {
                String name3 = (String) obj;
                Intrinsics.checkNotNullParameter(name3, "name");
                String trimmed = StringsKt.trim((CharSequence) name3).toString();
                Workspace workspace = (Workspace) this.third;
                MutableState editingState = (MutableState) this.first;
                Function1 toast = (Function1) this.second;
                if (trimmed.length() == 0) {
                    toast.invoke("名字不能为空");
                    // On an empty or unchanged name, the editing state is set back to the
                    // workspace, so it stays in editing; only a successful rename clears it to
                    // null.
                    editingState.setValue(workspace);
                } else if (trimmed.equals(workspace.name)) {
                    toast.invoke("名字没有变");
                    editingState.setValue(workspace);
                } else {
                    List workspaces = LocalStore.INSTANCE.getData().workspaces;
                    String workspaceId = workspace.id;
                    if (!(workspaces instanceof Collection) || !workspaces.isEmpty()) {
                        for (Object entry : workspaces) {
                            Workspace other = (Workspace) entry;
                            // The duplicate check skips the workspace's own id, so only another
                            // workspace with the same name blocks the rename.
                            if (!Intrinsics.areEqual(other.id, workspaceId) && Intrinsics.areEqual(other.name, trimmed)) {
                                toast.invoke("已经有同名标签组了");
                                editingState.setValue(workspace);
                                return Unit.INSTANCE;
                            }
                        }
                    }
                    LocalStore.INSTANCE.renameWorkspace(workspaceId, trimmed);
                    editingState.setValue(null);
                    toast.invoke("已重命名");
                }
                return Unit.INSTANCE;
            }
            case 24: {
                // The new workspace takes the typed name and the captured URL list. The flag in
                // first is set to false, and the toast shows the name and how many tabs it has.
                Workspace workspace2 = LocalStore.INSTANCE.addWorkspace((String) obj, (ArrayList) this.second);
                ((MutableState) this.first).setValue(Boolean.FALSE);
                ((Function1) this.third).invoke("已新建「" + workspace2.name + "」（" + workspace2.urls.size() + " 个标签）");
                return Unit.INSTANCE;
            }
            case 25: {
                LibraryGrouping selected = (LibraryGrouping) obj;
                Intrinsics.checkNotNullParameter(selected, "selected");
                Function2 save = (Function2) this.first;
                save.invoke("videoLibraryGroup", selected.key);
                // A grouping other than ALL works only with the ADDED or MODIFIED sort. Choosing
                // such a grouping while another sort is active resets the sort to "added".
                if (selected != LibraryGrouping.ALL && !SetsKt.setOf(new LibrarySort[]{LibrarySort.ADDED, LibrarySort.MODIFIED}).contains((LibrarySort) this.second)) {
                    save.invoke("videoLibrarySort", "added");
                    ((Function1) this.third).invoke("按日期或文件夹分组时已切回时间排序");
                }
                return Unit.INSTANCE;
            }
            case 26: {
                LibrarySort selected2 = (LibrarySort) obj;
                Intrinsics.checkNotNullParameter(selected2, "selected");
                Function2 save = (Function2) this.first;
                save.invoke("videoLibrarySort", selected2.key);
                // This is the mirror rule: picking a sort other than ADDED or MODIFIED while
                // grouped resets the grouping to "all". For example, choosing a size sort under
                // folder grouping switches the grouping back to all.
                if (((LibraryGrouping) this.second) != LibraryGrouping.ALL && !SetsKt.setOf(new LibrarySort[]{LibrarySort.ADDED, LibrarySort.MODIFIED}).contains(selected2)) {
                    save.invoke("videoLibraryGroup", "all");
                    ((Function1) this.third).invoke("按大小、时长或名称排序时已切回全部视频");
                }
                return Unit.INSTANCE;
            }
            case 27: {
                String pin = (String) obj;
                Intrinsics.checkNotNullParameter(pin, "pin");
                boolean pinSet = AppLock.INSTANCE.setPin((Context) this.second, pin);
                Function1 toast = (Function1) this.third;
                // The flag in first is set only when the PIN was stored; a failed save leaves it
                // unchanged and shows a different toast.
                if (pinSet) {
                    ((MutableState) this.first).setValue(Boolean.TRUE);
                    toast.invoke("访问密码已更新");
                } else {
                    toast.invoke("访问密码没改上");
                }
                return Unit.INSTANCE;
            }
            case 28: {
                Float f = (Float) obj;
                float floatValue2 = f;
                ((MutableFloatState) this.third).setFloatValue(floatValue2);
                // The speed is stored as text with two decimals, so a value of 2.5 is saved as
                // "2.50", while the float state keeps the exact value.
                String format = String.format("%.2f", Arrays.copyOf(new Object[]{f}, 1));
                ((Function2) this.first).invoke("videoBoost", format);
                ((Function1) this.second).invoke(StringFormat.join("长按快进档：", BoostSpeed.label(floatValue2)));
                return Unit.INSTANCE;
            }
            default: {
                Boolean autoPlay = (Boolean) obj;
                boolean enabled = autoPlay;
                ((MutableState) this.first).setValue(autoPlay);
                ((Function2) this.second).invoke("videoAutoPlay", !enabled ? "off" : "on");
                ((Function1) this.third).invoke(enabled ? "自动连播已开启" : "自动连播已关闭");
                return Unit.INSTANCE;
            }
        }
    }
}
