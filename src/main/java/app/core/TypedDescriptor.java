package app.core;
import androidx.compose.foundation.interaction.Interaction;

/**
 * Marker interface with no members of its own beyond Interaction.
 */
public interface TypedDescriptor extends Interaction {
}
