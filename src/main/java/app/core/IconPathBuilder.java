package app.core;

import androidx.compose.ui.graphics.vector.PathBuilder;
import androidx.compose.ui.graphics.vector.PathNode;

import java.util.ArrayList;

/**
 * The path builder the long-press menu's icon code draws with: the library's PathBuilder, with
 * its node list open as {@link #nodes} (the icon code adds nodes to it directly between builder
 * calls, so the list is the builder's own) and a short relative arc of no rotation that is never
 * the larger of the two arcs.
 */
public final class IconPathBuilder {
    public final PathBuilder builder = new PathBuilder();
    /** The builder's own node list, in drawing order. */
    public final ArrayList nodes = (ArrayList) builder.getNodes();

    /**
     * The two arguments are the default-arguments mask and marker of the library builder's
     * synthetic constructor; the builder has no arguments to default, so they change nothing.
     */
    public IconPathBuilder(int defaults, boolean marker) {
    }

    public void moveTo(float x, float y) {
        builder.moveTo(x, y);
    }

    public void lineTo(float x, float y) {
        builder.lineTo(x, y);
    }

    public void lineToRelative(float dx, float dy) {
        builder.lineToRelative(dx, dy);
    }

    public void horizontalLineTo(float x) {
        builder.horizontalLineTo(x);
    }

    public void horizontalLineToRelative(float dx) {
        builder.horizontalLineToRelative(dx);
    }

    public void verticalLineTo(float y) {
        builder.verticalLineTo(y);
    }

    public void verticalLineToRelative(float dy) {
        builder.verticalLineToRelative(dy);
    }

    public void curveTo(float x1, float y1, float x2, float y2, float x3, float y3) {
        builder.curveTo(x1, y1, x2, y2, x3, y3);
    }

    public void curveToRelative(float dx1, float dy1, float dx2, float dy2, float dx3, float dy3) {
        builder.curveToRelative(dx1, dy1, dx2, dy2, dx3, dy3);
    }

    public void reflectiveCurveTo(float x1, float y1, float x2, float y2) {
        builder.reflectiveCurveTo(x1, y1, x2, y2);
    }

    public void reflectiveCurveToRelative(float dx1, float dy1, float dx2, float dy2) {
        builder.reflectiveCurveToRelative(dx1, dy1, dx2, dy2);
    }

    /**
     * An elliptical arc of radii a and b from the current point to the point dx, dy away, with no
     * rotation and the smaller of the two arcs; positiveArc picks the sweep direction.
     */
    public void arcToRelative(float a, float b, float dx, float dy, boolean positiveArc) {
        builder.arcToRelative(a, b, 0.0f, false, positiveArc, dx, dy);
    }

    public void close() {
        builder.close();
    }
}
