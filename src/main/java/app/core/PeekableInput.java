/*
 * Extends DataReader with exact-length read, skip and peek calls, and a peek position that can be
 * advanced or reset apart from the read position. It also adds position and length queries; the
 * Optional forms report end of input.
 */
package app.core;
import androidx.media3.common.DataReader;

public interface PeekableInput extends DataReader {
    public void skipFully(int length);

    public long getPeekPosition();

    public boolean readFullyOptional(byte[] buffer, int offset, int length, boolean allowEndOfInput);

    public long getLength();

    public void resetPeekPosition();

    public void advancePeekPosition(int length);

    public void readFully(byte[] buffer, int offset, int length);

    public boolean peekFullyOptional(byte[] buffer, int offset, int length, boolean allowEndOfInput);

    public long getPosition();

    public void peekFully(byte[] buffer, int offset, int length);
}
