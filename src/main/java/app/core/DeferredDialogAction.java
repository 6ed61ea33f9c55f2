package app.core;

import android.app.Activity;
import android.content.Context;

import app.core.AG0;
import app.core.J20;
import app.core.SF;
import app.core.TF;

/**
 * Captures every argument when built and forwards them all, unchanged, to
 * PlayerLayerKt.performAction on invoke; the result is always AG0.a.
 */
public final class DeferredDialogAction implements SF {
    public final boolean allowRotation;
    public final J20 dialogState;
    public final String title;
    public final String subtitle;
    public final DialogResultHandler resultHandler;
    public final ViewStateHolder config;
    public final Activity activity;
    public final LannoRoPlayer state;
    public final J20 statusState;
    public final boolean showBanner;
    public final boolean dismissible;
    public final J20 visibleState;
    public final Context appContext;
    public final SF onDismiss;
    public final TF onResult;
    public final boolean isLoading;
    public final Activity hostActivity;
    public final J20 rotationState;
    public final J20 permissionState;
    public final J20 lockState;
    public final J20 orientationState;
    public final boolean fromSettings;

    /**
     * Parameter names differ from the fields they fill, for example isLoading goes into
     * dialogState and shouldLoad into subtitle; follow the assignments, not the names.
     */
    public DeferredDialogAction(String title, Activity activity, boolean fromSettings, LannoRoPlayer lannoRoPlayer, ViewStateHolder settings, TF callback, boolean allowRotation, J20 previewPresenter, J20 audioPermission, J20 imagePermission, J20 selectedImage, J20 isLoading, J20 uiBlocked, String shouldLoad, DialogResultHandler image, boolean pendingImageUri, boolean bln3, J20 bln2, boolean bln4, Context launcher, SF runnable, Activity dropdownOffsetY) {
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
        // Locals keep performAction's parameter order, which matches the constructor's order
        // exactly; their names do not describe the values, and reordering any of them changes what
        // performAction receives.
        String title = this.title;
        Activity launcher = this.activity;
        boolean lannoRoPlayer = this.fromSettings;
        LannoRoPlayer error = this.state;
        ViewStateHolder imageList = this.config;
        TF selectImage = this.onResult;
        boolean playerActivity = this.allowRotation;
        J20 snackbarHost = this.rotationState;
        J20 uiState = this.orientationState;
        J20 loadState = this.lockState;
        J20 onBack = this.permissionState;
        J20 onError = this.dialogState;
        J20 selectedImage = this.statusState;
        String onAdd = this.subtitle;
        DialogResultHandler onRemove = this.resultHandler;
        boolean onComplete = this.showBanner;
        boolean onValueChange = this.dismissible;
        J20 autoDismissOnSuccess = this.visibleState;
        boolean showFilenameDialog = this.isLoading;
        Context isUpdating = this.appContext;
        SF notifyAddNewDirectory = this.onDismiss;
        Activity texts = this.hostActivity;
        PlayerLayerKt.performAction(title, launcher, lannoRoPlayer, error, imageList, selectImage, playerActivity, snackbarHost, uiState, loadState, onBack, onError, selectedImage, onAdd, onRemove, onComplete, onValueChange, autoDismissOnSuccess, showFilenameDialog, isUpdating, notifyAddNewDirectory, texts);
        return AG0.a;
    }
}
