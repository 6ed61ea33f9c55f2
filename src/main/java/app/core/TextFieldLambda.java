/*
 * Captures every argument of one OverlayPlayerChrome call and makes that call again when invoked
 * with a Composer. The constructor stores each field unchanged, and invoke passes it back in the
 * same position. The class holds no state beyond these values and returns Unit after the call.
 */
package app.core;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;

public final class TextFieldLambda implements Function2 {
    /**
     * Fields follow the parameter order of OverlayPlayerChrome exactly, and invoke passes them by
     * position. Adding, removing or moving one means changing the field, the constructor parameter
     * and the argument in invoke together.
     */
    public final boolean enabled;
    public final boolean expanded;
    public final String title;
    public final boolean showControls;
    public final boolean isLocked;
    public final float progress;
    /**
     * positionMs and durationMs are longs while progress is a float; each is passed as its own
     * value, and none is derived from another here.
     */
    public final long positionMs;
    public final long durationMs;
    public final boolean isBuffering;
    public final float volume;
    public final float speed;
    public final float alpha;
    /**
     * The Function0 callbacks take no arguments and the Function1 ones take one. Many neighbours
     * share a type, so a swapped pair still compiles but wires the wrong action.
     */
    public final Function0 onPlayPause;
    public final Function0 onSeekBack;
    public final Function0 onSeekForward;
    public final Function0 onPrevious;
    public final Function0 onNext;
    public final Function0 onFullscreen;
    public final Function0 onMore;
    public final Function0 onClose;
    public final Function0 onLock;
    public final boolean showMiniMore;
    public final AspectMode aspectMode;
    public final float cornerRadius;
    public final Function0 onAspect;
    public final Function2 content;
    public final boolean showGestures;
    public final Function1 onSwipe;
    public final boolean swipeEnabled;
    public final float swipeThreshold;
    public final Function0 onTap;
    public final Function1 onLeftDrag;
    public final Function1 onRightDrag;
    public final Function1 onTopDrag;
    public final Function1 onBottomDrag;
    public final boolean showTopBar;
    public final boolean showBottomBar;
    public final Function0 onLongPress;
    public final Function0 onDoubleTap;
    public final Function0 onScrub;
    public final boolean isAnimating;
    public final Function0 onDismiss;
    public final OverlayStyle chromeStyle;
    public final float minWidth;
    public final float maxWidth;
    /**
     * Five flag words go through ChangedFlagsUtil.updateChangedFlags one by one, and only the
     * first gets bit 0 set before that. defaults is an int forwarded untouched, and this class
     * never reads it.
     */
    public final int changed;
    public final int changed1;
    public final int changed2;
    public final int changed3;
    public final int changed4;
    public final int defaults;

