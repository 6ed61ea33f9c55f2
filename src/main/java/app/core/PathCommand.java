package app.core;

/**
 * One command of a vector path (line, cubic curve, close, ...); each command kind is a subclass
 * holding its own coordinates. A path keeps its commands in order.
 */
public abstract class PathCommand {
    /**
     * The mask of the curve and quad flags left at their default. The commands built here leave
     * both at the default (mask 3), and no caller reads the flags.
     */
    public final int defaultsMask;

    public PathCommand(int defaultsMask) {
        this.defaultsMask = defaultsMask;
    }
}
