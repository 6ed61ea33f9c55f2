/*
 * Wraps two actions in one one-argument function, chosen by mode. Mode 0 treats the argument as a
 * URI string and opens it through ModalSheetHost.openVideo. Any other mode treats it as a PIN and
 * returns AppLock.verifyPin's result for the stored context.
 */
package app.core;

import android.content.Context;

import com.lannoro.ui.AppLock;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function1;

public final class AppLockFunction implements Function1 {
    public final Context context;
    public final int mode;

    public AppLockFunction(final Context context, final int mode) {
        this.mode = mode;
        this.context = context;
    }

    @Override
    public final Object invoke(final Object o) {
        switch (this.mode) {
            case 0: {
                // A non-String argument fails at the cast before the null check runs.
                Intrinsics.checkNotNullParameter((String) o, "uri");
                ModalSheetHost.openVideo(this.context, new BrowserLaunchRequest((String) o));
                // Mode 0 yields Unit.INSTANCE, so only the PIN mode hands back a meaningful value.
                return Unit.INSTANCE;
            }
            default: {
                Intrinsics.checkNotNullParameter((String) o, "it");
                return AppLock.INSTANCE.verifyPin(this.context, (String) o);
            }
        }
    }
}
