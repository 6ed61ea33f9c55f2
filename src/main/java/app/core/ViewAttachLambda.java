/*
 * One-argument callback for a view hosted in a Compose layout, with kind selecting the event it
 * handles. Kind 0 runs on attach to an owner and registers the holder with the owner's views
 * handler. Kind 1 re-syncs layout during placement. Any other kind re-syncs layout after a layout
 * pass and re-dispatches window insets when the view has moved.
 */
package app.core;
import androidx.compose.ui.platform.AndroidComposeView;
import androidx.core.view.WindowInsetsCompat;

import android.view.WindowInsets;

import java.util.Map;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import androidx.compose.ui.layout.Placeable;

public final class ViewAttachLambda extends Lambda implements Function1 {
    public final int kind;
    public final LayoutNodeHolder holder;
    public final HolderRef layoutNode;

    public ViewAttachLambda(LayoutNodeHolder layoutNodeHolder, HolderRef layoutNode, int i) {
        super(1);
        this.kind = i;
        this.holder = layoutNodeHolder;
        this.layoutNode = layoutNode;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0: {
                OwnerNode ownerNode = (OwnerNode) obj;
                AndroidComposeView androidComposeView;
                // An owner that is not an AndroidComposeView skips registration, but the child
                // view is still attached below.
                if (ownerNode instanceof AndroidComposeView) {
                    androidComposeView = (AndroidComposeView) ownerNode;
                } else {
                    androidComposeView = null;
                }
                LayoutNodeHolder layoutNodeHolder = this.holder;
                if (androidComposeView != null) {
                    Map holderToLayoutNode = androidComposeView.getAndroidViewsHandler$ui().getHolderToLayoutNode();
                    HolderRef layoutNode = this.layoutNode;
                    // Both the holder-to-node and node-to-holder maps are filled, so lookups work
                    // in either direction.
                    holderToLayoutNode.put(layoutNodeHolder, layoutNode);
                    androidComposeView.getAndroidViewsHandler$ui().addView(layoutNodeHolder);
                    androidComposeView.getAndroidViewsHandler$ui().getLayoutNodeToHolder().put(layoutNode, layoutNodeHolder);
                    // 1 is View.IMPORTANT_FOR_ACCESSIBILITY_YES, and it is set before the custom
                    // delegate is installed.
                    layoutNodeHolder.setImportantForAccessibility(1);
                    ViewAttachHelper.setAccessibilityDelegate(layoutNodeHolder, new ViewAttachListener(androidComposeView, layoutNode, androidComposeView));
                }
                // The wrapped view is added only if it is not already a child, which avoids a
                // second addView for the same view.
                if (layoutNodeHolder.getView().getParent() != layoutNodeHolder) {
                    layoutNodeHolder.addView(layoutNodeHolder.getView());
                }
                break;
            }
            case 1: {
                Placeable.PlacementScope drawScope3 = (Placeable.PlacementScope) obj;
                BookmarkExporter.updateLayout(this.holder, this.layoutNode);
                break;
            }
            default: {
                LayoutPassEvent layoutPassEvent = (LayoutPassEvent) obj;
                LayoutNodeHolder layoutNodeHolder = this.holder;
                // Re-syncs layout and then marks the owner as having a pending layout. The cast
                // assumes the owner is an AndroidComposeView and throws for any other owner.
                BookmarkExporter.updateLayout(layoutNodeHolder, this.layoutNode);
                ((AndroidComposeView) layoutNodeHolder.owner).pendingLayout = true;
                int[] location = layoutNodeHolder.locationOnScreen;
                // The previous coordinates are copied out first because getLocationOnScreen
                // overwrites the same array in place.
                int previousX = location[0];
                int previousY = location[1];
                layoutNodeHolder.getView().getLocationOnScreen(location);
                long previousPosition = layoutNodeHolder.lastPosition;
                long position = layoutPassEvent.packedPosition();
                layoutNodeHolder.lastPosition = position;
                WindowInsetsCompat windowInsetsCompat = layoutNodeHolder.insets;
                // Insets are re-sent only when they are known and something has moved. A view
                // going from (10, 20) to (10, 30) on screen triggers a dispatch; an unchanged
                // location and position does not.
                if (windowInsetsCompat != null && (previousX != location[0] || previousY != location[1] || previousPosition != position)) {
                    WindowInsets windowInsets = layoutNodeHolder.adjustInsets(windowInsetsCompat).toWindowInsets();
                    if (windowInsets != null) {
                        layoutNodeHolder.getView().dispatchApplyWindowInsets(windowInsets);
                    }
                }
                break;
            }
        }
        return Unit.INSTANCE;
    }
}
