package app.core;

import android.content.Context;

import com.lannoro.ui.AppLock;

public final class AppLockFunction implements TF {
    public final Context context;
    public final int mode;

    public AppLockFunction(final Context context, final int mode) {
        this.mode = mode;
        this.context = context;
    }

    @Override
    public final Object invoke(final Object o) {
        // Mode 0 opens the string as a video URI. Every other mode checks it as a PIN and returns
        // the verifyPin result.
        switch (this.mode) {
            case 0: {
                FN.u((String) o, "uri");
                BrowserUtils.openVideo(this.context, new BrowserLaunchRequest((String) o, 0L, null, null, null, null, false, 254));
                return AG0.a;
            }
            default: {
                FN.u((String) o, "it");
                return AppLock.INSTANCE.verifyPin(this.context, (String) o);
            }
        }
    }
}
