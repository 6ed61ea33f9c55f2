/*
 * Builds an encoded weight string from a context of size 60 and picks a bracketed weight
 * identifier by variant. Variant 0 always writes (3103). Any other variant writes (3202) below
 * 10000 and (3203) from 10000 up, and normalizeWeight then drops the 10000 offset.
 */
package app.core;

public final class Gs1WeightEncoder extends WeightEncoderBase {
  private final int variant;

  public Gs1WeightEncoder(ExpressionContext ctx, int variant) {
    super(ctx);
    this.variant = variant;
  }

  @Override
  public final String buildEncodedString() throws CachedException {
    // Any context size other than 60 is rejected before anything is appended.
    if (((ExpressionContext) mContext).size != 60) {
      throw CachedException.getInstance();
    }
    final StringBuilder sb = new StringBuilder();
    appendWeight(sb, 5);
    appendDigits(sb, 45, 15);
    return sb.toString();
  }

  @Override
  public final void appendWeightAi(StringBuilder sb, int weight) {
    switch (variant) {
      case 0:
        sb.append("(3103)");
        break;
      default:
        if (weight < 10000) {
          sb.append("(3202)");
        } else {
          sb.append("(3203)");
        }
        break;
    }
  }

  @Override
  public final int normalizeWeight(int weight) {
    switch (variant) {
      case 0:
        break;
      default:
        // Example: with variant 1, weight 12345 gets (3203) and normalizes to 2345, while 9999
        // gets (3202) and stays 9999.
        if (weight >= 10000) {
          weight -= 10000;
        }
        break;
    }
    return weight;
  }
}
