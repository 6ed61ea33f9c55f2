/*
 * A single Function1 that carries many unrelated callbacks. caseId is fixed at construction and
 * picks one branch of invoke, and the three captured objects f0, f1 and f2 are cast to whatever
 * that branch needs, so a capture of the wrong type fails with ClassCastException only when invoke
 * runs. The branches cover several disposable effects (window rotation animation, player-window
 * callbacks, a lifecycle observer), mapping a tap position to a scaled value, selection drags,
 * applying edit commands, key-command dispatch with undo and redo, and building a text context
 * menu. Each branch either mutates the captured state and returns Unit, or returns a new object
 * such as a disposable or a holder.
 */
package app.core;

import androidx.compose.ui.geometry.Offset;
import kotlin.collections.CollectionsKt;
import androidx.compose.ui.text.input.EditProcessor;
import androidx.compose.foundation.text.KeyCommand;
import androidx.compose.ui.layout.Measured;
import androidx.compose.foundation.text.selection.SelectionAdjustment;
import androidx.compose.material3.SheetValue;

import androidx.compose.foundation.text.LegacyTextFieldState;
import androidx.compose.foundation.text.selection.TextFieldSelectionManager;
import android.content.Context;
import android.content.res.Resources;
import android.os.Build;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.Transformations;

import java.util.List;
import androidx.compose.runtime.MutableState;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import androidx.compose.runtime.MutableFloatState;
import androidx.compose.runtime.State;
import androidx.compose.runtime.DisposableEffectScope;

public final class ComposeEffectHandler implements Function1 {
    /**
     * Selects the branch of invoke. Two constructors take it as a parameter, and the other two
     * hard-wire 1 and 2.
     */
    public final int caseId;
    /**
     * The three captures have no fixed type. In case 3, for example, f0 is the measured node, f1
     * is the state holding the value to scale and f2 is the state holding the function to call.
     */
    public final Object f0;
    public final Object f1;
    public final Object f2;

    /**
     * Stores the three captures in argument order. The branch chosen by id decides how each one is
     * cast.
     */
    public ComposeEffectHandler(Object first, Object second, Object third, int id) {
        this.caseId = id;
        this.f0 = first;
        this.f1 = second;
        this.f2 = third;
    }

