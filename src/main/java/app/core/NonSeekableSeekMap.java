/*
 * Answers fixed values to every query: isAlwaysReady() true, c() false, g() Long.MIN_VALUE + 1,
 * and e() a pair whose halves are one gq0 at the requested position with a second value of zero.
 */
package app.core;

import app.core.dq0;
import app.core.gq0;

public final class NonSeekableSeekMap implements TimelineOptions {
    @Override
    public final boolean isAlwaysReady() {
        return true;
    }

    @Override
    public final boolean c() {
        return false;
    }

    @Override
    public final dq0 e(long position) {
        // The same gq0 object is used for both halves of the pair.
        gq0 seekPoint = new gq0(position, 0L);
        return new dq0(seekPoint, seekPoint);
    }

    @Override
    public final long g() {
        return -9223372036854775807L;
    }
}
