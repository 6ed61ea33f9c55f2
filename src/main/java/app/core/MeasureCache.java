/*
 * Keeps a cache of integer positions, keyed by F3 line keys, for one owner node, together with
 * three request flags and a chosen provider node. mode decides how positions and caches are read:
 * mode 0 uses the Z30 node's own members (B0, p0, k0, r0), and any other mode goes through the
 * WrappedCoordinator from H0. measure folds a line's offset up the g0 chain into the owner's space
 * and merges it into the cache with the line's own merge function. reset clears and refills the
 * cache; invalidate forwards pending requests to the owner and parent; updateProvider picks the
 * nearest node that still has pending requests.
 */
package app.core;

import java.util.HashMap;
import java.util.Map;

import app.core.AJ;
import app.core.F3;
import kotlin.jvm.internal.Intrinsics;
import app.core.I3;
import app.core.K3;
import kotlin.jvm.functions.Function2;
import app.core.Z30;
import androidx.compose.ui.geometry.Offset;

public final class MeasureCache {
    public final OffsetLayoutBase owner;
    public final int mode;
    /**
     * Maps each F3 key to its rounded integer position in the owner's space.
     */
    public final HashMap cache;
    public boolean layoutRequested;
    public boolean measureRequested;
    public boolean sizeRequested;
    /**
     * True after construction and after invalidate, false after reset.
     */
    public boolean valid;
    /**
     * Nearest node with pending requests, as last chosen by updateProvider; it may be null.
     */
    public K3 provider;

    public MeasureCache(K3 owner, int mode) {
        this.mode = mode;
        this.owner = (OffsetLayoutBase) owner;
        this.valid = true;
        this.cache = new HashMap();
    }

    // Walks up to the owner's coordinator, carrying the line position as two packed floats,
    // and merges the rounded result into the cache.
    public static final void measure(MeasureCache cache, F3 line, int value, Z30 lookaheadDelegate2) {
        // Both halves start at value, so whichever axis is read at the end has it; value 12 packs
        // as (12f, 12f).
        long accumulator = 0;
        accumulator |= (long)Float.floatToRawIntBits((float)value) << 32;
        accumulator |= (long)Float.floatToRawIntBits((float)value) & 4294967295L;

        Z30 current = lookaheadDelegate2;

        while(true) {
            switch (cache.mode) {
                case 0:
                    // Mode 0 maps the offset through B0 when one is present, then adds the integer
                    // offset p0.
                    Invalidatable wrapper = current.B0;
                    if (wrapper != null) {
                        accumulator = ((ModifierNode2) wrapper).mapOffset(accumulator, false);
                    }

                    accumulator = Offsets.plusIntOffset(accumulator, current.p0);
                    break;
                default:
                    WrappedCoordinator scope = current.H0();
                    Intrinsics.checkNotNull(scope);
                    long scopeOffset = scope.position;
                    // Other modes turn the coordinator's integer position into a float pair and
                    // add it to the running offset.
                    accumulator = Offsets.plusOffsets(((long)Float.floatToRawIntBits((float)((int)(scopeOffset >> 32))) << 32) | (long)Float.floatToRawIntBits((float)((int)(scopeOffset & 4294967295L))) & 4294967295L, accumulator);
            }

            current = current.g0;
            // Throws if the chain runs out before reaching the owner's p(), since the owner must
            // be an ancestor.
            Intrinsics.checkNotNull(current);
            if (current.equals(((K3)cache.owner).p())) {
                // An AJ line reads the low (y) half and any other line the high (x) half.
                float offset0 = line instanceof AJ ? Float.intBitsToFloat((int)(accumulator & 4294967295L)) : Float.intBitsToFloat((int)(accumulator >> 32));
                int rounded = Math.round(offset0);
                HashMap map = cache.cache;
                if (map.containsKey(line)) {
                    int i = ((Number) ImmutableMaps.getValue(line, map)).intValue();
                    AJ lines = I3.a;
                    // An existing entry is combined with the new value through the line's function
                    // a, called as (old, new); otherwise the new value is stored as is.
                    rounded = ((Number) ((Function2) line.a).invoke(i, rounded)).intValue();
                }

                map.put(line, rounded);
                return;
            }

            // A coordinator that already knows the line restarts the position from its value.
            if (cache.getCacheFor(current).containsKey(line)) {
                // The stored integer becomes the new float offset on both axes, dropping
                // everything added below this node.
                float v = cache.getValueFor(current, line);
                accumulator = (long)Float.floatToRawIntBits(v) << 32 | (long)Float.floatToRawIntBits(v) & 4294967295L;
            }
        }
    }

