/*
 * Back-press action for a player screen, built as a Kotlin Function0 whose behaviour depends on
 * which constructor created it. The first constructor yields mode 0: it dismisses the first open
 * overlay among four Boolean flags. Once none is open and the lifecycle holder reports not
 * visible, it either runs PlayerLayerKt.onBackPressed in fullscreen or calls releaseHandoff. Mode
 * 0 always returns true. The second constructor yields mode 1, which calls onBackPressed directly
 * and returns Unit. Apart from those flags, the display mode and the lifecycle holder, the
 * captured objects are only handed on to the PlayerLayerKt calls.
 */
package app.core;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import java.util.Map;
import androidx.compose.runtime.MutableState;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import androidx.compose.runtime.MutableFloatState;
import androidx.compose.runtime.State;

/**
 * Fields are fixed at construction, but the changeable values live inside shared MutableState
 * holders, so a setValue made here is seen by every other holder of the same state.
 */
public final class ScreenLaunchAction implements Function0 {
    /**
     * Selects the branch in invoke: 0 comes from the first constructor and 1 from the second. Any
     * value other than 0 takes the onBackPressed-only branch.
     */
    public final int state;
    public final long[] handles;
    public final BrowserLaunchRequest navigator;
    public final Activity activity;
    /**
     * dialogVisible through tooltipVisible must hold non-null Booleans in mode 0, since invoke
     * casts and unboxes them. A null value throws NullPointerException and any other type throws
     * ClassCastException.
     */
    public final MutableState dialogVisible;
    public final MutableState menuVisible;
    public final MutableState sheetVisible;
    public final MutableState tooltipVisible;
    /**
     * Read in mode 0 as a PlayerMode; only FULLSCREEN routes the back press to onBackPressed.
     */
    public final MutableState displayModeState;
    public final MutableState uiState;
    public final MutableState scrollState;
    public final State theme;
    public final float[] matrix;
    public final Context context;
    public final Map extras;
    public final MutableState focusState;
    public final Function0[] actions;
    public final float scale;
    public final long timestamp;
    public final Controller2 density;
    /**
     * Its getVisible result gates mode 0: while it reports visible and no overlay flag is set,
     * invoke changes nothing but still returns true.
     */
    public final ViewStateHolder lifecycle;
    public final MutableState loadingState;
    public final MutableState errorState;
    public final MutableState progressState;
    public final MutableState selectionState;
    public final ValueHolder2 primaryController;
    public final ValueHolder2 secondaryController;
    public final MutableState pendingState;
    public final MutableState panelState;
    public final MutableState toolbarState;
    public final MutableFloatState animator;
    public final MutableState dragState;
    public final MutableState previewState;
    public final MutableState zoomState;
    public final MutableState rotationState;
    public final MutableState cursorState;
    public final MutableState animationState;
    /**
     * From this field down, both constructors take their parameters in the same order.
     */
    public final LannoRoPlayer layoutConstraints;
    public final MutableState visibleState;
    public final MutableState pressedState;
    public final View hostView;
    public final MutableState hoverState;
    public final MutableState dismissState;
    public final MutableState expandState;
    public final MutableState collapseState;
    public final MutableState snapState;
    public final MutableState resizeState;
    public final Function1 callbacks;
    public final MutableState lockState;
    public final String sourceTag;
    /**
     * Passed to releaseHandoff, together with context and activity, when mode 0 handles a
     * non-fullscreen display mode.
     */
    public final Function0 onClose;
    public final Function0[] onCloseActions;
    public final long[] sizeSnapshot;
    public final MutableFloatState scheduler;

