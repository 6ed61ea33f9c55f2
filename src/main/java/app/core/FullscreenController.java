/*
 * Back-press handler that undoes at most one thing per call. It first clears the earliest set flag
 * among five boolean states, checked in a fixed order. Only when none is set and the controller is
 * hidden does it act on the player mode: in FULLSCREEN mode it hands most captured values to
 * PlayerLayerKt.onBackPressed, and otherwise it calls releaseHandoff. Values are captured once in
 * the constructor and read only when invoke runs, so each press sees the states' current values.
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

public final class FullscreenController implements Function0 {
    /**
     * Its visibility gates the player-mode step: while it is visible and no flag is set, a press
     * does nothing.
     */
    public final ViewStateHolder controller;
    /**
     * Checked first, then the four states after it in declaration order, so a set flag here hides
     * the later ones until another press.
     */
    public final MutableState $rotateHeld;
    public final MutableState $flagSet;
    public final MutableState $snapshotReady;
    public final MutableState $miniFlag;
    public final MutableState $booleanState2;
    /**
     * Its value is cast to PlayerMode. Only FULLSCREEN selects onBackPressed; any other value,
     * null included, selects releaseHandoff.
     */
    public final MutableState $playerMode;
    /**
     * Passed to onBackPressed along with $extraTimestamps. Both arrays are held by reference, so
     * changes the caller makes later are seen when the press happens.
     */
    public final long[] $timestamps;
    public final BrowserLaunchRequest $browserLauncher;
    /**
     * Read by both branches, as are $context and $callback.
     */
    public final Activity $activity;
    public final MutableState $firstState;
    public final MutableState $secondState;
    public final MutableState $thirdState;
    public final MutableState $fourthState;
    public final MutableState $fifthState;
    public final MutableState $sixthState;
    public final MutableState $seventhState;
    public final State $stateFlowValue;
    public final float[] $floatValues;
    public final Context $context;
    public final Map $map;
    public final MutableState $eighthState;
    public final Function0[] $actions;
    public final float $floatValue;
    public final long $longValue;
    public final Controller2 $secondaryController;
    public final MutableState $ninthState;
    public final MutableState $tenthState;
    public final MutableState $eleventhState;
    public final ValueHolder2 $intRef;
    public final ValueHolder2 $secondIntRef;
    public final MutableState $twelfthState;
    public final MutableState $thirteenthState;
    public final MutableState $fourteenthState;
    public final MutableFloatState $floatRef;
    public final MutableState $fifteenthState;
    public final MutableState $sixteenthState;
    public final LannoRoPlayer $lannoRoPlayer;
    public final MutableState $seventeenthState;
    public final MutableState $eighteenthState;
    public final View $view;
    public final MutableState $nineteenthState;
    public final MutableState $twentiethState;
    public final MutableState $twentyFirstState;
    public final MutableState $twentySecondState;
    public final MutableState $twentyThirdState;
    public final MutableState $twentyFourthState;
    public final Function1 $onSelect;
    public final MutableState $twentyFifthState;
    public final String $text;
    public final Function0 $callback;
    public final Function0[] $moreActions;
    public final long[] $extraTimestamps;
    /**
     * Passed last to onBackPressed; the releaseHandoff branch does not read it.
     */
    public final MutableFloatState $volume$delegate;

    /**
     * Stores each argument in the field of the same name without checking or copying it; states
     * and arrays are kept by reference.
     */
    public FullscreenController(ViewStateHolder controller, MutableState rotateHeld, MutableState flagSet,
            MutableState snapshotReady, MutableState miniFlag, MutableState booleanState2, MutableState playerMode,
            long[] timestamps, BrowserLaunchRequest browserLauncher, Activity activity, MutableState firstState,
            MutableState secondState, MutableState thirdState, MutableState fourthState, MutableState fifthState,
            MutableState sixthState, MutableState seventhState, State stateFlowValue, float[] floatValues,
            Context context, Map map, MutableState eighthState, Function0[] actions, float floatValue,
            long longValue, Controller2 secondaryController, MutableState ninthState, MutableState tenthState,
            MutableState eleventhState, ValueHolder2 intRef, ValueHolder2 secondIntRef, MutableState twelfthState,
            MutableState thirteenthState, MutableState fourteenthState, MutableFloatState floatRef,
            MutableState fifteenthState, MutableState sixteenthState, LannoRoPlayer lannoRoPlayer,
            MutableState seventeenthState, MutableState eighteenthState, View view, MutableState nineteenthState,
            MutableState twentiethState, MutableState twentyFirstState, MutableState twentySecondState,
            MutableState twentyThirdState, MutableState twentyFourthState, Function1 onSelect,
            MutableState twentyFifthState, String text, Function0 callback, Function0[] moreActions,
            long[] extraTimestamps, MutableFloatState volume) {
        this.controller = controller;
        this.$rotateHeld = rotateHeld;
        this.$flagSet = flagSet;
        this.$snapshotReady = snapshotReady;
        this.$miniFlag = miniFlag;
        this.$booleanState2 = booleanState2;
        this.$playerMode = playerMode;
        this.$timestamps = timestamps;
        this.$browserLauncher = browserLauncher;
        this.$activity = activity;
        this.$firstState = firstState;
        this.$secondState = secondState;
        this.$thirdState = thirdState;
        this.$fourthState = fourthState;
        this.$fifthState = fifthState;
        this.$sixthState = sixthState;
        this.$seventhState = seventhState;
        this.$stateFlowValue = stateFlowValue;
        this.$floatValues = floatValues;
        this.$context = context;
        this.$map = map;
        this.$eighthState = eighthState;
        this.$actions = actions;
        this.$floatValue = floatValue;
        this.$longValue = longValue;
        this.$secondaryController = secondaryController;
        this.$ninthState = ninthState;
        this.$tenthState = tenthState;
        this.$eleventhState = eleventhState;
        this.$intRef = intRef;
        this.$secondIntRef = secondIntRef;
        this.$twelfthState = twelfthState;
        this.$thirteenthState = thirteenthState;
        this.$fourteenthState = fourteenthState;
        this.$floatRef = floatRef;
        this.$fifteenthState = fifteenthState;
        this.$sixteenthState = sixteenthState;
        this.$lannoRoPlayer = lannoRoPlayer;
        this.$seventeenthState = seventeenthState;
        this.$eighteenthState = eighteenthState;
        this.$view = view;
        this.$nineteenthState = nineteenthState;
        this.$twentiethState = twentiethState;
        this.$twentyFirstState = twentyFirstState;
        this.$twentySecondState = twentySecondState;
        this.$twentyThirdState = twentyThirdState;
        this.$twentyFourthState = twentyFourthState;
        this.$onSelect = onSelect;
        this.$twentyFifthState = twentyFifthState;
        this.$text = text;
        this.$callback = callback;
        this.$moreActions = moreActions;
        this.$extraTimestamps = extraTimestamps;
        this.$volume$delegate = volume;
    }

    @Override
    public final Object invoke() {
        // Each branch sets only the flag it found to false, so repeated presses clear the flags
        // one at a time before the player-mode step is reached.
        if (PlayerLayerKt.isRotateHeld(this.$rotateHeld)) {
            this.$rotateHeld.setValue(Boolean.FALSE);
        } else if (PlayerLayerKt.isFlagSet(this.$flagSet)) {
            this.$flagSet.setValue(Boolean.FALSE);
        } else if (PlayerLayerKt.isSnapshotReady(this.$snapshotReady)) {
            this.$snapshotReady.setValue(Boolean.FALSE);
        } else if (PlayerLayerKt.isMiniFlagSet(this.$miniFlag)) {
            this.$miniFlag.setValue(Boolean.FALSE);
        } else if (PlayerLayerKt.readBooleanState2(this.$booleanState2)) {
            this.$booleanState2.setValue(Boolean.FALSE);
        } else if (!this.controller.getVisible()) {
            if (((PlayerMode) this.$playerMode.getValue()) == PlayerMode.FULLSCREEN) {
                // The argument order here differs from the field order: $sixthState follows
                // $activity, and $booleanState2 comes after $fourteenthState. Match edits against
                // the onBackPressed parameter list, not the constructor.
                PlayerLayerKt.onBackPressed(this.controller, this.$firstState, this.$secondState, this.$thirdState,
                        this.$fourthState, this.$fifthState, this.$timestamps, this.$browserLauncher, this.$activity,
                        this.$sixthState, this.$seventhState, this.$eighthState, this.$playerMode, this.$ninthState,
                        this.$tenthState, this.$eleventhState, this.$stateFlowValue, this.$floatValues,
                        this.$context, this.$map, this.$twelfthState, this.$actions, this.$floatValue,
                        this.$longValue, this.$secondaryController, this.$thirteenthState, this.$fourteenthState,
                        this.$booleanState2, this.$intRef, this.$secondIntRef, this.$miniFlag, this.$snapshotReady,
                        this.$flagSet, this.$floatRef, this.$fifteenthState, this.$sixteenthState,
                        this.$lannoRoPlayer, this.$seventeenthState, this.$eighteenthState, this.$view,
                        this.$nineteenthState, this.$twentiethState, this.$twentyFirstState, this.$twentySecondState,
                        this.$twentyThirdState, this.$twentyFourthState, this.$onSelect, this.$twentyFifthState,
                        this.$text, this.$callback, this.$moreActions, this.$extraTimestamps,
                        this.$volume$delegate);
            } else {
                // The first argument is the literal false; only context, callback and activity are
                // passed on this path.
                PlayerLayerKt.releaseHandoff(false, this.$context, this.$callback, this.$activity);
            }
        }
        // Returns Unit.INSTANCE whichever branch ran.
        return Unit.INSTANCE;
    }
}