    /**
     * Mode 0 reads the cache map from r0(); other modes read it from the measure result of the
     * coordinator returned by H0.
     */
    public final Map getCacheFor(Z30 coordinates) {
        switch (this.mode) {
            case 0:
                return coordinates.r0().c();
            default:
                WrappedCoordinator scope = coordinates.H0();
                Intrinsics.checkNotNull(scope);
                return scope.measureResult().c();
        }
    }

    /**
     * Same mode split as getCacheFor, reading one line's integer position instead.
     */
    public final int getValueFor(Z30 self, F3 line) {
        switch (this.mode) {
            case 0:
                return self.k0(line);
            default:
                WrappedCoordinator scope = self.H0();
                Intrinsics.checkNotNull(scope);
                return scope.linePosition(line);
        }
    }

    public final boolean isDirty() {
        // Dirty while any of the three request flags is set.
        return this.layoutRequested || this.measureRequested || this.sizeRequested;
    }

    public final boolean hasProvider() {
        // Refreshes the provider first so the answer reflects the current flags.
        this.updateProvider();
        return this.provider != null;
    }

    /**
     * With no parent only valid is set; otherwise layout requests go to the parent, measure and
     * size requests go to the owner, and the parent's cache is invalidated last.
     */
    public final void invalidate() {
        this.valid = true;
        OffsetLayoutBase owner = this.owner;
        K3 parent = ((K3) owner).t();
        if (parent != null) {
            if (this.layoutRequested) {
                parent.requestLayout();
            }

            if (this.measureRequested) {
                ((K3) owner).M();
            }

            if (this.sizeRequested) {
                ((K3) owner).requestLayout();
            }

            parent.c().invalidate();
        }

    }

    public final void reset() {
        // Clearing first keeps stale entries from outliving the rebuild, before the owner's q
        // traversal and the copy from p().
        this.cache.clear();
        ResetCallback function = new ResetCallback(this, 0);
        OffsetLayoutBase owner = this.owner;
        ((K3) owner).q(function);
        this.cache.putAll(this.getCacheFor(((K3) owner).p()));
        // Marks the cache as rebuilt but not yet invalidated; invalidate sets it back to true.
        this.valid = false;
    }

    // Picks the nearest node whose alignment lines are dirty: the owner itself, the parent's
    // provider, or the provider found above the current one.
    public final void updateProvider() {
        K3 node = null;
        // A dirty owner is its own provider.
        if (!this.isDirty()) {
            K3 parent = ((K3) owner).t();
            if (parent == null) {
                return;
            }

            MeasureCache cache = parent.c();
            K3 p = cache.provider;
            // The parent's provider is taken only while it is still dirty.
            if (p == null || !p.c().isDirty()) {
                K3 current = this.provider;
                // A null provider stays null and a still-dirty provider is kept.
                if (current == null || current.c().isDirty()) {
                    return;
                }

                K3 parent1 = current.t();
                if (parent1 != null) {
                    MeasureCache cache4 = parent1.c();
                    if (cache4 != null) {
                        // Otherwise the provider's parent is refreshed first, and its provider (or
                        // null without a parent) replaces the one held here.
                        cache4.updateProvider();
                    }
                }

                K3 parent2 = current.t();
                MeasureCache parentCache = parent2 != null ? parent2.c() : null;
                if (parentCache != null) {
                    node = parentCache.provider;
                }

                this.provider = node;
                return;
            }

            this.provider = p;
            return;
        }

        this.provider = (K3) owner;
    }
}
