package app.core;

/**
 * The platform text-input service of a compose view, as its text input nodes see it: activeNode is
 * the node that currently takes text input, or null. A node registers itself when attached and
 * detachNode clears the slot again, but only if that node still holds it.
 */
public final class InputSessionManager {
    public TextFieldInputNode activeNode;

    public final void detachNode(TextFieldInputNode node) {
        if (this.activeNode == node) {
            this.activeNode = null;
        }
    }
}
