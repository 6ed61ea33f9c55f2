/*
 * Each dispatch method packs its arguments into a MediaLoadData, converting media times from
 * microseconds to milliseconds with BinarySearchUtil.usToMs. It then wraps that data, this
 * dispatcher and any LoadEventInfo in an event object and hands it to dispatch. The Simple
 * variants fill the track fields with -1, null, 0 and null, and both media times with the unset
 * sentinel, Long.MIN_VALUE + 1. windowIndex and mediaPeriodId reach the events because each event
 * receives this.
 */
package app.core;
import androidx.media3.exoplayer.source.LoadEventInfo;
import androidx.media3.exoplayer.source.MediaLoadData;

import java.io.IOException;
import java.util.Objects;
import java.util.concurrent.CopyOnWriteArrayList;

// Dispatches media source events to the listeners held in a CopyOnWriteArrayList,
// posting each event to the handler registered with its listener.
public final class MediaEventDispatcher {

  /**
   * Only dispatchUpstreamDiscarded checks this field; it fails with NullPointerException when the
   * field is null.
   */
  public final MediaPeriodId mediaPeriodId;
  /**
   * Elements must be MediaSourceEventDispatcherHolder, or dispatch fails on the cast. Iteration
   * sees a snapshot, so listeners added or removed during a dispatch don't change that pass.
   */
  public final CopyOnWriteArrayList listeners;
  public final int windowIndex;

  public MediaEventDispatcher(
      CopyOnWriteArrayList listeners, int windowIndex, MediaPeriodId mediaPeriodId) {
    this.listeners = listeners;
    this.windowIndex = windowIndex;
    this.mediaPeriodId = mediaPeriodId;
  }

  public void dispatchFormatChanged(
      int trackType,
      Format2 trackFormat,
      int trackSelectionReason,
      Object trackSelectionData,
      long mediaTimeUs) {
    // A format change carries one time: the start is the converted media time and the end stays at
    // the unset sentinel.
    MediaLoadData mediaLoadData =
        new MediaLoadData(
            /* dataType= */ 1,
            trackType,
            trackFormat,
            trackSelectionReason,
            trackSelectionData,
            BinarySearchUtil.usToMs(mediaTimeUs),
            /* unset */ -9223372036854775807L);
    dispatch(new FormatChangedDispatcher(10, this, mediaLoadData));
  }

  public void dispatchLoadCanceled(
      LoadEventInfo loadEventInfo,
      int dataType,
      int trackType,
      Format2 trackFormat,
      int trackSelectionReason,
      Object trackSelectionData,
      long mediaStartTimeUs,
      long mediaEndTimeUs) {
    MediaLoadData mediaLoadData =
        new MediaLoadData(
            dataType,
            trackType,
            trackFormat,
            trackSelectionReason,
            trackSelectionData,
            BinarySearchUtil.usToMs(mediaStartTimeUs),
            BinarySearchUtil.usToMs(mediaEndTimeUs));
    // Canceled and completed loads share LoadResultDispatcher; only the final int differs, 1 here
    // and 0 in dispatchLoadCompleted.
    dispatch(new LoadResultDispatcher(this, loadEventInfo, mediaLoadData, 1));
  }

  public void dispatchLoadCompletedSimple(LoadEventInfo loadEventInfo, int dataType) {
    // Example: dispatchLoadCompletedSimple(info, 4) builds MediaLoadData(4, -1, null, 0, null,
    // usToMs(sentinel), usToMs(sentinel)).
    dispatchLoadCompleted(
        loadEventInfo,
        dataType,
        /* trackType= */ -1,
        /* trackFormat= */ null,
        /* trackSelectionReason= */ 0,
        /* trackSelectionData= */ null,
        /* unset */ -9223372036854775807L,
        /* unset */ -9223372036854775807L);
  }