    /**
     * The constructor does no checks: nulls and any float values are stored as they arrive and
     * reach OverlayPlayerChrome only when invoke runs.
     */
    public TextFieldLambda(boolean enabled, boolean expanded, String title, boolean showControls, boolean isLocked, float progress, long positionMs, long durationMs, boolean isBuffering, float volume, float speed, float alpha, Function0 onPlayPause, Function0 onSeekBack, Function0 onSeekForward, Function0 onPrevious, Function0 onNext, Function0 onFullscreen, Function0 onMore, Function0 onClose, Function0 onLock, boolean showMiniMore, AspectMode aspectMode, float cornerRadius, Function0 onAspect, Function2 content, boolean showGestures, Function1 onSwipe, boolean swipeEnabled, float swipeThreshold, Function0 onTap, Function1 onLeftDrag, Function1 onRightDrag, Function1 onTopDrag, Function1 onBottomDrag, boolean showTopBar, boolean showBottomBar, Function0 onLongPress, Function0 onDoubleTap, Function0 onScrub, boolean isAnimating, Function0 onDismiss, OverlayStyle chromeStyle, float minWidth, float maxWidth, int changed, int changed1, int changed2, int changed3, int changed4, int defaults) {
        this.enabled = enabled;
        this.expanded = expanded;
        this.title = title;
        this.showControls = showControls;
        this.isLocked = isLocked;
        this.progress = progress;
        this.positionMs = positionMs;
        this.durationMs = durationMs;
        this.isBuffering = isBuffering;
        this.volume = volume;
        this.speed = speed;
        this.alpha = alpha;
        this.onPlayPause = onPlayPause;
        this.onSeekBack = onSeekBack;
        this.onSeekForward = onSeekForward;
        this.onPrevious = onPrevious;
        this.onNext = onNext;
        this.onFullscreen = onFullscreen;
        this.onMore = onMore;
        this.onClose = onClose;
        this.onLock = onLock;
        this.showMiniMore = showMiniMore;
        this.aspectMode = aspectMode;
        this.cornerRadius = cornerRadius;
        this.onAspect = onAspect;
        this.content = content;
        this.showGestures = showGestures;
        this.onSwipe = onSwipe;
        this.swipeEnabled = swipeEnabled;
        this.swipeThreshold = swipeThreshold;
        this.onTap = onTap;
        this.onLeftDrag = onLeftDrag;
        this.onRightDrag = onRightDrag;
        this.onTopDrag = onTopDrag;
        this.onBottomDrag = onBottomDrag;
        this.showTopBar = showTopBar;
        this.showBottomBar = showBottomBar;
        this.onLongPress = onLongPress;
        this.onDoubleTap = onDoubleTap;
        this.onScrub = onScrub;
        this.isAnimating = isAnimating;
        this.onDismiss = onDismiss;
        this.chromeStyle = chromeStyle;
        this.minWidth = minWidth;
        this.maxWidth = maxWidth;
        this.changed = changed;
        this.changed1 = changed1;
        this.changed2 = changed2;
        this.changed3 = changed3;
        this.changed4 = changed4;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object composerObj, Object changedObj) {
        // The int argument is unboxed as an Integer and then ignored. A non-Integer Number throws
        // ClassCastException, and its value never reaches the call.
        Composer composer = (Composer) composerObj;
        ((Integer) changedObj).intValue();
        // Example: a stored changed of 6 becomes 7 before updateChangedFlags, while changed1 to
        // changed4 are passed without the OR.
        int changedFlags = ChangedFlagsUtil.updateChangedFlags(this.changed | 1);
        int changedFlags1 = ChangedFlagsUtil.updateChangedFlags(this.changed1);
        int changedFlags2 = ChangedFlagsUtil.updateChangedFlags(this.changed2);
        int changedFlags3 = ChangedFlagsUtil.updateChangedFlags(this.changed3);
        int changedFlags4 = ChangedFlagsUtil.updateChangedFlags(this.changed4);
        // The composer and the five updated flag words come after the captured arguments, with
        // defaults last.
        OverlayPlayerChromeKt.OverlayPlayerChrome(this.enabled, this.expanded, this.title, this.showControls, this.isLocked, this.progress, this.positionMs, this.durationMs, this.isBuffering, this.volume, this.speed, this.alpha, this.onPlayPause, this.onSeekBack, this.onSeekForward, this.onPrevious, this.onNext, this.onFullscreen, this.onMore, this.onClose, this.onLock, this.showMiniMore, this.aspectMode, this.cornerRadius, this.onAspect, this.content, this.showGestures, this.onSwipe, this.swipeEnabled, this.swipeThreshold, this.onTap, this.onLeftDrag, this.onRightDrag, this.onTopDrag, this.onBottomDrag, this.showTopBar, this.showBottomBar, this.onLongPress, this.onDoubleTap, this.onScrub, this.isAnimating, this.onDismiss, this.chromeStyle, this.minWidth, this.maxWidth, composer, changedFlags, changedFlags1, changedFlags2, changedFlags3, changedFlags4, this.defaults);
        return Unit.INSTANCE;
    }
}
