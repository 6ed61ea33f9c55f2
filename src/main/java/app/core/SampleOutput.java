/*
 * Declares seven methods for a sink. Data arrives either as a DataReader with a length and an
 * end-of-input flag, or as a ParsableByteArray with a length. The sink also takes per-sample
 * metadata (time, flags, size, offset and a ByteRangeKey), a Format2 and a long sample offset.
 */
package app.core;
import androidx.media3.common.DataReader;

public interface SampleOutput {
    int appendFromInput(DataReader input, int length, boolean allowEndOfInput);

    void appendBuffer(ParsableByteArray buffer, int length, int type);

    void appendData(int length, ParsableByteArray data);

    void writeSampleMetadata(long timeUs, int flags, int size, int offset, ByteRangeKey cryptoData);

    int readFromInput(DataReader input, int length, boolean allowEndOfInput);

    void setFormat(Format2 format);

    void setSampleOffset(long sampleOffsetUs);

}
