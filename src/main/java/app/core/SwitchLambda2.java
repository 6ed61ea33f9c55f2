/*
 * Packs many small one-argument callbacks into one class. The kind chosen at construction selects
 * a case in invoke, and first and second hold the two captured values that the case casts to its
 * own types. Cases cover sheet graphics-layer transforms, click semantics, layout placement, a
 * frozen-frame overlay, window brightness, activity relaunch, recomposer hooks, nested scrolling,
 * parcel reads, size tracking, outline drawing, resource closing and LiveData mapping. Each kind
 * must be paired with captured values of the types its case expects, otherwise invoke throws
 * ClassCastException. Kind 23 creates a kind 24 instance, and the two work together to cache an
 * outline and draw it.
 */
package app.core;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Parcel;
import android.provider.Settings;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.Transformations;

import java.util.ArrayList;
import java.util.Set;
import java.util.concurrent.ExecutorService;

import androidx.compose.runtime.Recomposer;
import app.core.KeyedEntries;
import androidx.collection.MutableScatterSet;
import kotlin.reflect.KProperty;
import app.core.FC;
import app.core.H00;
import androidx.compose.foundation.gestures.NestedScrollScope;
import androidx.compose.runtime.MutableState;
import app.core.NestedScrolls;
import androidx.compose.foundation.gestures.ScrollingLogic;
import androidx.compose.runtime.DisposableEffectScope;
import androidx.compose.animation.core.Animatable;
import androidx.compose.ui.graphics.drawscope.DrawScope;
import app.core.PA0;
import androidx.compose.material3.SheetState;
import androidx.compose.ui.semantics.AccessibilityAction;
import androidx.compose.ui.graphics.TransformOriginKt;
import kotlin.jvm.functions.Function0;
import app.core.Sx;
import app.core.T10;
import kotlin.jvm.functions.Function1;
import app.core.LiveDataLambdas;
import kotlin.jvm.functions.Function2;
import androidx.compose.ui.semantics.SemanticsActions;
import androidx.compose.ui.graphics.Outline;
import androidx.compose.ui.layout.Placeable;
import androidx.compose.ui.unit.IntOffset;
import app.core.ar;
import kotlinx.coroutines.sync.Mutex;
import app.core.bR;
import app.core.DisposableAction;
import app.core.c9;
import kotlin.Result;
import app.core.eE0;
import androidx.arch.core.util.Function;
import androidx.compose.ui.semantics.SemanticsProperties;
import app.core.ir0;
import androidx.compose.foundation.interaction.MutableInteractionSource;
import app.core.j3;
import androidx.compose.runtime.ControlledComposition;
import androidx.compose.ui.semantics.SemanticsPropertyKey;
import androidx.compose.ui.semantics.SemanticsPropertyReceiver;
import androidx.compose.ui.semantics.SemanticsPropertiesKt;
import androidx.compose.ui.unit.LayoutDirection;
import androidx.compose.ui.geometry.Size;
import androidx.compose.ui.graphics.ReusableGraphicsLayerScope;
import app.core.p60;
import app.core.q60;
import app.core.ri0;
import androidx.compose.ui.draw.CacheDrawScope;
import app.core.tr0;
import app.core.u80;
import androidx.compose.ui.graphics.Shape;
import app.core.w50;
import androidx.compose.foundation.gestures.Orientation;
import app.core.z50;
import androidx.compose.ui.graphics.ColorProducer;
import androidx.compose.ui.unit.Constraints;
import kotlin.ResultKt;
import kotlin.ranges.RangesKt;
import kotlin.jvm.internal.Ref;

public final class SwitchLambda2 implements Function1 {

    /**
     * Values 0 to 28 have their own cases. Any other value falls to the default, which maps
     * LiveData with an androidx Function.
     */
    public final int kind;
    public final Object first;
    public final Object second;

