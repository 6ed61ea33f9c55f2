/*
 * Acts as one Function1 whose behaviour is picked by the kind fixed at construction, so each
 * instance stands for a single callback. invoke switches on kind, casts the input to the type that
 * branch expects, and returns either the shared unit value or a computed result. The branches
 * range from cast-only handlers to id and text lookups, query-pair encoding, semantics setters,
 * two Canvas drawings and string predicates. Branches 6 and 8 read and write static state held in
 * MainActivity and ModalSheetHost, and branch 8 tears down player state and recreates or finishes
 * the activity. Any kind outside 0 to 28 falls to the default branch, which expects a String.
 */
package app.core;

import android.content.Context;
import android.os.SystemClock;

import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import com.lannoro.MainActivity;
import com.lannoro.ui.LocalStore;

import java.lang.ref.Reference;
import java.util.List;
import java.util.Map;

import app.core.Ea0;
import kotlin.jvm.internal.Intrinsics;
import androidx.compose.runtime.MutableState;
import androidx.compose.material3.SheetValue;
import kotlin.jvm.functions.Function1;
import kotlin.text.StringsKt;
import kotlin.Result;
import androidx.compose.foundation.OverscrollKt;
import androidx.compose.foundation.lazy.grid.LazyGridSpanKt;
import kotlin.ResultKt;
import androidx.compose.runtime.DisposableEffectScope;
import androidx.compose.runtime.CompositionLocalAccessorScope;
import com.lannoro.ui.player.PlayerKeepAliveService;
import kotlin.jvm.functions.Function0;
import kotlin.text.MatchResult;
import kotlin.jvm.internal.DefaultConstructorMarker;
import androidx.compose.ui.semantics.SemanticsPropertiesKt;
import androidx.compose.ui.semantics.SemanticsPropertyReceiver;
import androidx.compose.ui.semantics.SemanticsProperties;
import androidx.compose.ui.graphics.drawscope.DrawScope;
import androidx.compose.ui.graphics.ColorKt;
import androidx.compose.foundation.lazy.grid.LazyGridItemSpanScope;

public final class CallbackDispatcher implements Function1 {
    /**
     * Chooses the branch taken by invoke; a kind with no case of its own ends in the default
     * branch, so a non-String input there throws ClassCastException.
     */
    public final int kind;

