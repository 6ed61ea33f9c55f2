/*
 * Packs fourteen numbered no-argument actions and a default behind one Function0, chosen by kind,
 * with the two slots cast per branch. The actions include state setters and callbacks for the UI,
 * a one-shot guard, a select-all toggle, a screen-lock toggle, and sending a text classification's
 * intent. One action cancels or removes a download in the static task, session and request
 * collections of DownloadManager2. Another launches a suspend block, and the default computes
 * where a dragged text selection handle should sit. Branches 9, 10 and the default return a
 * computed value and the rest return Unit, while any throwable escapes invoke unchanged through
 * rethrow.
 */
package app.core;
import kotlin.collections.CollectionsKt;
import kotlin.ResultKt;
import kotlin.jvm.internal.Intrinsics;
import app.core.CompositionUtils.Measure;
import app.core.CompositionUtils.NodeState;
import kotlin.jvm.functions.Function0;
import kotlin.collections.EmptySet;
import kotlin.text.Regex;
import kotlinx.coroutines.CoroutineStart;
import androidx.compose.foundation.text.Handle;
import androidx.compose.foundation.text.TextLayoutResultProxy;
import androidx.compose.foundation.text.selection.TextFieldSelectionManager;
import androidx.compose.ui.text.MultiParagraph;
import androidx.compose.ui.text.TextLayoutResult;
import kotlin.ranges.RangesKt;
import androidx.compose.ui.text.TextRange;

import androidx.compose.foundation.text.LegacyTextFieldState;
import androidx.compose.ui.text.AnnotatedString;
import android.app.ActivityOptions;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.util.Log;
import android.view.textclassifier.TextClassification;

import com.lannoro.ui.PasswordVault;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.regex.Matcher;
import kotlin.jvm.internal.Ref;
import androidx.compose.runtime.State;
import kotlinx.coroutines.CoroutineScope;
import androidx.compose.ui.unit.IntSize;
import androidx.compose.ui.geometry.Offset;
import kotlin.jvm.functions.Function1;
import kotlin.NoWhenBranchMatchedException;
import androidx.compose.runtime.MutableState;

public final class TaskRunner implements Function0 {
    /**
     * Values 0 to 13 select a branch; any other value runs the default, which computes a handle
     * position.
     */
    public final int kind;
    public final Object first;
    public final Object second;

