package app.core;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import androidx.core.content.ContextCompat;
import androidx.compose.runtime.MutableState;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

/**
 * Lifecycle observer of the scan page (kind 2): each time the screen resumes, for example on the
 * way back from the system settings, it checks the camera permission again. grantedState takes
 * the result; once the permission is granted, the denied hint in hintState is hidden.
 */
public final class LifecycleCallback implements LifecycleEventObserver {
    public final Context context;
    public final MutableState grantedState;
    public final MutableState hintState;
    public final int kind;

    public LifecycleCallback(Context context, MutableState grantedState, MutableState hintState, int kind) {
        this.context = context;
        this.grantedState = grantedState;
        this.hintState = hintState;
        this.kind = kind;
    }

    @Override
    public final void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
        if (event != Lifecycle.Event.ON_RESUME) {
            return;
        }
        boolean granted = ContextCompat.checkSelfPermission(this.context, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED;
        this.grantedState.setValue(Boolean.valueOf(granted));
        if (granted) {
            this.hintState.setValue(Boolean.FALSE);
        }
    }
}
