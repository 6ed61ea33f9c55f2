/*
 * StateBase record holding a single mutable long value.
 */
package app.core;

public final class LongValueState extends StateBase {
    public long value;
}
