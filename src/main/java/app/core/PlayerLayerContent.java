/*
 * Composes one player overlay layer. It emits a single layout node with a centred measure policy,
 * reads the player's observable state and passes those values, plus a set of callback objects, to
 * SubtitleTextView.OverlayPlayerChrome. The constructor captures every state holder and plain
 * value the layer needs, and invoke is then called with a Composer and a changed-flags integer.
 * Each callback is cached in the composer's remembered slots and rebuilt only when its keys
 * change, so the chrome gets stable instances across passes. Slots are positional, so the order of
 * the changed and rememberedValue calls is part of the contract.
 */
package app.core;
import androidx.compose.animation.core.AnimationState;
import androidx.compose.runtime.ComposablesKt;
import android.view.DisplayInfo;
import androidx.compose.ui.layout.LayoutInfo;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import java.util.Map;
import androidx.compose.runtime.MutableState;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.runtime.MutableFloatState;
import androidx.compose.runtime.CompositionLocalMap;

/**
 * Fields are stored as given and never reassigned. The state holders among them are shared by
 * reference with the callbacks built in invoke, so a write made through a callback is read back on
 * the next pass.
 */
public final class PlayerLayerContent implements Function2 {
    public final ViewStateHolder viewState;
    /**
     * Its first, second and third parts are passed to the chrome as separate arguments.
     */
    public final ControlsTriple controlsTriple;
    public final boolean enabled;
    public final String title;
    public final boolean titleVisible;
    /**
     * secondaryEnabled goes to the chrome directly and is also a key, compared by value, of the
     * subtitle callback.
     */
    public final boolean secondaryEnabled;
    public final Context context;
    public final Activity activity;
    /**
     * A key compared by equality for the context callback, together with context and activity.
     */
    public final Function0 baseAction;
    /**
     * Checked by instance in seven key groups (state, transform, subtitle, aspect selection,
     * aspect value, seek and lock), so a new controller rebuilds each of those callbacks.
     */
    public final LannoRoPlayer controller;
    /**
     * A key compared by value for both the gesture and the transform callbacks, so a different
     * scale rebuilds both.
     */
    public final float scale;
    public final PlayerEnvironment environment;
    /**
     * A key compared by equality for the gesture callback, which also receives it.
     */
    public final ScreenState screenState;
    public final MutableState layoutState;
    public final DisplayInfo displayInfo;
    /**
     * Compared by instance, so in-place changes to the map do not count as a change.
     */
    public final Map stateMap;
    public final AnimationState animationState;
    public final LayoutInfo layoutInfo;
    public final View view;
    public final MutableState transformState;
    /**
     * Keyed by instance with changedInstance, so writing new numbers into the same array does not
     * rebuild the transform callback; only a different array does.
     */
    public final float[] matrixValues;
    public final MutableState offsetState;
    public final MutableState rotationState;
    public final MutableState zoomState;
    /**
     * A key compared by equality for the subtitle and lock callbacks.
     */
    public final Function1 onEvent;
    /**
     * aspectMode and aspectRatio go straight to the chrome and are not keys for any remembered
     * callback.
     */
    public final AspectMode aspectMode;
    public final float aspectRatio;
    public final Function2 applyAspect;
    /**
     * Passed to the chrome and also a key of the lock callback, which captures it by value.
     */
    public final boolean lockEnabled;
    /**
     * Read on each pass for the chrome's ratio and shared with the aspect selection, aspect value
     * and slider callbacks.
     */
    public final MutableFloatState ratioValue;
    /**
     * Chooses between seekPosition and currentPosition for the position shown, and is also
     * captured by the position and seek callbacks.
     */
    public final MutableState seeking;
    public final LongStateValue seekPosition;
    public final LongStateValue currentPosition;
    public final LongStateValue duration;
    /**
     * Holds a PackedSize that is read here for width and height and also passed to the gesture and
     * transform callbacks.
     */
    public final MutableState viewportSize;
    public final MutableState panelVisible;
    public final MutableState aspectPanelVisible;
    public final MutableState sliderPanelVisible;
    /**
     * Read for the chrome's slider value and captured by the slider, setter and aspect value
     * callbacks, which all share this one holder.
     */
    public final MutableFloatState sliderValue;
    public final MutableState infoPanelVisible;
    public final MutableState overlayVisible;
    public final MutableState pendingState;
    /**
     * Passed to the gesture and transform callbacks but never checked as a key, so a new value
     * alone does not replace them.
     */
    public final long hideDelay;
    public final MutableState gestureState;
    public final MutableState dragState;
    public final IntStateValue pointerCount;
    public final IntStateValue tapCount;
    public final MutableState swipeState;
    public final MutableState brightnessState;
    public final MutableState volumeState;
    public final MutableFloatState brightnessLevel;
    public final MutableState extraPanelVisible;
    public final MutableState seekPreview;
    public final MutableState seekStart;
    public final MutableState seekDelta;
    public final MutableFloatState volumeLevel;
    public final MutableFloatState dragDistance;
    public final MutableState panState;
    public final MutableState pinchState;
    public final MutableState pinchCenter;
    public final MutableState pinchStart;
    public final MutableState pinchScale;
    public final MutableState panOffset;
    public final MutableState panStart;
    public final MutableState subtitleState;
    public final MutableFloatState aspectScale;
    public final MutableState aspectState;
    public final MutableState aspectSize;
    /**
     * Captured by the aspect selection, aspect value and lock callbacks.
     */
    public final MutableState aspectSelection;

