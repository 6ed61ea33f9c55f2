/*
 * Maps an InteractionSource to a DelegatableNode and redeclares hashCode from Object.
 */
package app.core;
import androidx.compose.foundation.interaction.InteractionSource;
import androidx.compose.ui.node.DelegatableNode;

public interface Resolver {
    DelegatableNode resolve(InteractionSource source);

    @Override
    int hashCode();
}
