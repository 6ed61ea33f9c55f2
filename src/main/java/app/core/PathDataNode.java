package app.core;

/**
 * One segment of SVG path data: a command letter and its parameters. The path evaluator rewrites
 * the type and the parameter values of its buffer nodes in place, so a copy never shares its
 * parameter array with the node it was copied from.
 */
public final class PathDataNode {
    public char type;
    public final float[] params;

    public PathDataNode(char type, float[] params) {
        this.type = type;
        this.params = params;
    }

    /** Copies other, with a parameter array of its own. */
    public PathDataNode(PathDataNode other) {
        this.type = other.type;
        this.params = other.params.clone();
    }
}
