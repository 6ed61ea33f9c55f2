/*
 * Holds a function that reports current bounds together with the coroutine continuation waiting on
 * it, and renders both as text. toString reads the continuation's context and invokes the bounds
 * function anew on every call.
 */
package app.core;

import androidx.annotation.NonNull;
import kotlinx.coroutines.CancellableContinuation;
import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.CoroutineName;
import kotlin.text.CharsKt;

@SuppressWarnings({"WeakerAccess", "SpellCheckingInspection", "unused", "ParameterHidesMemberVariable", "rawtypes"})
public final class BoundsRequest {
	public final Function0 currentBounds;
	public final CancellableContinuation continuation;
	
	public BoundsRequest(Function0 currentBounds, CancellableContinuation continuation) {
		this.currentBounds = currentBounds;
		this.continuation = continuation;
	}
	
	@NonNull
	@Override
	public final String toString() {
		final CancellableContinuation continuation = this.continuation;
		// Include the coroutine name in the description when the context has one.
		String namePart = "(";
		final CoroutineName coroutineName = (CoroutineName) continuation.getContext().get(CoroutineName.Key);
		if (coroutineName != null) {
			namePart = "[" + coroutineName.getName() + "](";
		}
		
		// Example: a hash code of 255 gives "ff" and so "Request@ff[loader](currentBounds()=…,
		// continuation=…)" when the context names the coroutine "loader", or "Request@ff(…" when
		// it has no name. A negative hash keeps its minus sign.
		final int hashCode = hashCode();
		final int radix = 16;
		CharsKt.checkRadix(radix);
		final String hashString = Integer.toString(hashCode, radix);
		
		return "Request@" + hashString + namePart + "currentBounds()=" + currentBounds.invoke() + ", continuation=" + continuation + ")";
	}
}
