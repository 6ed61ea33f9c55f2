package app.core;

import androidx.compose.foundation.text.input.internal.CursorAnimationState;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

/**
 * The effect a text field's cursor runs after each edit or caret move: the cursor is shown at once
 * and then blinks, through the field's CursorAnimationState, until the effect is cancelled. As a
 * LaunchedEffect block it is invoked with the effect's CoroutineScope and a continuation, and
 * suspends for as long as the blinking goes on. completion is the continuation the caller passes
 * when it builds the block (null for a new block); it is kept but not used.
 */
public final class CursorBlinkEffect implements Function2 {
    public final CursorAnimationState cursorAnimation;
    public final Continuation completion;

    public CursorBlinkEffect(CursorAnimationState cursorAnimation, Continuation completion) {
        this.cursorAnimation = cursorAnimation;
        this.completion = completion;
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return this.cursorAnimation.snapToVisibleAndAnimate((Continuation) continuation);
    }
}
