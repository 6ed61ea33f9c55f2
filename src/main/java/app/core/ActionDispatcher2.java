/*
 * Packs six unrelated callbacks into one Function1. caseIndex is fixed at construction and picks
 * the branch that invoke runs, and ref1 to ref5 hold the objects that branch captured, cast to the
 * types it needs. Case 0 registers an activity-result callback under a key and returns a disposer,
 * and case 1 fills a text input request from the active text field node. Case 2 turns a drag
 * position into a reorder call, case 3 feeds one queued drag sample into velocity tracking, and
 * case 4 handles a camera permission answer. Any other index draws the text cursor, and refs whose
 * types do not match the caseIndex make the casts throw ClassCastException.
 */
package app.core;

import androidx.compose.ui.geometry.Offset;
import androidx.compose.ui.node.CompositionLocalConsumerModifierNodeKt;
import kotlin.jvm.internal.Intrinsics;

import androidx.compose.foundation.text.LegacyTextFieldState;
import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Bundle;
import android.os.SystemClock;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import kotlin.jvm.internal.Ref;
import kotlin.jvm.functions.Function3;
import androidx.compose.ui.geometry.Rect;
import androidx.activity.result.ActivityResult;
import androidx.activity.result.contract.ActivityResultContract;
import androidx.compose.foundation.text.TextLayoutResultProxy;
import androidx.compose.foundation.text.input.internal.CursorAnimationState;
import androidx.compose.runtime.DisposableEffectScope;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import androidx.compose.ui.graphics.Brush;
import androidx.compose.ui.graphics.drawscope.ContentDrawScope;
import androidx.compose.ui.platform.CompositionLocalsKt;
import androidx.compose.ui.platform.ViewConfiguration;
import androidx.compose.ui.text.input.ImeOptions;
import androidx.compose.ui.text.input.OffsetMapping;
import androidx.core.os.BundleCompat;
import kotlin.ResultKt;
import kotlin.jvm.functions.Function1;
import kotlin.ranges.RangesKt;

public final class ActionDispatcher2 implements Function1 {

    /**
     * Selects the branch of invoke: 0 to 4 each have their own case, and every other value draws
     * the cursor.
     */
    public final int caseIndex;
    public final Object ref1;
    public final Object ref2;
    public final Object ref3;
    public final Object ref4;
    public final Object ref5;

    public ActionDispatcher2(
            Object obj1, Object obj2, Object obj3, Object obj4, Object obj5,
            int caseIndex) {
        this.caseIndex = caseIndex;
        this.ref1 = obj1;
        this.ref2 = obj2;
        this.ref3 = obj3;
        this.ref4 = obj4;
        this.ref5 = obj5;
    }

