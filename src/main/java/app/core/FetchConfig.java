/*
 * Immutable value pairing a size with an enabled flag, used as a Resolver that turns an
 * InteractionSource into a node. Configs with the same flag and size compare equal and hash alike,
 * so they can stand in for each other as keys.
 */
package app.core;
import androidx.compose.foundation.interaction.InteractionSource;
import androidx.compose.ui.node.DelegatableNode;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

@SuppressWarnings("WeakerAccess")
public final class FetchConfig implements Resolver {
	public final long sizeBytes;
	public final boolean enabled;
	
	public FetchConfig(long sizeBytes, boolean enabled) {
		this.enabled = enabled;
		this.sizeBytes = sizeBytes;
	}
	
	@NonNull
	@Override
	public final DelegatableNode resolve(@NonNull InteractionSource source) {
		// Each call builds a fresh RippleColorProducer tied to this config, tagged 1, and wraps it
		// with the source and the flag, so no node is cached or shared.
		final RippleColorProducer contentSource = new RippleColorProducer(this, 1);
		return new ResponseWrapper(source, enabled, contentSource);
	}
	
	@Override
	public final boolean equals(@Nullable Object obj) {
		return this == obj || (obj instanceof FetchConfig && enabled == ((FetchConfig) obj).enabled && FloatUtils.equalFloats(Float.NaN, Float.NaN) && ColorValue.equalLongs(sizeBytes, ((FetchConfig) obj).sizeBytes));
	}
	
	@Override
	public final int hashCode() {
		// 1231 and 1237 are the usual Boolean hash values. The Long hash of the size is added
		// last.
		int hashCode = HashUtils.combine(Float.NaN, (enabled ? 1231 : 1237) * 31, 961);
		final int hashSeed = ColorValue.hashSeed;
		
		return Long.hashCode(sizeBytes) + hashCode;
	}
}
