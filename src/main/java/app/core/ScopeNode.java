package app.core;

import java.util.ArrayList;

/**
 * A node of a scope tree: its child nodes and the handlers registered with it. DisposableAction
 * cases 17 to 19 remove a child or a handler when its effect leaves.
 */
public final class ScopeNode {
    public final ArrayList children = new ArrayList();
    public final ArrayList handlers = new ArrayList();
}
