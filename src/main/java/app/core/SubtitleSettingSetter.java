/*
 * Setter callback for one subtitle option. It stores the new string in a Compose state and then
 * reports it to onChange under a key that the variant picks.
 */
package app.core;

import androidx.compose.runtime.MutableState;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

public final class SubtitleSettingSetter implements Function1 {
    public final int variant;
    public final Function2 onChange;
    public final MutableState state;

    public SubtitleSettingSetter(Function2 function2, MutableState mutableState, int i) {
        this.variant = i;
        this.onChange = function2;
        this.state = mutableState;
    }

    @Override
    public final Object invoke(Object obj) {
        String it = (String) obj;
        // Variant 0 reports videoSubSize, variant 1 reports videoSubPos, and any other value
        // reports videoSubColor. A null string throws before the state or onChange is touched.
        switch (this.variant) {
            case 0:
                Intrinsics.checkNotNullParameter(it, "it");
                // The state is updated before onChange runs, so onChange already sees the new
                // value there.
                this.state.setValue(it);
                this.onChange.invoke("videoSubSize", it);
                return Unit.INSTANCE;
            case 1:
                Intrinsics.checkNotNullParameter(it, "it");
                this.state.setValue(it);
                this.onChange.invoke("videoSubPos", it);
                return Unit.INSTANCE;
            default:
                Intrinsics.checkNotNullParameter(it, "it");
                this.state.setValue(it);
                this.onChange.invoke("videoSubColor", it);
                return Unit.INSTANCE;
        }
    }
}
