/*
 * Two-argument function whose behavior is chosen by kind. Kinds 0 and 1 are composable bodies
 * taking a Composer and a changed-flags int. Any other kind takes a pointer change and a float
 * delta. What payload and flag mean depends on kind: a MutableState with button content, a
 * DoneState with prompt wording, or a MutableFloatState with delta gating.
 */
package app.core;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import androidx.compose.runtime.MutableState;
import app.core.PointerInputChange;
import androidx.compose.runtime.MutableFloatState;
import app.core.dt;

public final class LambdaAction2 implements Function2 {
    public final int kind;
    public final boolean flag;
    public final Object payload;

    public LambdaAction2(int kind, boolean flag, Object payload) {
        this.kind = kind;
        this.flag = flag;
        this.payload = payload;
    }

    /**
     * Shortcut for kind 0, whose payload must be a MutableState.
     */
    public LambdaAction2(MutableState state, boolean flag) {
        this.kind = 0;
        this.payload = state;
        this.flag = flag;
    }

    public Object invoke(Object obj, Object obj2) {
        switch (kind) {
            case 0: {
                boolean z = false;
                Composer composer = (Composer) obj;
                int changed = ((Integer) obj2).intValue();
                // z is true unless the low two bits of changed equal 2. shouldExecute, given z and
                // bit 0, then decides whether to run the body or skip to the group end; for
                // example, changed 2 gives z false.
                if ((changed & 3) != 2) {
                    z = true;
                }
                if (composer.shouldExecute(z, changed & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-1833629997, changed, -1, "com.lannoro.BrowserScreen.<anonymous>.<anonymous> (MainActivity.kt:2252)");
                    }
                    // The click action is remembered. The first composition builds
                    // LongClickAction(payload, 4) and stores it, and later compositions reuse that
                    // instance.
                    Object empty = composer.rememberedValue();
                    if (empty == Composer.Companion.getEmpty()) {
                        empty = new LongClickAction((MutableState) payload, 4);
                        composer.updateRememberedValue(empty);
                    }
                    // dt.g gets the remembered action and a remembered composable built from
                    // ButtonLambda(2, flag), so flag reaches the button content; the integer
                    // arguments pass as they stand.
                    dt.g((Function0) empty, null, false, null, null, null, ComposableLambdaKt.rememberComposableLambda(1728729462, true, new ButtonLambda(2, flag), composer, 54), composer, 805306374, 510);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 1: {
                boolean z = false;
                Composer composer = (Composer) obj;
                int changed = ((Integer) obj2).intValue();
                if ((changed & 3) != 2) {
                    z = true;
                }
                if (composer.shouldExecute(z, changed & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(1713068208, changed, -1, "com.lannoro.BrowserScreen.<anonymous>.<anonymous> (MainActivity.kt:2235)");
                    }
                    // The payload must be a DoneState. With flag set, its name is wrapped in a
                    // prompt saying the download finished and asking whether to install; otherwise
                    // the bare name shows.
                    String str = ((DoneState) payload).name;
                    if (flag) {
                        str = "「" + str + "」已下载完成，是否安装？";
                    }
                    MaterialTextComposables.Text(str, null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            default: {
                // Any other kind treats the arguments as a PointerInputChange and a Float delta,
                // and a null change throws at checkNotNullParameter.
                PointerInputChange change = (PointerInputChange) obj;
                float delta = (Float) obj2;
                Intrinsics.checkNotNullParameter(change, "change");
                // Only with flag set is the change consumed and the delta added; a state of 10
                // with delta -3 becomes 7. Without flag nothing changes and the event stays
                // unconsumed.
                if (flag) {
                    change.consume();
                    MutableFloatState state = (MutableFloatState) payload;
                    state.setFloatValue(state.getFloatValue() + delta);
                }
                return Unit.INSTANCE;
            }
        }
    }
}
