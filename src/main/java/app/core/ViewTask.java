/*
 * Runs one of two unrelated jobs chosen by mode: showing the floating player overlay, or running
 * one QR-analysis step on a camera frame. Both jobs keep their arguments in the same untyped
 * fields, and run casts them back according to mode. Mode 0 forces the overlay only when no first
 * frame has been shown and the same overlay root is still attached. The analysis mode wraps the
 * frame, decodes it and posts the first decoded text once through the session's handler. It then
 * completes the caller's future.
 */
package app.core;

import android.graphics.Matrix;
import android.graphics.Rect;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;

import java.util.concurrent.atomic.AtomicBoolean;
import androidx.compose.runtime.MutableState;
import kotlin.jvm.internal.Ref;
import android.view.TextureView;
import androidx.compose.runtime.State;
import kotlin.Result.Failure;
import androidx.concurrent.futures.CallbackToFutureAdapter;

public final class ViewTask implements Runnable {
   /**
    * Each field's real type depends on mode, so constructor argument order must match the casts in
    * run or a ClassCastException follows.
    */
   public final Object view;
   public final Object visibleFlags;
   public final Object params;
   public final Object config;
   public final Object manager;
   public final Object layout;
   public final Object callback;
   // 0: first-frame timeout check, 1: show the overlay, otherwise: image analysis step
   public final int mode;

   /**
    * Used for mode 0 and the analysis mode, with the caller choosing mode.
    */
   public ViewTask(Object layout, Object view, Object visibleFlags, Object params, Object config, Object manager, Object callback, int mode) {
      this.mode = mode;
      this.layout = layout;
      this.view = view;
      this.visibleFlags = visibleFlags;
      this.params = params;
      this.config = config;
      this.manager = manager;
      this.callback = callback;
   }

   /**
    * The typed constructor always sets mode 1.
    */
   public ViewTask(View view, boolean[] visibleFlags, WindowManager.LayoutParams params, Ref.BooleanRef config, WindowManager manager, FrameLayout layout, TextureView callback) {
      this.mode = 1;
      this.view = view;
      this.visibleFlags = visibleFlags;
      this.params = params;
      this.config = config;
      this.manager = manager;
      this.layout = layout;
      this.callback = callback;
   }

   @Override
   public final void run() {
      switch(this.mode) {
      case 0:
         // The identity and attachment checks drop a timeout task left over from an overlay that
         // was replaced or detached.
         if (!PlayerFloatWindow.firstFrameShown && PlayerFloatWindow.overlayRoot == this.layout && ((FrameLayout)this.layout).isAttachedToWindow()) {
            StringBuilder message = new StringBuilder("first_frame_timeout=");
            message.append(System.currentTimeMillis());
            message.append(" forcing_overlay_visible");
            String text = message.toString();
            Log.w("PlayerFloatV2", text);
            PlayerFloatWindow.showOverlay((View)this.view, (boolean[])this.visibleFlags, (WindowManager.LayoutParams)this.params, (Ref.BooleanRef)this.config, (WindowManager)this.manager, (FrameLayout)this.layout, (TextureView)this.callback);
         }
         return;
      case 1:
         PlayerFloatWindow.showOverlay((View)this.view, (boolean[])this.visibleFlags, (WindowManager.LayoutParams)this.params, (Ref.BooleanRef)this.config, (WindowManager)this.manager, (FrameLayout)this.layout, (TextureView)this.callback);
         return;
      default:
         ImageAnalysisConfig analysis = (ImageAnalysisConfig)this.layout;
         ImageSource source = (ImageSource)this.view;
         Matrix matrix = (Matrix)this.visibleFlags;
         ImageSource target = (ImageSource)this.params;
         Rect cropRect = (Rect)this.config;
         AnalyzerHolder holder = (AnalyzerHolder)this.manager;
         CallbackToFutureAdapter.Completer completion = (CallbackToFutureAdapter.Completer)this.callback;
         // A detached analysis fails the future and reads no frame.
         if (!analysis.enabled) {
            completion.setException(new AnalysisException("ImageAnalysis is detached"));
            return;
         } else {
            ImageBuffer buffer = source.getFrame().getBuffer();
            long timestamp = source.getFrame().getTimestamp();
            int rotation;
            // With fixedRotation the frame metadata always reports 0 rotation.
            if (analysis.fixedRotation) {
               rotation = 0;
            } else {
               rotation = analysis.rotation;
            }

            ImmutableImageInfo info = new ImmutableImageInfo(buffer, timestamp, rotation, matrix);
            FrameBitmap frame = new FrameBitmap(target, null, info);
            // The requested crop is clipped to the frame bounds and emptied when nothing overlaps,
            // e.g. (-10,-10,50,50) on a 100x80 frame becomes (0,0,50,50).
            if (!cropRect.isEmpty()) {
               Rect crop = new Rect(cropRect);
               if (!crop.intersect(0, 0, frame.width, frame.height)) {
                  crop.setEmpty();
               }

               FrameBitmap locked = frame;
               Object lock = locked.lock;
               // empty block; the computed crop rect is not applied
               synchronized(lock){}
            }

            AnalysisSession session = (AnalysisSession)holder.session;
            Processor processor = session.processor;

            Object result;
            try {
               // Any throw during decoding is caught here, so a decoder error never escapes run.
               result = ScanLayerUi.decodeQrCode(processor, frame);
            } catch (Throwable error) {
               result = ResultUtils.fromThrowable(error);
            }

            // A Result.Failure is mapped to null, so the code below treats it like a frame with no
            // code.
            if (result instanceof Failure) {
               result = null;
            }

            String decoded = (String)result;
            // The frame is closed before posting; only the decoded string outlives it.
            frame.close();
            // getAndSet(true) on the shared latch lets only the first successful decode post a
            // result, and later decodes are dropped.
            if (decoded != null && !((AtomicBoolean)session.resultLatch.value).getAndSet(true)) {
               MutableState resultState = session.resultState;
               MutableState statusState = session.statusState;
               AtomicBoolean busy = session.busy;
               boolean oneShot = session.oneShot;
               State stateValue = session.stateValue;
               ResultPoster poster = new ResultPoster(decoded, busy, oneShot, stateValue, resultState, statusState);
               // The result is handed to the session's handler, together with the UI state objects
               // that ResultPoster receives.
               session.handler.post(poster);
            }

            // The future completes with null whether or not a code was found; only the detached
            // case ends with an exception.
            completion.set(null);
         }
      }
   }
}
