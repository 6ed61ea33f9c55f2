/*
 * A TrackOutput that forwards every write to whichever output is currently active, merging
 * incoming formats with a source format first. When a sample's timestamp reaches cutoffTimeUs, the
 * active output is switched to this object's own SampleQueue. The constructor never sets
 * activeOutput, so it must be assigned before any append, format or metadata call.
 */
package app.core;
import androidx.compose.ui.text.android.LayoutIntrinsics;
import androidx.media3.exoplayer.source.SampleQueue;
import androidx.media3.extractor.TrackOutput;

public final class SwitchingTrackOutput implements TrackOutput {
   public TrackOutput activeOutput;
   public long cutoffTimeUs;
   public Format2 outputFormat;
   public final FunctionDispatcher sampleProvider;
   public final SampleQueue sampleQueue;
   public final Format2 sourceFormat;
   public final int trackType;

   public SwitchingTrackOutput(int id, int trackType, Format2 sourceFormat, FunctionDispatcher sampleProvider) {
      this.trackType = trackType;
      this.sourceFormat = sourceFormat;
      this.sampleQueue = new SampleQueue();
      this.sampleProvider = sampleProvider;
   }

   @Override
   public final int appendFromInput(DataSourceInput input, int length, boolean allowEndOfInput) {
      // appendFromInput and readFromInput both end at the active output's appendFromInput.
      return this.readFromInput(input, length, allowEndOfInput);
   }

   @Override
   public final void appendData(int length, ParsableByteArray data) {
      LayoutIntrinsics.append(this, data, length);
   }

   @Override
   public final void appendBuffer(ParsableByteArray data, int length, int offset) {
      TrackOutput output = this.activeOutput;
      String tag = BinarySearchUtil.tag;
      // Only length and data reach the active output.
      output.appendData(length, data);
   }

   @Override
   public final int readFromInput(DataSourceInput input, int length, boolean allowEndOfInput) {
      TrackOutput output = this.activeOutput;
      String tag = BinarySearchUtil.tag;
      return output.appendFromInput(input, length, allowEndOfInput);
   }

   @Override
   public final void setFormat(Format2 format) {
      // getClass serves as a null check and throws NullPointerException when no provider was
      // given.
      this.sampleProvider.getClass();
      Format2 source = this.sourceFormat;
      Format2 merged = format;
      // With a source format, the incoming format is merged with it; otherwise the incoming format
      // passes through unchanged. Either result is kept in outputFormat before it is forwarded.
      if(source != null) {
         merged = format.merge(source);
      }

      this.outputFormat = merged;
      TrackOutput output = this.activeOutput;
      String tag = BinarySearchUtil.tag;
      output.setFormat(merged);
   }

   @Override
   public final void writeSampleMetadata(long timeUs, int flags, int size, int offset, ByteRangeKey cryptoData) {
      // The value -9223372036854775807 means no cutoff. Otherwise a sample at or past the cutoff
      // (cutoff 5000000, timeUs 5000000) switches outputs before its metadata is written, so that
      // sample already lands in the queue.
      long cutoff = this.cutoffTimeUs;
      // Once the cutoff is reached, further samples go to the sample queue
      if(cutoff != -9223372036854775807L && timeUs >= cutoff) {
         this.activeOutput = this.sampleQueue;
      }

      TrackOutput output = this.activeOutput;
      String tag = BinarySearchUtil.tag;
      output.writeSampleMetadata(timeUs, flags, size, offset, cryptoData);
   }

   @Override
   public final void notifyTimestamp(long timeUs) {
   }
}
