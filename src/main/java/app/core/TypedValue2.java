/*
 * Value holder that carries a single integer type code.
 */
package app.core;

public final class TypedValue2 extends BaseValue {
  public final int type;

  public TypedValue2(int i) {
    this.type = i;
  }
}
