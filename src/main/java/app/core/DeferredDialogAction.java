/*
 * Holds, in 22 final fields, the arguments for one PlayerLayerKt.performAction call and makes that
 * call each time the Function0 is invoked, so it can run later and more than once with the same
 * references. The MutableState fields are state holders rather than snapshots, so each call sees
 * their values as they are at that moment.
 */
package app.core;

import android.app.Activity;
import android.content.Context;

import androidx.compose.runtime.MutableState;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * Captures every argument when built and forwards them all, unchanged, to
 * PlayerLayerKt.performAction on invoke; the result is always Unit.INSTANCE.
 */
public final class DeferredDialogAction implements Function0 {
    /**
     * Each field is set once in the constructor and never changed; swapping two same-typed fields,
     * such as two booleans or two MutableStates, would still compile, so order mistakes show only
     * at run time.
     */
    public final boolean allowRotation;
    public final MutableState dialogState;
    public final String title;
    public final String subtitle;
    public final DialogResultHandler resultHandler;
    public final ViewStateHolder config;
    public final Activity activity;
    public final LannoRoPlayer state;
    public final MutableState statusState;
    public final boolean showBanner;
    public final boolean dismissible;
    public final MutableState visibleState;
    public final Context appContext;
    public final Function0 onDismiss;
    public final Function1 onResult;
    public final boolean isLoading;
    public final Activity hostActivity;
    public final MutableState rotationState;
    public final MutableState permissionState;
    public final MutableState lockState;
    public final MutableState orientationState;
    public final boolean fromSettings;

    /**
     * Parameter names do not match the fields they fill: for example isLoading is stored in
     * dialogState, bln4 in isLoading, previewPresenter in rotationState and shouldLoad in
     * subtitle. Only position counts, so when adding or reordering a parameter, follow the
     * assignments below rather than the names.
     */
    public DeferredDialogAction(String title, Activity activity, boolean fromSettings, LannoRoPlayer lannoRoPlayer, ViewStateHolder settings, Function1 callback, boolean allowRotation, MutableState previewPresenter, MutableState audioPermission, MutableState imagePermission, MutableState selectedImage, MutableState isLoading, MutableState uiBlocked, String shouldLoad, DialogResultHandler image, boolean pendingImageUri, boolean bln3, MutableState bln2, boolean bln4, Context launcher, Function0 runnable, Activity dropdownOffsetY) {
        this.title = title;

        this.activity = activity;
        this.fromSettings = fromSettings;
        this.state = lannoRoPlayer;
        this.config = settings;
        this.onResult = callback;
        this.allowRotation = allowRotation;
        this.rotationState = previewPresenter;
        this.orientationState = audioPermission;
        this.lockState = imagePermission;
        this.permissionState = selectedImage;
        this.dialogState = isLoading;
        this.statusState = uiBlocked;
        this.subtitle = shouldLoad;
        this.resultHandler = image;
        this.showBanner = pendingImageUri;
        this.dismissible = bln3;
        this.visibleState = bln2;
        this.isLoading = bln4;
        this.appContext = launcher;
        this.onDismiss = runnable;
        this.hostActivity = dropdownOffsetY;
    }

    @Override
    public final Object invoke() {
        // The local names again differ from the fields (error holds state, texts holds
        // hostActivity), but the call passes the fields in exactly the constructor's parameter
        // order, so the Nth constructor argument becomes the Nth performAction argument; keep the
        // two orders in step.
        String title = this.title;
        Activity launcher = this.activity;
        boolean lannoRoPlayer = this.fromSettings;
        LannoRoPlayer error = this.state;
        ViewStateHolder imageList = this.config;
        Function1 selectImage = this.onResult;
        boolean playerActivity = this.allowRotation;
        MutableState snackbarHost = this.rotationState;
        MutableState uiState = this.orientationState;
        MutableState loadState = this.lockState;
        MutableState onBack = this.permissionState;
        MutableState onError = this.dialogState;
        MutableState selectedImage = this.statusState;
        String onAdd = this.subtitle;
        DialogResultHandler onRemove = this.resultHandler;
        boolean onComplete = this.showBanner;
        boolean onValueChange = this.dismissible;
        MutableState autoDismissOnSuccess = this.visibleState;
        boolean showFilenameDialog = this.isLoading;
        Context isUpdating = this.appContext;
        Function0 notifyAddNewDirectory = this.onDismiss;
        Activity texts = this.hostActivity;
        PlayerLayerKt.performAction(title, launcher, lannoRoPlayer, error, imageList, selectImage, playerActivity, snackbarHost, uiState, loadState, onBack, onError, selectedImage, onAdd, onRemove, onComplete, onValueChange, autoDismissOnSuccess, showFilenameDialog, isUpdating, notifyAddNewDirectory, texts);
        return Unit.INSTANCE;
    }
}