    public SwitchLambda2(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    /**
     * Shortcut for kind 22: first is the scale source and second is the MutableState of Size that
     * case 22 keeps updated.
     */
    public SwitchLambda2(PA0 owner, eE0 state, MutableState size) {
        this.kind = 22;
        this.first = state;
        this.second = size;
    }

    @Override
    public final Object invoke(Object arg) {
        Float brightness = null;
        int i = this.kind;
        Object second = this.second;
        Object first = this.first;
        // Every case without a result of its own returns this Unit.
        Unit unit = Unit.INSTANCE;
        switch (i) {
            case 0: {
                ReusableGraphicsLayerScope layer = (ReusableGraphicsLayerScope) arg;
                float offset = ((SheetState) first).getAnchoredDraggableState$material3().getOffset();
                // The low 32 bits of the layer size hold a float's raw bits. NaN and zero are rejected before
                // dividing, so the ratio stays finite. For example, offset 20 and height 100 give
                // 1.2.
                float height = Float.intBitsToFloat((int) (GraphicsLayers.sizeOf(layer) & 0xffffffffL));
                if (!Float.isNaN(offset) && !Float.isNaN(height) && height != 0.0F) {
                    // The animated progress drives both scale factors. The layer scales around its
                    // horizontal centre and a vertical fraction that goes past 1 when the offset
                    // is positive, which puts the pivot below the layer's bottom edge.
                    float progress = ((Number) ((Animatable) second).getValue()).floatValue();
                    layer.setScaleX(H00.d(layer, progress));
                    layer.setScaleY(H00.e(layer, progress));
                    GraphicsLayers.setTransformOrigin(layer, TransformOriginKt.TransformOrigin(0.5F, (offset + height) / height));
                }
                return unit;
            }
            case 1: {
                SemanticsPropertyReceiver receiver = (SemanticsPropertyReceiver) arg;
                KProperty[] properties = ir0.a;
                SemanticsPropertyKey key = SemanticsProperties.INSTANCE.getTraversalIndex();
                KProperty property = ir0.a[11];
                // Traversal index 1 moves this node after siblings that keep the default index 0
                // in accessibility traversal order.
                receiver.set(key, 1.0F);
                SemanticsPropertiesKt.setContentDescription(receiver, (String) first);
                j3 action = new j3((Function0) second, 3);
                // Registers the click action with a null label, so an accessibility click reaches
                // the action built around the Function0 in second.
                receiver.set(SemanticsActions.INSTANCE.getOnClick(), new AccessibilityAction(null, action));
                return unit;
            }
            case 2:
                return T10.a((T10) first, (tr0) second, arg);
            case 3: {
                T10 owner = (T10) second;
                // The argument order differs from case 2: the Set comes first and the T10 owner
                // second.
                return T10.c((Set) first, owner, arg);
            }
            case 4:
                ((Mutex) first).unlock(null);
                return unit;
            case 5: {
                Placeable.PlacementScope scope = (Placeable.PlacementScope) arg;
                w50 node = (w50) first;
                boolean rtlAware = node.g0;
                Placeable placeable = (Placeable) second;
                // placeRelative mirrors x in right-to-left layouts and place keeps it as given.
                // The node's boolean picks which, and both coordinates go through ar.j with the
                // scope.
                if (rtlAware) {
                    float x = node.e0;
                    scope.placeRelative(placeable, ar.j(x, scope), ar.j(node.f0, scope), 0.0F);
                } else {
                    float x = node.e0;
                    scope.place(placeable, ar.j(x, scope), ar.j(node.f0, scope), 0.0F);
                }
                return unit;
            }
            case 6: {
                Placeable.PlacementScope scope = (Placeable.PlacementScope) arg;
                z50 node = (z50) first;
                // The node's function returns a packed IntOffset with x in the high 32 bits and y
                // in the low 32 bits. For example, 0x0000000A_00000014 gives x 10 and y 20, and
                // the int casts keep negative values signed.
                long offset = ((IntOffset) node.e0.invoke(scope)).getPackedValue();
                boolean rtlAware = node.f0;
                Placeable placeable = (Placeable) second;
                if (rtlAware) {
                    PlacementLayers.placeRelativeWithLayer(scope, placeable, (int) (offset >> 32), (int) (offset & 0xffffffffL));
                } else {
                    PlacementLayers.placeWithLayer(scope, placeable, (int) (offset >> 32), (int) (offset & 0xffffffffL));
                }
                return unit;
            }
            case 7:
                return q60.a((q60) first, (String) second, arg);
            case 8:
                return p60.a((p60) first, (String) second, arg);
            case 9:
                // Does not read arg; each call wraps the captured entries and value in a new
                // DisposableAction of kind 6.
                return new DisposableAction(6, (KeyedEntries) first, second);
            case 10: {
                Bitmap bitmap = (Bitmap) arg;
                // A null bitmap skips the overlay, but the Function0 in second still runs, so the
                // caller is notified either way.
                if (bitmap != null) {
                    FrameLayout overlayRoot = FullscreenOverlay.container;
                    FrameLayout layout = (FrameLayout) first;
                    ImageView view = new ImageView(layout.getContext());
                    view.setTag("cb_fs_frozen_frame");
                    // FIT_XY stretches the frame to fill the view, whatever its aspect ratio.
                    view.setScaleType(ImageView.ScaleType.FIT_XY);
                    view.setImageBitmap(bitmap);
                    try {
                        // Index 0 puts the image behind the existing children, and -1, -1 are
                        // MATCH_PARENT for both sides. A failing addView is caught and its failure
                        // value dropped, so the callback still runs.
                        layout.addView(view, 0, new FrameLayout.LayoutParams(-1, -1));
                    } catch (Throwable e) {
                        ResultKt.createFailure(e);
                    }
                }
                ((Function0) second).invoke();
                return unit;
            }
            case 11: {
                Placeable.PlacementScope scope = (Placeable.PlacementScope) arg;
                u80 node = (u80) first;
                boolean rtlAware = node.i0;
                Placeable placeable = (Placeable) second;
                if (rtlAware) {
                    float x = node.e0;
                    scope.placeRelative(placeable, ar.j(x, scope), ar.j(node.f0, scope), 0.0F);
                } else {
                    float x = node.e0;
                    scope.place(placeable, ar.j(x, scope), ar.j(node.f0, scope), 0.0F);
                }
                return unit;
            }
            case 12: {
                Integer index = ((ri0) arg).a;
                // Reads field a of the argument and field b of second's B() result, and passes
                // them in that order to the Function2 in first.
                Integer selected = ((c9) second).B().b;
                ((Function2) first).invoke(index, selected);
                return unit;
            }
            case 13: {
                Placeable.PlacementScope scope = (Placeable.PlacementScope) arg;
                FC placer = new FC((ArrayList) second, 1);
                scope.withMotionFrameOfReferencePlacement(placer);
                ((MutableState) first).getValue();
                return unit;
            }
            case 14: {
                Placeable.PlacementScope scope = (Placeable.PlacementScope) arg;
                Constraints constraints = (Constraints) second;
                int maxWidth = PackedConstraints.maxWidth(PackedConstraints.packedOf(constraints));
                Placeable placeable = (Placeable) first;
                // Centres the placeable within the max constraints: maxWidth 300 and width 100
                // give x = (300 - 100) / 2 = 100. Integer division rounds toward zero, and a
                // placeable larger than the max gets a negative offset.
                scope.place(placeable, (maxWidth - placeable.getWidth()) / 2, (PackedConstraints.maxHeight(PackedConstraints.packedOf(constraints)) - placeable.getHeight()) / 2, 0.0F);
                return unit;
            }
            case 15: {
                Context context = (Context) second;
                DisposableEffectScope scope = (DisposableEffectScope) arg;
                Window window = (Window) first;
                if (window != null) {
                    WindowManager.LayoutParams attributes = window.getAttributes();
                    if (attributes != null) {
                        // brightness stays null when there is no window or no attributes. That
                        // original value is captured before any change and passed to the
                        // DisposableAction.
                        brightness = attributes.screenBrightness;
                    }
                }
                // A negative window brightness follows the system; pin it to the current system level.
                if (window != null && brightness != null && brightness < 0.0F) {
                    try {
                        // The system setting is on a 0 to 255 scale, with 128 as the fallback.
                        // Level 128 gives 128 / 255 ≈ 0.502, and the result is clamped to
                        // 0.05..1.0, so it never goes below 0.05.
                        int level = Settings.System.getInt(context.getContentResolver(), "screen_brightness", 128);
                        WindowManager.LayoutParams attributes = window.getAttributes();
                        attributes.screenBrightness = RangesKt.coerceIn(level / 255.0F, 0.05F, 1.0F);
                        window.setAttributes(attributes);
                    } catch (Throwable e) {
                        // Any throwable is caught and discarded; if it happens before
                        // setAttributes, the window keeps its original brightness.
                        ResultKt.createFailure(e);
                    }
                }
                return new DisposableAction(window, scope, brightness);
            }
            case 16: {
                Activity activity = (Activity) first;
                if (activity != null) {
                    Object result;
                    try {
                        // Starts the activity's own class with the flags below, which bring an
                        // existing instance of it to the front.
                        Intent intent = new Intent(activity, activity.getClass());
                        // FLAG_ACTIVITY_SINGLE_TOP | FLAG_ACTIVITY_REORDER_TO_FRONT
                        intent.addFlags(537001984);
                        activity.startActivity(intent);
                        result = Boolean.TRUE;
                    } catch (Throwable e) {
                        // A failed launch yields a Result.Failure result, which is treated as false below.
                        result = ResultKt.createFailure(e);
                    }
                    Boolean fallback = Boolean.FALSE;
                    // Only a successful start returns early. A null activity or a failed launch
                    // falls through and passes the fixed message to the Function1 in second.
                    if ((Boolean) (result instanceof Result.Failure ? fallback : result)) {
                        return unit;
                    }
                }
                ((Function1) second)
                        .invoke("\u53cc\u51fb\u6ca1\u5c55\u5f00\uff1f\u70b9\u4e00\u4e0b\u5c0f\u7a97\uff0c\u7528\u5c55\u5f00\u6309\u94ae\u56de\u5168\u5c4f");
                return unit;
            }
            case 17: {
                Throwable cause = (Throwable) arg;
                // Passes arg as the cause, with the recomposer and the throwable captured at
                // construction.
                return RecomposerLambdas.runnerJobCompleted((Recomposer) first, (Throwable) second, cause);
            }
            case 18:
                // Forwards arg with the captured composition and MutableScatterSet.
                return RecomposerLambdas.writeObserver((ControlledComposition) first, (MutableScatterSet) second, arg);
            case 19: {
                DisposableEffectScope scope = (DisposableEffectScope) arg;
                // arg becomes the effect scope; the executor, context and constant 15 go to the
                // DisposableAction.
                return new DisposableAction(scope, (ExecutorService) first, (Context) second, 15);
            }
            case 20: {
                Sx drag = (Sx) arg;
                // When drag.b is true, the delta is negated by scaling with -1.
                float sign = drag.b ? -1.0F : 1.0F;
                Orientation orientation = ((ScrollingLogic) second).isVertical() ? Orientation.Vertical : Orientation.Horizontal;
                Orientation horizontal = Orientation.Horizontal;
                long delta = drag.a;
                // The component across the scroll axis is zeroed before scaling. For a vertical
                // scroll, delta (5, 12) with the flag set becomes (0, -12).
                long velocity = Offsets.scaleOffset(sign, orientation == horizontal ? Offsets.withOffsetY(delta, 0.0F) : Offsets.withOffsetX(delta, 0.0F));
                NestedScrolls.scrollByWithOverscroll((NestedScrollScope) first, 1, velocity);
                return unit;
            }
            case 21: {
                int index = (Integer) arg;
                // Each call reads the next value from the Parcel with the ClassLoader in second,
                // so calls must follow the order in which values were written.
                return ((Parcel) first).readValue((ClassLoader) second);
            }
            case 22: {
                Size size = (Size) arg;
                // Scales the incoming size by the current float of first's X state; a size of
                // 200x100 with scale 1.5 gives a target of 300x150.
                float scale = ((Number) ((eE0) first).X.getValue()).floatValue();
                float width = Float.intBitsToFloat((int) (size.getPackedValue() >> 32)) * scale;
                float height = Float.intBitsToFloat((int) (size.getPackedValue() & 0xffffffffL)) * scale;
                MutableState state = (MutableState) second;
                // The state is written only when the width or height differs from the stored size.
                if (Float.intBitsToFloat((int) (((Size) state.getValue()).getPackedValue() >> 32)) != width
                        || Float.intBitsToFloat((int) (((Size) state.getValue()).getPackedValue() & 0xffffffffL)) != height) {
                    // Width goes in the high 32 bits and height in the low 32 bits as raw float
                    // bits, the same layout read above. Masking the low word keeps a negative
                    // height's sign bits from overwriting the width.
                    long packed = (long) Float.floatToRawIntBits(width) << 32 | Float.floatToRawIntBits(height) & 0xffffffffL;
                    state.setValue(PackedSizes.sizeFromPacked(packed));
                }
                return unit;
            }
            case 23: {
                CacheDrawScope cache = (CacheDrawScope) arg;
                long size = CacheDrawSizes.sizeOf(cache);
                LayoutDirection direction = cache.getLayoutDirection();
                // Built from the shape, the cache's current size and layout direction during the
                // cache pass; the kind 24 lambda then draws this stored outline.
                Outline outline = ShapeOutlines.createOutline((Shape) first, size, direction, cache);
                SwitchLambda2 draw = new SwitchLambda2(24, outline, (ColorProducer) second);
                return cache.onDrawBehind(draw);
            }
            case 24: {
                DrawScope scope = (DrawScope) arg;
                // The color is read at draw time from the producer, so a color change needs no new
                // outline.
                long color = ColorProducers.colorOf((ColorProducer) second);
                bR.j(scope, (Outline) first, color);
                return unit;
            }
            case 25:
                // Does not read arg; each call builds a DisposableAction of kind 16 from the
                // captured state and interaction source.
                return new DisposableAction(16, (MutableState) first, (MutableInteractionSource) second);
            case 26: {
                ResourceHandle resourceHandle = (ResourceHandle) arg;
                ((Function0) first).invoke();
                StateAction stateAction = (StateAction) second;
                // With no StateAction the handle is closed unconditionally; otherwise it closes
                // only when the action returns true.
                if (stateAction != null ? ((Boolean) stateAction.invoke()).booleanValue() : true) {
                    resourceHandle.close();
                }
                return unit;
            }
            case 27:
                // Kind 27 and the default both call map, but 27 passes a Kotlin Function1 and the
                // default an androidx Function.
                return LiveDataLambdas.map((MediatorLiveData) first, (Function1) second, arg);
            case 28:
                // The same BooleanRef from second is passed on every call of this instance.
                return LiveDataLambdas.distinct((MediatorLiveData) first, (Ref.BooleanRef) second, arg);
            default:
                return LiveDataLambdas.map((MediatorLiveData) first, (Function) second, arg);
        }
    }
}