    /**
     * first and second are cast per branch, so their types must match what the chosen kind reads.
     */
    public TaskRunner(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    /**
     * Always kind 13; the function in second is launched as a suspend block on this scope.
     */
    public TaskRunner(CoroutineScope coroutineScope2, Function1 function1) {
        this.kind = 13;
        this.first = coroutineScope2;
        this.second = (Function1) function1;
    }

    @Override
    public final Object invoke() {
        try {
            int i = this.kind;
            Object first = this.first;
            Object second = this.second;
            kotlin.Unit unit = kotlin.Unit.INSTANCE;
            switch (i) {
                case 0:
                    Ref.BooleanRef anchor = (Ref.BooleanRef) first;
                    // The BooleanRef makes the action in second run at most once, however often
                    // this is invoked. It is set before the call, so a re-entrant invoke also
                    // skips the action.
                    if (!anchor.element) {
                        anchor.element = true;
                        ((PinSetupAction) second).invoke();
                    }
                    return unit;
                case 1:
                    ((MutableState) second).setValue((HistoryEntry) first);
                    return unit;
                case 2:
                    ((MutableState) second).setValue(null);
                    DownloadManager2 manager = DownloadManager2.INSTANCE;
                    String c = ((Download) first).url;
                    List d = DownloadManager2.tasks;
                    Object found = null;
                    // Scans from the end of the list, so the most recent active task with that URL
                    // wins.
                    ListIterator listIterator = d.listIterator(d.size());
                    while (listIterator.hasPrevious()) {
                        Object obj = listIterator.previous();
                        DownloadTask candidate = (DownloadTask) obj;
                        if (Intrinsics.areEqual(candidate.url, c) && candidate.active) {
                            found = obj;
                            break;
                        }
                    }
                    DownloadTask task = (DownloadTask) found;
                    if (task != null) {
                        // An active task is stopped by raising its session's stop flag; a task
                        // with no session or no flag is left as it is.
                        CancelFlags session = (CancelFlags) DownloadManager2.sessions.get(task.key);
                        if (session != null) {
                            AtomicBoolean atomicBoolean = session.stopFlag;
                            if (atomicBoolean != null) atomicBoolean.set(true);
                        }
                    } else {
                        // With no active task, any pending request for the URL is removed. Its key
                        // leaves fileNameByKey, the file is deleted, the first task with that key
                        // is dropped from the list, and onRemoved runs last.
                        DownloadRecord record = (DownloadRecord) DownloadManager2.pendingRequests.remove(c);
                        if (record != null) {
                            ConcurrentHashMap g = DownloadManager2.fileNameByKey;
                            String a = record.key;
                            g.remove(a);
                            // Each delete is wrapped on its own and its failure is swallowed, so a
                            // throw from the first does not skip the second.
                            try {
                                record.file.delete();
                            } catch (Throwable th) {
                                ResultKt.createFailure(th);
                            }
                            try {
                                NativeCompat.deleteWithTempFile(record.file);
                            } catch (Throwable th2) {
                                ResultKt.createFailure(th2);
                            }
                            // Finds the index of the first task whose key matches; -1 means no
                            // match and nothing is removed.
                            Iterator listIterator2 = d.iterator();
                            int index = 0;
                            while (true) {
                                if (!listIterator2.hasNext()) {
                                    index = -1;
                                    break;
                                }
                                if (Intrinsics.areEqual(((DownloadTask) listIterator2.next()).key, a)) {
                                    break;
                                }
                                index++;
                            }
                            if (index >= 0) {
                                d.remove(index);
                            }
                            record.onRemoved.invoke();
                        }
                    }
                    return unit;
                case 3:
                    ((MutableState) second).setValue((DownloadEntry) first);
                    return unit;
                case 4:
                    MutableState j = (MutableState) second;
                    int size = ((Set) j.getValue()).size();
                    List list = (List) first;
                    // Toggles the selection. When the selected set is as large as the list, the
                    // selection clears; otherwise it becomes the ids of every item. With 3 items
                    // and 3 selected it empties; with 2 of 3 selected it selects all 3.
                    if (size == list.size()) {
                        j.setValue(EmptySet.INSTANCE);
                    } else {
                        Iterable iterable = list;
                        ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(iterable, 10));
                        Iterator it = iterable.iterator();
                        while (it.hasNext()) {
                            arrayList.add(((Download) it.next()).id);
                        }
                        j.setValue(ListsKt.toSet(arrayList));
                    }
                    return unit;
                case 5:
                    {
                        ((Function1) first).invoke((ScanResult) second);
                    }
                    return unit;
                case 6:
                    {
                        ((Function1) second).invoke(PasswordVault.INSTANCE.remove(((VaultEntry) first).id) ? "已删除" : "删除失败");
                    }
                    return unit;
                case 7:
                    {
                        // Stores false into the state before running the optional action in first,
                        // which may be null.
                        PlayerLayerKt.storeBooleanState((MutableState) second, false);
                        Function0 function0 = (Function0) first;
                        if (function0 != null) {
                            function0.invoke();
                        }
                    }
                    return unit;
                case 8:
                    {
                        ViewStateHolder viewState = (ViewStateHolder) first;
                        // b is the visibility before the flip, and visible true means locked.
                        // Locking sets visible and forces the controls mode to HIDDEN; unlocking
                        // only clears visible. setControlsLocked and the message both follow the
                        // new value.
                        boolean b = viewState.isVisible();
                        boolean z = !b;
                        MutableState mutableState = viewState.visible;
                        if (!b) {
                            mutableState.setValue(Boolean.TRUE);
                            ControlsModeEnum controlsModeEnum = ControlsModeEnum.HIDDEN;
                            viewState.profile = controlsModeEnum;
                            viewState.mode.setValue(controlsModeEnum);
                        } else {
                            mutableState.setValue(Boolean.FALSE);
                        }
                        PlayerController2.setControlsLocked(z);
                        ((Function1) second).invoke(!b ? "已锁屏，再点一次解锁" : "已解锁");
                    }
                    return unit;
                case 9:
                    {
                        Measure measure = (Measure) second;
                        NodeState self = (NodeState) first;
                        return CompositionUtils.compute(self, measure);
                    }
                case 10:
                    {
                        String text = (String) second;
                        // Matches against the whole text, starting at index 0.
                        Matcher matcher = ((Regex) first).toPattern().matcher(text);
                        Intrinsics.checkNotNullExpressionValue(matcher, "matcher(...)");
                        return RegexMatches.findNext(matcher, 0, text);
                    }
                case 11:
                    ((Function1) ((State) first).getValue()).invoke((String) second);
                    return unit;
                case 12:
                    {
                        Context context = (Context) first;
                        TextClassification textClassification = (TextClassification) second;
                        String text2 = textClassification.getText();
                        // The text's hash serves as the request code, so different texts usually
                        // get separate PendingIntents; a null text uses 0.
                        int iHashCode = text2 != null ? text2.hashCode() : 0;
                        Intent intent = textClassification.getIntent();
                        PendingIntent activity = PendingIntent.getActivity(context, iHashCode, intent, 201326592);
                        // On API 34 and above the send explicitly allows a background activity
                        // start, and a cancelled intent is logged instead of thrown. Below 34 a
                        // CanceledException propagates out through rethrow.
                        if (Build.VERSION.SDK_INT >= 34) {
                            try {
                                activity.send(ActivityOptions.makeBasic().setPendingIntentBackgroundActivityStartMode(ActivityOptions.MODE_BACKGROUND_ACTIVITY_START_ALLOWED).toBundle());
                            } catch (PendingIntent.CanceledException e) {
                                Log.e("TextClassification", "error sending pendingIntent: " + activity + " error: " + e);
                            }
                        } else {
                            activity.send();
                        }
                        return unit;
                    }
                case 13:
                    CoroutineStart startMode = CoroutineStart.DEFAULT;
                    // invoke returns as soon as the coroutine is launched, without waiting for the
                    // function to run.
                    BuildersKt.launch((CoroutineScope) first, null, new SuspendBlock((Function1) (Function1) second, null), 1);
                    return unit;
                default:
                    // The packed IntSize has the width in its high 32 bits; a zero value turns off
                    // the distance check below.
                    long a1 = ((IntSize) ((MutableState) second).getValue()).getPackedValue();
                    TextFieldSelectionManager b = (TextFieldSelectionManager) first;
                    Offset r = TextFieldSelectionBridge.currentDragPosition(b);
                    // Stays unspecified unless a handle position can be resolved.
                    long result = 9205357640488583168L;
                    if (r != null) {
                        AnnotatedString z2 = b.getTransformedText$foundation_release();
                        // Needs both a drag position and non-empty transformed text; otherwise the
                        // result stays unspecified.
                        if (z2 != null && z2.getText().length() != 0) {
                            Handle value_ = (Handle) b.getDraggingHandle();
                            // The dragging handle is mapped through the switch table, and no
                            // handle gives -1 and leaves the result unspecified.
                            int iOrdinal = value_ == null ? -1 : ModeMappings.$SwitchMap$o$JH[value_.ordinal()];
                            if (iOrdinal != -1) {
                                long jFloatToRawIntBits;
                                // Mapped values 1 and 2 take the selection start from the high 32
                                // bits of the packed range, and 3 takes the end from the low 32
                                // bits. Any other value throws.
                                if (iOrdinal != 1 && iOrdinal != 2) {
                                    if (iOrdinal != 3) {
                                        throw new NoWhenBranchMatchedException();
                                    }
                                    long selection = TextFieldSelectionBridge.packedSelection(b.getValue$foundation_release());
                                    TextRange.Companion rangeIndex = TextRange.Companion;
                                    jFloatToRawIntBits = selection & 4294967295L;
                                } else {
                                    long selection = TextFieldSelectionBridge.packedSelection(b.getValue$foundation_release());
                                    TextRange.Companion rangeIndex = TextRange.Companion;
                                    jFloatToRawIntBits = selection >> 32;
                                }
                                int i2 = (int) jFloatToRawIntBits;
                                LegacyTextFieldState state = b.getState$foundation_release();
                                if (state != null) {
                                    TextLayoutResultProxy layoutMap = state.getLayoutResult();
                                    if (layoutMap != null) {
                                        LegacyTextFieldState state2 = b.getState$foundation_release();
                                        if (state2 != null) {
                                            AnnotatedString a2 = state2.getTextDelegate().getText();
                                            if (a2 != null) {
                                                // The handle's original offset is mapped into the
                                                // transformed text and clamped to 0..length, so 12
                                                // in a 10-character text becomes 10.
                                                int v = RangesKt.coerceIn(b.getOffsetMapping$foundation_release().originalToTransformed(i2), 0, a2.length());
                                                // Only the x of the drag position is used, after
                                                // translating it into inner text coordinates.
                                                float intBitsToFloat = Float.intBitsToFloat((int) (TextFieldSelectionBridge.translateDecorationToInner(layoutMap, r.getPackedValue()) >> 32));
                                                TextLayoutResult textLayout = layoutMap.getValue();
                                                MultiParagraph segments = textLayout.getMultiParagraph();
                                                int iD = segments.getLineForOffset(v);
                                                float fD = textLayout.getLineLeft(iD);
                                                float fE = textLayout.getLineRight(iD);
                                                // x is clamped to the handle line's horizontal
                                                // extent, using min and max so the range is valid
                                                // whichever of left and right is larger.
                                                float fU = RangesKt.coerceIn(intBitsToFloat, Math.min(fD, fE), Math.max(fD, fE));
                                                // If clamping moved x by more than half the width,
                                                // the result stays unspecified. For example, a width
                                                // of 200 allows a shift of up to 100. A zero size
                                                // skips this test.
                                                if (a1 == 0L || !(Math.abs(intBitsToFloat - fU) > ((int) (a1 >> 32)) / 2)) {
                                                    float fF = segments.getLineTop(iD);
                                                    // y is the vertical middle of the line, so top 40
                                                    // and bottom 60 give 50. x and y are then packed as
                                                    // raw float bits, x in the high half and y in the
                                                    // low half.
                                                    float f1 = (segments.getLineBottom(iD) - fF) / 2 + fF;
                                                    result = (long) Float.floatToRawIntBits(fU) << 32 | Float.floatToRawIntBits(f1) & 4294967295L;
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                    return Offsets.offsetOf(result);
            }
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    // Rethrows checked exceptions unchanged without declaring them.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
