/*
 * Handles a new zoom or speed value from a float control. It normalizes the value through
 * BoostSpeed, stores it in shared Compose state, and then drives PlayerFloatWindow in three steps:
 * apply zoom, refresh the speed label, and re-show the controls. The binder only captures the
 * views, state holders, refs, sizes and factors so that each call can pass them on unchanged.
 * Every field is final and set once in the constructor, so a binder stays tied to one window's
 * views and layout params.
 */
package app.core;

import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.compose.runtime.MutableState;
import kotlin.jvm.functions.Function1;
import android.animation.Animator;
import kotlin.jvm.internal.Ref;

public final class FloatSizeBinder implements Function1 {
    /**
     * Holds the normalized value. Its stored value, not the raw input, is what the zoom step
     * receives.
     */
    public final MutableState valueState;
    public final LannoRoPlayer player;
    /**
     * The Ref and MutableState holders are shared with PlayerFloatWindow, so changes made there
     * are seen by later invocations.
     */
    public final Ref.BooleanRef anchor;
    public final MutableState zoomState;
    public final TextView speedLabel;
    public final MutableState speedState;
    public final Ref.BooleanRef secondAnchor;
    public final FrameLayout container;
    public final GlyphView firstGlyph;
    public final GlyphView secondGlyph;
    public final GlyphView thirdGlyph;
    public final GlyphView fourthGlyph;
    public final GlyphView fifthGlyph;
    public final GlyphView sixthGlyph;
    public final TextView secondLabel;
    public final GlyphView seventhGlyph;
    public final LinearLayout controlRow;
    public final GlyphView eighthGlyph;
    public final Animator animator;
    public final WindowManager.LayoutParams layoutParams;
    public final Ref.ObjectRef ref;
    /**
     * The three sizes and two factors are passed unchanged to showControls on each call.
     */
    public final int firstSize;
    public final int secondSize;
    public final int thirdSize;
    public final float firstFactor;
    public final float secondFactor;
    public final Ref.BooleanRef thirdAnchor;
    public final TextView thirdLabel;
    public final MutableState firstState;
    public final MutableState secondState;
    public final MutableState thirdState;
    public final MutableState fourthState;
    public final MutableState fifthState;
    public final MutableState sixthState;
    public final MutableState seventhState;

    /**
     * Only stores its arguments. Nothing is read or laid out until invoke runs.
     */
    public FloatSizeBinder(MutableState valueState, LannoRoPlayer player, Ref.BooleanRef anchor, MutableState zoomState, TextView speedLabel, MutableState speedState, Ref.BooleanRef secondAnchor, FrameLayout container, GlyphView firstGlyph, GlyphView secondGlyph, GlyphView thirdGlyph, GlyphView fourthGlyph, GlyphView fifthGlyph, GlyphView sixthGlyph, TextView secondLabel, GlyphView seventhGlyph, LinearLayout controlRow, GlyphView eighthGlyph, Animator animator, WindowManager.LayoutParams layoutParams, Ref.ObjectRef ref, int firstSize, int secondSize, int thirdSize, float firstFactor, float secondFactor, Ref.BooleanRef thirdAnchor, TextView thirdLabel, MutableState firstState, MutableState secondState, MutableState thirdState, MutableState fourthState, MutableState fifthState, MutableState sixthState, MutableState seventhState) {
        this.valueState = valueState;
        this.player = player;
        this.anchor = anchor;
        this.zoomState = zoomState;
        this.speedLabel = speedLabel;
        this.speedState = speedState;
        this.secondAnchor = secondAnchor;
        this.container = container;
        this.firstGlyph = firstGlyph;
        this.secondGlyph = secondGlyph;
        this.thirdGlyph = thirdGlyph;
        this.fourthGlyph = fourthGlyph;
        this.fifthGlyph = fifthGlyph;
        this.sixthGlyph = sixthGlyph;
        this.secondLabel = secondLabel;
        this.seventhGlyph = seventhGlyph;
        this.controlRow = controlRow;
        this.eighthGlyph = eighthGlyph;
        this.animator = animator;
        this.layoutParams = layoutParams;
        this.ref = ref;
        this.firstSize = firstSize;
        this.secondSize = secondSize;
        this.thirdSize = thirdSize;
        this.firstFactor = firstFactor;
        this.secondFactor = secondFactor;
        this.thirdAnchor = thirdAnchor;
        this.thirdLabel = thirdLabel;
        this.firstState = firstState;
        this.secondState = secondState;
        this.thirdState = thirdState;
        this.fourthState = fourthState;
        this.fifthState = fifthState;
        this.sixthState = sixthState;
        this.seventhState = seventhState;
    }

    @Override
    public final Object invoke(Object obj) {
        // The argument must be a Float, or the cast throws ClassCastException.
        Float value = BoostSpeed.normalize((Float) obj);
        this.valueState.setValue(value);
        // Reads the value back from state as a Number rather than reusing the local. Zoom then
        // uses whatever the state holds after setValue.
        float floatValue = ((Number) this.valueState.getValue()).floatValue();
        Ref.BooleanRef anchor = this.anchor;
        MutableState zoomState = this.zoomState;
        LannoRoPlayer player = this.player;
        // Zoom is applied before the speed label and controls are refreshed, so those two later
        // calls run after the new zoom.
        PlayerFloatWindow.applyZoom(player, anchor, zoomState, floatValue);
        PlayerFloatWindow.updateSpeed(player, this.speedLabel, this.speedState);
        // The two leading 1.0f arguments are fixed for every call. Everything else is forwarded
        // from the fields, and player is the same instance given to the zoom and speed calls.
        PlayerFloatWindow.showControls(1.0f, 1.0f, this.firstFactor, this.secondFactor, this.firstSize, this.secondSize, this.thirdSize, this.layoutParams, this.container, this.controlRow, this.secondLabel, this.speedLabel, this.thirdLabel, this.speedState, this.firstState, this.secondState, this.thirdState, this.fourthState, this.fifthState, this.sixthState, this.seventhState, this.firstGlyph, this.secondGlyph, this.thirdGlyph, this.fourthGlyph, this.fifthGlyph, this.sixthGlyph, this.seventhGlyph, this.eighthGlyph, this.animator, player, this.secondAnchor, this.thirdAnchor, this.ref);
        return Unit.INSTANCE;
    }
}
