package app.core;

import androidx.compose.ui.layout.LayoutCoordinates;

/**
 * Maps a layout's coordinates to a position, returned as a packed Offset (x and y float bits in the
 * high and low 32 bits).
 */
public interface PositionMapper {
    long mapPosition(LayoutCoordinates coordinates);
}
