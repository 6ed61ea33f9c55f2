package app.core;

/**
 * Links a text context-menu toolbar request to the node that shows the toolbar. StateNodeImpl
 * sets attachState to Attached and owner to itself when it attaches, and sets them back to
 * Detached and null when it detaches, so owner is only non-null while the node is attached.
 */
public final class Nw0 {
    public AttachState attachState;
    public StateNodeImpl owner;
}
