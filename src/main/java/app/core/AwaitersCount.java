/*
 * Keeps a versioned count of awaiters in one AtomicInteger, and every method that changes it does
 * so with a compare-and-set retry loop. A caller registers with incrementCountAndGetVersion, keeps
 * the returned version, and later passes it to decrementCount. Once incrementVersionAndResetCount
 * has moved to a new version and zeroed the count, decrements from the older round leave the state
 * unchanged. The static methods act directly on the AtomicInteger, while an AwaitersCount instance
 * only wraps one for equality, hashing and printing.
 */
package app.core;
import kotlin.jvm.internal.DefaultConstructorMarker;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import java.util.concurrent.atomic.AtomicInteger;

// Packs a 4-bit version above a 27-bit awaiter count in one atomic int.
public final class AwaitersCount {
    private static final int COUNT_BITS = 27;
    public static final Companion Companion = new Companion(null);
    private static final int VERSION_BITS = 4;
    private final AtomicInteger value;

    private AwaitersCount(AtomicInteger value) {
        this.value = value;
    }

    public static final int _access$pack_impl(AtomicInteger counter, int version, int count) {
        return pack_impl(counter, version, count);
    }

    public static final AwaitersCount box_impl(AtomicInteger counter) {
        return new AwaitersCount(counter);
    }

    private static AtomicInteger constructor_impl(AtomicInteger counter) {
        return counter;
    }

    /**
     * Retries until the CAS succeeds. When the stored version differs from expectedVersion, the
     * value written equals the one read, so the call changes nothing. Example: with version 2,
     * count 3 and expectedVersion 2, the count becomes 2; after a reset to version 3, the same
     * call keeps count 0.
     */
    public static final void decrementCount_impl(AtomicInteger counter, int expectedVersion) {
        int current;
        do {
            current = counter.get();
        } while (!counter.compareAndSet(current, getVersion_impl(counter, current) == expectedVersion ? current - 1 : current));
    }

    public static boolean equals_impl(AtomicInteger counter, Object obj) {
        if (!(obj instanceof AwaitersCount)) {
            return false;
        }
        // AtomicInteger does not override equals, so two wrappers are equal only when they hold
        // the same AtomicInteger object.
        if (!Intrinsics.areEqual(counter, ((AwaitersCount) obj).unbox_impl())) {
            return false;
        }
        return true;
    }

    public static final boolean equals_impl0(AtomicInteger first, AtomicInteger second) {
        return Intrinsics.areEqual(first, second);
    }

    private static final int getCount_impl(AtomicInteger counter, int state) {
        // Low 27 bits, mask 0x7FFFFFF, so the count ranges from 0 to 134217727.
        return ((1 << 27) - 1) & state;
    }

    private static final int getVersion_impl(AtomicInteger counter, int state) {
        // Bits 27 to 30 after an unsigned shift; bit 31 belongs to neither field.
        return (state >>> 27) & ((1 << 4) - 1);
    }

    public static final boolean hasAwaiters_impl(AtomicInteger counter) {
        return (((1 << 27) - 1) & counter.get()) > 0;
    }

    public static int hashCode_impl(AtomicInteger counter) {
        return counter.hashCode();
    }

    /**
     * Adds 1 to the whole packed int, which raises the count field and leaves the version bits as
     * they are. onFirstAwaiter runs after the successful CAS and outside the loop, so it fires
     * once for the call that moves the count from 0 to 1, even when the loop retried.
     */
    public static final int incrementCountAndGetVersion_impl(AtomicInteger counter, Function0 onFirstAwaiter) {
        int current;
        int newCount;
        do {
            current = counter.get();
            newCount = current + 1;
        } while (!counter.compareAndSet(current, newCount));
        if (getCount_impl(counter, newCount) == 1) {
            onFirstAwaiter.invoke();
        }
        return getVersion_impl(counter, newCount);
    }

    /**
     * The version wraps within 4 bits. Example: version 15 with count 5 becomes pack(16, 0), and
     * 16 & 15 gives version 0, count 0.
     */
    public static final void incrementVersionAndResetCount_impl(AtomicInteger counter) {
        int current;
        do {
            current = counter.get();
        } while (!counter.compareAndSet(current, _access$pack_impl(counter, getVersion_impl(counter, current) + 1, 0)));
    }

    private static final int pack_impl(AtomicInteger counter, int version, int count) {
        return (count & ((1 << 27) - 1)) | ((version & ((1 << 4) - 1)) << 27);
    }

    public static String toString_impl(AtomicInteger counter) {
        // Reads the state once, so the printed version and count come from the same snapshot.
        int state = counter.get();
        return StringFormat.format(new StringBuilder("AtomicAwaitersCount(version = ").append(getVersion_impl(counter, state)).append(", count = "),
                getCount_impl(counter, state), ')');
    }

    /**
     * transform can run more than once when a CAS fails, and the value returned is the one
     * actually stored.
     */
    private static final int update_impl(AtomicInteger counter, Function1 transform) {
        int current;
        int newValue;
        do {
            current = counter.get();
            newValue = ((Number) transform.invoke(current)).intValue();
        } while (!counter.compareAndSet(current, newValue));
        return newValue;
    }

    @Override
    public boolean equals(Object obj) {
        return equals_impl(this.value, obj);
    }

    @Override
    public int hashCode() {
        return hashCode_impl(this.value);
    }

    @Override
    public String toString() {
        return toString_impl(this.value);
    }

    public final AtomicInteger unbox_impl() {
        return this.value;
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        private Companion() {
        }
    }

    /**
     * Starts at version 0 with no awaiters.
     */
    public static AtomicInteger constructor_impl_2() {
        return constructor_impl(new AtomicInteger(0));
    }
}