    /**
     * Assigns every argument without checks or copies, so matrixValues stays the caller's own
     * array instance.
     */
    public PlayerLayerContent(ViewStateHolder viewState, ControlsTriple controlsTriple, boolean enabled, String title,
            boolean titleVisible, boolean secondaryEnabled, Context context, Activity activity, Function0 baseAction,
            LannoRoPlayer controller, float scale, PlayerEnvironment environment, ScreenState screenState,
            MutableState layoutState, DisplayInfo displayInfo, Map stateMap, AnimationState animationState,
            LayoutInfo layoutInfo, View view, MutableState transformState, float[] matrixValues,
            MutableState offsetState, MutableState rotationState, MutableState zoomState, Function1 onEvent,
            AspectMode aspectMode, float aspectRatio, Function2 applyAspect, boolean lockEnabled,
            MutableFloatState ratioValue, MutableState seeking, LongStateValue seekPosition,
            LongStateValue currentPosition, LongStateValue duration, MutableState viewportSize,
            MutableState panelVisible, MutableState aspectPanelVisible, MutableState sliderPanelVisible,
            MutableFloatState sliderValue, MutableState infoPanelVisible, MutableState overlayVisible,
            MutableState pendingState, long hideDelay, MutableState gestureState, MutableState dragState,
            IntStateValue pointerCount, IntStateValue tapCount, MutableState swipeState, MutableState brightnessState,
            MutableState volumeState, MutableFloatState brightnessLevel, MutableState extraPanelVisible,
            MutableState seekPreview, MutableState seekStart, MutableState seekDelta, MutableFloatState volumeLevel,
            MutableFloatState dragDistance, MutableState panState, MutableState pinchState, MutableState pinchCenter,
            MutableState pinchStart, MutableState pinchScale, MutableState panOffset, MutableState panStart,
            MutableState subtitleState, MutableFloatState aspectScale, MutableState aspectState,
            MutableState aspectSize, MutableState aspectSelection) {
        this.viewState = viewState;
        this.controlsTriple = controlsTriple;
        this.enabled = enabled;
        this.title = title;
        this.titleVisible = titleVisible;
        this.secondaryEnabled = secondaryEnabled;
        this.context = context;
        this.activity = activity;
        this.baseAction = baseAction;
        this.controller = controller;
        this.scale = scale;
        this.environment = environment;
        this.screenState = screenState;
        this.layoutState = layoutState;
        this.displayInfo = displayInfo;
        this.stateMap = stateMap;
        this.animationState = animationState;
        this.layoutInfo = layoutInfo;
        this.view = view;
        this.transformState = transformState;
        this.matrixValues = matrixValues;
        this.offsetState = offsetState;
        this.rotationState = rotationState;
        this.zoomState = zoomState;
        this.onEvent = onEvent;
        this.aspectMode = aspectMode;
        this.aspectRatio = aspectRatio;
        this.applyAspect = applyAspect;
        this.lockEnabled = lockEnabled;
        this.ratioValue = ratioValue;
        this.seeking = seeking;
        this.seekPosition = seekPosition;
        this.currentPosition = currentPosition;
        this.duration = duration;
        this.viewportSize = viewportSize;
        this.panelVisible = panelVisible;
        this.aspectPanelVisible = aspectPanelVisible;
        this.sliderPanelVisible = sliderPanelVisible;
        this.sliderValue = sliderValue;
        this.infoPanelVisible = infoPanelVisible;
        this.overlayVisible = overlayVisible;
        this.pendingState = pendingState;
        this.hideDelay = hideDelay;
        this.gestureState = gestureState;
        this.dragState = dragState;
        this.pointerCount = pointerCount;
        this.tapCount = tapCount;
        this.swipeState = swipeState;
        this.brightnessState = brightnessState;
        this.volumeState = volumeState;
        this.brightnessLevel = brightnessLevel;
        this.extraPanelVisible = extraPanelVisible;
        this.seekPreview = seekPreview;
        this.seekStart = seekStart;
        this.seekDelta = seekDelta;
        this.volumeLevel = volumeLevel;
        this.dragDistance = dragDistance;
        this.panState = panState;
        this.pinchState = pinchState;
        this.pinchCenter = pinchCenter;
        this.pinchStart = pinchStart;
        this.pinchScale = pinchScale;
        this.panOffset = panOffset;
        this.panStart = panStart;
        this.subtitleState = subtitleState;
        this.aspectScale = aspectScale;
        this.aspectState = aspectState;
        this.aspectSize = aspectSize;
        this.aspectSelection = aspectSelection;
    }

