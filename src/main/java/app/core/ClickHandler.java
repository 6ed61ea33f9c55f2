/*
 * One click listener class serves three player controls and chooses its action by kind, casting
 * its four untyped arguments to the types that kind expects. Kind 0 flips a boolean state and
 * resets the long-press and tap states through PlayerFloatWindow. Kind 1 pops up a menu of the
 * three aspect modes. Any other kind toggles subtitles. The arguments must match the kind, or the
 * casts throw ClassCastException on click.
 */
package app.core;

import android.app.Activity;
import android.view.Menu;
import android.view.View;
import android.widget.PopupMenu;
import android.widget.TextView;

import java.util.List;
import androidx.compose.runtime.MutableState;
import android.view.TextureView;
import kotlin.ResultKt;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Ref;
import kotlin.Pair;

public final class ClickHandler implements View.OnClickListener {
    public final int kind;
    public final Object arg1;
    public final Object arg2;
    public final Object arg3;
    public final Object arg4;

    /**
     * General constructor; the arguments fill arg1 to arg4 in order, and any kind other than 0 or
     * 1 runs the subtitle branch.
     */
    public ClickHandler(Object first, Object second, Object third, Object fourth, int kind) {
        this.kind = kind;
        this.arg1 = first;
        this.arg2 = second;
        this.arg3 = third;
        this.arg4 = fourth;
    }

    @Override
    public final void onClick(View view) {
        Object first = this.arg1;
        Object fourth = this.arg4;
        Object third = this.arg3;
        Object second = this.arg2;
        switch (this.kind) {
            case 0: {
                MutableState state = (MutableState) first;
                // The state is read and then written, so each click inverts the current value; a
                // null value would fail unboxing.
                state.setValue(!(Boolean) state.getValue());
                PlayerFloatWindow.setLongPressState((MutableState) second, false);
                PlayerFloatWindow.clearTapState((MutableState) third);
                PlayerFloatWindow.clearLongPressState((MutableState) fourth);
                return;
            }
            case 1: {
                Activity activity = (Activity) first;
                TextView anchor = (TextView) second;
                TextureView callback = (TextureView) third;
                LannoRoPlayer player = (LannoRoPlayer) fourth;
                // Any Throwable raised while building the menu goes to ResultKt.createFailure instead of escaping
                // onClick.
                try {
                    PopupMenu menu = new PopupMenu(activity, anchor);
                    // The current mode is read once, when the menu opens, so the check mark shows
                    // the state at that moment.
                    AspectMode current = ((PlayerSessionState) PlayerController2.state.getValue()).aspectMode;
                    AspectMode fit = AspectMode.FIT;
                    Pair fitPair = new Pair(fit, "自适应");
                    AspectMode stretch = AspectMode.STRETCH;
                    Pair stretchPair = new Pair(stretch, "铺满");
                    AspectMode crop = AspectMode.CROP;
                    for (Pair pair : (List<Pair>) CollectionsKt.listOf(new Pair[]{fitPair, stretchPair, new Pair(crop, "裁切")})) {
                        AspectMode mode = (AspectMode) pair.getFirst();
                        String label = (String) pair.getSecond();
                        Menu items = menu.getMenu();
                        // The active mode is marked with a check
                        if (mode == current) {
                            label = "✓ " + label;
                        }
                        // Each item gets its own listener, which carries that item's mode together
                        // with the texture view and the player it applies to.
                        items.add(label).setOnMenuItemClickListener(new MenuItemClickListener(mode, callback, player));
                    }
                    menu.show();
                } catch (Throwable error) {
                    ResultKt.createFailure(error);
                }
                return;
            }
            default: {
                LannoRoPlayer player = (LannoRoPlayer) second;
                // Without a subtitle track, the click only logs and changes nothing.
                if (!player.hasSubtitleTrack()) {
                    HandoffLogger.INSTANCE.log("HINT", "suppressed: no subtitle track");
                } else {
                    PlayerController2 controller = PlayerController2.INSTANCE;
                    // The new value is the inverse of the session state, not of the MutableState
                    // or the label.
                    boolean enabled = !((PlayerSessionState) PlayerController2.state.getValue()).subtitlesEnabled;
                    Ref.BooleanRef enabledRef = (Ref.BooleanRef) third;
                    // The shared BooleanRef is set first, so the controller, the player, the state
                    // and the label all receive the same value.
                    enabledRef.element = enabled;
                    PlayerController2.setSubtitlesEnabled(enabled);
                    player.setSubtitlesEnabled(enabledRef.element);
                    TextView label = (TextView) fourth;
                    Boolean checked = enabledRef.element;
                    ((MutableState) first).setValue(checked);
                    // The colour -1 is used while subtitles are on, and the other value while they
                    // are off.
                    label.setTextColor(enabledRef.element ? -1 : -1711276033);
                }
                return;
            }
        }
    }

    /**
     * Builds the subtitle toggle: kind is fixed at 2, which falls to the default branch, and the
     * arguments land in arg2, arg3, arg4 and arg1 in that order.
     */
    public ClickHandler(LannoRoPlayer player, Ref.BooleanRef enabledRef, TextView view, MutableState state) {
        this.kind = 2;
        this.arg2 = player;
        this.arg3 = enabledRef;
        this.arg4 = view;
        this.arg1 = state;
    }
}
