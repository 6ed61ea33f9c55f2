/*
 * Modifier node that serves placement requests for descendant layouts. process builds a task and
 * runs a placement request inside a coroutine scope. resolvePlacement turns a rect supplied by the
 * caller into this node's coordinates. isPlaced starts false and is set by bindItem; until then,
 * resolvePlacement returns null.
 */
package app.core;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.LayoutCoordinates;
import androidx.compose.ui.layout.LayoutInfo;

import kotlin.coroutines.intrinsics.CoroutineSingletons;
import androidx.compose.ui.geometry.Rect;
import kotlinx.coroutines.CoroutineScopeKt;

public final class OrientationController extends Modifier.Node implements PointerHandler, ItemBinder {

  public boolean isPlaced;

  public ViewResponder responder;

  /**
   * It returns null if the node is not attached, not yet placed, the target's tail is detached, or
   * the provider yields null. Otherwise it shifts the rect by the target's top-left within this
   * node.
   */
  public static final Rect resolvePlacement(OrientationController node, LayoutCoordinates coordinates, Callback rectProvider) {
    if (node.isAttached() && node.isPlaced) {
      LayoutCoordinates ownCoordinates = CommonUtils.requireLayoutCoordinates(node);
      if (!coordinates.getTail().isAttached) {
        coordinates = null;
      }
      if (coordinates != null) {
        Rect rect = (Rect) rectProvider.invoke();
        if (rect != null) {
          return rect.translate(ownCoordinates.localBoundingBoxOf(coordinates, false).getTopLeft());
        }
        return null;
      }
    }
    return null;
  }

  @Override
  public Object process(LayoutCoordinates coordinates, Callback rectProvider, ContinuationImpl continuation) {
    TaskAction action = new TaskAction(this, coordinates, rectProvider, 2);
    Object obj = CoroutineScopeKt.coroutineScope(new PlacementRequestLambda(this, coordinates, rectProvider, action, null), continuation);
    // Suspension is passed up unchanged; otherwise the call completes with Unit after the scope
    // finishes.
    if (obj == CoroutineSingletons.COROUTINE_SUSPENDED) {
      return obj;
    }
    return Unit.INSTANCE;
  }

  @Override
  public void bindItem(LayoutInfo layoutInfo) {
    this.isPlaced = true;
  }

  @Override
  public boolean shouldAutoInvalidate() {
    return false;
  }

  @Override
  public void onPosition(long j) {
  }
}
