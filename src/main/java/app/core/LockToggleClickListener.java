/*
 * Click handler for the floating player window's control buttons. Mode 0 flips the controls-locked
 * flag on the PlayerController2 singleton, mirrors it into lockState, and swaps the lock button's
 * glyph and description. Mode 1 and any other mode toggle play/pause and refresh the play icons.
 * Every branch then calls PlayerFloatWindow.showControls with the same views, states and layout
 * values, so the controls are laid out again after each click whichever button was pressed.
 */
package app.core;
import android.animation.Animator;

import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.compose.runtime.MutableState;
import kotlin.jvm.internal.Ref;

/**
 * 悬浮窗控制按钮点击：mode 0 切换锁定，其余切换播放/暂停
 */
public final class LockToggleClickListener implements View.OnClickListener {
    /**
     * Chooses the onClick branch; the first constructor fixes it to 0, and the second takes it as
     * its last argument.
     */
    public final int mode;
    /**
     * Target of togglePlayPause and updatePlayIcons in the play/pause branches, and passed to
     * showControls in every branch.
     */
    public final LannoRoPlayer player;
    /**
     * Gets a new glyph and content description in mode 0; in the other modes it is handed to
     * updatePlayIcons instead.
     */
    public final GlyphView lockButton;
    public final GlyphView primaryButton;
    /**
     * The only state this listener writes itself: mode 0 stores the new lock flag in it, and the
     * other modes pass it to updatePlayIcons unchanged. It is not passed to showControls.
     */
    public final MutableState lockState;
    /**
     * Kotlin Ref cells are shared by reference, so any write showControls makes to stateHolder,
     * pickerState or animator is seen by every other holder of the same Ref.
     */
    public final Ref.BooleanRef stateHolder;
    /**
     * rootLayout and contentLayout are the two containers handed to showControls right after
     * layoutParams.
     */
    public final FrameLayout rootLayout;
    public final GlyphView secondaryButton;
    public final GlyphView tertiaryButton;
    public final GlyphView quaternaryButton;
    public final GlyphView quinaryButton;
    public final GlyphView senaryButton;
    public final TextView statusText;
    public final GlyphView septenaryButton;
    public final LinearLayout contentLayout;
    public final Animator overlayView;
    /**
     * Passed on to showControls beside the root layout; this listener never reads or changes the
     * params itself.
     */
    public final WindowManager.LayoutParams layoutParams;
    /**
     * Holds its value in element; this listener only hands the Ref on.
     */
    public final Ref.ObjectRef animator;
    /**
     * These three ints and the two start coordinates are final and reach showControls unchanged in
     * every branch.
     */
    public final int paddingStart;
    public final int paddingTop;
    public final int paddingEnd;
    public final float startX;
    public final float startY;
    public final TextView titleText;
    /**
     * nineButton through sixteenButton are only passed through to showControls; this listener
     * never sets them.
     */
    public final MutableState nineButton;
    public final Ref.BooleanRef pickerState;
    public final TextView subtitleText;
    public final MutableState tenButton;
    public final MutableState elevenButton;
    public final MutableState twelveButton;
    public final MutableState thirteenButton;
    public final MutableState fourteenButton;
    public final MutableState fifteenButton;
    public final MutableState sixteenButton;

