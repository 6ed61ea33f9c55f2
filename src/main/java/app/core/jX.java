package app.core;

import androidx.compose.foundation.layout.IntrinsicKt;
import androidx.compose.foundation.layout.IntrinsicSize;
import androidx.compose.ui.Modifier;

import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.channels.Channel;
import kotlinx.coroutines.channels.ChannelKt;

/**
 * One base class for two unrelated kinds of subclass, with a set of unrelated static helpers.
 * FrameAnimator uses the transition methods (b0 starts, c0 stops, X reverses, m tells whether it
 * can reverse); ConfigBuilder uses C, which returns its intervals. A subclass overrides only the
 * methods of its own kind. The static helpers each do the same as the library call named in their
 * comment.
 */
public abstract class jX {

    /** Reverses the transition. A transition that cannot reverse does nothing. */
    public void X() {
    }

    /** Starts the transition. */
    public void b0() {
    }

    /** Stops the transition. */
    public void c0() {
    }

    /** Whether X can reverse the transition; false unless a subclass says otherwise. */
    public boolean m() {
        return false;
    }

    /**
     * The intervals of an interval content. Only ConfigBuilder holds intervals; any other subclass
     * throws IllegalStateException.
     */
    public Object C() {
        throw new IllegalStateException("No intervals in " + this);
    }

    /** A new list builder (kotlin's createListBuilder); fill it, then pass it to l. */
    public static List t() {
        return CollectionsKt.createListBuilder();
    }

    /** Finishes a builder from t (kotlin's build): the returned list is read-only. */
    public static List l(List builder) {
        return CollectionsKt.build(builder);
    }

    /** A new mutable list holding the elements in order (kotlin's mutableListOf). */
    public static List R(Object[] elements) {
        return CollectionsKt.mutableListOf(elements);
    }

    /**
     * Modifier.clickable on modifier, calling onClick. Each set bit of defaults puts the library
     * default in place of the matching argument: 1 for enabled (true) and 2 for onClickLabel
     * (null).
     */
    public static Modifier p(int defaults, String onClickLabel, Function0 onClick, Modifier modifier, boolean enabled) {
        if ((defaults & 1) != 0) {
            enabled = true;
        }
        if ((defaults & 2) != 0) {
            onClickLabel = null;
        }
        return ModifierBridges.clickable(modifier, enabled, onClickLabel, onClick);
    }

    /** Modifier.width(IntrinsicSize.Min): the width is the minimum intrinsic width of the content. */
    public static Modifier h0(Modifier modifier) {
        return IntrinsicKt.width(modifier, IntrinsicSize.Min);
    }

    /** Throws ArithmeticException for an index that overflowed (kotlin's throwIndexOverflow). */
    public static void d0() {
        CollectionsKt.throwIndexOverflow();
    }

    /**
     * A new Channel (kotlinx.coroutines' Channel(capacity)) that suspends senders when full. Bit 1
     * of defaults puts the default capacity, 0 (rendezvous), in place of capacity.
     */
    public static Channel b(int capacity, int defaults, Object unused) {
        if ((defaults & 1) != 0) {
            capacity = 0;
        }
        return ChannelKt.Channel(capacity, BufferOverflow.SUSPEND, null);
    }
}