    /**
     * Runs one composition pass. flags carries the caller's changed bits, and the Unit result
     * carries no value.
     */
    @Override
    public final Object invoke(Object composerObject, Object flagsObject) {
        Composer composer = (Composer) composerObject;
        // Unboxed from Integer, so a null or a value of another type throws here.
        int flags = (Integer) flagsObject;
        // shouldExecute receives whether the low two bits differ from 2, plus the lowest bit. For
        // example, flags 2 gives (false, 0), so the composer may skip, while flags 3 gives (true,
        // 1). When it returns false, skipToGroupEnd keeps the previous output.
        if (composer.shouldExecute((flags & 3) != 2, flags & 1)) {
            // traceEventStart runs only while a trace is active, and the traceEventEnd below
            // checks the same condition, so the two stay paired.
            if (ComposeTraceKt.isTraceInProgress()) {
                ComposeTraceKt.traceEventStart(898429406, flags, -1,
                        "com.lannoro.ui.player.PlayerLayer.<anonymous>.<anonymous>.<anonymous>.<anonymous> (PlayerLayer.kt:6342)");
            }
            // The modifier and measure policy are built before the node starts so that the updater
            // below can write them into it.
            Modifier boxModifier = SpacingModifiers.spacingSize(Modifier.Companion, 10.0F);
            MeasurePolicy measurePolicy = LayoutBoxes.findColor(Alignments.CENTER, false);
            long currentCompositeKeyHashCode = ComposablesKt.getCurrentCompositeKeyHashCode(composer, 0);
            // Folds the 64-bit key hash to 32 bits by XORing its two halves. For example,
            // 0x0000000100000002 becomes 0x0000000100000003, which truncates to 3.
            int compositeKeyHash = (int) (currentCompositeKeyHashCode ^ currentCompositeKeyHashCode >>> 32);
            CompositionLocalMap currentCompositionLocalMap = composer.getCurrentCompositionLocalMap();
            Modifier materializedModifier = Delays.materializeModifier(composer, boxModifier);
            ComposeUiNode.Companion.getClass();
            NodeConstructor constructor = ComposeUiNodeCompanion.constructor;
            // The applier check comes before startReusableNode, so a missing applier is handled
            // before any node is opened.
            if (composer.getApplier() == null) {
                ComposablesKt.invalidApplier();
            }
            // Opens the layout node: createNode on a pass that is inserting, useNode to take the
            // existing node otherwise. endNode below closes it, and everything composed in between
            // becomes its content.
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            Composer updater = Updater.constructor_impl(composer);
            Updater.set_impl_2(updater, measurePolicy, ComposeUiNodeCompanion.setMeasurePolicy);
            Updater.set_impl_2(updater, currentCompositionLocalMap, ComposeUiNodeCompanion.setResolvedCompositionLocals);
            Updater.set_impl_2(updater, compositeKeyHash, ComposeUiNodeCompanion.setCompositeKeyHash);
            Updater.reconcile_impl(updater, ComposeUiNodeCompanion.reconcileAction);
            Updater.set_impl_2(updater, materializedModifier, ComposeUiNodeCompanion.setModifier);
            // The state reads from here down happen during composition, so a later write to any of
            // these holders makes this layer compose again with the new values.
            ViewStateHolder viewState = this.viewState;
            // fullMode is true only for ControlsModeEnum.FULL; every other mode gives false.
            boolean fullMode = viewState.getMode() == ControlsModeEnum.FULL;
            MutableFloatState ratioValue = this.ratioValue;
            float ratio = ratioValue.getFloatValue();
            MutableState seeking = this.seeking;
            boolean isSeeking = (Boolean) seeking.getValue();
            LongStateValue seekPosition = this.seekPosition;
            // While seeking is true, the position shown comes from seekPosition. For example,
            // seeking true, seekPosition 30000 and currentPosition 12000 give 30000, while seeking
            // false gives 12000.
            long position = isSeeking ? seekPosition.getLongValue() : currentPosition.getLongValue();
            long durationValue = duration.getLongValue();
            boolean visible = viewState.getVisible();
            ControlsTriple triple = controlsTriple;
            MutableState viewportSize = this.viewportSize;
            // The size packs width into the upper and height into the lower 32 bits.
            float width = (int) (((PackedSize) viewportSize.getValue()).packedValue >> 32);
            float height = (int) (((PackedSize) viewportSize.getValue()).packedValue & 0xffffffffL);
            MutableState panelVisible = this.panelVisible;
            boolean panelShown = (Boolean) panelVisible.getValue();
            MutableState aspectPanelVisible = this.aspectPanelVisible;
            boolean aspectPanelShown = (Boolean) aspectPanelVisible.getValue();
            MutableState sliderPanelVisible = this.sliderPanelVisible;
            boolean sliderPanelShown = (Boolean) sliderPanelVisible.getValue();
            MutableFloatState sliderValue = this.sliderValue;
            float sliderFloat = sliderValue.getFloatValue();
            MutableState infoPanelVisible = this.infoPanelVisible;
            boolean infoPanelShown = (Boolean) infoPanelVisible.getValue();
            boolean overlayShown = (Boolean) overlayVisible.getValue();
            // Every callback below follows one pattern. It ORs the changed checks for its keys,
            // reads the next remembered slot, and builds and stores a new instance only when a key
            // changed or the slot is still Empty. The plain | keeps every changed call running,
            // because each one takes a slot; with ||, a short circuit would shift the slots read
            // later. changed(false) is a constant key that only fills its slot.
            boolean changed = composer.changed(false);
            Context context = this.context;
            boolean contextChanged = changed | composer.changedInstance(context);
            Activity activity = this.activity;
            boolean activityChanged = contextChanged | composer.changedInstance(activity);
            Function0 baseAction = this.baseAction;
            boolean baseActionChanged = activityChanged | composer.changed(baseAction);
            // Slots are positional. Adding, removing or reordering any changed or rememberedValue
            // call here moves every later callback onto the wrong slot.
            Object contextActionValue = composer.rememberedValue();
            if (baseActionChanged || contextActionValue == Composer.Companion.getEmpty()) {
                // Rebuilt when context, activity or baseAction changes; the trailing 5 selects a
                // variant of the shared class.
                contextActionValue = new ContextActivityAction(context, baseAction, activity, 5);
                composer.updateRememberedValue(contextActionValue);
            }
            Function0 contextAction = (Function0) contextActionValue;
            LannoRoPlayer controller = this.controller;
            boolean controllerChanged = composer.changedInstance(controller);
            Object controllerStateValue = composer.rememberedValue();
            MutableState pendingState = this.pendingState;
            // Keyed on the controller alone. pendingState is captured but not checked, so the
            // first holder stays in use until the controller changes.
            if (controllerChanged || controllerStateValue == Composer.Companion.getEmpty()) {
                controllerStateValue = new ControllerStateAction(controller, pendingState, 1);
                composer.updateRememberedValue(controllerStateValue);
            }
            Function0 controllerStateAction = (Function0) controllerStateValue;
            boolean gestureKeysChanged = composer.changed(false);
            float scale = this.scale;
            boolean scaleChanged = gestureKeysChanged | composer.changed(scale);
            PlayerEnvironment environment = this.environment;
            boolean environmentChanged = scaleChanged | composer.changedInstance(environment);
            ScreenState screenState = this.screenState;
            // activity and context were already checked for the first callback. This group checks
            // them again, and each check has its own slot, so the repeats are allowed.
            boolean screenStateChanged = environmentChanged | composer.changed(screenState) | composer.changedInstance(activity);
            MutableState layoutState = this.layoutState;
            boolean layoutStateChanged = screenStateChanged | composer.changed(layoutState) | composer.changedInstance(context);
            DisplayInfo displayInfo = this.displayInfo;
            boolean displayInfoChanged = layoutStateChanged | composer.changed(displayInfo);
            Map stateMap = this.stateMap;
            boolean stateMapChanged = displayInfoChanged | composer.changedInstance(stateMap) | composer.changedInstance(viewState);
            AnimationState animationState = this.animationState;
            boolean animationStateChanged = stateMapChanged | composer.changed(animationState);
            LayoutInfo layoutInfo = this.layoutInfo;
            boolean layoutInfoChanged = animationStateChanged | composer.changed(layoutInfo);
            boolean enabled = this.enabled;
            boolean enabledChanged = layoutInfoChanged | composer.changed(enabled);
            View view = this.view;
            boolean viewChanged = enabledChanged | composer.changedInstance(view);
            // Only the checks above can rebuild the gesture callback. The holders loaded next,
            // such as pointerCount, tapCount and the drag and seek states, are captured without
            // being keys.
            Object gestureActionValue = composer.rememberedValue();
            MutableState gestureState = this.gestureState;
            IntStateValue pointerCount = this.pointerCount;
            IntStateValue tapCount = this.tapCount;
            MutableState swipeState = this.swipeState;
            MutableState brightnessState = this.brightnessState;
            MutableState extraPanelVisible = this.extraPanelVisible;
            long hideDelay = this.hideDelay;
            MutableState panState = this.panState;
            // Holders needed only by GestureAction are loaded inside the branch, so they are
            // fetched only when a rebuild happens.
            if (viewChanged || gestureActionValue == Composer.Companion.getEmpty()) {
                MutableState dragState = this.dragState;
                MutableState volumeState = this.volumeState;
                MutableState seekPreview = this.seekPreview;
                MutableFloatState volumeLevel = this.volumeLevel;
                MutableFloatState dragDistance = this.dragDistance;
                MutableFloatState brightnessLevel = this.brightnessLevel;
                MutableState seekStart = this.seekStart;
                MutableState seekDelta = this.seekDelta;
                // Arguments must follow GestureAction's constructor order. Many neighbours share
                // the MutableState type, so a swap still compiles.
                gestureActionValue = new GestureAction(scale, hideDelay, activity, context, view, stateMap, animationState,
                        displayInfo, brightnessLevel, volumeLevel, dragDistance, pointerCount, tapCount, viewportSize,
                        pendingState, gestureState, layoutState, dragState, swipeState, brightnessState, volumeState,
                        aspectPanelVisible, sliderPanelVisible, panelVisible, extraPanelVisible, seekPreview, seekStart,
                        seekDelta, panState, viewState, screenState, layoutInfo, environment, enabled);
                composer.updateRememberedValue(gestureActionValue);
            }
            Function0 gestureAction = (Function0) gestureActionValue;
            MutableState transformState = this.transformState;
            boolean transformKeysChanged = composer.changed(transformState) | composer.changedInstance(context);
            float[] matrixValues = this.matrixValues;
            // The controller and activity are compared by instance, and scale and displayInfo by
            // value; any single change rebuilds the transform callback.
            boolean matrixChanged = transformKeysChanged | composer.changedInstance(matrixValues) | composer.changedInstance(view)
                    | composer.changed(scale) | composer.changed(displayInfo) | composer.changed(false)
                    | composer.changedInstance(controller) | composer.changedInstance(activity);
            MutableState offsetState = this.offsetState;
            boolean offsetChanged = matrixChanged | composer.changed(offsetState) | composer.changedInstance(environment)
                    | composer.changed(layoutState);
            MutableState rotationState = this.rotationState;
            boolean rotationChanged = offsetChanged | composer.changed(rotationState);
            MutableState zoomState = this.zoomState;
            boolean zoomChanged = rotationChanged | composer.changed(zoomState) | composer.changedInstance(viewState);
            Object transformActionValue = composer.rememberedValue();
            if (zoomChanged || transformActionValue == Composer.Companion.getEmpty()) {
                MutableState pinchState = this.pinchState;
                MutableState pinchCenter = this.pinchCenter;
                MutableState panOffset = this.panOffset;
                MutableState panStart = this.panStart;
                MutableState pinchStart = this.pinchStart;
                MutableState pinchScale = this.pinchScale;
                // As with the gesture callback, the pinch and pan holders are captured here but
                // are not keys.
                TransformAction newTransformAction = new TransformAction(panelVisible, infoPanelVisible, activity,
                        environment, viewState, context, matrixValues, scale, displayInfo, transformState, pendingState,
                        view, panState, brightnessState, gestureState, pinchState, pinchCenter, pinchStart, pinchScale,
                        panOffset, panStart, controller, offsetState, swipeState, pointerCount, tapCount, layoutState,
                        zoomState, rotationState, hideDelay, viewportSize);
                composer.updateRememberedValue(newTransformAction);
                transformActionValue = newTransformAction;
            }
            Function0 transformAction = (Function0) transformActionValue;
            Object panelActionValue = composer.rememberedValue();
            Composer.Companion composerCompanion = Composer.Companion;
            // This callback has no keys. It is built on the first pass and then kept, together
            // with the state holders it captured at that time, for as long as this slot lives.
            if (panelActionValue == composerCompanion.getEmpty()) {
                // PanelToggleAction is reused for three callbacks, each receiving the five
                // visibility states in a different order and a trailing selector of 0, 1 or 2.
                panelActionValue = new PanelToggleAction(panelVisible, aspectPanelVisible, sliderPanelVisible,
                        extraPanelVisible, infoPanelVisible, 0);
                composer.updateRememberedValue(panelActionValue);
            }
            Function0 panelAction = (Function0) panelActionValue;
            boolean viewStateChanged = composer.changedInstance(viewState);
            Object viewStateActionValue = composer.rememberedValue();
            if (viewStateChanged || viewStateActionValue == composerCompanion.getEmpty()) {
                // Rebuilt only when a different viewState instance arrives.
                viewStateActionValue = new ViewStateAction(viewState, 0);
                composer.updateRememberedValue(viewStateActionValue);
            }
            Function0 viewStateAction = (Function0) viewStateActionValue;
            boolean subtitleControllerChanged = composer.changedInstance(controller);
            Function1 onEvent = this.onEvent;
            boolean subtitleEventChanged = subtitleControllerChanged | composer.changed(onEvent);
            boolean secondaryEnabled = this.secondaryEnabled;
            boolean subtitleKeysChanged = subtitleEventChanged | composer.changed(secondaryEnabled);
            Object subtitleActionValue = composer.rememberedValue();
            if (subtitleKeysChanged || subtitleActionValue == composerCompanion.getEmpty()) {
                MutableState subtitleState = this.subtitleState;
                // The keys are controller, onEvent and secondaryEnabled; subtitleState is captured
                // without being a key.
                subtitleActionValue = new ControllerToggleAction(controller, onEvent, secondaryEnabled, subtitleState, 1);
                composer.updateRememberedValue(subtitleActionValue);
            }
            Function0 subtitleAction = (Function0) subtitleActionValue;
            Object extraPanelActionValue = composer.rememberedValue();
            if (extraPanelActionValue == composerCompanion.getEmpty()) {
                extraPanelActionValue = new PanelToggleAction(panelVisible, extraPanelVisible, infoPanelVisible,
                        sliderPanelVisible, aspectPanelVisible, 1);
                composer.updateRememberedValue(extraPanelActionValue);
            }
            Function0 extraPanelAction = (Function0) extraPanelActionValue;
            Object aspectPanelActionValue = composer.rememberedValue();
            if (aspectPanelActionValue == composerCompanion.getEmpty()) {
                aspectPanelActionValue = new PanelToggleAction(aspectPanelVisible, sliderPanelVisible, extraPanelVisible,
                        infoPanelVisible, panelVisible, 2);
                composer.updateRememberedValue(aspectPanelActionValue);
            }
            Function0 aspectPanelAction = (Function0) aspectPanelActionValue;
            Object panelToggleValue = composer.rememberedValue();
            if (panelToggleValue == composerCompanion.getEmpty()) {
                // StateAction wraps one visibility state. panelVisible, infoPanelVisible and
                // extraPanelVisible each get one, with selectors 20, 21 and 22, and all three are
                // built once.
                panelToggleValue = new StateAction(panelVisible, 20);
                composer.updateRememberedValue(panelToggleValue);
            }
            Function0 panelToggle = (Function0) panelToggleValue;
            Function2 applyAspect = this.applyAspect;
            boolean applyAspectChanged = composer.changed(applyAspect);
            Object aspectApplyValue = composer.rememberedValue();
            if (applyAspectChanged || aspectApplyValue == composerCompanion.getEmpty()) {
                MutableState aspectSize = this.aspectSize;
                MutableFloatState aspectScale = this.aspectScale;
                MutableState aspectState = this.aspectState;
                // Keyed on applyAspect only. aspectScale, aspectState, aspectSize and panelVisible
                // are captured at each rebuild but never checked.
                aspectApplyValue = new AspectApplyAction(applyAspect, aspectScale, aspectState, aspectSize, panelVisible);
                composer.updateRememberedValue(aspectApplyValue);
            }
            Function2 aspectApplyAction = (Function2) aspectApplyValue;
            // The aspect selection and aspect value callbacks check the same two keys, each in its
            // own slots, so both are rebuilt together.
            boolean aspectSelectKeysChanged = composer.changedInstance(controller) | composer.changed(applyAspect);
            Object aspectSelectValue = composer.rememberedValue();
            MutableState aspectSelection = this.aspectSelection;
            if (aspectSelectKeysChanged || aspectSelectValue == composerCompanion.getEmpty()) {
                AspectSelectAction newAspectSelectAction = new AspectSelectAction(controller, applyAspect, ratioValue,
                        aspectSelection, aspectPanelVisible, 0);
                composer.updateRememberedValue(newAspectSelectAction);
                aspectSelectValue = newAspectSelectAction;
            }
            Function1 aspectSelectAction = (Function1) aspectSelectValue;
            Object sliderActionValue = composer.rememberedValue();
            if (sliderActionValue == composerCompanion.getEmpty()) {
                // SliderAction and the float setter below have no keys and are built once.
                sliderActionValue = new SliderAction(ratioValue, sliderValue, aspectPanelVisible, sliderPanelVisible, 0);
                composer.updateRememberedValue(sliderActionValue);
            }
            Function0 sliderAction = (Function0) sliderActionValue;
            Object sliderSetterValue = composer.rememberedValue();
            if (sliderSetterValue == composerCompanion.getEmpty()) {
                sliderSetterValue = new FloatStateAction(sliderValue, 3);
                composer.updateRememberedValue(sliderSetterValue);
            }
            Function1 sliderSetter = (Function1) sliderSetterValue;
            boolean aspectValueKeysChanged = composer.changedInstance(controller) | composer.changed(applyAspect);
            Object aspectValueActionValue = composer.rememberedValue();
            if (aspectValueKeysChanged || aspectValueActionValue == composerCompanion.getEmpty()) {
                AspectValueAction newAspectValueAction = new AspectValueAction(sliderValue, controller, applyAspect,
                        ratioValue, aspectSelection, 1);
                composer.updateRememberedValue(newAspectValueAction);
                aspectValueActionValue = newAspectValueAction;
            }
            Function1 aspectValueAction = (Function1) aspectValueActionValue;
            boolean positionKeysChanged = composer.changedInstance(viewState);
            Object positionActionValue = composer.rememberedValue();
            if (positionKeysChanged || positionActionValue == composerCompanion.getEmpty()) {
                // Captures the same seeking and seekPosition holders that choose the position
                // shown above.
                positionActionValue = new PositionAction(viewState, seeking, seekPosition, 0);
                composer.updateRememberedValue(positionActionValue);
            }
            Function1 positionAction = (Function1) positionActionValue;
            boolean seekKeysChanged = composer.changedInstance(controller) | composer.changedInstance(viewState);
            Object seekActionValue = composer.rememberedValue();
            if (seekKeysChanged || seekActionValue == composerCompanion.getEmpty()) {
                // Rebuilt when either the controller or the viewState instance changes.
                seekActionValue = new SeekAction(controller, viewState, seekPosition, seeking, 0);
                composer.updateRememberedValue(seekActionValue);
            }
            Function1 seekAction = (Function1) seekActionValue;
            Object infoPanelToggleValue = composer.rememberedValue();
            if (infoPanelToggleValue == composerCompanion.getEmpty()) {
                infoPanelToggleValue = new StateAction(infoPanelVisible, 21);
                composer.updateRememberedValue(infoPanelToggleValue);
            }
            Function0 infoPanelToggle = (Function0) infoPanelToggleValue;
            boolean lockEnabled = this.lockEnabled;
            // The keys are lockEnabled by value plus controller and onEvent. This callback uses a
            // different ControllerToggleAction constructor from the subtitle callback.
            boolean lockKeysChanged = composer.changed(lockEnabled) | composer.changedInstance(controller) | composer.changed(onEvent);
            Object lockActionValue = composer.rememberedValue();
            if (lockKeysChanged || lockActionValue == composerCompanion.getEmpty()) {
                lockActionValue = new ControllerToggleAction(lockEnabled, onEvent, aspectSelection, controller);
                composer.updateRememberedValue(lockActionValue);
            }
            Function0 lockAction = (Function0) lockActionValue;
            Object extraPanelToggleValue = composer.rememberedValue();
            if (extraPanelToggleValue == composerCompanion.getEmpty()) {
                extraPanelToggleValue = new StateAction(extraPanelVisible, 22);
                composer.updateRememberedValue(extraPanelToggleValue);
            }
            Function0 extraPanelToggle = (Function0) extraPanelToggleValue;
            // Composed inside the node opened above, so the chrome becomes that node's content.
            // Arguments are positional and many share a type, so each value must stay in its
            // place; the nulls and trailing ints are passed as given.
            SubtitleTextView.OverlayPlayerChrome(enabled, fullMode, title, titleVisible, secondaryEnabled, ratio, position,
                    durationValue, visible, triple.first, triple.second, triple.third, contextAction,
                    controllerStateAction, gestureAction, transformAction, panelAction, viewStateAction, subtitleAction,
                    extraPanelAction, aspectPanelAction, panelShown, aspectMode, aspectRatio, panelToggle,
                    aspectApplyAction, aspectPanelShown, aspectSelectAction, sliderPanelShown, sliderFloat, sliderAction,
                    sliderSetter, aspectValueAction, positionAction, seekAction, infoPanelShown, lockEnabled,
                    infoPanelToggle, lockAction, null, overlayShown, extraPanelToggle, null, width, height, composer, 0,
                    806879232, 24582, 12582966, 48, 2304);
            // Must follow the chrome call, so that the node is closed before the trace ends.
            composer.endNode();
            if (ComposeTraceKt.isTraceInProgress()) {
                ComposeTraceKt.traceEventEnd();
            }
        } else {
            // On a skipped pass no state is read and no callback is rebuilt, and the output of the
            // last executed pass stays in place.
            composer.skipToGroupEnd();
        }
        // Returns the Unit singleton on both paths.
        return Unit.INSTANCE;
    }
}
