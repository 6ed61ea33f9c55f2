/*
 * Plain context menu entry carrying a key, label, leading icon id and click callback; toString
 * prints the key, the label in quotes and the icon id, closed by ')'.
 */
package app.core;

import kotlin.jvm.functions.Function1;

public final class TextContextMenuItem extends TextContextMenuEntry {
    public final String label;
    public final int leadingIcon;
    public final Function1 onClick;

    public TextContextMenuItem(Object key, String label, int leadingIcon, Function1 onClick) {
        super(key);
        this.label = label;
        this.leadingIcon = leadingIcon;
        this.onClick = onClick;
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder("TextContextMenuItem(key=");
        builder.append(this.key);
        builder.append(", label=\"");
        builder.append(this.label);
        builder.append("\", leadingIcon=");
        return GeneratedOutlineSupport.appendToString(builder, this.leadingIcon, ')');
    }
}