    /**
     * Always builds a mode 0 listener, so clicks toggle the lock. Its parameter order differs from
     * the second constructor's, which matters because most parameters share a type and a misplaced
     * argument still compiles.
     */
    public LockToggleClickListener(
        MutableState lockState,
        MutableState nineButton,
        MutableState tenButton,
        MutableState elevenButton,
        Ref.BooleanRef stateHolder,
        FrameLayout rootLayout,
        GlyphView lockButton,
        GlyphView primaryButton,
        GlyphView secondaryButton,
        GlyphView tertiaryButton,
        GlyphView quaternaryButton,
        GlyphView quinaryButton,
        TextView statusText,
        GlyphView senaryButton,
        LinearLayout contentLayout,
        GlyphView septenaryButton,
        Animator overlayView,
        WindowManager.LayoutParams layoutParams,
        Ref.ObjectRef animator,
        int paddingStart,
        int paddingTop,
        int paddingEnd,
        float startX,
        float startY,
        LannoRoPlayer player,
        TextView titleText,
        Ref.BooleanRef pickerState,
        TextView subtitleText,
        MutableState twelveButton,
        MutableState thirteenButton,
        MutableState fourteenButton,
        MutableState fifteenButton,
        MutableState sixteenButton
    ) {
        this.mode = 0;
        this.lockButton = lockButton;
        this.lockState = lockState;
        this.stateHolder = stateHolder;
        this.rootLayout = rootLayout;
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
        this.tertiaryButton = tertiaryButton;
        this.quaternaryButton = quaternaryButton;
        this.quinaryButton = quinaryButton;
        this.statusText = statusText;
        this.senaryButton = senaryButton;
        this.contentLayout = contentLayout;
        this.septenaryButton = septenaryButton;
        this.overlayView = overlayView;
        this.layoutParams = layoutParams;
        this.animator = animator;
        this.paddingStart = paddingStart;
        this.paddingTop = paddingTop;
        this.paddingEnd = paddingEnd;
        this.startX = startX;
        this.startY = startY;
        this.player = player;
        this.titleText = titleText;
        this.nineButton = nineButton;
        this.pickerState = pickerState;
        this.subtitleText = subtitleText;
        this.tenButton = tenButton;
        this.elevenButton = elevenButton;
        this.twelveButton = twelveButton;
        this.thirteenButton = thirteenButton;
        this.fourteenButton = fourteenButton;
        this.fifteenButton = fifteenButton;
        this.sixteenButton = sixteenButton;
    }

    /**
     * Fills the same fields as the first constructor, with the mode added last; passing 0 here
     * behaves exactly like the first constructor.
     */
    public LockToggleClickListener(
        LannoRoPlayer player,
        GlyphView lockButton,
        GlyphView primaryButton,
        MutableState lockState,
        Ref.BooleanRef stateHolder,
        FrameLayout rootLayout,
        GlyphView secondaryButton,
        GlyphView tertiaryButton,
        GlyphView quaternaryButton,
        GlyphView quinaryButton,
        GlyphView senaryButton,
        TextView statusText,
        GlyphView septenaryButton,
        LinearLayout contentLayout,
        Animator overlayView,
        WindowManager.LayoutParams layoutParams,
        Ref.ObjectRef animator,
        int paddingStart,
        int paddingTop,
        int paddingEnd,
        float startX,
        float startY,
        TextView titleText,
        MutableState nineButton,
        Ref.BooleanRef pickerState,
        TextView subtitleText,
        MutableState tenButton,
        MutableState elevenButton,
        MutableState twelveButton,
        MutableState thirteenButton,
        MutableState fourteenButton,
        MutableState fifteenButton,
        MutableState sixteenButton,
        int mode
    ) {
        this.mode = mode;
        this.player = player;
        this.lockButton = lockButton;
        this.primaryButton = primaryButton;
        this.lockState = lockState;
        this.stateHolder = stateHolder;
        this.rootLayout = rootLayout;
        this.secondaryButton = secondaryButton;
        this.tertiaryButton = tertiaryButton;
        this.quaternaryButton = quaternaryButton;
        this.quinaryButton = quinaryButton;
        this.senaryButton = senaryButton;
        this.statusText = statusText;
        this.septenaryButton = septenaryButton;
        this.contentLayout = contentLayout;
        this.overlayView = overlayView;
        this.layoutParams = layoutParams;
        this.animator = animator;
        this.paddingStart = paddingStart;
        this.paddingTop = paddingTop;
        this.paddingEnd = paddingEnd;
        this.startX = startX;
        this.startY = startY;
        this.titleText = titleText;
        this.nineButton = nineButton;
        this.pickerState = pickerState;
        this.subtitleText = subtitleText;
        this.tenButton = tenButton;
        this.elevenButton = elevenButton;
        this.twelveButton = twelveButton;
        this.thirteenButton = thirteenButton;
        this.fourteenButton = fourteenButton;
        this.fifteenButton = fifteenButton;
        this.sixteenButton = sixteenButton;
    }

