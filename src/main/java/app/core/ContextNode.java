package app.core;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public interface ContextNode {
	ContextGroup findContextGroup();
	
	/**
	 * This may be null, so callers walking upward must check before recursing.
	 */
	@Nullable
	ContextNode getParent();
	
	@NonNull
	DataHolder getData();
}
