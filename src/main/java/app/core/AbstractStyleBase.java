/*
 * Abstract base for a Compose modifier node, sharing one static context key across all subclasses.
 */
package app.core;
import androidx.compose.ui.Modifier;

public abstract class AbstractStyleBase extends Modifier.Node implements ModifierMarker {
    public static final ContextKey contextKey = new ContextKey(21);
}