    @Override
    public final void onClick(View v) {
        MutableState lockState = this.lockState;
        // 0 handles the lock; 1 and every other value run identical play/pause steps.
        switch (this.mode) {
            case 0: {
                // setControlsLocked is called on the INSTANCE object, while the current state is
                // read from the static state holder on the next line.
                PlayerController2 floatingState = PlayerController2.INSTANCE;
                // The lock flag is read from this snapshot before setControlsLocked runs, and
                // newLocked is its negation.
                PlayerSessionState currentState = (PlayerSessionState) PlayerController2.state.getValue();
                boolean newLocked = !currentState.locked;
                floatingState.setControlsLocked(newLocked);
                // Keeps the Compose state equal to the flag just sent to the controller, so
                // anything reading lockState sees the same value.
                lockState.setValue(newLocked);
                GlyphView lockButton = this.lockButton;
                // The glyph is chosen from currentState.locked, not newLocked. When
                // currentState.locked is false, the lock is being turned on, and the button shows
                // LOCK_OPEN with the description 解锁.
                lockButton.setGlyph(currentState.locked ? LockIcon.LOCK : LockIcon.LOCK_OPEN);
                lockButton.setContentDescription(currentState.locked ? "锁屏" : "解锁");
                // The fields are final, so these locals hold the same references the constructor
                // stored; the later branches read several fields directly with the same effect.
                FrameLayout rootLayout = this.rootLayout;
                GlyphView primaryButton = this.primaryButton;
                GlyphView secondaryButton = this.secondaryButton;
                GlyphView tertiaryButton = this.tertiaryButton;
                GlyphView quaternaryButton = this.quaternaryButton;
                GlyphView quinaryButton = this.quinaryButton;
                TextView statusText = this.statusText;
                GlyphView senaryButton = this.senaryButton;
                LinearLayout contentLayout = this.contentLayout;
                GlyphView septenaryButton = this.septenaryButton;
                Animator overlayView = this.overlayView;
                WindowManager.LayoutParams layoutParams = this.layoutParams;
                Ref.ObjectRef animator = this.animator;
                TextView titleText = this.titleText;
                Ref.BooleanRef stateHolder = this.stateHolder;
                TextView subtitleText = this.subtitleText;
                MutableState fifteenButton = this.fifteenButton;
                MutableState sixteenButton = this.sixteenButton;
                int paddingStart = this.paddingStart;
                int paddingTop = this.paddingTop;
                int paddingEnd = this.paddingEnd;
                float startX = this.startX;
                float startY = this.startY;
                // The player is passed to showControls here even though mode 0 never toggles
                // playback.
                LannoRoPlayer player = this.player;
                // Arguments are positional, and most of them share a type. The compiler cannot
                // catch two swapped GlyphView or MutableState arguments.
                PlayerFloatWindow.showControls(
                    1.0F,
                    1.0F,
                    startX,
                    startY,
                    paddingStart,
                    paddingTop,
                    paddingEnd,
                    layoutParams,
                    rootLayout,
                    contentLayout,
                    statusText,
                    titleText,
                    subtitleText,
                    this.nineButton,
                    this.tenButton,
                    this.elevenButton,
                    this.twelveButton,
                    this.thirteenButton,
                    this.fourteenButton,
                    fifteenButton,
                    sixteenButton,
                    secondaryButton,
                    tertiaryButton,
                    quaternaryButton,
                    quinaryButton,
                    primaryButton,
                    senaryButton,
                    septenaryButton,
                    lockButton,
                    overlayView,
                    player,
                    stateHolder,
                    this.pickerState,
                    animator
                );
                // Mode 0 neither toggles playback nor calls updatePlayIcons; only the lock flag,
                // lockState and the lock button change before showControls.
                break;
            }
            // Play/pause path for mode 1.
            case 1: {
                LannoRoPlayer player = this.player;
                // Toggling first means updatePlayIcons below reads the player after the switch,
                // and showControls comes last.
                PlayerFloatWindow.togglePlayPause(player);
                GlyphView lockButton = this.lockButton;
                GlyphView primaryButton = this.primaryButton;
                // lockState is passed as it stands; this branch never changes it.
                PlayerFloatWindow.updatePlayIcons(player, lockButton, primaryButton, lockState);
                FrameLayout rootLayout = this.rootLayout;
                GlyphView secondaryButton = this.secondaryButton;
                GlyphView tertiaryButton = this.tertiaryButton;
                GlyphView quaternaryButton = this.quaternaryButton;
                GlyphView quinaryButton = this.quinaryButton;
                GlyphView senaryButton = this.senaryButton;
                TextView statusText = this.statusText;
                GlyphView septenaryButton = this.septenaryButton;
                LinearLayout contentLayout = this.contentLayout;
                Animator overlayView = this.overlayView;
                WindowManager.LayoutParams layoutParams = this.layoutParams;
                Ref.ObjectRef animator = this.animator;
                TextView titleText = this.titleText;
                Ref.BooleanRef stateHolder = this.stateHolder;
                TextView subtitleText = this.subtitleText;
                MutableState nineButton = this.nineButton;
                // Unlike mode 0, elevenButton through sixteenButton, startX, startY, the three
                // ints and pickerState are read straight from fields in this call.
                MutableState tenButton = this.tenButton;
                // Here primaryButton is passed after quinaryButton and lockButton after
                // septenaryButton, the same order as in mode 0.
                PlayerFloatWindow.showControls(
                    1.0F,
                    1.0F,
                    startX,
                    startY,
                    paddingStart,
                    paddingTop,
                    paddingEnd,
                    layoutParams,
                    rootLayout,
                    contentLayout,
                    statusText,
                    titleText,
                    subtitleText,
                    nineButton,
                    tenButton,
                    elevenButton,
                    twelveButton,
                    thirteenButton,
                    fourteenButton,
                    fifteenButton,
                    sixteenButton,
                    secondaryButton,
                    tertiaryButton,
                    quaternaryButton,
                    quinaryButton,
                    primaryButton,
                    senaryButton,
                    septenaryButton,
                    lockButton,
                    overlayView,
                    player,
                    stateHolder,
                    pickerState,
                    animator
                );
                break;
            }
            // Any mode other than 0 and 1 lands here, and the steps match mode 1 line for line, so
            // the second constructor with any nonzero mode gives play/pause behaviour.
            default: {
                LannoRoPlayer player = this.player;
                // Same toggle-then-refresh order as mode 1.
                PlayerFloatWindow.togglePlayPause(player);
                GlyphView lockButton = this.lockButton;
                GlyphView primaryButton = this.primaryButton;
                PlayerFloatWindow.updatePlayIcons(player, lockButton, primaryButton, lockState);
                FrameLayout rootLayout = this.rootLayout;
                GlyphView secondaryButton = this.secondaryButton;
                GlyphView tertiaryButton = this.tertiaryButton;
                GlyphView quaternaryButton = this.quaternaryButton;
                GlyphView quinaryButton = this.quinaryButton;
                GlyphView senaryButton = this.senaryButton;
                TextView statusText = this.statusText;
                GlyphView septenaryButton = this.septenaryButton;
                LinearLayout contentLayout = this.contentLayout;
                Animator overlayView = this.overlayView;
                WindowManager.LayoutParams layoutParams = this.layoutParams;
                Ref.ObjectRef animator = this.animator;
                TextView titleText = this.titleText;
                Ref.BooleanRef stateHolder = this.stateHolder;
                TextView subtitleText = this.subtitleText;
                MutableState nineButton = this.nineButton;
                MutableState tenButton = this.tenButton;
                // The argument order matches the calls in modes 0 and 1.
                PlayerFloatWindow.showControls(
                    1.0F,
                    1.0F,
                    startX,
                    startY,
                    paddingStart,
                    paddingTop,
                    paddingEnd,
                    layoutParams,
                    rootLayout,
                    contentLayout,
                    statusText,
                    titleText,
                    subtitleText,
                    nineButton,
                    tenButton,
                    elevenButton,
                    twelveButton,
                    thirteenButton,
                    fourteenButton,
                    fifteenButton,
                    sixteenButton,
                    secondaryButton,
                    tertiaryButton,
                    quaternaryButton,
                    quinaryButton,
                    primaryButton,
                    senaryButton,
                    septenaryButton,
                    lockButton,
                    overlayView,
                    player,
                    stateHolder,
                    pickerState,
                    animator
                );
                break;
            }
        }
    }
}
