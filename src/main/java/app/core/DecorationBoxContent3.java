/*
 * Composable body that, unless the composer lets it skip, calls TextFieldDecoration.decorate with
 * the stored color and content, wrapped in trace events while a trace is running.
 */
package app.core;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class DecorationBoxContent3 implements Function2 {
    public final long color;
    public final Function2 content;

    public DecorationBoxContent3(long j, Function2 function2) {
        this.color = j;
        this.content = function2;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        int changed = ((Number) changedArg).intValue();
        // The low two bits decide skipping: changed=2 gives 2&3=2, so the first argument is false
        // and the group may be skipped; changed=3 gives 3 and the body runs.
        if (!composer.shouldExecute((changed & 3) != 2, changed & 1)) {
            composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1334518521, changed, -1, "androidx.compose.material3.internal.CommonDecorationBox.<anonymous>.<anonymous>.<anonymous> (TextFieldImpl.kt:211)");
            }
            TextFieldDecoration.decorate(this.color, this.content, composer, 0);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        return Unit.INSTANCE;
    }
}
