package app.core;

import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import app.core.AG0;
import app.core.J20;
import app.core.TF;
import app.core.Tk0;
import app.core.X70;

/**
 * Handles a new Float value for the float window: stores it, then reapplies zoom, the speed label
 * and the control layout from the fields captured here.
 */
public final class FloatSizeBinder implements TF {
    public final J20 valueState;
    public final LannoRoPlayer player;
    public final AnchorState anchor;
    public final J20 zoomState;
    public final TextView speedLabel;
    public final J20 speedState;
    public final AnchorState secondAnchor;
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
    public final X70 animator;
    public final WindowManager.LayoutParams layoutParams;
    public final Tk0 ref;
    public final int firstSize;
    public final int secondSize;
    public final int thirdSize;
    public final float firstFactor;
    public final float secondFactor;
    public final AnchorState thirdAnchor;
    public final TextView thirdLabel;
    public final J20 firstState;
    public final J20 secondState;
    public final J20 thirdState;
    public final J20 fourthState;
    public final J20 fifthState;
    public final J20 sixthState;
    public final J20 seventhState;

    public FloatSizeBinder(J20 valueState, LannoRoPlayer player, AnchorState anchor, J20 zoomState, TextView speedLabel, J20 speedState, AnchorState secondAnchor, FrameLayout container, GlyphView firstGlyph, GlyphView secondGlyph, GlyphView thirdGlyph, GlyphView fourthGlyph, GlyphView fifthGlyph, GlyphView sixthGlyph, TextView secondLabel, GlyphView seventhGlyph, LinearLayout controlRow, GlyphView eighthGlyph, X70 animator, WindowManager.LayoutParams layoutParams, Tk0 ref, int firstSize, int secondSize, int thirdSize, float firstFactor, float secondFactor, AnchorState thirdAnchor, TextView thirdLabel, J20 firstState, J20 secondState, J20 thirdState, J20 fourthState, J20 fifthState, J20 sixthState, J20 seventhState) {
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
        // The argument must be a Float or null; any other type throws ClassCastException. The
        // value is normalized before it is stored.
        Float value = BoostSpeed.normalize((Float) obj);
        this.valueState.setValue(value);
        // Reads the value back from the state instead of using the argument, so zoom follows
        // whatever the state holds after setValue.
        float floatValue = ((Number) this.valueState.getValue_2()).floatValue();
        AnchorState anchor = this.anchor;
        J20 zoomState = this.zoomState;
        LannoRoPlayer player = this.player;
        // Zoom is applied before the speed label and controls are refreshed, so those steps see
        // the new zoom.
        PlayerFloatWindow.applyZoom(player, anchor, zoomState, floatValue);
        PlayerFloatWindow.updateSpeed(player, this.speedLabel, this.speedState);
        // Passes 1.0f for the first two arguments on every call, whatever value came in.
        PlayerFloatWindow.showControls(1.0f, 1.0f, this.firstFactor, this.secondFactor, this.firstSize, this.secondSize, this.thirdSize, this.layoutParams, this.container, this.controlRow, this.secondLabel, this.speedLabel, this.thirdLabel, this.speedState, this.firstState, this.secondState, this.thirdState, this.fourthState, this.fifthState, this.sixthState, this.seventhState, this.firstGlyph, this.secondGlyph, this.thirdGlyph, this.fourthGlyph, this.fifthGlyph, this.sixthGlyph, this.seventhGlyph, this.eighthGlyph, this.animator, player, this.secondAnchor, this.thirdAnchor, this.ref);
        return AG0.a;
    }
}
