package app.core;

import java.util.ArrayList;

/**
 * The listeners registered with one owner; DisposableAction case 2 removes one when its effect
 * leaves.
 */
public final class ListenerGroup {
    public final ArrayList listeners = new ArrayList();
}
