/*
 * Holds the 22 inputs of one PlayerLayerKt.placeMiniWindow call and runs it, in constructor order,
 * whenever invoke is called with no arguments. The Context, controller, map, view state, value
 * holders and every MutableState are held by reference, so each run sees whatever they contain
 * when the callee reads them. The booleans, floats and the long are copied at construction and
 * stay fixed for the object's life.
 */
package app.core;

import android.content.Context;

import java.util.Map;
import androidx.compose.runtime.MutableState;
import kotlin.jvm.functions.Function0;
import androidx.compose.runtime.MutableFloatState;

public final class ThunkLambda implements Function0 {
    public final boolean enabled;
    public final float scale;
    public final long size;
    public final Context context;
    public final Controller2 controller;
    public final float factor;
    public final Map map;
    public final ViewStateHolder viewState;
    public final MutableState firstState;
    public final MutableState secondState;
    public final MutableState thirdState;
    public final MutableState fourthState;
    public final ValueHolder2 firstHolder;
    public final ValueHolder2 secondHolder;
    public final MutableState fifthState;
    public final MutableState sixthState;
    public final MutableState seventhState;
    /**
     * floatState is the only MutableFloatState; it is forwarded in the eighteenth argument slot.
     */
    public final MutableFloatState floatState;
    public final MutableState eighthState;
    public final MutableState ninthState;
    public final MutableState tenthState;
    public final MutableState eleventhState;

    /**
     * Parameter order matches both the field order and the argument order in invoke, so a new
     * input must be added at the same position in all three places.
     */
    public ThunkLambda(boolean enabled, float scale, long size, Context context, Controller2 controller, float factor, Map map, ViewStateHolder viewState, MutableState firstState, MutableState secondState, MutableState thirdState, MutableState fourthState, ValueHolder2 firstHolder, ValueHolder2 secondHolder, MutableState fifthState, MutableState sixthState, MutableState seventhState, MutableFloatState floatState, MutableState eighthState, MutableState ninthState, MutableState tenthState, MutableState eleventhState) {
        this.enabled = enabled;
        this.scale = scale;
        this.size = size;
        this.context = context;
        this.controller = controller;
        this.factor = factor;
        this.map = map;
        this.viewState = viewState;
        this.firstState = firstState;
        this.secondState = secondState;
        this.thirdState = thirdState;
        this.fourthState = fourthState;
        this.firstHolder = firstHolder;
        this.secondHolder = secondHolder;
        this.fifthState = fifthState;
        this.sixthState = sixthState;
        this.seventhState = seventhState;
        this.floatState = floatState;
        this.eighthState = eighthState;
        this.ninthState = ninthState;
        this.tenthState = tenthState;
        this.eleventhState = eleventhState;
    }

    @Override // app.core.Function0
    public final Object invoke() {
        PlayerLayerKt.placeMiniWindow(this.enabled, this.scale, this.size, this.context, this.controller, this.factor, this.map, this.viewState, this.firstState, this.secondState, this.thirdState, this.fourthState, this.firstHolder, this.secondHolder, this.fifthState, this.sixthState, this.seventhState, this.floatState, this.eighthState, this.ninthState, this.tenthState, this.eleventhState);
        return Unit.INSTANCE;
    }
}