    /**
     * Both constructors agree from the LannoRoPlayer parameter onward; before it they differ. Here
     * viewStateHolder comes first and the five overlay and mode states follow, while the second
     * constructor starts with the handles array.
     */
    public ScreenLaunchAction(ViewStateHolder viewStateHolder, MutableState mutableState, MutableState mutableState2, MutableState mutableState3, MutableState mutableState4, MutableState mutableState5, long[] jArr, BrowserLaunchRequest browserLaunchRequest, Activity activity, MutableState mutableState6, MutableState mutableState7, MutableState mutableState8, MutableState mutableState9, MutableState mutableState10, MutableState mutableState11, MutableState mutableState12, State stateFlowValue, float[] fArr, Context context, Map map, MutableState mutableState13, Function0[] function0Arr, float f, long j, Controller2 controller2, MutableState mutableState14, MutableState mutableState15, MutableState mutableState16, ValueHolder2 valueHolder2, ValueHolder2 valueHolder22, MutableState mutableState17, MutableState mutableState18, MutableState mutableState19, MutableFloatState floatStateValue, MutableState mutableState20, MutableState mutableState21, LannoRoPlayer lannoRoPlayer, MutableState mutableState22, MutableState mutableState23, View view, MutableState mutableState24, MutableState mutableState25, MutableState mutableState26, MutableState mutableState27, MutableState mutableState28, MutableState mutableState29, Function1 function1, MutableState mutableState30, String str, Function0 function02, Function0[] function0Arr2, long[] jArr2, MutableFloatState floatStateValue2) {
        // Mode 0: back presses go through the overlay cascade in invoke.
        this.state = 0;
        this.lifecycle = viewStateHolder;
        this.dialogVisible = mutableState;
        this.menuVisible = mutableState2;
        this.sheetVisible = mutableState3;
        this.tooltipVisible = mutableState4;
        this.displayModeState = mutableState5;
        this.handles = jArr;
        this.navigator = browserLaunchRequest;
        this.activity = activity;
        this.uiState = mutableState6;
        this.scrollState = mutableState7;
        this.focusState = mutableState8;
        this.loadingState = mutableState9;
        this.errorState = mutableState10;
        this.progressState = mutableState11;
        this.selectionState = mutableState12;
        this.theme = stateFlowValue;
        this.matrix = fArr;
        this.context = context;
        this.extras = map;
        this.pendingState = mutableState13;
        this.actions = function0Arr;
        this.scale = f;
        this.timestamp = j;
        this.density = controller2;
        this.panelState = mutableState14;
        this.toolbarState = mutableState15;
        this.dragState = mutableState16;
        this.primaryController = valueHolder2;
        this.secondaryController = valueHolder22;
        this.previewState = mutableState17;
        this.zoomState = mutableState18;
        this.rotationState = mutableState19;
        this.animator = floatStateValue;
        this.cursorState = mutableState20;
        this.animationState = mutableState21;
        this.layoutConstraints = lannoRoPlayer;
        this.visibleState = mutableState22;
        this.pressedState = mutableState23;
        this.hostView = view;
        this.hoverState = mutableState24;
        this.dismissState = mutableState25;
        this.expandState = mutableState26;
        this.collapseState = mutableState27;
        this.snapState = mutableState28;
        this.resizeState = mutableState29;
        this.callbacks = function1;
        this.lockState = mutableState30;
        this.sourceTag = str;
        this.onClose = function02;
        this.onCloseActions = function0Arr2;
        this.sizeSnapshot = jArr2;
        this.scheduler = floatStateValue2;
    }

    /**
     * The numbered parameter names map to the same fields as in the first constructor, for example
     * mutableState8 is focusState in both; only their positions in the list differ.
     */
    public ScreenLaunchAction(long[] jArr, BrowserLaunchRequest browserLaunchRequest, Activity activity, MutableState mutableState, MutableState mutableState2, MutableState mutableState3, MutableState mutableState4, MutableState mutableState5, MutableState mutableState6, MutableState mutableState7, State stateFlowValue, float[] fArr, Context context, Map map, MutableState mutableState8, Function0[] function0Arr, float f, long j, Controller2 controller2, ViewStateHolder viewStateHolder, MutableState mutableState9, MutableState mutableState10, MutableState mutableState11, MutableState mutableState12, ValueHolder2 valueHolder2, ValueHolder2 valueHolder22, MutableState mutableState13, MutableState mutableState14, MutableState mutableState15, MutableFloatState floatStateValue, MutableState mutableState16, MutableState mutableState17, MutableState mutableState18, MutableState mutableState19, MutableState mutableState20, MutableState mutableState21, LannoRoPlayer lannoRoPlayer, MutableState mutableState22, MutableState mutableState23, View view, MutableState mutableState24, MutableState mutableState25, MutableState mutableState26, MutableState mutableState27, MutableState mutableState28, MutableState mutableState29, Function1 function1, MutableState mutableState30, String str, Function0 function02, Function0[] function0Arr2, long[] jArr2, MutableFloatState floatStateValue2) {
        // Mode 1: invoke skips the overlay checks.
        this.state = 1;
        this.handles = jArr;
        this.navigator = browserLaunchRequest;
        this.activity = activity;
        this.dialogVisible = mutableState;
        this.menuVisible = mutableState2;
        this.sheetVisible = mutableState3;
        this.tooltipVisible = mutableState4;
        this.displayModeState = mutableState5;
        this.uiState = mutableState6;
        this.scrollState = mutableState7;
        this.theme = stateFlowValue;
        this.matrix = fArr;
        this.context = context;
        this.extras = map;
        this.focusState = mutableState8;
        this.actions = function0Arr;
        this.scale = f;
        this.timestamp = j;
        this.density = controller2;
        this.lifecycle = viewStateHolder;
        this.loadingState = mutableState9;
        this.errorState = mutableState10;
        this.progressState = mutableState11;
        this.selectionState = mutableState12;
        this.primaryController = valueHolder2;
        this.secondaryController = valueHolder22;
        this.pendingState = mutableState13;
        this.panelState = mutableState14;
        this.toolbarState = mutableState15;
        this.animator = floatStateValue;
        this.dragState = mutableState16;
        this.previewState = mutableState17;
        this.zoomState = mutableState18;
        this.rotationState = mutableState19;
        this.cursorState = mutableState20;
        this.animationState = mutableState21;
        this.layoutConstraints = lannoRoPlayer;
        this.visibleState = mutableState22;
        this.pressedState = mutableState23;
        this.hostView = view;
        this.hoverState = mutableState24;
        this.dismissState = mutableState25;
        this.expandState = mutableState26;
        this.collapseState = mutableState27;
        this.snapState = mutableState28;
        this.resizeState = mutableState29;
        this.callbacks = function1;
        this.lockState = mutableState30;
        this.sourceTag = str;
        this.onClose = function02;
        this.onCloseActions = function0Arr2;
        this.sizeSnapshot = jArr2;
        this.scheduler = floatStateValue2;
    }

