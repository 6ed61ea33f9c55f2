/*
 * Continuation state for PlayerLayerKt.awaitViewReady, with fields holding a start time, view
 * width and height, orientation and host view between resumptions.
 */
package app.core;

import android.view.View;
import kotlin.coroutines.Continuation;

public final class ViewContinuation extends ContinuationImpl2 {
   public long startTimeMs;
   public int widthPx;
   public int heightPx;
   public int orientation;
   public Object result;
   public int continuationFlags;
   public View hostView;

   public ViewContinuation(Continuation continuation) {
      super(continuation);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // The top bit is set in continuationFlags before awaitViewReady is re-entered with this
      // continuation.
      continuationFlags |= Integer.MIN_VALUE;
      return PlayerLayerKt.awaitViewReady(null, this);
   }
}
