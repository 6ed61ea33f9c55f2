/*
 * Declares a composition tree node that finds its context group, may have a parent, and exposes
 * its composition data.
 */
package app.core;

import androidx.compose.runtime.tooling.CompositionData;
import androidx.compose.runtime.tooling.CompositionGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public interface ContextNode {
	CompositionGroup findContextGroup();
	
	@Nullable
	ContextNode getParent();
	
	@NonNull
	CompositionData getData();
}
