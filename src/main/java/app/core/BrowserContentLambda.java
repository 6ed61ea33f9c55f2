package app.core;

import androidx.compose.material3.ButtonKt;
import android.content.Context;
import android.net.Uri;
import androidx.compose.runtime.MutableState;

public final class BrowserContentLambda implements BinaryFunction {
    public final Uri uri;
    public final boolean openInNewTab;
    public final Context context;
    public final DoneState controller;
    public final UnaryFunction action;
    public final MutableState scope;
    public final UnaryFunction fallbackAction;

    public BrowserContentLambda(Uri uri, boolean z, Context context, DoneState doneState, UnaryFunction function1, MutableState mutableState, UnaryFunction function12) {
        this.uri = uri;
        this.openInNewTab = z;
        this.context = context;
        this.controller = doneState;
        this.action = function1;
        this.scope = mutableState;
        this.fallbackAction = function12;
    }

    public final Object invoke(Object obj, Object obj2) {
        UiComposer composer = (UiComposer) obj;
        int intValue = (Integer) obj2;
        // The body runs unless the low two flag bits equal 2 and the composer allows skipping;
        // otherwise the whole group is skipped.
        if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
            if (ComposeTracing.isTraceInProgress()) {
                ComposeTracing.traceEventStart(96871829, intValue, -1, "com.lannoro.BrowserScreen.<anonymous>.<anonymous> (MainActivity.kt:2238)");
            }
            MutableState mutableState = this.scope;
            Uri uri = this.uri;
            // Each branch has its own replace-group key, so switching between a null and non-null
            // uri discards the other branch's remembered slot.
            if (uri != null) {
                composer.startReplaceGroup(-309315943);
                boolean z = this.openInNewTab;
                // OpenUriAction is rebuilt only when openInNewTab, context, uri or controller
                // changes. A new action or scope alone keeps the old instance.
                boolean zChanged = composer.changed(z) | composer.changedInstance(this.context) | composer.changedInstance(uri) | composer.changed(this.controller);
                Object objRememberedValue = composer.rememberedValue();
                if (zChanged || objRememberedValue == UiComposer.Companion.getEmpty()) {
                    objRememberedValue = new OpenUriAction(z, this.context, uri, this.action, this.controller, mutableState);
                    composer.updateRememberedValue(objRememberedValue);
                }
                ButtonKt.TextButton((NoArgFunction) objRememberedValue, null, false, null, null, null, null, null, null, ComposableLambdas.rememberComposableLambda(742714685, true, new ButtonLambda(1, z), composer, 54), composer, 805306368, 510);
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(-308976803);
                Object objRememberedValue2 = composer.rememberedValue();
                // Created on first composition only and never rebuilt, so a later fallbackAction
                // is not picked up.
                if (objRememberedValue2 == UiComposer.Companion.getEmpty()) {
                    objRememberedValue2 = new ActionLambda(this.fallbackAction, mutableState, 3);
                    composer.updateRememberedValue(objRememberedValue2);
                }
                ButtonKt.TextButton((NoArgFunction) objRememberedValue2, null, false, null, null, null, null, null, null, ComposableSingletons.fallbackContent, composer, 805306374, 510);
                composer.endReplaceGroup();
            }
            // Closes the trace section opened above; it only runs while tracing is active.
            if (ComposeTracing.isTraceInProgress()) {
                ComposeTracing.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return kotlin.Unit.INSTANCE;
    }
}
