package app.core;

import androidx.compose.material3.internal.AnchoredDraggableKt;
import androidx.compose.material3.internal.DraggableAnchors;
import androidx.compose.material3.internal.DraggableAnchorsConfig;

import java.util.Map;

/**
 * Bridge for material3's anchor sets of a draggable sheet (SwitchFunction2 kind 7): the library
 * keeps its map-backed anchor class private and builds one only through its anchors builder.
 */
public final class DraggableAnchorMaps {
    private DraggableAnchorMaps() {
    }

    /** The anchors placing each key of the map at its position, in the map's order. */
    public static DraggableAnchors of(Map anchors) {
        return AnchoredDraggableKt.DraggableAnchors(config -> {
            for (Object entry : anchors.entrySet()) {
                Map.Entry anchor = (Map.Entry) entry;
                ((DraggableAnchorsConfig) config).at(anchor.getKey(), ((Float) anchor.getValue()).floatValue());
            }
            return kotlin.Unit.INSTANCE;
        });
    }
}