    @Override
    public final Object invoke(Object obj) {
        // Fallback cursor stroke width, kept when the scaled width floors below one pixel.
        float strokeWidth = 1.0f;
        // Every branch returns this Unit except case 0, which returns a disposer, and case 3,
        // which returns a Boolean.
        Unit tVar = Unit.INSTANCE;
        ViewConfiguration localEntry = null;
        Object matched;
        switch (this.caseIndex) {
            case 0 -> {
                DisposableEffectScope scope = (DisposableEffectScope) obj;
                ResultCallbackAdapter callback = new ResultCallbackAdapter((State) this.ref5, 0);
                ResultRegistry registry = (ResultRegistry) this.ref2;
                String key = (String) this.ref3;
                ActivityResultContract contract = (ActivityResultContract) this.ref4;
                // The key is registered and the callback stored under it before any waiting result
                // for that key is looked up.
                registry.registerKey(key);
                registry.keyToCallback.put(key, new ContractCallbackPair(contract, callback));
                LinkedHashMap parsedResults = registry.parsedPendingResults;
                // Deliver a result that was parsed before this callback was registered
                if (parsedResults.containsKey(key)) {
                    // The parsed result is removed before delivery so it reaches a callback only
                    // once.
                    Object parsed = parsedResults.get(key);
                    parsedResults.remove(key);
                    callback.onResult(parsed);
                }
                // A raw result still in the Bundle is parsed with this contract, removed, then
                // delivered. Both checks run, so if a parsed and a raw result wait under the same
                // key, both are delivered, the parsed one first.
                Bundle pendingResults = registry.pendingResults;
                ActivityResult record = (ActivityResult) BundleCompat.getParcelable(pendingResults, key, ActivityResult.class);
                if (record != null) {
                    pendingResults.remove(key);
                    int resultCode = record.getResultCode();
                    callback.onResult(contract.parseResult(resultCode, record.getData()));
                }
                // The launcher for the same registry, key and contract is stored in the holder
                // from ref1, and a DisposeAdapter over that holder is handed back as the effect's
                // dispose result.
                RegisteredLauncher launcher = new RegisteredLauncher(registry, key, contract);
                LauncherHolder holder = (LauncherHolder) this.ref1;
                holder.launcher = launcher;
                return new DisposeAdapter(holder, 0);
            }
            case 2 -> {
                // obj is a packed offset added to the dragged item's top-left corner, which gives
                // a point in the same space as the rects in ref2.
                Offset yr = (Offset) obj;
                ItemEntry xj = (ItemEntry) this.ref1;
                String str = ((ItemEntry) xj).data.key;
                long j = yr.getPackedValue();
                Map zi0 = (Map) this.ref2;
                // ref2 maps item keys to rects; with no rect for the dragged key there is nothing
                // to test against.
                Rect lK0 = (Rect) zi0.get(str);
                if (lK0 == null) {
                    return tVar;
                }
                long j2 = Offsets.plusOffsets(RectOps.topLeft(lK0), j);
                // Takes the first entry, in the map's iteration order, whose rect contains the
                // point. This can be the dragged item itself, which ends the branch below.
                Iterator it = zi0.entrySet().iterator();
                do {
                    if (!it.hasNext()) {
                        matched = null;
                        break;
                    } else {
                        Object next = it.next();
                        if (RectOps.contains((Rect) ((Map.Entry) next).getValue(), j2)) {
                            matched = next;
                            break;
                        }
                    }
                } while (true);
                Map.Entry entry = (Map.Entry) matched;
                if (entry == null) {
                    return tVar;
                }
                String str2 = (String) entry.getKey();
                if (str2 == null || str2.equals(str)) {
                    return tVar;
                }
                // Both keys must be found in the shortcut list in ref3. Each index is the first
                // position with an equal key, or -1 when the key is absent.
                List list = (List) this.ref3;
                Iterator it2 = list.iterator();
                int i4 = 0;
                int i = -1;
                while (true) {
                    if (!it2.hasNext()) {
                        i4 = -1;
                        break;
                    } else if (Intrinsics.areEqual(((Shortcut) it2.next()).key, str)) {
                        break;
                    } else {
                        i4++;
                    }
                }
                int i5 = 0;
                Iterator it3 = list.iterator();
                while (true) {
                    if (!it3.hasNext()) {
                        break;
                    } else if (Intrinsics.areEqual(((Shortcut) it3.next()).key, str2)) {
                        i = i5;
                        break;
                    } else {
                        i5++;
                    }
                }
                if (i4 < 0 || i < 0) {
                    return tVar;
                }
                Rect lK02 = (Rect) entry.getValue();
                // x is the upper 32 bits of the packed point, and B is its fraction across the
                // target rect, clamped to 0..1.
                float intBitsToFloat = Float.intBitsToFloat((int) (j2 >> 32));
                float f = lK02.getLeft();
                float B = RangesKt.coerceIn((intBitsToFloat - f) / (lK02.getRight() - f), 0.0f, 1.0f);
                // z marks the outer 28% on either side, and only the right side moves the
                // insertion index past the target. Example: target left 100, right 200 and point x
                // 180 give B 0.8, so z and z2 are true and the index is i + 1; x 150 gives 0.5,
                // index i and z false.
                boolean z = B < 0.28f || B > 0.72f;
                boolean z2 = B > 0.72f;
                // The from:to:edge string is compared with the one kept in ref5. The Function3 in
                // ref4 fires only when the result differs from the last one fired, so a still
                // pointer does not repeat the same move.
                String str3 = i4 + ":" + (z2 ? i + 1 : i) + ":" + z;
                MutableState iVar = (MutableState) this.ref5;
                if (!Intrinsics.areEqual(str3, (String) iVar.getValue())) {
                    ((Function3) this.ref4).invoke(i4, z2 ? i + 1 : i, Boolean.valueOf(z));
                    iVar.setValue(str3);
                    return tVar;
                }
                return tVar;
            }
            case 3 -> {
                // obj is the axis value before this sample, and the returned Boolean tells whether
                // a queued sample was consumed.
                float f = (Float) obj;
                WheelScrollLogic tf2 = (WheelScrollLogic) this.ref1;
                // Each call takes at most one sample; with an empty queue the refs are left
                // untouched and FALSE is returned.
                DragSample xt = WheelScrollLogic.pollSample(tf2.sampleQueue);
                if (xt != null) {
                    WheelVelocityTracker nfVar = tf2.velocityTracker;
                    long j = xt.position;
                    // The packed position splits into x (upper 32 bits) and y (lower 32 bits), and
                    // each goes to its own tracker at the sample's time.
                    nfVar.xTracker.addDataPoint(xt.timeMillis, Float.intBitsToFloat((int) (j >> 32)));
                    nfVar.yTracker.addDataPoint(xt.timeMillis, Float.intBitsToFloat((int) (j & 0xFFFFFFFFL)));
                    Ref.ObjectRef gnVar = (Ref.ObjectRef) this.ref2;
                    // The running sample in ref2 is replaced by its combination with the new one,
                    // and the axis value of that combined position goes to ref3.
                    DragSample un2 = ((DragSample) gnVar.element).combine(xt);
                    gnVar.element = un2;
                    ScrollAxisLogic lp = (ScrollAxisLogic) this.ref4;
                    float i6 = lp.axisValue(lp.adjustDirection(un2.position));
                    ((Ref.FloatRef) this.ref3).element = i6;
                    ((Ref.BooleanRef) this.ref5).element = !ScrollDeltas.isNegligible(i6 - f);
                }
                return xt != null ? Boolean.TRUE : Boolean.FALSE;
            }
            case 1 -> {
                TextInputRequest uo2 = (TextInputRequest) obj;
                InputSessionManager selectionInputSession = (InputSessionManager) this.ref2;
                TextFieldInputNode a2 = selectionInputSession.activeNode;
                // The captured editor value, IME options and two handlers are copied into the
                // request. Text state, style and view configuration then come from the session's
                // active node.
                uo2.editorValue = (EditorValue) this.ref1;
                uo2.offsetMapper = (ImeOptions) this.ref3;
                uo2.effectHandler = (Function1) this.ref4;
                uo2.interactionScope = (Function1) this.ref5;
                // With no active node, all three are set to null rather than left at older values.
                uo2.textState = a2 != null ? a2.textState : null;
                uo2.textStyle = a2 != null ? a2.textStyle : null;
                if (a2 != null) {
                    localEntry = (ViewConfiguration) CompositionLocalConsumerModifierNodeKt.currentValueOf(a2, CompositionLocalsKt.getLocalViewConfiguration());
                }
                uo2.localEntry = localEntry;
                return tVar;
            }
            case 4 -> {
                Boolean bool = (Boolean) obj;
                boolean granted = bool;
                ((MutableState) this.ref2).setValue(bool);
                ((MutableState) this.ref3).setValue(Boolean.TRUE);
                MutableState iVar2 = (MutableState) this.ref4;
                // ref4 holds the uptime when the request started; zero or less yields
                // Long.MAX_VALUE, which counts as a slow denial. The stamp is then reset to 0 so
                // the next answer needs a new start time. Example: started at 5000 and answered at
                // 5120 gives 120 ms, below the 300 ms limit.
                long elapsed = ((Number) iVar2.getValue()).longValue() > 0 ? SystemClock.uptimeMillis() - ((Number) iVar2.getValue()).longValue() : Long.MAX_VALUE;
                iVar2.setValue(0L);
                if (!granted) {
                    // ref1 receives one of two user messages on every denial; a grant sends
                    // nothing.
                    Function1 function1 = (Function1) this.ref1;
                    // A denial that arrives almost at once means the system no longer asks, so open the app settings
                    if (elapsed < 300) {
                        Context context = (Context) this.ref5;
                        // Builds an intent for this app's details screen in system settings from
                        // the context's package name. A failure to start it is caught and dropped,
                        // and the message is still sent.
                        Intent flags = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS", Uri.fromParts("package", context.getPackageName(), (String) null)).addFlags(268435456);
                        try {
                            context.startActivity(flags);
                        } catch (Throwable e) {
                            ResultKt.createFailure(e);
                        }
                        function1.invoke("请在应用权限中开启「相机」权限");
                    } else {
                        function1.invoke("未开启相机权限，仍可从相册选择二维码");
                    }
                }
                return tVar;
            }
            default -> {
                // Content is drawn first so the cursor line lands on top of it.
                PaintingScope le = new PaintingScope((ContentDrawScope) obj);
                le.drawContent();
                float f2 = ((CursorAnimationState) this.ref1).getCursorAlpha();
                // A cursor alpha of zero skips all layout lookup and paint setup.
                if (f2 != 0.0f) {
                    long selection = ((EditorValue) this.ref3).selection;
                    int i7 = Position.origin;
                    // The cursor sits at the selection start, taken from the upper 32 bits of the
                    // packed selection and mapped into transformed text offsets.
                    int j3 = ((OffsetMapping) this.ref2).originalToTransformed((int) (selection >> 32));
                    TextLayoutResultProxy iCVar = ((LegacyTextFieldState) this.ref4).getLayoutResult();
                    // Without a layout result the rect is all zeros, which gives a line of zero
                    // height at the left edge.
                    Rect lK03 = iCVar != null ? iCVar.getValue().getCursorRect(j3) : new Rect(0.0f, 0.0f, 0.0f, 0.0f);
                    // Stroke width is the cursor width in pixels, floored, and never below 1.
                    float floor = (float) Math.floor(le.toPx(CursorDefaults.width));
                    if (!(floor < 1.0f)) {
                        strokeWidth = floor;
                    }
                    // The line's centre is the rect's left plus half a stroke. It is clamped so
                    // the whole stroke stays inside the canvas width: at most width minus half, at
                    // least half.
                    float f3 = strokeWidth / 2;
                    float f4 = lK03.getLeft() + f3;
                    DrawState drawState = le.drawState;
                    float intBitsToFloat2 = Float.intBitsToFloat((int) (drawState.context.getSize() >> 32)) - f3;
                    if (f4 > intBitsToFloat2) {
                        f4 = intBitsToFloat2;
                    }
                    if (!(f4 < f3)) {
                        f3 = f4;
                    }
                    // Odd stroke widths sit on half pixels so the line stays crisp
                    float lineX;
                    // Example: stroke 3 and centre 11.8 give 11.5; stroke 2 and centre 11.3 give
                    // 11.
                    if ((int) strokeWidth % 2 == 1) {
                        lineX = (float) Math.floor(f3) + 0.5f;
                    } else {
                        lineX = (float) Math.rint(f3);
                    }
                    // Both points pack x in the upper and y in the lower 32 bits, making a
                    // vertical line from the rect's top to its bottom.
                    long floatToRawIntBits2 = (long) Float.floatToRawIntBits(lineX) << 32 | Float.floatToRawIntBits(lK03.getTop()) & 0xffffffffL;
                    long floatToRawIntBits3 = (long) Float.floatToRawIntBits(lineX) << 32 | Float.floatToRawIntBits(lK03.getBottom()) & 0xffffffffL;
                    CanvasSurface g = drawState.params.canvas;
                    // The stroke paint is created once per draw state and reused. Each property
                    // below is written only when it differs, so later frames skip setup that is
                    // already in place.
                    PaintAdapter p2 = drawState.strokePaint;
                    if (p2 == null) {
                        p2 = CompatHelpers.createPaint();
                        p2.setStyle(1);
                        drawState.strokePaint = p2;
                    }
                    Brush jv = (Brush) this.ref5;
                    // With a brush from ref5, alpha is applied through the brush across the canvas
                    // size; otherwise it goes onto the paint's own alpha.
                    if (jv != null) {
                        p2.applyBrush(jv, drawState.context.getSize(), f2);
                    } else if (p2.nativePaint.getAlpha() / 255.0f != f2) {
                        p2.setAlpha(f2);
                    }
                    if (!Intrinsics.areEqual(p2.colorFilter, null)) {
                        p2.setColorFilter(null);
                    }
                    if (p2.blendMode != 3) {
                        p2.setBlendMode(3);
                    }
                    Paint oj2 = p2.nativePaint;
                    if (oj2.getStrokeWidth() != strokeWidth) {
                        p2.setStrokeWidth(strokeWidth);
                    }
                    if (oj2.getStrokeMiter() != 4.0f) {
                        p2.nativePaint.setStrokeMiter(4.0f);
                    }
                    if (p2.getStrokeCap() != 0) {
                        p2.setStrokeCap(0);
                    }
                    if (p2.getStrokeJoin() != 0) {
                        p2.setStrokeJoin(0);
                    }
                    if (!Intrinsics.areEqual(p2.pathEffect, null)) {
                        p2.setPathEffect(null);
                    }
                    if (!oj2.isFilterBitmap()) {
                        p2.setFilterQuality(1);
                    }
                    g.drawLine(floatToRawIntBits2, floatToRawIntBits3, p2);
                }
                return tVar;
            }
        }
    }
}
