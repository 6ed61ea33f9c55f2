/*
 * Forwards media source events to a dispatcher after translating their window index and media
 * period id into outer coordinates taken from MediaSourceInfo. Each callback first calls
 * resolveMediaPeriodId; a null result drops the event, and otherwise a task carrying the resolved
 * pair is posted to the dispatcher's event queue. Load-canceled and load-completed share
 * PairDispatchTask2, told apart by a trailing 1 or 0, as period-created and upstream-discarded
 * share PairDispatchTask.
 */
package app.core;

import android.util.Pair;

import java.io.IOException;

public final class MediaEventRouter implements MediaSourceListener, MediaEventObserver {
   public final MediaEventDispatcher dispatcher;
   public final MediaSourceInfo mediaSourceInfo;

   public MediaEventRouter(MediaEventDispatcher dispatcher, MediaSourceInfo mediaSourceInfo) {
      this.dispatcher = dispatcher;
      this.mediaSourceInfo = mediaSourceInfo;
   }

   // Maps the index and period id to the outer ones; null when the period id is not known here
   public final Pair resolveMediaPeriodId(int windowIndex, MediaPeriodId mediaPeriodId) {
      MediaSourceInfo info = this.mediaSourceInfo;
      MediaPeriodId resolved = null;
      // A null period id skips the lookup and still yields a pair, with a null id and only the
      // shifted index.
      if(mediaPeriodId != null) {
         int index = 0;

         while(true) {
            // Running off the list without a match nulls the id, which makes the method return
            // null and the caller drop the event.
            if(index >= info.mediaPeriodIds.size()) {
               mediaPeriodId = null;
               break;
            }

            // Matching compares window sequence numbers only, and the first match wins; the
            // matched id's period uid becomes a Pair of the info's periodUid and the incoming uid.
            if(((MediaPeriodId)info.mediaPeriodIds.get(index)).windowSequenceNumber == mediaPeriodId.windowSequenceNumber) {
               Object periodUid = info.periodUid;
               int timelineConstant = ConcatenatedTimeline.ZERO;
               mediaPeriodId = mediaPeriodId.copyWithPeriodUid(Pair.create(periodUid, mediaPeriodId.periodUid));
               break;
            }

            ++index;
         }

         if(mediaPeriodId == null) {
            return null;
         }

         resolved = mediaPeriodId;
      }

      // The index is shifted by windowOffset, so window 2 with an offset of 5 is reported as 7.
      return Pair.create(Integer.valueOf(windowIndex + info.windowOffset), resolved);
   }

   @Override
   public final void onDownstreamFormatChanged(int windowIndex, MediaPeriodId mediaPeriodId, UniqueId eventInfo, ResultCallback2 loadData, int extra) {
      Pair pair = this.resolveMediaPeriodId(windowIndex, mediaPeriodId);
      if(pair != null) {
         this.dispatcher.eventQueue.post(new DownstreamFormatTask(this, pair, eventInfo, loadData, extra));
      }

   }

   @Override
   public final void onLoadCanceled(int windowIndex, MediaPeriodId mediaPeriodId, UniqueId eventInfo, ResultCallback2 loadData) {
      Pair pair = this.resolveMediaPeriodId(windowIndex, mediaPeriodId);
      if(pair != null) {
         // The trailing 1 here against 0 in onLoadCompleted selects which variant
         // PairDispatchTask2 runs.
         this.dispatcher.eventQueue.post(new PairDispatchTask2(this, pair, eventInfo, loadData, 1));
      }

   }

   @Override
   public final void onLoadCompleted(int windowIndex, MediaPeriodId mediaPeriodId, UniqueId eventInfo, ResultCallback2 loadData) {
      Pair pair = this.resolveMediaPeriodId(windowIndex, mediaPeriodId);
      if(pair != null) {
         this.dispatcher.eventQueue.post(new PairDispatchTask2(this, pair, eventInfo, loadData, 0));
      }

   }

   @Override
   public final void onLoadError(int windowIndex, MediaPeriodId mediaPeriodId, UniqueId eventInfo, ResultCallback2 loadData, IOException error, boolean wasCanceled) {
      Pair pair = this.resolveMediaPeriodId(windowIndex, mediaPeriodId);
      if(pair != null) {
         // The IOException and the wasCanceled flag travel with the resolved pair into
         // ResultPoster.
         this.dispatcher.eventQueue.post(new ResultPoster(this, pair, eventInfo, loadData, error, wasCanceled));
      }

   }

   @Override
   public final void onMediaPeriodCreated(int windowIndex, MediaPeriodId mediaPeriodId, ResultCallback2 loadData) {
      Pair pair = this.resolveMediaPeriodId(windowIndex, mediaPeriodId);
      if(pair != null) {
         // The trailing 0 here against 1 in onUpstreamDiscarded selects which variant
         // PairDispatchTask runs.
         this.dispatcher.eventQueue.post(new PairDispatchTask(this, pair, loadData, 0));
      }

   }

   @Override
   public final void onUpstreamDiscarded(int windowIndex, MediaPeriodId mediaPeriodId, ResultCallback2 loadData) {
      Pair pair = this.resolveMediaPeriodId(windowIndex, mediaPeriodId);
      if(pair != null) {
         this.dispatcher.eventQueue.post(new PairDispatchTask(this, pair, loadData, 1));
      }

   }
}
