/*
 * Reacts only to ON_RESUME. Each resume refreshes the media permission state. The first resume is
 * only recorded, and later resumes bump a request counter unless the fullscreen player closed
 * within the last two seconds.
 */
package app.core;

import android.content.Context;
import android.os.SystemClock;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import com.lannoro.ui.player.PlayerFullscreenActivity;
import androidx.compose.runtime.MutableState;
import kotlin.jvm.internal.Intrinsics;
import androidx.compose.runtime.MutableIntState;

public final class PlayerResumeObserver implements LifecycleEventObserver {
    public final Context context;
    public final MutableState videoGranted;
    public final MutableState state;
    public final MutableState firstEvent;
    public final MutableIntState onRequest;

    public PlayerResumeObserver(Context context, MutableState videoGranted, MutableState state, MutableState firstEvent, MutableIntState onRequest) {
        this.context = context;
        this.videoGranted = videoGranted;
        this.state = state;
        this.firstEvent = firstEvent;
        this.onRequest = onRequest;
    }

    @Override
    public final void onStateChanged(LifecycleOwner lifecycleOwner, Lifecycle.Event event) {
        Intrinsics.checkNotNullParameter(lifecycleOwner, "<unused var>");
        Intrinsics.checkNotNullParameter(event, "event");
        if (event != Lifecycle.Event.ON_RESUME) {
            return;
        }
        // Runs before the first-event and timing checks, so the permission state is refreshed on
        // every resume, including the first.
        state.setValue(AppUtils2.mediaPermissionState(context, ((Boolean) videoGranted.getValue()).booleanValue()));
        
        long uptimeMillis = SystemClock.uptimeMillis();
        
        // Example: closed at uptime 10000 and resumed at 11500 gives 1500 < 2000, so no request is
        // made; resuming at 12500 does count. lastClosedAtMs has to come from the uptimeMillis
        // clock for this window to hold.
        boolean withinWindow = (uptimeMillis - PlayerFullscreenActivity.lastClosedAtMs) < 2000L;
        
        if (!((Boolean) firstEvent.getValue()).booleanValue()) {
            firstEvent.setValue(Boolean.TRUE);
            return;
        }
        
        if (withinWindow) return;
        
        onRequest.setIntValue(onRequest.getIntValue() + 1);
    }
}
