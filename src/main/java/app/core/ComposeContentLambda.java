/*
 * Puts many unrelated Compose content bodies and callbacks behind one two-argument function.
 * invoke switches on kind, casts the two call arguments and the captured payload and extra to
 * whatever that branch expects, and returns its result, which is Unit for most branches. The
 * composable branches share one shape: ask the composer whether to run, wrap the body in trace
 * events while tracing is on, then emit layout nodes. Each node is opened, created or reused,
 * given its measure policy, composition locals, key hash and modifier through an updater, filled
 * with children and closed. Kind 2 subcomposes a kind 3 instance of this same class, and kinds 16
 * and 18 hand off to the two private helpers. The other branches measure, size grid cells,
 * accumulate a scale, confirm a file name or dispatch a media download without composing.
 */
package app.core;

import android.app.RemoteAction;
import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.view.textclassifier.TextClassification;

import com.lannoro.ui.BrowserWebViewUtils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import androidx.compose.ui.layout.SubcomposeMeasureScope;
import kotlin.Pair;
import app.core.Bf;
import app.core.DG;
import app.core.EN;
import app.core.Ed0;
import kotlin.jvm.internal.Intrinsics;
import androidx.compose.material3.ColorScheme;
import app.core.Fo;
import app.core.Gd0;
import app.core.Hm;
import androidx.compose.ui.Modifier;
import app.core.IR;
import androidx.compose.runtime.MutableState;
import app.core.K60;
import app.core.KW;
import app.core.MQ;
import app.core.Mf;
import app.core.NF0;
import app.core.NQ;
import app.core.Nj0;
import app.core.OG0;
import app.core.OQ;
import app.core.Ou0;
import app.core.Pm;
import app.core.Pt0;
import app.core.QF0;
import app.core.QP;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.ui.unit.Density;
import app.core.R9;
import app.core.RQ;
import androidx.compose.ui.layout.MeasurePolicy;
import app.core.Rm0;
import androidx.compose.ui.text.TextRange;
import androidx.compose.ui.text.font.FontFamily;
import androidx.compose.ui.graphics.vector.ImageVector;
import app.core.SQ;
import app.core.Su;
import kotlin.jvm.functions.Function1;
import androidx.compose.runtime.CompositionLocalMap;
import app.core.Tz0;
import app.core.U9;
import app.core.Um0;
import app.core.Uz0;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlin.text.StringsKt;
import app.core.Wz0;
import app.core.Xz0;
import app.core.YJ;
import app.core.YR;
import app.core.Ya;
import androidx.compose.ui.text.TextStyle;
import app.core.ap;
import app.core.ar;
import app.core.b30;
import app.core.bR;
import app.core.bp;
import app.core.bv;
import app.core.dt;
import app.core.eu0;
import app.core.fo;
import app.core.gA;
import androidx.compose.runtime.State;
import app.core.hd0;
import app.core.hp0;
import app.core.i5;
import app.core.iX;
import app.core.jB0;
import app.core.jX;
import app.core.ja;
import app.core.kA0;
import androidx.compose.foundation.text.contextmenu.data.TextContextMenuTextClassificationItem;
import app.core.lM;
import androidx.compose.ui.graphics.ColorKt;
import androidx.compose.ui.unit.LayoutDirection;
import app.core.lQ;
import androidx.compose.runtime.Composer;
import app.core.oH;
import app.core.ot0;
import androidx.compose.ui.Alignment;
import app.core.qF;
import app.core.qM;
import app.core.ql0;
import app.core.qp;
import app.core.v50;
import app.core.wS;
import app.core.xm;
import app.core.z8;
import androidx.compose.ui.unit.Constraints;
import androidx.compose.material.icons.automirrored.filled.ArrowBackKt;
import androidx.compose.material.icons.Icons;
import androidx.compose.ui.text.TextRangeKt;
import kotlin.jvm.internal.Ref;
import androidx.compose.foundation.layout.BoxScopeInstance;

// Composable bodies and callbacks, selected by kind.
public final class ComposeContentLambda implements Function2 {
    /**
     * Selects the branch in invoke. Values 0 through 18 have their own cases, and any other value
     * falls to the default branch, which composes the media permission body. The same instance
     * therefore always runs the same branch.
     */
    public final int kind;
    /**
     * First captured value, cast in each branch to the type that branch expects, such as a View, a
     * List, a MutableState or a measure policy. A mismatched type fails with a ClassCastException
     * only when invoke runs, not at construction.
     */
    public final Object payload;
    /**
     * Second captured value, usually a click handler, a composable lambda, a scope or a layout
     * helper, depending on kind. Like payload, it is not checked until the branch casts it.
     */
    public final Object extra;

    /**
     * Stores the three values unchanged and checks nothing. The kind must match the types of
     * payload and extra that the chosen branch will cast.
     */
    public ComposeContentLambda(int kind, Object payload, Object extra) {
        this.kind = kind;
        this.payload = payload;
        this.extra = extra;
    }

