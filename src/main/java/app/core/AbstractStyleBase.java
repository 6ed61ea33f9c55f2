package app.core;

public abstract class AbstractStyleBase extends ModifierNode implements ModifierMarker {
    /**
     * One key shared by all subclasses, created when the class loads.
     */
    public static final ContextKey contextKey = new ContextKey(21);
}