    @Override
    public final Object invoke(Object arg) {
        // Stays null unless an undo or redo in the key-command branch actually pops an entry. Only
        // a non-null value is reported through onResult.
        EditorValue restored = null;
        Unit unit = Unit.INSTANCE;
        // Set to 1 by the selection-drag branch when the selection was updated. The menu branch
        // never sets it and uses its initial 0 as the false value for autofill.
        int handled = 0;
        // Floor for the divisor in the tap-position branch, so a measured width of 0 never causes
        // a division by zero.
        int one = 1;
        Object first = this.f0;
        Object third = this.f2;
        Object second = this.f1;
        switch (this.caseId) {
            case 0:
                {
                    // The scope is only null-checked. The effect's work is done right here, and
                    // the returned disposable receives what it needs for cleanup.
                    Intrinsics.checkNotNullParameter((DisposableEffectScope) arg, "$this$DisposableEffect");
                    Window window = (Window) first;
                    MutableState previousAnimation = (MutableState) second;
                    if (window != null && ((ViewerState) ((State) third).getValue()).overrideRotation) {
                        // The original rotation animation is saved only while the holder is empty.
                        // A later run, after the window has been switched to the jump-cut value,
                        // therefore keeps the first saved value.
                        if (previousAnimation.getValue() == null) {
                            previousAnimation.setValue(window.getAttributes().rotationAnimation);
                        }
                        // 2 is ROTATION_ANIMATION_JUMPCUT
                        if (window.getAttributes().rotationAnimation != 2) {
                            WindowManager.LayoutParams attributes = window.getAttributes();
                            attributes.rotationAnimation = 2;
                            window.setAttributes(attributes);
                        }
                    }
                    // The disposable receives both the window and the holder of the saved value.
                    // It is returned even when nothing was changed, for example when the window is
                    // null or overrideRotation is false.
                    return new DisposableAction(11, window, previousAnimation);
                }
            case 1:
                {
                    ((Float) arg).getClass();
                    // The float argument is only null-checked by the getClass call above and its
                    // value is never read. When the flag in f1 is true, this branch clears the
                    // flag, resets f0 to the offset built from packed 0L and sets f2 back to 1.0.
                    // When the flag is already false nothing changes, so repeated calls have no
                    // further effect.
                    MutableState activeState = (MutableState) second;
                    if ((Boolean) activeState.getValue()) {
                        activeState.setValue(Boolean.FALSE);
                        Offset origin = Offsets.offsetOf(0L);
                        ((MutableState) first).setValue(origin);
                        ((MutableFloatState) third).setFloatValue(1.0F);
                    }
                    return unit;
                }
            case 2:
                {
                    Intrinsics.checkNotNullParameter((DisposableEffectScope) arg, "$this$DisposableEffect");
                    State primaryState = (State) third;
                    // Each run replaces the static callbacks on PlayerFloatWindow, so the most
                    // recent effect wins. The primary callback wraps f2 with kind 4 and the
                    // secondary callback wraps f1 with kind 6.
                    PlayerFloatWindow.primaryCallback = new StateCallback(primaryState, 4);
                    State unusedState = (State) first;
                    new StateCallback(unusedState, 5);
                    FrameLayout container = PlayerFloatWindow.overlayRoot;
                    State secondaryState = (State) second;
                    PlayerFloatWindow.secondaryCallback = new StateCallback(secondaryState, 6);
                    // No captured value goes into the returned action; it is built from the
                    // constant 9 alone.
                    return new EmptyAction(9);
                }
            case 3:
                {
                    // Compose packs an Offset's x coordinate into the high 32 bits of its long, so
                    // this line extracts the x position of the tap.
                    float position = Float.intBitsToFloat((int) (((Offset) arg).getPackedValue() >> 32));
                    // the high 32 bits of the measured size hold the width
                    int width = (int) (((MeasuredNode) (Measured) first).measuredSize >> 32);
                    // The x position is divided by the width, with the width floored at 1, and the
                    // result is clamped to [0, 1]. For example, x = 150 on a node 300 wide gives
                    // 0.5, x = -20 gives 0 and x = 400 gives 1.
                    float fraction = BrowserUtils.coerceIn(position / (width >= 1 ? width : one), 0.0F, 1.0F);
                    // The fraction scales the long read from f1, and the product is truncated to a
                    // long before being passed to the function held in f2. With a fraction of 0.5
                    // and a value of 60000, the function receives 30000.
                    LocalKey unusedLocal = Locals.defaultLocal;
                    ((Function1) ((State) third).getValue()).invoke((long) (fraction * ((Number) ((State) second).getValue()).longValue()));
                    return unit;
                }
            case 4:
                {
                    DisposableEffectScope scope = (DisposableEffectScope) arg;
                    // Delegates the whole effect to HostNode.onEffect, which receives the node
                    // from f0, the raw f1 and the config from f2, and supplies the result.
                    return HostNode.onEffect((HostNode) first, second, (NodeConfig) third, scope);
                }
            case 5:
                {
                    Intrinsics.checkNotNullParameter((DisposableEffectScope) arg, "$this$DisposableEffect");
                    Context context = (Context) third;
                    MutableState state = (MutableState) second;
                    // The observer captures the context from f2 and the mutable state from f1. It
                    // is added to the owner's lifecycle as soon as this branch runs.
                    LifecycleHandler observer = new LifecycleHandler(4, context, state);
                    LifecycleOwner owner = (LifecycleOwner) first;
                    owner.getLifecycle().addObserver(observer);
                    // The disposable receives the same owner and observer instances that were just
                    // registered.
                    return new DisposableAction(14, owner, observer);
                }
            case 6:
                {
                    PointerInputChange change = (PointerInputChange) arg;
                    long position = change.position;
                    SelectionAdjustment adjustment = (SelectionAdjustment) second;
                    SelectionGestureHandler gestureHandler = (SelectionGestureHandler) first;
                    TextFieldSelectionManager manager = (TextFieldSelectionManager) gestureHandler.manager;
                    // The selection is updated only for an enabled field with non-empty text whose
                    // state and layout result both exist. Otherwise the change stays unconsumed
                    // and the flag in f2 is left untouched.
                    if (manager.getEnabled() && manager.getValue$foundation_release().getText().length() != 0) {
                        LegacyTextFieldState layoutState = manager.getState$foundation_release();
                        if (layoutState != null && layoutState.getLayoutResult() != null) {
                            // The pointer's current position drives the update, together with the
                            // adjustment taken from f1.
                            gestureHandler.updateSelection(manager.getValue$foundation_release(), position, false, adjustment);
                            handled = 1;
                        }
                    }
                    if (handled != 0) {
                        // Consuming the change keeps later pointer handlers from acting on it, and
                        // the flag in f2 records that this drag moved the selection.
                        change.consume();
                        ((FlagHolder) third).value = true;
                    }
                    return unit;
                }
            case 7:
                {
                    SheetValue sheetValue = (SheetValue) arg;
                    Function0 secondAction = (Function0) second;
                    Function1 callback = (Function1) third;
                    Function0 firstAction = (Function0) first;
                    // The arguments go in a different order from the captures: f0, then f1, then
                    // the new sheet value, then f2.
                    return new SheetStateHolder(firstAction, secondAction, sheetValue, callback);
                }
            case 8:
                {
                    List commands = (List) arg;
                    // The optional StateUpdater held in f2 may be null; in that case only the
                    // callback in f1 sees the new value.
                    StateUpdater stateUpdater = (StateUpdater) ((ObjectHolder) third).value;
                    // EditProcessor applies the whole command list and returns the resulting
                    // editor value.
                    EditorValue updated = ((EditProcessor) first).apply(commands);
                    if (stateUpdater != null) {
                        // The updater receives the new value first, and then the callback in f1
                        // receives the same value.
                        stateUpdater.mergeInto(null, updated);
                    }
                    ((EditCallback) second).invoke(updated);
                    return unit;
                }
            case 9:
                {
                    TextMatch doc = (TextMatch) arg;
                    // The key command's ordinal selects the action, so these case labels follow
                    // the declaration order of KeyCommand.
                    int ordinal = ((KeyCommand) first).ordinal();
                    // Written only by the newline and tab branches for single-line fields. Every
                    // other command leaves the flag as the caller set it.
                    FlagHolder consumed = (FlagHolder) third;
                    TextEditHandler handler = (TextEditHandler) second;
                    switch (ordinal) {
                        case 0:
                            // The anchor is cleared before any movement. With text present, a
                            // collapsed selection moves left. A wider selection collapses to its
                            // start in right-to-left text and to its end otherwise. Empty text
                            // leaves the selection as it is.
                            doc.importSE.value = null;
                            if (doc.annotatedText.text.length() > 0) {
                                if (Position.isCollapsed(doc.selectionsUtf16)) {
                                    doc.moveLeft();
                                    break;
                                }
                                if (doc.isRtl()) {
                                    int start = Position.start(doc.selectionsUtf16);
                                    doc.setSelection(start, start);
                                    break;
                                }
                                int end = Position.end(doc.selectionsUtf16);
                                doc.setSelection(end, end);
                            }
                            break;
                        // Mirrors the previous case: a collapsed selection moves right, and the
                        // chosen end is swapped, so the end is used in right-to-left text and the
                        // start otherwise.
                        case 1:
                            doc.importSE.value = null;
                            if (doc.annotatedText.text.length() > 0) {
                                if (Position.isCollapsed(doc.selectionsUtf16)) {
                                    doc.moveRight();
                                    break;
                                }
                                if (doc.isRtl()) {
                                    int end = Position.end(doc.selectionsUtf16);
                                    doc.setSelection(end, end);
                                    break;
                                }
                                int start = Position.start(doc.selectionsUtf16);
                                doc.setSelection(start, start);
                            }
                            break;
                        // Match navigation depends on text direction: right-to-left text uses
                        // nextMatch and other text uses previousMatch. A null result leaves the
                        // selection untouched, and the anchor is cleared again before each search.
                        case 2:
                            {
                                CursorAnchor anchor = doc.importSE;
                                anchor.value = null;
                                if (doc.annotatedText.text.length() > 0) {
                                    if (doc.isRtl()) {
                                        anchor.value = null;
                                        if (doc.annotatedText.text.length() > 0) {
                                            Number number = doc.nextMatch();
                                            if (number != null) {
                                                int index = number.intValue();
                                                doc.setSelection(index, index);
                                            }
                                        }
                                        break;
                                    }
                                    anchor.value = null;
                                    if (doc.annotatedText.text.length() > 0) {
                                        Number number = doc.previousMatch();
                                        if (number != null) {
                                            int index = number.intValue();
                                            doc.setSelection(index, index);
                                        }
                                    }
                                }
                                break;
                            }
                        // Same as the previous case, with the two searches swapped.
                        case 3:
                            {
                                CursorAnchor anchor = doc.importSE;
                                anchor.value = null;
                                if (doc.annotatedText.text.length() > 0) {
                                    if (doc.isRtl()) {
                                        anchor.value = null;
                                        if (doc.annotatedText.text.length() > 0) {
                                            Number number = doc.previousMatch();
                                            if (number != null) {
                                                int index = number.intValue();
                                                doc.setSelection(index, index);
                                            }
                                        }
                                        break;
                                    }
                                    anchor.value = null;
                                    if (doc.annotatedText.text.length() > 0) {
                                        Number number = doc.nextMatch();
                                        if (number != null) {
                                            int index = number.intValue();
                                            doc.setSelection(index, index);
                                        }
                                    }
                                }
                                break;
                            }
                        // These four cases delegate directly, without clearing the anchor or
                        // checking for empty text.
                        case 4:
                            doc.stepBack();
                            break;
                        case 5:
                            doc.stepForward();
                            break;
                        case 6:
                            doc.jumpForward();
                            break;
                        case 7:
                            doc.jumpBack();
                            break;
                        // Jumps are mapped by direction: right-to-left text jumps forward and
                        // other text jumps back. Case 9 does the reverse.
                        case 8:
                            doc.importSE.value = null;
                            if (doc.annotatedText.text.length() > 0) {
                                if (doc.isRtl()) {
                                    doc.jumpForward();
                                    break;
                                }
                                doc.jumpBack();
                            }
                            break;
                        case 9:
                            doc.importSE.value = null;
                            if (doc.annotatedText.text.length() > 0) {
                                if (doc.isRtl()) {
                                    doc.jumpBack();
                                    break;
                                }
                                doc.jumpForward();
                            }
                            break;
                        // Offset search through bufferSe, going backwards with -1 here and
                        // forwards with 1 in the next case. It is skipped when bufferSe is null or
                        // the text is empty, and the anchor keeps its value.
                        case 10:
                            if (doc.annotatedText.text.length() > 0) {
                                Source layout = doc.bufferSe;
                                if (layout != null) {
                                    int offset = doc.findOffset(layout, -1);
                                    doc.setSelection(offset, offset);
                                }
                            }
                            break;
                        case 11:
                            if (doc.annotatedText.text.length() > 0) {
                                Source layout = doc.bufferSe;
                                if (layout != null) {
                                    int offset = doc.findOffset(layout, 1);
                                    doc.setSelection(offset, offset);
                                }
                            }
                            break;
                        // Ordinals 12 and 48 do nothing, but they still return Unit instead of
                        // reaching the exception in the default branch.
                        case 12:
                        case 48:
                            break;
                        // Works like the bufferSe search above, but goes through rewriteFlags and
                        // findFlagOffset.
                        case 13:
                            if (doc.annotatedText.text.length() > 0) {
                                RewriteFlags flags = doc.rewriteFlags;
                                if (flags != null) {
                                    int offset = doc.findFlagOffset(flags, -1);
                                    doc.setSelection(offset, offset);
                                }
                            }
                            break;
                        case 14:
                            if (doc.annotatedText.text.length() > 0) {
                                RewriteFlags flags = doc.rewriteFlags;
                                if (flags != null) {
                                    int offset = doc.findFlagOffset(flags, 1);
                                    doc.setSelection(offset, offset);
                                }
                            }
                            break;
                        // Collapses the selection to offset 0. The next case collapses it to the
                        // text length, just past the last character.
                        case 15:
                            doc.importSE.value = null;
                            if (doc.annotatedText.text.length() > 0) {
                                doc.setSelection(0, 0);
                            }
                            break;
                        case 16:
                            {
                                doc.importSE.value = null;
                                AnnotatedText text = doc.annotatedText;
                                if (text.text.length() > 0) {
                                    int length = text.text.length();
                                    doc.setSelection(length, length);
                                }
                                break;
                            }
                        // Copy receives false, while cut and paste take no argument.
                        case 17:
                            {
                                handler.clipboardActions.copy(false);
                                break;
                            }
                        case 18:
                            handler.clipboardActions.paste();
                            break;
                        case 19:
                            handler.clipboardActions.cut();
                            break;
                        // Each command factory yields a command list through buildCommands. A null
                        // list means nothing is applied.
                        case 20:
                            {
                                List commands = doc.buildCommands(new CommandFactory(29));
                                if (commands != null) {
                                    handler.apply(commands);
                                }
                                break;
                            }
                        case 21:
                            {
                                List commands = doc.buildCommands(new EditCommandFactory(0));
                                if (commands != null) {
                                    handler.apply(commands);
                                }
                                break;
                            }
                        case 22:
                            {
                                List commands = doc.buildCommands(new EditCommandFactory(1));
                                if (commands != null) {
                                    handler.apply(commands);
                                }
                                break;
                            }
                        case 23:
                            {
                                List commands = doc.buildCommands(new EditCommandFactory(2));
                                if (commands != null) {
                                    handler.apply(commands);
                                }
                                break;
                            }
                        case 24:
                            {
                                List commands = doc.buildCommands(new EditCommandFactory(3));
                                if (commands != null) {
                                    handler.apply(commands);
                                }
                                break;
                            }
                        case 25:
                            {
                                List commands = doc.buildCommands(new EditCommandFactory(4));
                                if (commands != null) {
                                    handler.apply(commands);
                                }
                                break;
                            }
                        // Selects from 0 to the text length, for example 0..12 for a text of 12
                        // characters.
                        case 26:
                            {
                                doc.importSE.value = null;
                                AnnotatedText text = doc.annotatedText;
                                if (text.text.length() > 0) {
                                    doc.setSelection(0, text.text.length());
                                }
                                break;
                            }
                        // Cases 27 to 42 repeat the movement branches above and end with
                        // notifyChange, which runs even when the text is empty. Cases 27 and 28
                        // move without clearing the anchor or checking for a collapsed selection.
                        case 27:
                            doc.moveLeft();
                            doc.notifyChange();
                            break;
                        case 28:
                            doc.moveRight();
                            doc.notifyChange();
                            break;
                        case 29:
                            if (doc.annotatedText.text.length() > 0) {
                                Source layout = doc.bufferSe;
                                if (layout != null) {
                                    int offset = doc.findOffset(layout, -1);
                                    doc.setSelection(offset, offset);
                                }
                            }
                            doc.notifyChange();
                            break;
                        case 30:
                            if (doc.annotatedText.text.length() > 0) {
                                Source layout = doc.bufferSe;
                                if (layout != null) {
                                    int offset = doc.findOffset(layout, 1);
                                    doc.setSelection(offset, offset);
                                }
                            }
                            doc.notifyChange();
                            break;
                        case 31:
                            if (doc.annotatedText.text.length() > 0) {
                                RewriteFlags flags = doc.rewriteFlags;
                                if (flags != null) {
                                    int offset = doc.findFlagOffset(flags, -1);
                                    doc.setSelection(offset, offset);
                                }
                            }
                            doc.notifyChange();
                            break;
                        case 32:
                            if (doc.annotatedText.text.length() > 0) {
                                RewriteFlags flags = doc.rewriteFlags;
                                if (flags != null) {
                                    int offset = doc.findFlagOffset(flags, 1);
                                    doc.setSelection(offset, offset);
                                }
                            }
                            doc.notifyChange();
                            break;
                        case 33:
                            doc.importSE.value = null;
                            if (doc.annotatedText.text.length() > 0) {
                                doc.setSelection(0, 0);
                            }
                            doc.notifyChange();
                            break;
                        case 34:
                            {
                                doc.importSE.value = null;
                                AnnotatedText text = doc.annotatedText;
                                if (text.text.length() > 0) {
                                    int length = text.text.length();
                                    doc.setSelection(length, length);
                                }
                                doc.notifyChange();
                                break;
                            }
                        case 35:
                            {
                                CursorAnchor anchor = doc.importSE;
                                anchor.value = null;
                                if (doc.annotatedText.text.length() > 0) {
                                    if (doc.isRtl()) {
                                        anchor.value = null;
                                        if (doc.annotatedText.text.length() > 0) {
                                            Number number = doc.previousMatch();
                                            if (number != null) {
                                                int index = number.intValue();
                                                doc.setSelection(index, index);
                                            }
                                        }
                                    } else {
                                        anchor.value = null;
                                        if (doc.annotatedText.text.length() > 0) {
                                            Number number = doc.nextMatch();
                                            if (number != null) {
                                                int index = number.intValue();
                                                doc.setSelection(index, index);
                                            }
                                        }
                                    }
                                }
                                doc.notifyChange();
                                break;
                            }
                        case 36:
                            {
                                CursorAnchor anchor = doc.importSE;
                                anchor.value = null;
                                if (doc.annotatedText.text.length() > 0) {
                                    if (doc.isRtl()) {
                                        anchor.value = null;
                                        if (doc.annotatedText.text.length() > 0) {
                                            Number number = doc.nextMatch();
                                            if (number != null) {
                                                int index = number.intValue();
                                                doc.setSelection(index, index);
                                            }
                                        }
                                    } else {
                                        anchor.value = null;
                                        if (doc.annotatedText.text.length() > 0) {
                                            Number number = doc.previousMatch();
                                            if (number != null) {
                                                int index = number.intValue();
                                                doc.setSelection(index, index);
                                            }
                                        }
                                    }
                                }
                                doc.notifyChange();
                                break;
                            }
                        case 37:
                            doc.stepBack();
                            doc.notifyChange();
                            break;
                        case 38:
                            doc.stepForward();
                            doc.notifyChange();
                            break;
                        case 39:
                            doc.jumpForward();
                            doc.notifyChange();
                            break;
                        case 40:
                            doc.jumpBack();
                            doc.notifyChange();
                            break;
                        case 41:
                            doc.importSE.value = null;
                            if (doc.annotatedText.text.length() > 0) {
                                if (doc.isRtl()) {
                                    doc.jumpForward();
                                } else {
                                    doc.jumpBack();
                                }
                            }
                            doc.notifyChange();
                            break;
                        case 42:
                            doc.importSE.value = null;
                            if (doc.annotatedText.text.length() > 0) {
                                if (doc.isRtl()) {
                                    doc.jumpBack();
                                } else {
                                    doc.jumpForward();
                                }
                            }
                            doc.notifyChange();
                            break;
                        case 43:
                            doc.importSE.value = null;
                            if (doc.annotatedText.text.length() > 0) {
                                // Collapses the selection to the value stored in the low 32 bits
                                // of the packed selection. If those bits hold 9, the selection
                                // becomes 9..9.
                                long selection = doc.selectionsUtf16;
                                int stable = Position.STABLE;
                                int base = (int) (selection & 0xffffffffL);
                                doc.setSelection(base, base);
                            }
                            break;
                        case 44:
                            {
                                // A multi-line field inserts a newline. A single-line field runs
                                // the configured IME action instead and stores its boolean result
                                // in the consumed flag, so an action that reports false leaves the
                                // key unconsumed.
                                if (!handler.singleLine) {
                                    handler.apply(CollectionsKt.listOf(new CommitText("\n", 1)));
                                    break;
                                }
                                EditCallback imeAction = handler.state.imeAction;
                                imeAction.getClass();
                                consumed.value = imeAction.host.actions.perform(handler.imeActionType);
                                break;
                            }
                        case 45:
                            // A tab character is inserted only in multi-line fields. A single-line
                            // field reports the key as not consumed.
                            if (!handler.singleLine) {
                                handler.apply(CollectionsKt.listOf(new CommitText("\t", 1)));
                                break;
                            }
                            consumed.value = false;
                            break;
                        case 46:
                            {
                                // Undo first records the current text and selection as a copy of
                                // originalValue, with 4 passed to copy, so the present state is on
                                // the stack before the pop.
                                UndoStack history = handler.history;
                                if (history != null) {
                                    long selection = doc.selectionsUtf16;
                                    AnnotatedText text = doc.annotatedText;
                                    history.record(EditorValue.copy(doc.originalValue, text, selection, 4));
                                }
                                UndoStack stack = handler.history;
                                if (stack != null) {
                                    HistoryNode head = stack.undoStack;
                                    if (head != null) {
                                        // An entry is popped only when the head has a predecessor,
                                        // so a stack with a single entry is never emptied. For
                                        // example, with C on top of B: C moves to the front of the
                                        // redo list, currentSE drops by the length of C's text,
                                        // and B becomes the restored value.
                                        HistoryNode previous = (HistoryNode) head.next;
                                        if (previous != null) {
                                            stack.undoStack = previous;
                                            stack.currentSE -= ((EditorValue) head.value).annotatedText.text.length();
                                            EditorValue removed = (EditorValue) head.value;
                                            HistoryNode redoHead = stack.redoNodes;
                                            stack.redoNodes = new HistoryNode(9, redoHead, false, removed);
                                            restored = (EditorValue) previous.value;
                                        }
                                    }
                                    // onResult runs only when an entry was actually popped.
                                    if (restored != null) {
                                        handler.onResult.invoke(restored);
                                    }
                                }
                                break;
                            }
                        case 47:
                            {
                                UndoStack stack = handler.history;
                                if (stack != null) {
                                    // Redo takes the front of the redo list, pushes it back onto
                                    // the undo stack, adds its text length to currentSE and
                                    // restores it. An empty redo list does nothing.
                                    HistoryNode redoTop = stack.redoNodes;
                                    if (redoTop != null) {
                                        stack.redoNodes = (HistoryNode) redoTop.next;
                                        EditorValue value = (EditorValue) redoTop.value;
                                        HistoryNode undoHead = stack.undoStack;
                                        stack.undoStack = new HistoryNode(9, undoHead, false, value);
                                        int total = stack.currentSE;
                                        stack.currentSE = value.annotatedText.text.length() + total;
                                        restored = (EditorValue) redoTop.value;
                                    }
                                    if (restored != null) {
                                        handler.onResult.invoke(restored);
                                    }
                                }
                                break;
                            }
                        default:
                            // Any ordinal outside 0 to 48 is rejected with an exception.
                            throw new UnexpectedCaseException(0);
                    }
                    return unit;
                }
            case 10:
                {
                    MenuBuilder menu = (MenuBuilder) arg;
                    MenuSeparator separator = MenuSeparator.INSTANCE;
                    // The menu starts with a separator. Cut, copy, paste and select-all follow,
                    // each added only when the manager allows that action; cut, copy and paste
                    // also need a non-null clipboard. Autofill is added on API 26 or newer, and
                    // the same separator instance closes the list.
                    menu.items.add(separator);
                    ItemKind cutKind = ItemKind.Autofill;
                    TextFieldSelectionManager manager = (TextFieldSelectionManager) first;
                    int canCut = manager.canCut$foundation_release() && manager.getClipboard$foundation_release() != null ? 1 : 0;
                    CutAction cutAction = new CutAction(manager, null);
                    ActionScope scope = (ActionScope) second;
                    // Each clipboard handler pairs the scope from f1 with its action through a
                    // TaskRunner. The handlers are built even when their item is left out.
                    TaskRunner cutRunner = new TaskRunner(scope, cutAction);
                    Context context = (Context) third;
                    Resources resources = context.getResources();
                    MenuClickHandler cutHandler = new MenuClickHandler(26, cutRunner, null);
                    MenuItems items = menu.items;
                    if (canCut != 0) {
                        Object cutKey = MenuKeys.CUT;
                        // Labels come from the platform's android.R.string resources and icons
                        // from the action-mode drawable attributes, all read through the Context
                        // in f2.
                        String label = resources.getString(android.R.string.cut);
                        items.add(new TextContextMenuItem(cutKey, label, android.R.attr.actionModeCutDrawable, cutHandler));
                    }
                    ItemKind copyKind = ItemKind.Autofill;
                    int canCopy = manager.canCopy$foundation_release() && manager.getClipboard$foundation_release() != null ? 1 : 0;
                    CopyAction copyAction = new CopyAction(manager, null);
                    TaskRunner copyRunner = new TaskRunner(scope, copyAction);
                    Resources copyResources = context.getResources();
                    MenuClickHandler copyHandler = new MenuClickHandler(26, copyRunner, null);
                    if (canCopy != 0) {
                        Object copyKey = MenuKeys.COPY;
                        String label = copyResources.getString(android.R.string.copy);
                        items.add(new TextContextMenuItem(copyKey, label, android.R.attr.actionModeCopyDrawable, copyHandler));
                    }
                    ItemKind pasteKind = ItemKind.Autofill;
                    int canPaste = manager.canPaste$foundation_release() && manager.getClipboard$foundation_release() != null ? 1 : 0;
                    PasteAction pasteAction = new PasteAction(manager, null);
                    TaskRunner pasteRunner = new TaskRunner(scope, pasteAction);
                    Resources pasteResources = context.getResources();
                    MenuClickHandler pasteHandler = new MenuClickHandler(26, pasteRunner, null);
                    if (canPaste != 0) {
                        Object pasteKey = MenuKeys.PASTE;
                        String label = pasteResources.getString(android.R.string.paste);
                        items.add(new TextContextMenuItem(pasteKey, label, android.R.attr.actionModePasteDrawable, pasteHandler));
                    }
                    ItemKind selectAllKind = ItemKind.Autofill;
                    int canSelectAll = manager.canSelectAll$foundation_release() ? 1 : 0;
                    SelectionLambda selectAllCheck = new SelectionLambda(manager, 0);
                    SelectionLambda selectAllAction = new SelectionLambda(manager, 1);
                    Resources selectAllResources = context.getResources();
                    // Select-all is the only item whose handler also receives a check lambda
                    // (SelectionLambda kind 0) alongside its action (kind 1).
                    MenuClickHandler selectAllHandler = new MenuClickHandler(26, selectAllAction, selectAllCheck);
                    if (canSelectAll != 0) {
                        Object selectAllKey = MenuKeys.SELECT_ALL;
                        String label = selectAllResources.getString(android.R.string.selectAll);
                        items.add(new TextContextMenuItem(selectAllKey, label, android.R.attr.actionModeSelectAllDrawable, selectAllHandler));
                    }
                    // The autofill item takes its key, label resource and icon from the
                    // ItemKind.Autofill entry itself.
                    if (Build.VERSION.SDK_INT >= 26) {
                        ItemKind autofill = ItemKind.Autofill;
                        // handled is still 0 in this branch, so canAutofill is 0 whenever the
                        // manager reports that autofill is unavailable.
                        int canAutofill = manager.canAutofill$foundation_release() ? 1 : handled;
                        SelectionLambda autofillAction = new SelectionLambda(manager, 2);
                        Resources autofillResources = context.getResources();
                        MenuClickHandler autofillHandler = new MenuClickHandler(26, autofillAction, null);
                        if (canAutofill != 0) {
                            Object kind = autofill.kind;
                            String label = autofillResources.getString(autofill.label);
                            int iconRes = autofill.iconRes;
                            items.add(new TextContextMenuItem(kind, label, iconRes, autofillHandler));
                        }
                    }
                    items.add(separator);
                    return unit;
                }
            default:
                {
                    // Any other caseId passes the function in f0, the holder in f1, the
                    // MediatorLiveData in f2 and the argument to Transformations.a, and returns
                    // its result.
                    ObjectHolder holder = (ObjectHolder) second;
                    MediatorLiveData data = (MediatorLiveData) third;
                    return Transformations.a((Function1) first, holder, data, arg);
                }
        }
    }

    /**
     * Note the parameter order: the second parameter is stored in f2 and the State in f1.
     */
    public ComposeEffectHandler(Object first, Object third, State state, int id) {
        this.caseId = id;
        this.f0 = first;
        this.f2 = third;
        this.f1 = state;
    }

    /**
     * Fixes caseId 1: hapticOnState becomes the flag in f1, currentSpeedState in f0 is reset to
     * the zero offset, and speedState in f2 is reset to 1.0.
     */
    public ComposeEffectHandler(MutableFloatState speedState, MutableState hapticOnState, MutableState currentSpeedState) {
        this.caseId = 1;
        this.f1 = hapticOnState;
        this.f0 = currentSpeedState;
        this.f2 = speedState;
    }

    /**
     * Fixes caseId 2: currentDurationFlow goes to f2 and backs the primary callback, startPosFlow
     * goes to f0, and durationFlow goes to f1 and backs the secondary callback.
     */
    public ComposeEffectHandler(State flowValue, State currentDurationFlow, State startPosFlow, State durationFlow) {
        this.caseId = 2;
        this.f2 = currentDurationFlow;
        this.f0 = startPosFlow;
        this.f1 = durationFlow;
    }
}