    // Builds the text context menu: classification items, the default items, then the remaining actions.
    private final Object buildTextContextMenu(Object sink, Object context) {
        // The first argument is the menu builder that every added item and the default items go
        // into. The second is the Android Context used for the default items and for YR.j.
        Uz0 builder = (Uz0) sink;
        Context ctx = (Context) context;
        // payload holds the manager that supplies the layout direction flag, the annotated text,
        // the current selection, the offset mapping and the classification cache.
        jB0 manager = (jB0) this.payload;
        boolean rtl = manager.l();
        // A null annotated text leaves text null. That skips the classification path and the final
        // YR.j call, so only the default items are added.
        z8 annotated = manager.o();
        TextClassification classification = null;
        String text;
        if (annotated != null) {
            text = annotated.b;
        } else {
            text = null;
        }
        // With no selection, resolvedRange stays null and the method reaches the same default-only
        // outcome as with missing text.
        TextRange selection = manager.w;
        TextRange resolvedRange;
        if (selection != null) {
            v50 mapping = manager.b;
            // The packed long lets both selection ends be pulled out with shifts and masks. No
            // object is needed for each end.
            long packed = TextRanges.packedTextRange(selection);
            // The selection packs its start in the high 32 bits and its end in the low 32 bits.
            // Each end goes through mapping.j separately before TextRangeKt.TextRange packs the pair again. For
            // example, packed (3L << 32) | 7 gives start 3 and end 7.
            long range = TextRangeKt.TextRange(mapping.j((int) (packed >> 32)), mapping.j((int) (packed & 0xffffffffL)));
            // resolvedRange is the selection after mapping. It is compared with the cached range
            // and passed to YR.j, so both see mapped offsets.
            resolvedRange = TextRanges.textRangeOf(range);
        } else {
            resolvedRange = null;
        }
        // Source of the cached classification, the lock-like gate and the user data given to every
        // classification item.
        Ed0 sync = manager.j;
        // Built with the manager, the CoroutineScope from extra and the Context. Each call to its
        // invoke with the builder adds the default items. It is invoked exactly once on each path
        // through this method.
        ComposeEffectHandler util = new ComposeEffectHandler(manager, (CoroutineScope) this.extra, ctx, 10);
        Nj0 compositionLocal = Gd0.a;
        // The classification path needs API level 28 or higher, text, a mapped range and the
        // classification source. If any is missing, the else branch adds only the default items.
        if (Build.VERSION.SDK_INT >= 28 && text != null && resolvedRange != null && sync != null && sync instanceof Ed0) {
            b30 lock = sync.e;
            // The cached state is read only when lock.e() returns true, and lock.f(null) is then
            // called in the same branch. When e() is false, classification stays null.
            if (lock.e()) {
                Tz0 state = (Tz0) sync.g.getValue_2();
                if (state != null) {
                    long offset = state.b;
                    // The cache is reused only if its packed range equals the current mapped range
                    // and its text equals the current text. Example: a cache for range (2L << 32)
                    // | 5 over the same text matches a selection from 2 to 5. A selection from 2
                    // to 6 does not match, so classification is null.
                    if (TextRanges.packedTextRange(resolvedRange) == offset && Intrinsics.areEqual(text, state.a)) {
                        classification = state.c;
                    } else {
                        classification = null;
                    }
                } else {
                    classification = null;
                }
                lock.f(null);
            }
            // Without a usable classification, only the default items are added before the
            // trailing YR.j call.
            if (classification == null) {
                util.invoke(builder);
            } else {
                // A non-empty action list means action 0 becomes the first classification item. It
                // is added before the default items, so it appears ahead of them.
                boolean empty = classification.getActions().isEmpty();
                Object userData = sync.h;
                int index = 0;
                if (!empty) {
                    TextContextMenuTextClassificationItem act = new TextContextMenuTextClassificationItem(userData, classification, 0);
                    builder.a.g(act);
                } else if ((classification.getIcon() != null || !TextUtils.isEmpty(classification.getLabel()))
                        && (classification.getIntent() != null || classification.getOnClickListener() != null)) {
                    TextContextMenuTextClassificationItem act = new TextContextMenuTextClassificationItem(userData, classification, -1);
                    builder.a.g(act);
                }
                // Adds the default items between the leading classification item and the remaining
                // actions.
                util.invoke(builder);
                List<RemoteAction> actions = classification.getActions();
                // The loop starts at index 0 but adds items only for index 1 and above, because
                // action 0 was already placed before the defaults. With three actions, items 1 and
                // 2 follow the defaults. With one action, nothing is added after them.
                int size = actions.size();
                for (; index < size; index++) {
                    hd0.y(actions.get(index));
                    if (index > 0) {
                        TextContextMenuTextClassificationItem act = new TextContextMenuTextClassificationItem(userData, classification, index);
                        builder.a.g(act);
                    }
                }
            }
            // Runs after all classification and default items, using the same mapped range as the
            // cache check. The enclosing condition guarantees that text and range are non-null
            // here.
            YR.j(builder, ctx, rtl, text, TextRanges.packedTextRange(resolvedRange));
        } else {
            // Fallback when the API level, text, range or classification source is missing. It
            // adds the default items and calls YR.j only if both text and range exist.
            util.invoke(builder);
            if (text != null && resolvedRange != null) {
                YR.j(builder, ctx, rtl, text, TextRanges.packedTextRange(resolvedRange));
            }
        }
        return Unit.INSTANCE;
    }

