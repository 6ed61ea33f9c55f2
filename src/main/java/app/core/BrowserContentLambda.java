/*
 * Compose content block that draws one text button. When a URI is present, the button runs an
 * OpenUriAction built from the link settings and shows content from ButtonLambda. When it is
 * absent, the button runs an ActionLambda that wraps fallbackAction and shows shared fallback
 * content. Each branch sits in its own replace group and keeps its click handler in remembered
 * state, so recompositions reuse it.
 */
package app.core;

import androidx.compose.material3.ButtonKt;
import android.content.Context;
import android.net.Uri;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class BrowserContentLambda implements Function2 {
    public final Uri uri;
    public final boolean openInNewTab;
    public final Context context;
    public final DoneState controller;
    public final Function1 action;
    public final MutableState scope;
    public final Function1 fallbackAction;

    public BrowserContentLambda(Uri uri, boolean z, Context context, DoneState doneState, Function1 function1, MutableState mutableState, Function1 function12) {
        this.uri = uri;
        this.openInNewTab = z;
        this.context = context;
        this.controller = doneState;
        this.action = function1;
        this.scope = mutableState;
        this.fallbackAction = function12;
    }

    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int intValue = (Integer) obj2;
        // In Compose's changed mask, a low two-bit value of 2 means the inputs are unchanged, so
        // the body may be skipped through skipToGroupEnd.
        if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(96871829, intValue, -1, "com.lannoro.BrowserScreen.<anonymous>.<anonymous> (MainActivity.kt:2238)");
            }
            MutableState mutableState = this.scope;
            Uri uri = this.uri;
            if (uri != null) {
                composer.startReplaceGroup(-309315943);
                boolean z = this.openInNewTab;
                // Non-short-circuit OR makes every changed call run and record its value. The
                // action and scope are not compared, so a change to only those reuses the earlier
                // handler.
                boolean zChanged = composer.changed(z) | composer.changedInstance(this.context) | composer.changedInstance(uri) | composer.changed(this.controller);
                Object objRememberedValue = composer.rememberedValue();
                // The handler is rebuilt when a key changed or when nothing has been remembered
                // yet.
                if (zChanged || objRememberedValue == Composer.Companion.getEmpty()) {
                    objRememberedValue = new OpenUriAction(z, this.context, uri, this.action, this.controller, mutableState);
                    composer.updateRememberedValue(objRememberedValue);
                }
                ButtonKt.TextButton((Function0) objRememberedValue, null, false, null, null, null, null, null, null, (Function3) ComposableLambdaKt.rememberComposableLambda(742714685, true, new ButtonLambda(1, z), composer, 54), composer, 805306368, 510);
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(-308976803);
                Object objRememberedValue2 = composer.rememberedValue();
                // The fallback handler has no keys, so it is built once and keeps the first
                // fallbackAction and scope it sees.
                if (objRememberedValue2 == Composer.Companion.getEmpty()) {
                    objRememberedValue2 = new ActionLambda(this.fallbackAction, mutableState, 3);
                    composer.updateRememberedValue(objRememberedValue2);
                }
                ButtonKt.TextButton((Function0) objRememberedValue2, null, false, null, null, null, null, null, null, ComposableSingletons.fallbackContent, composer, 805306374, 510);
                composer.endReplaceGroup();
            }
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        // Returns Unit, as a Function2 used for composable content must.
        return kotlin.Unit.INSTANCE;
    }
}
