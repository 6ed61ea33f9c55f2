/*
 * A one-argument Kotlin function whose action is chosen by `which`, and every action works on the
 * same LayoutNodeHolder given at construction. With 0 it detaches the holder from an
 * AndroidComposeView owner's views handler and then clears the holder's children. With 1 it stores
 * the incoming Function1 in holder.callback. Any other value forwards a MotionEvent to the holder.
 * The first two return Unit; the motion branch returns whether the view handled the event.
 */
package app.core;
import androidx.compose.ui.platform.AndroidComposeView;
import androidx.compose.ui.node.Owner;

import android.view.MotionEvent;
import android.view.View;

import java.util.HashMap;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class AndroidViewCallback extends Lambda implements Function1 {
    public final LayoutNodeHolder holder;
    public final int which;

    /**
     * super(1) sets arity one for the Lambda base. `which` is not range-checked, so any value
     * other than 0 or 1 falls to the motion-event branch.
     */
    public AndroidViewCallback(LayoutNodeHolder layoutNodeHolder, int i) {
        super(1);
        this.which = i;
        this.holder = layoutNodeHolder;
    }

    @Override
    public final Object invoke(Object obj) {
        boolean handled;
        switch (this.which) {
            case 0:
                Owner owner = (Owner) obj;
                // An owner that is not an AndroidComposeView is tolerated: the cast gives null,
                // and only the final removeAllViewsInLayout runs.
                AndroidComposeView androidComposeView = owner instanceof AndroidComposeView ? (AndroidComposeView) owner : null;
                LayoutNodeHolder layoutNodeHolder = this.holder;
                if (androidComposeView != null) {
                    androidComposeView.getAndroidViewsHandler$ui().removeViewInLayout(layoutNodeHolder);
                    HashMap<LayoutTreeNode, ViewHolderBase> layoutNodeToHolder = androidComposeView.getAndroidViewsHandler$ui().getLayoutNodeToHolder();
                    // The holder-to-node entry is removed first, and the node it returns is then
                    // used as the key for the reverse map, which keeps both maps in step. If no
                    // entry existed, the reverse removal is keyed on null.
                    Object removedNode = androidComposeView.getAndroidViewsHandler$ui().getHolderToLayoutNode().remove(layoutNodeHolder);
                    BodyKt.asMutableMap(layoutNodeToHolder).remove(removedNode);
                    // 0 is View.IMPORTANT_FOR_ACCESSIBILITY_AUTO, so the detached holder no longer
                    // forces any accessibility importance.
                    layoutNodeHolder.setImportantForAccessibility(0);
                }
                layoutNodeHolder.removeAllViewsInLayout();
                return Unit.INSTANCE;
            case 1:
                Function1 function1 = (Function1) obj;
                this.holder.callback = function1;
                return Unit.INSTANCE;
            default:
                MotionEvent motionEvent = (MotionEvent) obj;
                int actionMasked = motionEvent.getActionMasked();
                View view = this.holder;
                // Masked actions 0 to 6 are DOWN, UP, MOVE, CANCEL, OUTSIDE, POINTER_DOWN and
                // POINTER_UP, so they go through touch dispatch. Anything else, such as HOVER_MOVE
                // (7) or SCROLL (8), goes through generic-motion dispatch.
                switch (actionMasked) {
                    case 0:
                    case 1:
                    case 2:
                    case 3:
                    case 4:
                    case 5:
                    case 6:
                        handled = view.dispatchTouchEvent(motionEvent);
                        break;
                    default:
                        handled = view.dispatchGenericMotionEvent(motionEvent);
                        break;
                }
                return Boolean.valueOf(handled);
        }
    }
}