  public void dispatchLoadCompleted(
      LoadEventInfo loadEventInfo,
      int dataType,
      int trackType,
      Format2 trackFormat,
      int trackSelectionReason,
      Object trackSelectionData,
      long mediaStartTimeUs,
      long mediaEndTimeUs) {
    MediaLoadData mediaLoadData =
        new MediaLoadData(
            dataType,
            trackType,
            trackFormat,
            trackSelectionReason,
            trackSelectionData,
            BinarySearchUtil.usToMs(mediaStartTimeUs),
            BinarySearchUtil.usToMs(mediaEndTimeUs));
    dispatch(new LoadResultDispatcher(this, loadEventInfo, mediaLoadData, 0));
  }

  public void dispatchLoadError(
      LoadEventInfo loadEventInfo,
      int dataType,
      int trackType,
      Format2 trackFormat,
      int trackSelectionReason,
      Object trackSelectionData,
      long mediaStartTimeUs,
      long mediaEndTimeUs,
      IOException error,
      boolean wasCanceled) {
    MediaLoadData mediaLoadData =
        new MediaLoadData(
            dataType,
            trackType,
            trackFormat,
            trackSelectionReason,
            trackSelectionData,
            BinarySearchUtil.usToMs(mediaStartTimeUs),
            BinarySearchUtil.usToMs(mediaEndTimeUs));
    // The error and the wasCanceled flag go to the event as given, next to the load data.
    dispatch(new LoadErrorDispatcher(this, loadEventInfo, mediaLoadData, error, wasCanceled));
  }

  public void dispatchLoadErrorSimple(
      LoadEventInfo loadEventInfo, int dataType, IOException error, boolean wasCanceled) {
    dispatchLoadError(
        loadEventInfo,
        dataType,
        /* trackType= */ -1,
        /* trackFormat= */ null,
        /* trackSelectionReason= */ 0,
        /* trackSelectionData= */ null,
        /* unset */ -9223372036854775807L,
        /* unset */ -9223372036854775807L,
        error,
        wasCanceled);
  }

  public void dispatchLoadStarted(
      LoadEventInfo loadEventInfo,
      int dataType,
      int trackType,
      Format2 trackFormat,
      int trackSelectionReason,
      Object trackSelectionData,
      long mediaStartTimeUs,
      long mediaEndTimeUs,
      int retryCount) {
    MediaLoadData mediaLoadData =
        new MediaLoadData(
            dataType,
            trackType,
            trackFormat,
            trackSelectionReason,
            trackSelectionData,
            BinarySearchUtil.usToMs(mediaStartTimeUs),
            BinarySearchUtil.usToMs(mediaEndTimeUs));
    // The retry count goes to the event object; the load data does not include it.
    dispatch(new LoadStartedDispatcher(this, loadEventInfo, mediaLoadData, retryCount));
  }

  public void dispatchUpstreamDiscarded(int trackType, long mediaStartTimeUs, long mediaEndTimeUs) {
    // An upstream discard has no format or selection data. Its data type is fixed at 1 and its
    // selection reason at 3.
    MediaLoadData mediaLoadData =
        new MediaLoadData(
            /* dataType= */ 1,
            trackType,
            /* trackFormat= */ null,
            /* trackSelectionReason= */ 3,
            /* trackSelectionData= */ null,
            BinarySearchUtil.usToMs(mediaStartTimeUs),
            BinarySearchUtil.usToMs(mediaEndTimeUs));
    MediaPeriodId periodId = mediaPeriodId;
    // Unlike the other events, this one needs a media period id.
    Objects.requireNonNull(periodId);
    dispatch(new UpstreamDiscardedDispatcher(this, periodId, mediaLoadData, 3));
  }

  public void dispatch(final LoadCanceledDispatcher dispatcher) {
    for (MediaSourceEventDispatcherHolder holder :
        (CopyOnWriteArrayList<MediaSourceEventDispatcherHolder>) listeners) {
      final Object eventListener = holder.listener;
      // Each listener gets its own DispatchEvent, which holds the shared event object and that
      // listener. postOrRun then sends it to that listener's handler, in list order.
      BinarySearchUtil.postOrRun(holder.handler, new DispatchEvent(6, dispatcher, eventListener));
    }
  }
}
