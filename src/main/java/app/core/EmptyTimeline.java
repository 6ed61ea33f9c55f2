package app.core;

import app.core.CC0;
import app.core.DC0;
import app.core.EC0;

/**
 * A timeline with no entries: both counts are 0 and lookup by object gives -1. Because no index is
 * valid, every indexed access throws IndexOutOfBoundsException.
 */
public final class EmptyTimeline extends EC0 {
    @Override
    public final int b(Object obj) {
        return -1;
    }

    @Override
    public final CC0 f(int i, CC0 target, boolean flag) {
        throw new IndexOutOfBoundsException();
    }

    @Override
    public final int h() {
        return 0;
    }

    @Override
    public final Object l(int i) {
        throw new IndexOutOfBoundsException();
    }

    @Override
    public final DC0 m(int i, DC0 target, long time) {
        throw new IndexOutOfBoundsException();
    }

    @Override
    public final int o() {
        return 0;
    }
}
