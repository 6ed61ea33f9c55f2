/*
 * Four-argument function that casts its arguments, in order, to CoroutineContext, Context,
 * LayoutDirectionHolder and jU and builds a new SyncSource from them; a wrong argument type throws
 * ClassCastException.
 */
package app.core;

import android.content.Context;
import kotlin.coroutines.CoroutineContext;

public final class SyncSourceFactory implements aG {
   @Override
   public final Object invoke(Object object, Object object2, Object object3, Object object4) {
      CoroutineContext onApplySnapshotJob = (CoroutineContext)object;
      Context ctx = (Context)object2;
      LayoutDirectionHolder layoutDirectionHolder = (LayoutDirectionHolder)object3;
      jU geometryCapture = (jU)object4;
      return new SyncSource(onApplySnapshotJob, ctx, layoutDirectionHolder, geometryCapture);
   }
}
