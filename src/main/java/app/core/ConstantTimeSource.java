/*
 * Wraps a value passed to the UnseekableSeekMap constructor and answers fixed constants: -1 from
 * getNone(), -2147483647 as the sentinel, and 0 from mapValue for any input.
 */
package app.core;

public final class ConstantTimeSource extends UnseekableSeekMap implements ValueSource {
    @Override
    public final long getNone() {
        return -1L;
    }

    @Override
    public final int getSentinelInt() {
        return -2147483647;
    }

    public ConstantTimeSource(long value) {
        super(value);
    }

    @Override
    public final long mapValue(long value) {
        return 0L;
    }
}