    public CallbackDispatcher(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object input) {
        Object none = null;
        // Shared return value for every branch that acts only through side effects or does
        // nothing.
        Unit unit = Unit.INSTANCE;

        switch (this.kind) {
            // Cases 0 to 3 only cast and return; the value is otherwise ignored, but an input of
            // the wrong type still throws ClassCastException at the cast.
            case 0: {
                IgnoredEvent event = (IgnoredEvent) input;
                return unit;
            }
            case 1: {
                EditorValue editorValue = (EditorValue) input;
                return unit;
            }
            case 2: {
                List list = (List) input;
                return unit;
            }
            case 3: {
                IgnoredItem item = (IgnoredItem) input;
                return unit;
            }
            case 4:
                // Hands the result of LocalStore.bookmarkLine straight back as this callback's
                // result.
                return LocalStore.bookmarkLine((BookmarkItem) input);
            case 5: {
                // Unboxing throws NullPointerException on a null input even though the number is
                // never used.
                long n = ((Long) input).longValue();
                return unit;
            }
            case 6: {
                DisposableEffectScope scope = (DisposableEffectScope) input;
                MutableState holder = MainActivity.uiState;
                // Throws if the effect scope is null, before any shared state is touched.
                Intrinsics.checkNotNullParameter(scope, "$this$DisposableEffect");
                MutableState state = MainActivity.uiState;
                MutableState launchCount = MainActivity.launchCount;

                // Counts each entry into the effect by read-modify-write of the shared state, for
                // example 3 becomes 4.
                launchCount.setValue(((Number) launchCount.getValue()).intValue() + 1);
                // Returned as the dispose handle that the effect scope keeps for this entry.
                return new NoOpDisposable(2);
            }
            case 7: {
                String message = (String) input;
                MutableState state = MainActivity.uiState;
                Intrinsics.checkNotNullParameter(message, "message");
                // Only logs under the HINT tag; a message "x" is written as "suppressed: x" and
                // nothing is shown to the user.
                HandoffLogger.INSTANCE.log("HINT", "suppressed: " + message);
                return unit;
            }
            case 8: {
                // Tears the player down after a fault and recreates the activity.
                boolean foreground = (Boolean) input;
                // With no activity reference, or one already cleared, the whole teardown is
                // skipped and unit is returned.
                Reference reference = MainActivity.activityRef;
                if (reference != null) {
                    MainActivity activity = (MainActivity) reference.get();
                    if (activity != null) {
                        // The request is read before it is cleared below, so the restore decision
                        // and the resume position can still use it.
                        BrowserLaunchRequest request = ModalSheetHost.getCurrentRequest();

                        Object result;
                        // A throw from the position getter is caught and stored as a failure
                        // rather than aborting the teardown.
                        try {
                            Function0 function = PlayerBridge.getMainPosition;
                            if (function != null) {
                                result = (Long) function.invoke();
                            } else {
                                result = null;
                            }
                        } catch (Throwable e) {
                            result = ResultKt.createFailure(e);
                        }

                        // A captured failure (Result.Failure) counts the same as having no position.
                        Long position = (Long) (result instanceof Result.Failure ? null : result);
                        // Resume position comes from the live player first, then the saved
                        // request's positionMs, then 0; with a null getter and positionMs 12000,
                        // resumeAt is 12000.
                        long resumeAt;
                        if (position != null) {
                            resumeAt = position;
                        } else {
                            Long saved;
                            if (request != null) {
                                saved = request.positionMs;
                            } else {
                                saved = null;
                            }

                            if (saved != null) {
                                resumeAt = saved;
                            } else {
                                resumeAt = 0L;
                            }
                        }

                        // A failure while undimming the window is caught and dropped so the
                        // teardown still runs.
                        try {
                            PlayerBridge.setWindowDimmed(activity, false);
                        } catch (Throwable e) {
                            ResultKt.createFailure(e);
                        }

                        // Player state is cleared in this order on both paths below: the
                        // keep-alive service is stopped, the current request is cleared and the
                        // dock is hidden.
                        PlayerKeepAliveService.stop((Context) activity);
                        ModalSheetHost.setCurrentRequest((BrowserLaunchRequest) null);
                        MutableState state = MainActivity.uiState;
                        MainActivity.dockVisible.setValue(Boolean.FALSE);
                        // Nothing further is done for an activity that is already finishing or
                        // destroyed.
                        if (!activity.isFinishing() && !activity.isDestroyed()) {
                            // A restore needs both a request and a foreground fault; a background
                            // fault never reopens the media.
                            boolean restore = request != null && foreground;

                            // The activity is finished instead of recreated only when not
                            // restoring, the request came from EXTERNAL_FILE and the device is not
                            // a TV; a null request reads its origin as null, so it always takes
                            // the recreate branch.
                            if (!restore && (request != null ? request.origin : null) == LaunchSource.EXTERNAL_FILE && !DeviceCheck.isTv()) {
                                MainActivity.sessionClosed.setValue(Boolean.TRUE);
                                ModalSheetHost.releaseExternalGrants((Context) activity);
                                activity.finish();
                            } else {
                                if (restore && request != null) {
                                    // Queues a copy of the request with resumeAt clamped at 0, so
                                    // -5 is stored as 0, and stamps the uptime at which it was
                                    // queued.
                                    MainActivity.pendingLaunchUri = request.copy(request.uriString, resumeAt >= 0L ? resumeAt : 0L, request.page, request.origin, request.playlist);
                                    MainActivity.pendingLaunchTime = SystemClock.uptimeMillis();
                                }

                                Object outcome;
                                try {
                                    // If recreate throws, the pending uri is dropped but the time
                                    // is still stamped, so nothing is replayed.
                                    activity.recreate();
                                    outcome = unit;
                                } catch (Throwable e) {
                                    outcome = ResultKt.createFailure(e);
                                }

                                if (outcome instanceof Result.Failure) {
                                    MainActivity.pendingLaunchUri = null;
                                    MainActivity.pendingLaunchTime = SystemClock.uptimeMillis();
                                }

                                // Logs the foreground flag on the recreate path only; the finish
                                // path writes no log.
                                HandoffLogger.INSTANCE.log("HINT", "suppressed: recovered after fault fg=" + foreground);
                            }
                        }
                    }
                }

                return unit;
            }
            case 9: {
                String host = (String) input;
                // Throws on a null url before the shortcut store is touched.
                Intrinsics.checkNotNullParameter(host, "url");
                LocalStore.INSTANCE.removeShortcut(host);
                return unit;
            }
            case 10: {
                Workspace workspace = (Workspace) input;
                Intrinsics.checkNotNullParameter(workspace, "it");
                // Extracts the workspace id, for use wherever a workspace must be reduced to its
                // id.
                return workspace.id;
            }
            case 11: {
                MatchResult match = (MatchResult) input;
                Intrinsics.checkNotNullParameter(match, "it");
                // Returns only the matched text, not the groups.
                return match.getValue();
            }
            case 12: {
                SheetValue sheetValue = (SheetValue) input;
                // Answers TRUE for every sheet value, so no change is ever refused.
                return Boolean.TRUE;
            }
            case 13:
                // Marks the node with popup semantics.
                SemanticsPropertiesKt.popup((SemanticsPropertyReceiver) input);
                return unit;
            case 14: {
                SemanticsPropertyReceiver receiver = (SemanticsPropertyReceiver) input;
                // Marks the node as a dialog by setting the IsDialog property to Unit.
                receiver.set(SemanticsProperties.INSTANCE.getIsDialog(), kotlin.Unit.INSTANCE);
                return unit;
            }
            case 15: {
                Ea0 info = (Ea0) input;
                // Builds the text from "[", b and ", ", then passes c and ')' to
                // StringFormat.appendAndClose for the rest.
                return StringFormat.appendAndClose(new StringBuilder("[").append(info.b).append(", "), info.c, ')');
            }
            case 16: {
                Segments.Segment point = (Segments.Segment) input;
                return Segments.describe(point);
            }
            case 17: {
                Map.Entry entry = (Map.Entry) input;
                Intrinsics.checkNotNullParameter(entry, "it");
                OfficialSearch search = OfficialSearch.INSTANCE;
                // Encodes key and value separately with OfficialSearch.urlEncode and joins them
                // with "="; case 18 does exactly the same.
                return HashUtils.concat(OfficialSearch.urlEncode((String) entry.getKey()), "=", OfficialSearch.urlEncode((String) entry.getValue()));
            }
            case 18: {
                Map.Entry entry = (Map.Entry) input;
                Intrinsics.checkNotNullParameter(entry, "it");
                OfficialSearch search = OfficialSearch.INSTANCE;
                return HashUtils.concat(OfficialSearch.urlEncode((String) entry.getKey()), "=", OfficialSearch.urlEncode((String) entry.getValue()));
            }
            case 19: {
                SemanticsPropertyReceiver receiver = (SemanticsPropertyReceiver) input;
                // Takes the receiver but sets no semantics.
                return unit;
            }
            case 20: {
                SemanticsPropertyReceiver canvas = (SemanticsPropertyReceiver) input;
                Intrinsics.checkNotNullParameter(canvas, "$this$semantics");
                // Sets the fixed content description; the receiver is a semantics receiver despite
                // its local name.
                SemanticsPropertiesKt.setContentDescription(canvas, "\u5168\u5c4f");
                return unit;
            }
            case 21: {
                // Corner brackets around the canvas edges.
                DrawScope scope = (DrawScope) input;
                Intrinsics.checkNotNullParameter(scope, "$this$Canvas");
                // Stroke width is 2.2 dp in pixels; the endpoints are inset by half of it so the
                // full stroke stays inside the canvas.
                float stroke = DrawScopeValues.toPx(scope, 2.2F);
                float half = stroke / 2.0F;
                // Each bracket arm is 6.5 dp long on each axis; the inset is subtracted so a line
                // ends at arm length measured from the edge.
                float armX = DrawScopeValues.toPx(scope, 6.5F);
                float armY = DrawScopeValues.toPx(scope, 6.5F);
                // The size packs width in the high 32 bits and height in the low 32 bits as raw
                // float bits; each Offset below is packed the same way, with x in the high half.
                float sizeX = Float.intBitsToFloat((int) (DrawScopeValues.sizeOf(scope) >> 32));
                float sizeY = Float.intBitsToFloat((int) (DrawScopeValues.sizeOf(scope) & 4294967295L));
                long color = ColorKt.Color(4294967295L);
                long start = (long) Float.floatToRawIntBits(half) << 32 | (long) Float.floatToRawIntBits(half) & 4294967295L;
                float innerX = armX - half;
                // First of eight lines, two per corner: top-left horizontal. At density 2 the
                // stroke is 4.4, half is 2.2 and the arm is 13, so the line runs from (2.2, 2.2)
                // to (10.8, 2.2).
                HashUtils.drawLine(scope, color, start, (long) Float.floatToRawIntBits(innerX) << 32 | (long) Float.floatToRawIntBits(half) & 4294967295L, stroke, 2, 480);
                start = (long) Float.floatToRawIntBits(half) << 32 | (long) Float.floatToRawIntBits(half) & 4294967295L;
                float innerY = armY - half;
                // Top-left vertical arm, running down from the same corner point.
                HashUtils.drawLine(scope, color, start, (long) Float.floatToRawIntBits(half) << 32 | (long) Float.floatToRawIntBits(innerY) & 4294967295L, stroke, 2, 480);
                // Mirrors the left arm: with a width of 100 at density 2 the top-right arm runs
                // from 89.2 to 97.8, the same 8.6 px as the left one.
                float rightStart = sizeX - armX + half;
                start = (long) Float.floatToRawIntBits(rightStart) << 32 | (long) Float.floatToRawIntBits(half) & 4294967295L;
                float rightX = sizeX - half;
                HashUtils.drawLine(scope, color, start, (long) Float.floatToRawIntBits(rightX) << 32 | (long) Float.floatToRawIntBits(half) & 4294967295L, stroke, 2, 480);
                // Top-right vertical arm, from the top inset down to innerY.
                HashUtils.drawLine(scope, color, (long) Float.floatToRawIntBits(rightX) << 32 | (long) Float.floatToRawIntBits(half) & 4294967295L,
                        (long) Float.floatToRawIntBits(rightX) << 32 | (long) Float.floatToRawIntBits(innerY) & 4294967295L, stroke, 2, 480);
                float bottomY = sizeY - half;
                // Bottom-left horizontal arm, drawn at the bottom inset.
                HashUtils.drawLine(scope, color, (long) Float.floatToRawIntBits(half) << 32 | (long) Float.floatToRawIntBits(bottomY) & 4294967295L,
                        (long) Float.floatToRawIntBits(innerX) << 32 | (long) Float.floatToRawIntBits(bottomY) & 4294967295L, stroke, 2, 480);
                float bottomStart = sizeY - armY + half;
                // Bottom-left vertical arm, running from armY above the bottom down to the bottom
                // inset.
                HashUtils.drawLine(scope, color, (long) Float.floatToRawIntBits(half) << 32 | (long) Float.floatToRawIntBits(bottomStart) & 4294967295L,
                        (long) Float.floatToRawIntBits(half) << 32 | (long) Float.floatToRawIntBits(bottomY) & 4294967295L, stroke, 2, 480);
                // Bottom-right horizontal arm.
                HashUtils.drawLine(scope, color, (long) Float.floatToRawIntBits(rightStart) << 32 | (long) Float.floatToRawIntBits(bottomY) & 4294967295L,
                        (long) Float.floatToRawIntBits(rightX) << 32 | (long) Float.floatToRawIntBits(bottomY) & 4294967295L, stroke, 2, 480);
                // Bottom-right vertical arm, which closes the eighth segment.
                HashUtils.drawLine(scope, color, (long) Float.floatToRawIntBits(rightX) << 32 | (long) Float.floatToRawIntBits(bottomStart) & 4294967295L,
                        (long) Float.floatToRawIntBits(rightX) << 32 | (long) Float.floatToRawIntBits(bottomY) & 4294967295L, stroke, 2, 480);
                return unit;
            }
            case 22: {
                // Three diagonal grip lines in the bottom-right corner.
                DrawScope scope = (DrawScope) input;
                Intrinsics.checkNotNullParameter(scope, "$this$Canvas");

                float stroke = DrawScopeValues.toPx(scope, (float) 2.5);
                // Spacing between successive grip lines is 6 dp in pixels.
                float gap = DrawScopeValues.toPx(scope, 6);

                for (int i = 0; i < 3; i++) {
                    // Insets are 9, 15 and 21 dp for i of 0, 1 and 2, so the lines step outward
                    // from the corner.
                    float inset = (float) i * gap + DrawScopeValues.toPx(scope, 9);
                    long color = ColorKt.Color(3439329279L);
                    // Each line runs from inset left of the bottom-right corner on the bottom edge
                    // to inset above it on the right edge, a 45-degree diagonal; at density 1 on a
                    // 100x100 canvas the first runs from (91, 100) to (100, 91).
                    float startX = Float.intBitsToFloat((int) (DrawScopeValues.sizeOf(scope) >> 32)) - inset;
                    float startY = Float.intBitsToFloat((int) (DrawScopeValues.sizeOf(scope) & 4294967295L));
                    long start = (long) Float.floatToRawIntBits(startX) << 32 | (long) Float.floatToRawIntBits(startY) & 4294967295L;
                    float endX = Float.intBitsToFloat((int) (DrawScopeValues.sizeOf(scope) >> 32));
                    float endY = Float.intBitsToFloat((int) (DrawScopeValues.sizeOf(scope) & 4294967295L)) - inset;
                    long end = (long) Float.floatToRawIntBits(endX) << 32 | (long) Float.floatToRawIntBits(endY) & 4294967295L;
                    HashUtils.drawLine(scope, color, start, end, stroke, 1, 480);
                }

                return unit;
            }
            case 23: {
                String value = (String) input;
                Intrinsics.checkNotNullParameter(value, "kind");
                boolean matches;
                // True for exactly "menu" or for any value starting with "top"; "top:x" passes and
                // "rail" does not.
                if (!value.equals("menu") && !StringPrefixKt.startsWith(value, "top", false)) {
                    matches = false;
                } else {
                    matches = true;
                }

                return matches;
            }
            case 24: {
                String value = (String) input;
                Intrinsics.checkNotNullParameter(value, "kind");
                boolean matches;
                // True for "rail" always; the two fixed "top:" values pass only while
                // PlayerFloatWindow.atMaxWidth is false, and any other value is false.
                if (!value.equals("rail") && (PlayerFloatWindow.atMaxWidth || !value.equals("top:\u5173\u95ed\u64ad\u653e\u5668") && !value.equals("top:\u5168\u5c4f"))) {
                    matches = false;
                } else {
                    matches = true;
                }

                return matches;
            }
            case 25: {
                CompositionLocalAccessorScope provider = (CompositionLocalAccessorScope) input;
                // The overscroll factory in scope, as Compose computes it: edge effects built from
                // the context, density and overscroll configuration there, or null with no
                // configuration in scope, so that no overscroll effect is built.
                return provider.getCurrentValue(OverscrollKt.getLocalOverscrollFactory());
            }
            case 26: {
                LazyGridItemSpanScope lazyItem = (LazyGridItemSpanScope) input;
                // Passes the full line span, so the item takes every span of its line; case 27 is
                // identical.
                return UiBridges.gridItemSpan(lazyItem.getMaxLineSpan());
            }
            case 27: {
                LazyGridItemSpanScope lazyItem = (LazyGridItemSpanScope) input;
                return UiBridges.gridItemSpan(lazyItem.getMaxLineSpan());
            }
            case 28: {
                LocalVideoItem item = (LocalVideoItem) input;
                Intrinsics.checkNotNullParameter(item, "it");
                // Extracts the item id, so each local video is reduced to its id.
                return item.id;
            }
            default: {
                String name = (String) input;
                // A null name throws here.
                Intrinsics.checkNotNull(name);
                // Keeps the text after the last dot, or the whole name when it has no dot: "a.b.C"
                // gives "C" and "Main" stays "Main".
                return StringsKt.substringAfterLast(name, '.', name);
            }
        }
    }

    /**
     * Takes the same kind as the one-argument constructor; the marker is ignored.
     */
    public CallbackDispatcher(int kind, DefaultConstructorMarker marker) {
        this.kind = kind;
    }
}
