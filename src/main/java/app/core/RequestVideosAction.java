/*
 * Zero-argument function reference that calls LocalVideosPageKt.requestVideoPermission. It passes
 * the stored context, the activity result launcher, two MutableStates, a MutableIntState and a
 * loading MutableState. Every variant stores the same six fields, and invoke makes the same call
 * whatever the variant. The super call supplies the metadata FunctionReferenceImpl keeps for the
 * reference.
 */
package app.core;

import android.content.Context;

import androidx.activity.compose.ManagedActivityResultLauncher;
import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.FunctionReferenceImpl;

public final class RequestVideosAction extends FunctionReferenceImpl implements Function0 {
    public final int variant;
    public final Context context;
    public final ManagedActivityResultLauncher launcher;
    public final MutableState videosState;
    public final MutableState permissionState;
    public final MutableIntState pageIndexState;
    public final MutableState loadingState;

    public RequestVideosAction(Context context, ManagedActivityResultLauncher launcher, MutableState videosState, MutableState permissionState, MutableIntState pageIndexState, MutableState loadingState, int variant) {
        // Records arity 0, the owner class, the name requestOrRefreshVideos and the JVM signature,
        // which Kotlin uses to describe and compare function references. The flags value is 0.
        super(0, Delays.class, "requestOrRefreshVideos", "LocalVideosPage$requestOrRefreshVideos(Landroid/content/Context;Landroidx/activity/compose/ManagedActivityResultLauncher;Landroidx/compose/runtime/MutableState;Landroidx/compose/runtime/MutableState;Landroidx/compose/runtime/MutableIntState;Landroidx/compose/runtime/MutableState;)V", 0);
        this.variant = variant;
        // Every case falls into one shared block, so each variant assigns all six fields.
        switch (variant) {
            case 0:
            case 1:
            default: {
                this.context = context;
                this.launcher = launcher;
                this.videosState = videosState;
                this.permissionState = permissionState;
                this.pageIndexState = pageIndexState;
                this.loadingState = loadingState;
                return;
            }
        }
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0: {
                MutableState mutableState = this.videosState;
                MutableState mutableState2 = this.permissionState;
                // The state objects themselves are passed, so changes made by
                // requestVideoPermission reach every other holder of them.
                LocalVideosPageKt.requestVideoPermission(this.context, this.launcher, mutableState, mutableState2, this.pageIndexState, this.loadingState);
                return Unit.INSTANCE;
            }
            default: {
                MutableState mutableState = this.videosState;
                MutableState mutableState2 = this.permissionState;
                LocalVideosPageKt.requestVideoPermission(this.context, this.launcher, mutableState, mutableState2, this.pageIndexState, this.loadingState);
                return Unit.INSTANCE;
            }
        }
    }
}