    /**
     * Composes the prompt dialog body as a column holding the message, a spacer and a full-width
     * single text input bound to the MutableState in extra. The payload must be a JsPromptDialog;
     * any other JsDialog subtype fails at the cast.
     */
    private final Object jsDialogContent(Object state, Object flags) {
        Composer composer = (Composer) state;
        int changed = (Integer) flags;
        // The low two bits of the changed flags equal 2 when the caller reports that nothing
        // changed. In that case the composer may skip the body and jump to the group end. The low
        // bit is passed as the force flag.
        if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
            // Trace start and end are both guarded by the same check, so they stay paired when
            // tracing is off.
            if (qp.isTraceInProgress()) {
                qp.traceEventStart(676842427, changed, -1,
                        "com.lannoro.ui.JsDialogHost.<anonymous> (WebHostDialogs.kt:135)");
            }
            Modifier companion = Modifier.Companion;
            MeasurePolicy columnPolicy = Pm.a(U9.c, Alignment.Companion.getStart(), composer, 0);
            long keyHash = Fo.getCurrentCompositeKeyHashCode(composer, 0);
            // Folds the 64-bit key hash into an int by XORing its high and low halves. Example:
            // 0x0000000100000002 gives 1 ^ 2 = 3.
            int compositeKeyHash = (int) (keyHash ^ keyHash >>> 32);
            CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
            Modifier materialized = EN.B(composer, companion);
            bp.j.getClass();
            Function0 nodeFactory = ap.b;
            // A node can only be emitted when the composer has an applier. The check comes before
            // the node is opened.
            if (composer.getApplier() == null) {
                Fo.invalidApplier();
            }
            // While inserting, a new node is created from the factory. On recomposition the
            // existing node is reused, so the updater calls below only re-apply values.
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            Composer updater = OG0.constructor_impl(composer);
            // The updater applies the measure policy, composition locals, key hash, reconcile step
            // and modifier in this fixed order, using the setter functions taken from ap.
            OG0.set_impl_2(updater, columnPolicy, ap.e);
            OG0.set_impl_2(updater, localMap, ap.d);
            OG0.set_impl_2(updater, compositeKeyHash, ap.f);
            OG0.reconcile_impl(updater, ap.g);
            OG0.set_impl_2(updater, materialized, ap.c);
            BodyKt.bodyText(composer, 0, ((JsPromptDialog) (JsDialog) this.payload).message);
            // A spacer of 10 separates the message from the input.
            bR.b(ot0.e(companion, 10), composer, 6);
            MutableState ref = (MutableState) this.extra;
            String str = (String) ref.getValue();
            FontFamily family = FontFamilies.sourceHanSansFamily;
            long n = wS.v(13);
            TextStyle s = TextStyles.create(0L, n, null, family, 0L, 0, 0L, 16777181);
            Modifier fillWidth = ot0.c(companion, 1.0F);
            // The change callback is remembered and rebuilt only when the state object in extra
            // changes. Otherwise the same instance is passed again, so the input does not see a
            // new callback on each recomposition.
            boolean refChanged = composer.changed(ref);
            Object onValueChange = composer.rememberedValue();
            if (refChanged || onValueChange == Composer.Companion.getEmpty()) {
                onValueChange = new ValueChangeCallback(ref, 8);
                composer.updateRememberedValue(onValueChange);
            }
            // K60.a receives the current string from the state, the remembered callback, the
            // fill-width modifier and the 13-size style built above. The trailing integers are the
            // flag words it is called with.
            K60.a(str, (Function1) onValueChange, fillWidth, false, s, null, null, null, null, null, null, true, 0, 0, null,
                    null, composer, 384, 12582912, 0, 8257496);
            // Closes the column node. Each startReusableNode must be matched by an endNode on the
            // same path, or the node tree gets out of step.
            composer.endNode();
            if (qp.isTraceInProgress()) {
                qp.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * Runs the branch chosen by kind. For composable branches the first argument is the Composer
     * and the second is the changed-flags Integer. Kinds 2 and 11 take a subcompose scope and
     * Constraints, kind 9 takes a Density and Constraints, and kinds 7, 8, 13 and 15 take plain
     * values.
     */
    @Override
    public final Object invoke(Object first, Object second) {
        Modifier modifier = Modifier.Companion;
        Unit unit = Unit.INSTANCE;
        Object extra = this.extra;
        Object payload = this.payload;
        switch (this.kind) {
            case 0: {
                Composer composer = (Composer) first;
                int changed = (Integer) second;
                if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    if (qp.isTraceInProgress()) {
                        qp.traceEventStart(1900498167, changed, -1,
                                "com.lannoro.ui.FullscreenVideoLayer.<anonymous> (WebHostDialogs.kt:632)");
                    }
                    // The same fill-size modifier is used for the outer box and for the hosted
                    // view, so both cover the whole area.
                    Modifier fillMaxSize = ot0.c;
                    Alignment alignment = Alignment.Companion.getTopStart();
                    // The outer box aligns its children to the top start. The same alignment
                    // places the back button.
                    MeasurePolicy boxPolicy = Bf.d(alignment, false);
                    long keyHash = Fo.getCurrentCompositeKeyHashCode(composer, 0);
                    int compositeKeyHash = (int) (keyHash ^ keyHash >>> 32);
                    CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
                    Modifier materialized = EN.B(composer, fillMaxSize);
                    bp.j.getClass();
                    Function0 nodeFactory = ap.b;
                    if (composer.getApplier() == null) {
                        Fo.invalidApplier();
                    }
                    composer.startReusableNode();
                    if (composer.getInserting()) {
                        composer.createNode(nodeFactory);
                    } else {
                        composer.useNode();
                    }
                    Composer updater = OG0.constructor_impl(composer);
                    Function2 setMeasurePolicy = ap.e;
                    OG0.set_impl_2(updater, boxPolicy, setMeasurePolicy);
                    Function2 setLocalMap = ap.d;
                    OG0.set_impl_2(updater, localMap, setLocalMap);
                    Integer keyHashValue = compositeKeyHash;
                    Function2 setKeyHash = ap.f;
                    OG0.set_impl_2(updater, keyHashValue, setKeyHash);
                    Function1 reconcile = ap.g;
                    OG0.reconcile_impl(updater, reconcile);
                    Function2 setModifier = ap.c;
                    OG0.set_impl_2(updater, materialized, setModifier);
                    BoxScopeInstance boxScope = BoxScopeInstance.INSTANCE;
                    View view = (View) payload;
                    // The view factory is rebuilt only when a different view instance arrives in
                    // payload. The same view keeps the same remembered factory.
                    boolean viewChanged = composer.changedInstance(view);
                    Object viewFactory = composer.rememberedValue();
                    if (viewChanged || viewFactory == Composer.Companion.getEmpty()) {
                        viewFactory = new ViewCallback(view, 24);
                        composer.updateRememberedValue(viewFactory);
                    }
                    // Hosts the view from payload through the remembered factory, filling the box.
                    KW.b((Function1) viewFactory, fillMaxSize, null, composer, 48, 4);
                    float margin = 10;
                    // Places the back button at the box's top start with a margin of 10 on the
                    // start and top sides. The 44 and the radius of 22 below set its footprint and
                    // corner shape.
                    Modifier buttonBase = ot0.h(KW.M(ja.R(boxScope.align(modifier, alignment)), margin, margin, 0.0F, 0.0F, 12), 44);
                    long scrim = ColorKt.Color(1711276032);
                    float radius = 22;
                    Modifier background = dt.t(buttonBase, scrim, Rm0.a(radius));
                    // The clickable modifier wraps the background and calls the Function0 in extra
                    // on click.
                    Modifier clickable = jX.p(15, null, (Function0) extra, background, false);
                    MeasurePolicy centerPolicy = Bf.d(Alignment.Companion.getCenter(), false);
                    long keyHash2 = Fo.getCurrentCompositeKeyHashCode(composer, 0);
                    int compositeKeyHash2 = (int) (keyHash2 ^ keyHash2 >>> 32);
                    CompositionLocalMap localMap2 = composer.getCurrentCompositionLocalMap();
                    Modifier materialized2 = EN.B(composer, clickable);
                    // The inner button node reuses the outer node factory and repeats the applier
                    // check before it is opened.
                    if (composer.getApplier() == null) {
                        Fo.invalidApplier();
                    }
                    composer.startReusableNode();
                    if (composer.getInserting()) {
                        composer.createNode(nodeFactory);
                    } else {
                        composer.useNode();
                    }
                    // ar.I and ar.N receive the same measure policy, locals, key hash and
                    // reconcile setters that the outer node used explicitly, followed by the
                    // modifier setter.
                    Composer updater2 = ar.I(composer, centerPolicy, setMeasurePolicy, localMap2, setLocalMap);
                    ar.N(compositeKeyHash2, updater2, setKeyHash, updater2, reconcile);
                    OG0.set_impl_2(updater2, materialized2, setModifier);
                    ImageVector icon = ArrowBackKt.getArrowBack(Icons.AutoMirrored.Filled.INSTANCE);
                    long tint = xm.c;
                    // Draws the auto-mirrored back arrow with tint xm.c. The fixed string is
                    // passed as its description argument, and the radius value 22 is reused for
                    // the icon modifier.
                    YJ.a(icon, "返回网页", ot0.h(modifier, radius), tint, composer, 3504, 0);
                    // Two endNode calls close the button node first and then the outer box, in
                    // reverse order of opening.
                    composer.endNode();
                    composer.endNode();
                    if (qp.isTraceInProgress()) {
                        qp.traceEventEnd();
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 1: {
                Composer composer = (Composer) first;
                int changed = (Integer) second;
                if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    if (qp.isTraceInProgress()) {
                        qp.traceEventStart(-739647480, changed, -1,
                                "com.lannoro.ui.PinDialogFrame.<anonymous> (AppLock.kt:317)");
                    }
                    // Wraps a text-button label built from the payload string in a remembered
                    // composable lambda. The fixed key keeps the same lambda across
                    // recompositions.
                    ComposableLambda content = fo.rememberComposableLambda(-791805179, true, new TextButtonContent((String) payload, 0), composer, 54);
                    // The Function0 in extra becomes the button's click handler, and the
                    // remembered lambda is its content.
                    dt.g((Function0) extra, null, false, null, null, null, content, composer, 805306368, 510);
                    if (qp.isTraceInProgress()) {
                        qp.traceEventEnd();
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 2: {
                SubcomposeMeasureScope scope = (SubcomposeMeasureScope) first;
                Constraints constraints = (Constraints) second;
                // Mf pairs the subcompose scope with the packed constraints so the content can
                // read them.
                Mf boxScope = new Mf(scope, PackedConstraints.packedOf(constraints));
                // Unit is the slot id, so each measure pass recomposes the same single slot. The
                // content is a kind 3 instance of this class whose key matches the trace key in
                // kind 3.
                List measurables = scope.subcompose(unit,
                        fo.composableLambdaInstance(-431986394, true, new ComposeContentLambda(3, (ComposableLambda) extra, boxScope)));
                // The measurables from the slot are measured with the MeasurePolicy in payload
                // under the incoming constraints.
                return MeasurePolicies.measure((MeasurePolicy) payload, scope, measurables, PackedConstraints.packedOf(constraints));
            }
            case 3: {
                Composer composer = (Composer) first;
                int changed = (Integer) second;
                if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    if (qp.isTraceInProgress()) {
                        qp.traceEventStart(-431986394, changed, -1,
                                "androidx.compose.foundation.layout.BoxWithConstraints.<anonymous>.<anonymous>.<anonymous> (BoxWithConstraints.kt:66)");
                    }
                    Integer zero = 0;
                    Mf boxScope = (Mf) extra;
                    ((ComposableLambda) payload).invoke(boxScope, composer, zero);
                    if (qp.isTraceInProgress()) {
                        qp.traceEventEnd();
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 4: {
                Composer composer = (Composer) first;
                int changed = (Integer) second;
                if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    if (qp.isTraceInProgress()) {
                        qp.traceEventStart(1663972629, changed, -1,
                                "com.lannoro.ui.InputDialog.<anonymous> (BuiltinPage.kt:1107)");
                    }
                    MutableState mutableState = (MutableState) payload;
                    String str = (String) mutableState.getValue();
                    FontFamily family = FontFamilies.sourceHanSansFamily;
                    long size = wS.v(13);
                    TextStyle style = TextStyles.create(0L, size, null, family, 0L, 0, 0L, 16777181);
                    Modifier fillWidth = ot0.c(modifier, 1.0F);
                    // Unlike the prompt dialog, this callback is remembered without a key. It is
                    // created once for the slot and keeps the state object it was first given.
                    Object onValueChange = composer.rememberedValue();
                    if (onValueChange == Composer.Companion.getEmpty()) {
                        onValueChange = new TextFieldCallback(mutableState, 8);
                        composer.updateRememberedValue(onValueChange);
                    }
                    // The label is a remembered lambda that shows the string from extra. The rest
                    // follows the prompt input: full width, 13-size style and the current value
                    // from the state.
                    K60.a(str, (Function1) onValueChange, fillWidth, false, style, null,
                            fo.rememberComposableLambda(-522387908, true, new InputLabel((String) extra, 3), composer, 54), null,
                            null, null, null, true, 0, 0, null, null, composer, 12583344, 12582912, 0, 8257368);
                    if (qp.isTraceInProgress()) {
                        qp.traceEventEnd();
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 5: {
                Composer composer = (Composer) first;
                int changed = (Integer) second;
                if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    if (qp.isTraceInProgress()) {
                        qp.traceEventStart(1257950199, changed, -1,
                                "com.lannoro.ui.ActionDialog.<anonymous> (BuiltinPage.kt:1025)");
                    }
                    Modifier companion = Modifier.Companion;
                    // A full-width column that scrolls vertically, with its scroll state created
                    // by i5.K, holds all the action items.
                    Modifier scrollModifier = i5.R(ot0.c(companion, 1.0F), i5.K(0, 1, composer), false, 14);
                    eu0 vertical = U9.c;
                    Alignment.Horizontal startAlignment = Alignment.Companion.getStart();
                    MeasurePolicy columnPolicy = Pm.a(vertical, startAlignment, composer, 0);
                    long keyHash = Fo.getCurrentCompositeKeyHashCode(composer, 0);
                    int compositeKeyHash = (int) (keyHash ^ keyHash >>> 32);
                    CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
                    Modifier materialized = EN.B(composer, scrollModifier);
                    bp.j.getClass();
                    Function0 nodeFactory = ap.b;
                    if (composer.getApplier() == null) {
                        Fo.invalidApplier();
                    }
                    composer.startReusableNode();
                    if (composer.getInserting()) {
                        composer.createNode(nodeFactory);
                    } else {
                        composer.useNode();
                    }
                    Composer updater = OG0.constructor_impl(composer);
                    OG0.set_impl_2(updater, columnPolicy, ap.e);
                    OG0.set_impl_2(updater, localMap, ap.d);
                    OG0.set_impl_2(updater, compositeKeyHash, ap.f);
                    OG0.reconcile_impl(updater, ap.g);
                    OG0.set_impl_2(updater, materialized, ap.c);
                    // The item list sits inside one replace group, so a change in item count is
                    // contained within it.
                    composer.startReplaceGroup(487941261);
                    Iterator it = ((List) payload).iterator();
                    int index = 0;
                    while (it.hasNext()) {
                        Object next = it.next();
                        int nextIndex = index + 1;
                        // The index goes negative only if the counter wraps past
                        // Integer.MAX_VALUE. That branch calls jX.d0 and then throws.
                        if (index < 0) {
                            jX.d0();
                            throw null;
                        }
                        ActionItem item = (ActionItem) next;
                        // Every item after the first gets a 0.5 divider drawn above it. The first
                        // gets an empty group with its own key, so both branches keep the same
                        // group structure.
                        if (index > 0) {
                            composer.startReplaceGroup(426911360);
                            if (qp.isTraceInProgress()) {
                                qp.traceEventStart(-552918678, 6, -1,
                                        "com.lannoro.ui.LannoRoColors.<get-border> (Theme.kt:309)");
                            }
                            // The divider color comes from the dark-theme composition local: the
                            // dark border when true, the light border otherwise.
                            long border = ((Boolean) composer.consume(ThemeLocals.LocalDarkTheme)).booleanValue()
                                    ? LannoRoPalette.borderDark : LannoRoPalette.borderLight;
                            if (qp.isTraceInProgress()) {
                                qp.traceEventEnd();
                            }
                            Ya.b(null, 0.5F, border, composer, 48, 1);
                        } else {
                            composer.startReplaceGroup(393645415);
                        }
                        composer.endReplaceGroup();
                        Modifier rowWidth = ot0.c(companion, 1.0F);
                        Function0 onSelect = (Function0) extra;
                        // Both changed checks use a plain OR so each runs and records its value in
                        // the slot table. Short-circuiting would skip recording the item when the
                        // callback changed.
                        boolean clickChanged = composer.changed(onSelect) | composer.changed(item);
                        Object onClick = composer.rememberedValue();
                        if (clickChanged || onClick == Composer.Companion.getEmpty()) {
                            // The remembered click action captures the handler from extra together
                            // with this item. It is rebuilt when either one changes.
                            onClick = new DispatchAction(7, onSelect, item);
                            composer.updateRememberedValue(onClick);
                        }
                        Modifier itemModifier = KW.K(jX.p(15, null, (Function0) onClick, rowWidth, false), 0.0F, 11, 1);
                        MeasurePolicy itemPolicy = Pm.a(U9.c, startAlignment, composer, 0);
                        long keyHash2 = Fo.getCurrentCompositeKeyHashCode(composer, 0);
                        int compositeKeyHash2 = (int) (keyHash2 ^ keyHash2 >>> 32);
                        CompositionLocalMap localMap2 = composer.getCurrentCompositionLocalMap();
                        Modifier materialized2 = EN.B(composer, itemModifier);
                        bp.j.getClass();
                        Function0 itemFactory = ap.b;
                        if (composer.getApplier() == null) {
                            Fo.invalidApplier();
                        }
                        composer.startReusableNode();
                        if (composer.getInserting()) {
                            composer.createNode(itemFactory);
                        } else {
                            composer.useNode();
                        }
                        Composer itemUpdater = OG0.constructor_impl(composer);
                        Function2 setMeasurePolicy = ap.e;
                        OG0.set_impl_2(itemUpdater, itemPolicy, setMeasurePolicy);
                        Function2 setLocalMap = ap.d;
                        OG0.set_impl_2(itemUpdater, localMap2, setLocalMap);
                        Integer keyHashValue = compositeKeyHash2;
                        Function2 setKeyHash = ap.f;
                        OG0.set_impl_2(itemUpdater, keyHashValue, setKeyHash);
                        Function1 reconcile = ap.g;
                        OG0.reconcile_impl(itemUpdater, reconcile);
                        Function2 setModifier = ap.c;
                        OG0.set_impl_2(itemUpdater, materialized2, setModifier);
                        Modifier headerWidth = ot0.c(companion, 1.0F);
                        Alignment.Vertical centerVertically = Alignment.Companion.getCenterVertically();
                        MeasurePolicy rowPolicy = Um0.a(U9.a, centerVertically, composer, 48);
                        long keyHash3 = Fo.getCurrentCompositeKeyHashCode(composer, 0);
                        int compositeKeyHash3 = (int) (keyHash3 ^ keyHash3 >>> 32);
                        CompositionLocalMap localMap3 = composer.getCurrentCompositionLocalMap();
                        Modifier materialized3 = EN.B(composer, headerWidth);
                        if (composer.getApplier() == null) {
                            Fo.invalidApplier();
                        }
                        composer.startReusableNode();
                        if (composer.getInserting()) {
                            composer.createNode(itemFactory);
                        } else {
                            composer.useNode();
                        }
                        // The row inside each item holds the title and the optional hint, centered
                        // vertically.
                        Composer rowUpdater = ar.J(composer, rowPolicy, setMeasurePolicy, localMap3, setLocalMap);
                        ar.N(compositeKeyHash3, rowUpdater, setKeyHash, rowUpdater, reconcile);
                        OG0.set_impl_2(rowUpdater, materialized3, setModifier);
                        String title = item.title;
                        long titleColor;
                        // Danger items use one fixed title color. Others use onSurface from the
                        // Material color scheme. Each branch opens its own keyed group, so
                        // switching kinds keeps the slots aligned.
                        if (item.danger) {
                            composer.startReplaceGroup(-2122469146);
                            composer.endReplaceGroup();
                            titleColor = ColorKt.Color(4288884013L);
                        } else {
                            composer.startReplaceGroup(-2122467586);
                            if (qp.isTraceInProgress()) {
                                qp.traceEventStart(-561618718, 0, -1,
                                        "androidx.compose.material3.MaterialTheme.<get-colorScheme> (MaterialTheme.kt:121)");
                            }
                            ColorScheme colorScheme = (ColorScheme) composer.consume(Hm.a);
                            if (qp.isTraceInProgress()) {
                                qp.traceEventEnd();
                            }
                            titleColor = ColorSchemeColors.onSurface(colorScheme);
                            composer.endReplaceGroup();
                        }
                        if (!(1.0F > 0.0)) {
                            lM.a("invalid weight; must be greater than zero");
                        }
                        // The weight of 1.0 lets the title take the row width the hint leaves,
                        // pushing the hint to the row end.
                        MaterialTextComposables.Text(title, new QP(1.0F, true), titleColor, 0L, null, null, 0L, null, 0L, 0, false, 0, 0,
                                TextStyles.itemTitle, composer, 0, 12582912, 131064);
                        String hint = item.hint;
                        // The hint is shown only when the hint is not blank. Otherwise an empty
                        // replace group stands in so the group count stays stable.
                        if (!StringsKt.isBlank(hint)) {
                            composer.startReplaceGroup(-1371785495);
                            if (qp.isTraceInProgress()) {
                                qp.traceEventStart(-1950846454, 6, -1,
                                        "com.lannoro.ui.LannoRoColors.<get-text3> (Theme.kt:325)");
                            }
                            long hintColor = ((Boolean) composer.consume(ThemeLocals.LocalDarkTheme)).booleanValue()
                                    ? LannoRoPalette.text3Dark : LannoRoPalette.text3Light;
                            if (qp.isTraceInProgress()) {
                                qp.traceEventEnd();
                            }
                            MaterialTextComposables.Text(hint, null, hintColor, 0L, null, null, 0L, null, 0L, 0, false, 0, 0,
                                    TextStyles.itemHint, composer, 0, 12582912, 131066);
                        } else {
                            composer.startReplaceGroup(-1405946131);
                        }
                        composer.endReplaceGroup();
                        // Closes the title row, so the description that follows sits below it
                        // inside the item column.
                        composer.endNode();
                        String description = item.description;
                        // As with the hint, a description that is empty or only whitespace is not
                        // drawn, and an empty keyed group keeps the slot count even.
                        if (!StringsKt.isBlank(description)) {
                            composer.startReplaceGroup(244793783);
                            if (qp.isTraceInProgress()) {
                                qp.traceEventStart(-1350917108, 6, -1,
                                        "com.lannoro.ui.LannoRoColors.<get-text2> (Theme.kt:333)");
                            }
                            long descriptionColor = ((Boolean) composer.consume(ThemeLocals.LocalDarkTheme)).booleanValue()
                                    ? LannoRoPalette.text2Dark : LannoRoPalette.text2Light;
                            if (qp.isTraceInProgress()) {
                                qp.traceEventEnd();
                            }
                            MaterialTextComposables.Text(description, KW.M(companion, 0.0F, 2, 0.0F, 0.0F, 13), descriptionColor, 0L, null,
                                    null, 0L, null, 0L, 0, false, 0, 0, TextStyles.itemDescription, composer, 48,
                                    12582912, 131064);
                        } else {
                            composer.startReplaceGroup(210268401);
                        }
                        composer.endReplaceGroup();
                        // Closes the item column. The loop then moves to the next index, which
                        // controls the divider on the next pass.
                        composer.endNode();
                        index = nextIndex;
                    }
                    // Closes the list replace group and then the scrolling column, in reverse
                    // order of opening.
                    composer.endReplaceGroup();
                    composer.endNode();
                    if (qp.isTraceInProgress()) {
                        qp.traceEventEnd();
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 6: {
                Composer composer = (Composer) first;
                int changed = (Integer) second;
                if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    if (qp.isTraceInProgress()) {
                        qp.traceEventStart(1315155414, changed, -1,
                                "androidx.compose.foundation.text.contextmenu.internal.OpenContextMenu.<anonymous> (DefaultTextContextMenuDropdownProvider.android.kt:124)");
                    }
                    Xz0 menuState = (Xz0) payload;
                    boolean stateChanged = composer.changed(menuState);
                    Object dataState = composer.rememberedValue();
                    // The derived state is remembered per menu state object, and reading its value
                    // subscribes only to data changes. Recomposition then follows the menu data
                    // rather than every state read.
                    if (stateChanged || dataState == Composer.Companion.getEmpty()) {
                        dataState = Ou0.derivedStateOf(new MemberReferenceLambda(0, menuState, Xz0.class, "data",
                                "data()Landroidx/compose/foundation/text/contextmenu/data/TextContextMenuData;", 0, 1));
                        composer.updateRememberedValue(dataState);
                    }
                    Wz0 menuData = (Wz0) ((State) dataState).getValue();
                    // The menu data is passed with the value from extra to bv.a, which renders it.
                    bv.a((kA0) extra, menuData, composer, 0);
                    if (qp.isTraceInProgress()) {
                        qp.traceEventEnd();
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 7: {
                Boolean bool = (Boolean) first;
                // Unboxing fails on a null Boolean before any callback runs.
                bool.booleanValue();
                String finalName = (String) second;
                // A null name fails here, before either callback is called.
                Intrinsics.checkNotNullParameter(finalName, "finalName");
                ((FileNameRequest) payload).onConfirm.invoke(bool, finalName);
                ((Function2) extra).invoke(bool, finalName);
                return unit;
            }
            case 8: {
                int intValue = (Integer) first;
                Pt0 adapterHandler = (Pt0) extra;
                // Unboxes the position and forwards it with the second argument, the payload and
                // the handler in extra to DG.b, returning its result.
                return DG.b((ql0) payload, adapterHandler, intValue, second);
            }
            case 9: {
                int target = 0;
                Density density = (Density) first;
                Constraints constraints = (Constraints) second;
                // An unbounded maximum width is reported through qM.a, because the grid cannot
                // split an infinite width.
                if (PackedConstraints.maxWidth(PackedConstraints.packedOf(constraints)) == Integer.MAX_VALUE) {
                    qM.a("LazyVerticalGrid's width should be bound by parent.");
                }
                int width = PackedConstraints.maxWidth(PackedConstraints.packedOf(constraints));
                R9 arrangement = (R9) extra;
                int spacing = DensityConversions.roundToPx(density, arrangement.a());
                int count = ((oH) payload).a;
                // The spacing is taken out first, then the rest is divided evenly, and the
                // leftover pixels go one each to the first cells. Example: width 100, spacing 0,
                // count 3 gives 33 with remainder 1, so sizes 34, 33 and 33. Width 1000, spacing
                // 8, count 3 gives 984, so three cells of 328. A count of 0 divides by zero.
                int available = width - (count - 1) * spacing;
                int cellSize = available / count;
                int remainder = available % count;
                ArrayList list = new ArrayList<>(count);
                for (int i = 0; i < count; i++) {
                    list.add(Integer.valueOf((i < remainder ? 1 : 0) + cellSize));
                }
                int size = list.size();
                // Copies the boxed sizes into a plain int array in the same order for the
                // arrangement call.
                int[] sizes = new int[size];
                int listSize = list.size();
                int i = 0;
                while (i < listSize) {
                    Object value = list.get(i);
                    i++;
                    sizes[target] = ((Number) value).intValue();
                    target++;
                }
                int[] positions = new int[size];
                // The arrangement fills positions from the sizes and the full width, always in
                // left-to-right direction. The result pairs sizes and positions.
                arrangement.g(density, width, sizes, LayoutDirection.Ltr, positions);
                return new lQ(sizes, positions);
            }
            case 10: {
                Composer composer = (Composer) first;
                int changed = (Integer) second;
                if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    if (qp.isTraceInProgress()) {
                        qp.traceEventStart(818252804, changed, -1,
                                "androidx.compose.foundation.lazy.layout.LazyLayoutItemContentFactory.CachedItemContent.createContentLambda.<anonymous> (LazyLayoutItemContentFactory.kt:85)");
                    }
                    NQ itemFactory = (NQ) payload;
                    // The provider is fetched on each composition, so the item count and keys
                    // reflect the current data.
                    OQ itemProvider = (OQ) itemFactory.b.invoke();
                    MQ cachedItem = (MQ) extra;
                    int index = cachedItem.c;
                    int itemCount = itemProvider.a();
                    Object key = cachedItem.a;
                    // The cached index is trusted only while it is in range and still holds the
                    // same key. Otherwise the key is looked up again. Example: cached index 5 with
                    // 4 items triggers a lookup, and if the key is found at 2, the cache is set to
                    // 2.
                    if (index >= itemCount || !itemProvider.b(index).equals(key)) {
                        index = itemProvider.e(key);
                        // A lookup result of -1 leaves the cached index unchanged, and nothing is
                        // drawn for this pass.
                        if (index != -1) {
                            cachedItem.c = index;
                        }
                    }
                    // Content is emitted only for a resolved index. A missing key produces an
                    // empty group with a different key, so the slot structure stays stable.
                    if (index != -1) {
                        composer.startReplaceGroup(-1664741271);
                        BodyKt.r(itemProvider, itemFactory.a, index, cachedItem.a, composer, 0);
                        composer.endReplaceGroup();
                    } else {
                        composer.startReplaceGroup(-1664505826);
                        composer.endReplaceGroup();
                    }
                    // The dispose callback is rebuilt only for a new cached-item instance. The
                    // effect is keyed on the item key, so it restarts when the key changes.
                    boolean itemChanged = composer.changedInstance(cachedItem);
                    Object onDispose = composer.rememberedValue();
                    if (itemChanged || onDispose == Composer.Companion.getEmpty()) {
                        onDispose = new ItemDisposeCallback(cachedItem, 16);
                        composer.updateRememberedValue(onDispose);
                    }
                    gA.DisposableEffect(key, (Function1) onDispose, composer, 0);
                    if (qp.isTraceInProgress()) {
                        qp.traceEventEnd();
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 11: {
                SubcomposeMeasureScope scope = (SubcomposeMeasureScope) first;
                Constraints constraints = (Constraints) second;
                // SQ combines the item factory from payload with the subcompose scope. The RQ in
                // extra measures through it under the packed constraints, and its result is
                // returned.
                SQ measureScope = new SQ((NQ) payload, scope);
                long packedConstraints = PackedConstraints.packedOf(constraints);
                return ((RQ) extra).a(measureScope, packedConstraints);
            }
            case 12: {
                Composer composer = (Composer) first;
                int changed = (Integer) second;
                if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    if (qp.isTraceInProgress()) {
                        qp.traceEventStart(-412824043, changed, -1,
                                "androidx.compose.foundation.lazy.layout.LazySaveableStateHolderProvider.<anonymous> (LazySaveableStateHolder.kt:49)");
                    }
                    Integer zero = 0;
                    ((ComposableLambda) payload).invoke((IR) extra, composer, zero);
                    if (qp.isTraceInProgress()) {
                        qp.traceEventEnd();
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 13: {
                ContentDescriptor contentDescriptor = (ContentDescriptor) first;
                String raw = (String) second;
                Intrinsics.checkNotNullParameter(contentDescriptor, "st");
                Intrinsics.checkNotNullParameter(raw, "raw");
                // The raw value is resolved against the page URL of the descriptor. A null result
                // means no complete file URL could be found.
                String url = BrowserHelpers.resolveMediaUrl(raw, contentDescriptor.pageUrl());
                // The same Function1 reports every outcome: one fixed message for an unresolved
                // URL, the download callback for a download, and another fixed message for a
                // resolved URL that is not downloadable.
                Function1 tf = (Function1) payload;
                if (url == null) {
                    tf.invoke("网页内嵌的流式视频没有完整文件，暂时下载不了");
                } else if (BrowserWebViewUtils.isDownloadable(url)) {
                    BrowserWebViewUtils.startDownload((Context) extra, url, null, null, "video/*", tf);
                } else {
                    tf.invoke("分片加载的视频（m3u8 等）暂时下载不了");
                }
                return unit;
            }
            case 14: {
                Composer composer = (Composer) first;
                int changed = (Integer) second;
                if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    if (qp.isTraceInProgress()) {
                        qp.traceEventStart(827879195, changed, -1,
                                "com.lannoro.ui.PasswordDetailDialog.<anonymous> (PagePassword.kt:524)");
                    }
                    // Lays the two buttons side by side in a row aligned to the top.
                    MeasurePolicy rowPolicy = Um0.a(U9.a, Alignment.Companion.getTop(), composer, 0);
                    long keyHash = Fo.getCurrentCompositeKeyHashCode(composer, 0);
                    int compositeKeyHash = (int) (keyHash ^ keyHash >>> 32);
                    CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
                    Modifier materialized = EN.B(composer, modifier);
                    bp.j.getClass();
                    Function0 nodeFactory = ap.b;
                    if (composer.getApplier() == null) {
                        Fo.invalidApplier();
                    }
                    composer.startReusableNode();
                    if (composer.getInserting()) {
                        composer.createNode(nodeFactory);
                    } else {
                        composer.useNode();
                    }
                    Composer updater = OG0.constructor_impl(composer);
                    OG0.set_impl_2(updater, rowPolicy, ap.e);
                    OG0.set_impl_2(updater, localMap, ap.d);
                    OG0.set_impl_2(updater, compositeKeyHash, ap.f);
                    OG0.reconcile_impl(updater, ap.g);
                    OG0.set_impl_2(updater, materialized, ap.c);
                    ComposableLambda firstLabel = PagePasswordLambdas.firstButtonLabel;
                    // The first button calls the handler in extra and the second calls the one in
                    // payload. Swapping them at construction swaps the actions.
                    dt.g((Function0) extra, null, false, null, null, null, firstLabel, composer, 805306368, 510);
                    ComposableLambda secondLabel = PagePasswordLambdas.secondButtonLabel;
                    dt.g((Function0) payload, null, false, null, null, null, secondLabel, composer, 805306368, 510);
                    composer.endNode();
                    if (qp.isTraceInProgress()) {
                        qp.traceEventEnd();
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 15: {
                float floatValue = (Float) first;
                ((Float) second).getClass();
                // Only the first value drives the update. The second is only unboxed, which fails
                // on null.
                Ref.FloatRef scale = (Ref.FloatRef) payload;
                // scale.element holds the total already applied. Only the difference between the
                // incoming total and that value is transformed and added. Example: e = 1.0 and
                // floatValue = 1.5 give a delta of 0.5; if hp0.a returns 0.4, e becomes 1.4.
                float accumulatedScale = floatValue - scale.element;
                float transformed = ((hp0) ((Su) extra).b).a(accumulatedScale);
                // Adding the transformed delta keeps the stored total equal to what was actually
                // applied, so the next call's delta is measured from that.
                scale.element += transformed;
                return unit;
            }
            case 16:
                return buildTextContextMenu(first, second);
            case 17: {
                Composer composer = (Composer) first;
                int changed = (Integer) second;
                if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    if (qp.isTraceInProgress()) {
                        qp.traceEventStart(-1329518557, changed, -1,
                                "com.lannoro.ui.LannoRoTheme.<anonymous> (Theme.kt:420)");
                    }
                    TextStyle baseStyle = AppTypography.baseStyle;
                    if (qp.isTraceInProgress()) {
                        // The typography trace nests inside the theme trace and is closed before
                        // the outer one ends.
                        qp.traceEventStart(-1121932236, 0, -1,
                                "com.lannoro.ui.lannoRoTypography (AppFonts.kt:50)");
                    }
                    FontFamily family = FontFamilies.sourceHanSansFamily;
                    Object remembered = composer.rememberedValue();
                    // The typography is remembered without keys. It is built once for this slot,
                    // with every QF0 style switched to the same font family.
                    if (remembered == Composer.Companion.getEmpty()) {
                        remembered = new NF0(AppTypography.withFamily(QF0.d, family), AppTypography.withFamily(QF0.e, family),
                                AppTypography.withFamily(QF0.f, family), AppTypography.withFamily(QF0.g, family),
                                AppTypography.withFamily(QF0.h, family), AppTypography.withFamily(QF0.i, family),
                                AppTypography.withFamily(QF0.m, family), AppTypography.withFamily(QF0.n, family),
                                AppTypography.withFamily(QF0.o_3, family), AppTypography.withFamily(QF0.a, family),
                                AppTypography.withFamily(QF0.b, family), AppTypography.withFamily(QF0.c, family),
                                AppTypography.withFamily(QF0.j, family), AppTypography.withFamily(QF0.k, family),
                                AppTypography.withFamily(QF0.l, family));
                        composer.updateRememberedValue(remembered);
                    }
                    NF0 typography = (NF0) remembered;
                    if (qp.isTraceInProgress()) {
                        qp.traceEventEnd();
                    }
                    // Applies the ColorScheme from payload and the built typography around the
                    // content lambda in extra.
                    iX.b((ColorScheme) payload, null, typography, (ComposableLambda) extra, composer, 0);
                    if (qp.isTraceInProgress()) {
                        qp.traceEventEnd();
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 18:
                return jsDialogContent(first, second);
            default: {
                Composer composer = (Composer) first;
                int changed = (Integer) second;
                if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    if (qp.isTraceInProgress()) {
                        qp.traceEventStart(32633892, changed, -1,
                                "com.lannoro.ui.MediaPermissionAsk.<anonymous> (WebHostDialogs.kt:283)");
                    }
                    MeasurePolicy columnPolicy = Pm.a(U9.c, Alignment.Companion.getStart(), composer, 0);
                    long keyHash = Fo.getCurrentCompositeKeyHashCode(composer, 0);
                    int compositeKeyHash = (int) (keyHash ^ keyHash >>> 32);
                    CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
                    Modifier materialized = EN.B(composer, modifier);
                    bp.j.getClass();
                    Function0 nodeFactory = ap.b;
                    if (composer.getApplier() == null) {
                        Fo.invalidApplier();
                    }
                    composer.startReusableNode();
                    if (composer.getInserting()) {
                        composer.createNode(nodeFactory);
                    } else {
                        composer.useNode();
                    }
                    Composer updater = OG0.constructor_impl(composer);
                    OG0.set_impl_2(updater, columnPolicy, ap.e);
                    OG0.set_impl_2(updater, localMap, ap.d);
                    OG0.set_impl_2(updater, compositeKeyHash, ap.f);
                    OG0.reconcile_impl(updater, ap.g);
                    OG0.set_impl_2(updater, materialized, ap.c);
                    // The request message is followed by a fixed question on a new line, drawn as
                    // one body text.
                    BodyKt.bodyText(composer, 0,
                            ((MediaPermissionRequest) payload).message.concat("\n要不要允许它使用下面这些？"));
                    float gap = 10;
                    bR.b(ot0.e(modifier, gap), composer, 6);
                    // The permission rows are grouped so a change in their count stays inside this
                    // group.
                    composer.startReplaceGroup(872321359);
                    // Each pair gives a name as its first and a detail as its second. Each pair gets its own row
                    // node, closed before the next pair.
                    for (Pair pair : (List<Pair>) extra) {
                        String permissionName = (String) pair.getFirst();
                        String permissionDetail = (String) pair.getSecond();
                        // Each row has full width, a card background with 9 corners and a padding
                        // of 10 from the gap value.
                        Modifier rowModifier = KW.J(dt.t(KW.K(ot0.c(modifier, 1.0F), 0.0F, 3, 1),
                                ThemeColors.cardBackground(composer), Rm0.a(9)), gap, 7);
                        Alignment.Vertical centerVertically = Alignment.Companion.getCenterVertically();
                        MeasurePolicy rowPolicy = Um0.a(U9.a, centerVertically, composer, 48);
                        long keyHash2 = Fo.getCurrentCompositeKeyHashCode(composer, 0);
                        int compositeKeyHash2 = (int) (keyHash2 ^ keyHash2 >>> 32);
                        CompositionLocalMap localMap2 = composer.getCurrentCompositionLocalMap();
                        Modifier materialized2 = EN.B(composer, rowModifier);
                        bp.j.getClass();
                        Function0 rowFactory = ap.b;
                        if (composer.getApplier() == null) {
                            Fo.invalidApplier();
                        }
                        composer.startReusableNode();
                        if (composer.getInserting()) {
                            composer.createNode(rowFactory);
                        } else {
                            composer.useNode();
                        }
                        Composer rowUpdater = OG0.constructor_impl(composer);
                        OG0.set_impl_2(rowUpdater, rowPolicy, ap.e);
                        OG0.set_impl_2(rowUpdater, localMap2, ap.d);
                        OG0.set_impl_2(rowUpdater, compositeKeyHash2, ap.f);
                        OG0.reconcile_impl(rowUpdater, ap.g);
                        OG0.set_impl_2(rowUpdater, materialized2, ap.c);
                        FontFamily family = FontFamilies.sourceHanSansFamily;
                        // The name uses size 12.5 with weight qF.X, and the detail uses size 11.
                        // An 8 spacer sits between them inside the row.
                        long nameSize = wS.u(12.5);
                        qF weight = qF.X;
                        TextStyle nameStyle = TextStyles.create(0L, nameSize, weight, family, 0L, 0, 0L, 16777177);
                        if (qp.isTraceInProgress()) {
                            qp.traceEventStart(-561618718, 0, -1,
                                    "androidx.compose.material3.MaterialTheme.<get-colorScheme> (MaterialTheme.kt:121)");
                        }
                        ColorScheme colorScheme = (ColorScheme) composer.consume(Hm.a);
                        if (qp.isTraceInProgress()) {
                            qp.traceEventEnd();
                        }
                        MaterialTextComposables.Text(permissionName, null, ColorSchemeColors.onSurface(colorScheme), 0L, null, null, 0L, null, 0L, 0, false, 0, 0,
                                nameStyle, composer, 0, 0, 131066);
                        bR.b(ot0.l(modifier, 8), composer, 6);
                        long detailSize = wS.v(11);
                        TextStyle detailStyle = TextStyles.create(0L, detailSize, null, family, 0L, 0, 0L, 16777181);
                        // The detail uses the secondary text color, and the extra integers are the
                        // layout flags the text call is given.
                        MaterialTextComposables.Text(permissionDetail, null, ThemeColors.secondaryText(composer), 0L, null, null, 0L, null,
                                0L, 2, false, 1, 0, detailStyle, composer, 0, 24960, 110586);
                        composer.endNode();
                    }
                    composer.endReplaceGroup();
                    // After the last row, an 8 spacer comes before the fixed note drawn in the
                    // text3 color.
                    bR.b(ot0.e(modifier, 8), composer, 6);
                    FontFamily family = FontFamilies.sourceHanSansFamily;
                    long noteSize = wS.v(11);
                    TextStyle noteStyle = TextStyles.create(0L, noteSize, null, family, 0L, 0, 0L, 16777181);
                    if (qp.isTraceInProgress()) {
                        qp.traceEventStart(-1950846454, 6, -1,
                                "com.lannoro.ui.LannoRoColors.<get-text3> (Theme.kt:325)");
                    }
                    long noteColor = ((Boolean) composer.consume(ThemeLocals.LocalDarkTheme)).booleanValue()
                            ? LannoRoPalette.text3Dark : LannoRoPalette.text3Light;
                    if (qp.isTraceInProgress()) {
                        qp.traceEventEnd();
                    }
                    MaterialTextComposables.Text("选择会记住：同一网站下次不再重复询问。可在「设置 → 安全检查 → 网站媒体权限」里撤销。",
                            null, noteColor, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, noteStyle, composer, 6, 0,
                            131066);
                    // Closes the column opened at the start of this branch, after the note.
                    composer.endNode();
                    if (qp.isTraceInProgress()) {
                        qp.traceEventEnd();
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
        }
    }

    /**
     * The arguments come in a different order than in the main constructor. The Function0 is
     * stored as extra and the other object as payload, with kind last.
     */
    public ComposeContentLambda(Function0 onClick, Object obj, int kind) {
        this.kind = kind;
        this.extra = onClick;
        this.payload = obj;
    }
}