    @Override
    public final Object invoke() {
        Object obj;
        switch (this.state) {
            case 0:
                // Each call clears at most one flag, checked in the order dialog, menu, sheet,
                // tooltip. For example, with menu and sheet both set, the first call clears menu
                // and the second clears sheet.
                MutableState mutableState = this.dialogVisible;
                if (((Boolean) mutableState.getValue()).booleanValue()) {
                    // Clearing this flag ends the call's work; the remaining flags are checked on
                    // the next invocation.
                    mutableState.setValue(Boolean.valueOf(false));
                } else {
                    mutableState = this.menuVisible;
                    if (((Boolean) mutableState.getValue()).booleanValue()) {
                        mutableState.setValue(Boolean.valueOf(false));
                    } else {
                        mutableState = this.sheetVisible;
                        if (((Boolean) mutableState.getValue()).booleanValue()) {
                            mutableState.setValue(Boolean.valueOf(false));
                        } else {
                            mutableState = this.tooltipVisible;
                            if (((Boolean) mutableState.getValue()).booleanValue()) {
                                mutableState.setValue(Boolean.valueOf(false));
                            } else if (!this.lifecycle.getVisible()) {
                                MutableState mutableState2 = this.displayModeState;
                                // Fullscreen mode hands everything to onBackPressed; any other
                                // mode calls releaseHandoff with false instead.
                                if (((PlayerMode) mutableState2.getValue()) == PlayerMode.FULLSCREEN) {
                                    // Arguments go in a different order than in mode 1. Here the
                                    // second argument is uiState and displayModeState is
                                    // thirteenth, whereas mode 1 passes dialogVisible second and
                                    // displayModeState sixth. Only from animator onward do both
                                    // calls line up.
                                    PlayerLayerKt.onBackPressed(this.lifecycle, this.uiState, this.scrollState, this.focusState, this.loadingState, this.errorState, this.handles, this.navigator, this.activity, this.progressState, this.selectionState, this.pendingState, mutableState2, this.panelState, this.toolbarState, this.dragState, this.theme, this.matrix, this.context, this.extras, this.previewState, this.actions, this.scale, this.timestamp, this.density, this.zoomState, this.rotationState, this.tooltipVisible, this.primaryController, this.secondaryController, this.sheetVisible, this.menuVisible, this.dialogVisible, this.animator, this.cursorState, this.animationState, this.layoutConstraints, this.visibleState, this.pressedState, this.hostView, this.hoverState, this.dismissState, this.expandState, this.collapseState, this.snapState, this.resizeState, this.callbacks, this.lockState, this.sourceTag, this.onClose, this.onCloseActions, this.sizeSnapshot, this.scheduler);
                                } else {
                                    // Only four values reach this call, and none of the captured
                                    // states is changed.
                                    PlayerLayerKt.releaseHandoff(false, this.context, this.onClose, this.activity);
                                }
                            }
                        }
                    }
                }
                // Set whichever branch ran, including the case where nothing changed.
                obj = Boolean.TRUE;
                break;
            // Any state other than 0 lands here, and only the second constructor sets such a
            // value.
            default:
                // The arguments follow the first constructor's parameter order exactly, lifecycle
                // first and scheduler last.
                PlayerLayerKt.onBackPressed(this.lifecycle, this.dialogVisible, this.menuVisible, this.sheetVisible, this.tooltipVisible, this.displayModeState, this.handles, this.navigator, this.activity, this.uiState, this.scrollState, this.focusState, this.loadingState, this.errorState, this.progressState, this.selectionState, this.theme, this.matrix, this.context, this.extras, this.pendingState, this.actions, this.scale, this.timestamp, this.density, this.panelState, this.toolbarState, this.dragState, this.primaryController, this.secondaryController, this.previewState, this.zoomState, this.rotationState, this.animator, this.cursorState, this.animationState, this.layoutConstraints, this.visibleState, this.pressedState, this.hostView, this.hoverState, this.dismissState, this.expandState, this.collapseState, this.snapState, this.resizeState, this.callbacks, this.lockState, this.sourceTag, this.onClose, this.onCloseActions, this.sizeSnapshot, this.scheduler);
                // Mode 1 gives Unit regardless of what onBackPressed did.
                obj = Unit.INSTANCE;
                break;
        }
        return obj;
    }
}
