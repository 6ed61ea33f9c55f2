/*
 * Function reference to MatchResult.next. It lets a step from one regex match to the next be
 * passed as a Function1, and NEXT_MATCH is the shared instance. next returns null once there are
 * no further matches.
 */
package app.core;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.text.MatchResult;

import kotlin.jvm.functions.Function1;

public final class MatchNextFunction extends FunctionReferenceImpl implements Function1 {

  public static final MatchNextFunction NEXT_MATCH = new MatchNextFunction(1, MatchResult.class, "next", "next()Lkotlin/text/MatchResult;", 0);

  public MatchNextFunction(int arity, Class owner, String name, String signature, int flags) {
    super(arity, owner, name, signature, flags);
  }

  @Override
  public final Object invoke(Object p0) {
    MatchResult match = (MatchResult) p0;
    // A null argument fails here, before next is called.
    CommonUtils.checkNotNullParameter(match, "p0");
    return match.next();
  }
}
